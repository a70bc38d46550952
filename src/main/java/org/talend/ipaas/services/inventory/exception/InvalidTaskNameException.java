package org.talend.ipaas.services.inventory.exception;

/**
 * Exception read from a conflict response of the inventory service about a task name.
 */
public class InvalidTaskNameException extends InventoryException {

    public InvalidTaskNameException(final String message) {
        super(message);
    }
}
