/*
 * Maps a JSON object whose keys are arbitrary names and whose values are Context objects; Jackson
 * passes each field to the any-setter on read and writes the map entries back as top-level fields
 * on write.
 */
package org.talend.ipaas.model.metadata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.talend.ipaas.model.metadata.artifact.Context;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class Contexts {

    // Ignored so the map is not nested under its own name; LinkedHashMap keeps the JSON key order.
    @JsonIgnore
    private Map<String, Context> additionalProperties = new LinkedHashMap<String, Context>();

    /**
     *
     * @return
     * The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Context> getAdditionalProperties() {
        // Returns the live map, so changes by callers show up in later serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Context value) {
        // A repeated name replaces the earlier Context.
        this.additionalProperties.put(name, value);
    }

}
