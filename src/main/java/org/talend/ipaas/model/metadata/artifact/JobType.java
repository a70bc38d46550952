package org.talend.ipaas.model.metadata.artifact;

/**
 * The kinds of job that an artifact holds.
 */
public enum JobType {
  STANDARD,
  PIPELINE,
  DATA_SERVICE,
  ROUTE,
  DATA_FABRIC
}
