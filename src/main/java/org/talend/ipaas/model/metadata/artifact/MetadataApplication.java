/*
 * Jackson bean that keeps any JSON properties whose values are string arrays, keyed by property
 * name. It is the value type inside Metadata.
 */
package org.talend.ipaas.model.metadata.artifact;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class MetadataApplication {

  // Insertion-ordered, so re-serialised output keeps the input key order. setAdditionalProperty
  // overwrites an existing key.
  @JsonIgnore
  private Map<String, List<String>> additionalProperties = new LinkedHashMap<>();

  @JsonAnyGetter
  public Map<String, List<String>> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, List<String> value) {
    this.additionalProperties.put(name, value);
  }

}
