/*
 * Jackson bean that declares no fixed properties and maps every JSON property name to a
 * MetadataApplication. The result is a two-level structure: name to name to list of strings.
 */
package org.talend.ipaas.model.metadata.artifact;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class Metadata {

  // LinkedHashMap keeps insertion order, so written output follows the input order. A repeated
  // name replaces the earlier value.
  @JsonIgnore
  private Map<String, MetadataApplication> additionalProperties = new LinkedHashMap<>();

  @JsonAnyGetter
  public Map<String, MetadataApplication> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, MetadataApplication value) {
    this.additionalProperties.put(name, value);
  }

}
