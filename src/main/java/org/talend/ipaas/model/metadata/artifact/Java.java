/*
 * Plain Jackson bean with two optional JSON properties, compliance and addOpens. They are written
 * in that order, and null ones are left out.
 */
package org.talend.ipaas.model.metadata.artifact;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
  "compliance",
  "addOpens"
})
public class Java {

  // A reference type, like Boolean addOpens, so an absent property stays null and is omitted on
  // output rather than written as a default.
  @JsonProperty("compliance")
  private String compliance;
  @JsonProperty("addOpens")
  private Boolean addOpens;

  @JsonProperty("compliance")
  public String getCompliance() {
    return compliance;
  }

  @JsonProperty("compliance")
  public void setCompliance(String compliance) {
    this.compliance = compliance;
  }

  @JsonProperty("addOpens")
  public Boolean getAddOpens() {
    return addOpens;
  }

  @JsonProperty("addOpens")
  public void setAddOpens(Boolean addOpens) {
    this.addOpens = addOpens;
  }

}
