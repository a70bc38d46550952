/*
 * Jackson bean for one flow step, written as an action artifact followed by a config list of typed
 * values, with null parts omitted.
 */
package org.talend.ipaas.model.metadata.flow;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.talend.ipaas.model.metadata.Artifact;
import org.talend.ipaas.model.metadata.connection.Value;

/**
 * One step of a flow: the artifact that it runs, and its configuration values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "action", "config" })
public class Step {

    // The action is a full Artifact, so its nested JSON follows that class's property order and
    // null skipping.
    @JsonProperty("action")
    private Artifact action;
    // Config entries keep the order of the list as given; repeated types are not checked here.
    @JsonProperty("config")
    private List<Value> config;

    @JsonProperty("action")
    public Artifact getAction() {
        return action;
    }

    @JsonProperty("action")
    public void setAction(Artifact action) {
        this.action = action;
    }

    @JsonProperty("config")
    public List<Value> getConfig() {
        return config;
    }

    @JsonProperty("config")
    public void setConfig(List<Value> config) {
        this.config = config;
    }

}
