/*
 * Lists execution engine kinds, each with a display title and a flag returned by isTmcEngine. JSON
 * reading and writing go through getJsonValue and fromString, and the remaining methods test which
 * group a constant belongs to.
 */
package org.talend.ipaas.model.metadata.execution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Destination {

    CLOUD("Cloud Engine", true),
    CLOUD_EXCLUSIVE("Cloud Exclusive Engine", true),
    CLOUD_SANDBOX("Cloud Sandbox Engine", true),
    REMOTE_ENGINE("Remote Engine", true),
    REMOTE_ENGINE_CLUSTER("Remote Engine Cluster", true),
    PIPELINE_ENGINE("Pipeline Engine", false),
    DYNAMIC_ENGINE("Dynamic Engine", false);

    public static final String PIPELINE_ENGINE_LEGACY_NAME = "ELASTIC_ENGINE";

    private final String title;
    private final boolean tmcEngine;

    Destination(String title, boolean tmcEngine) {
        this.title = title;
        this.tmcEngine = tmcEngine;
    }

    @Override
    public String toString() {
        return getJsonValue();
    }

    /**
     * Writes the constant name, except for PIPELINE_ENGINE, which is written as ELASTIC_ENGINE;
     * toString returns the same value.
     */
    @JsonValue
    public String getJsonValue() {
        if (this == PIPELINE_ENGINE) {
            return PIPELINE_ENGINE_LEGACY_NAME;
        } else {
            return name();
        }
    }

    /**
     * Both "ELASTIC_ENGINE" and "PIPELINE_ENGINE" (through valueOf) give PIPELINE_ENGINE. Any
     * other text that is not a constant name makes valueOf throw IllegalArgumentException.
     */
    @JsonCreator
    public static Destination fromString(String value) {
        if (PIPELINE_ENGINE_LEGACY_NAME.equals(value)) {
            return PIPELINE_ENGINE;
        } else {
            return valueOf(value);
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isTmcEngine() {
        return this.tmcEngine;
    }

    /**
     * True for both remote engine constants, whereas isRECluster is true only for
     * REMOTE_ENGINE_CLUSTER.
     */
    public boolean isRE() {
        return this == REMOTE_ENGINE || this == REMOTE_ENGINE_CLUSTER;
    }

    public boolean isRECluster() {
        return this == REMOTE_ENGINE_CLUSTER;
    }

    public boolean isElasticEngine() {
        return this == PIPELINE_ENGINE;
    }

    public boolean isCloudEngine() {
        return this == CLOUD || this == CLOUD_EXCLUSIVE || this == CLOUD_SANDBOX;
    }
}
