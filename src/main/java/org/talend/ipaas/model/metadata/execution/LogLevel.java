package org.talend.ipaas.model.metadata.execution;

/**
 * The levels of logging of a flow execution.
 */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
