package org.talend.ipaas.model.metadata;

/**
 * The common base of the models exchanged with the iPaaS services.
 */
public abstract class BaseModel {
}
