package org.talend.ipaas.services.inventory.exception;

/**
 * Exception of the inventory service, as read from its error responses.
 */
public class InventoryException extends Exception {

    public InventoryException(final String message) {
        super(message);
    }

    public InventoryException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
