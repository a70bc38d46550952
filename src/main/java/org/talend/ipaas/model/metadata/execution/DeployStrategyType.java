package org.talend.ipaas.model.metadata.execution;

/**
 * How an ESB task is deployed.
 */
public enum DeployStrategyType {
    /** in the OSGi container of the engine */
    OSGI,
    /** as a microservice of its own, on its microServicePort */
    MICROSERVICE
}
