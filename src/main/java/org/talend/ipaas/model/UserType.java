package org.talend.ipaas.model;

/**
 * The enumerated types of users known by the Flow execution context.
 */
public enum UserType {
    /** A human being */
    HUMAN,
    /** A program\service or other non-human user */
    SERVICE
}
