/*
 * Jackson bean with no fixed properties: every JSON key is read through the any-setter into an
 * ordered map of strings and written back through the any-getter as top-level keys.
 */
package org.talend.ipaas.model.metadata.artifact;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One named context of the artifact's job: its parameter names and values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class Context {

  // LinkedHashMap keeps insertion order, so keys are written back in the order they were read; a
  // repeated key keeps its first position with the last value.
  @JsonIgnore
  private Map<String, String> additionalProperties = new LinkedHashMap<>();

  @JsonAnyGetter
  public Map<String, String> getAdditionalProperties() {
    // The live map is returned, so changes made through it change this context.
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, String value) {
    this.additionalProperties.put(name, value);
  }

}
