/*
 * Jackson bean pairing a type name with a value, both strings, written as type then value, with
 * null fields omitted.
 */
package org.talend.ipaas.model.metadata.connection;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Step holds a list of these as its configuration.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
  "type",
  "value"
})
public class Value {

  // The value stays a string whatever the type says; nothing here converts it.
  @JsonProperty("type")
  private String type;
  @JsonProperty("value")
  private String value;

  @JsonProperty("type")
  public String getType() {
    return type;
  }

  @JsonProperty("type")
  public void setType(String type) {
    this.type = type;
  }

  @JsonProperty("value")
  public String getValue() {
    return value;
  }

  @JsonProperty("value")
  public void setValue(String value) {
    this.value = value;
  }

}
