/*
 * Jackson bean holding a flow's steps as one JSON array under the key steps, dropped from the
 * output when null.
 */
package org.talend.ipaas.model.metadata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.talend.ipaas.model.metadata.flow.Step;

/**
 * A flow: the steps that it runs, in order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "steps" })
public class Flow {

    // The list keeps the steps in order, and the same list object is stored and returned, not
    // copied.
    @JsonProperty("steps")
    private List<Step> steps;

    @JsonProperty("steps")
    public List<Step> getSteps() {
        return steps;
    }

    @JsonProperty("steps")
    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

}
