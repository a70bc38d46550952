/*
 * Jackson bean for execution parameters with three named properties: deploymentStrategy,
 * clusterFlowExecutionId and microServicePort. They are written in that order and omitted when
 * null. Any other JSON property is collected in an insertion-ordered map and written back at the
 * same level, so unknown keys survive a read followed by a write.
 */
package org.talend.ipaas.model.metadata.execution;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
  "deploymentStrategy",
  "clusterFlowExecutionId",
  "microServicePort"
})
public class EsbTaskExecutionParams {

  @JsonProperty("deploymentStrategy")
  private DeployStrategyType deploymentStrategy;
  @JsonProperty("clusterFlowExecutionId")
  private String clusterFlowExecutionId;
  // The port is kept as text, so no numeric check happens here.
  @JsonProperty("microServicePort")
  private String microServicePort;
  // Holds properties not matched by the named fields. A repeated name keeps the last value.
  @JsonIgnore
  private Map<String, String> additionalProperties = new LinkedHashMap<>();

  @JsonProperty("deploymentStrategy")
  public DeployStrategyType getDeploymentStrategy() {
    return deploymentStrategy;
  }

  @JsonProperty("deploymentStrategy")
  public void setDeploymentStrategy(DeployStrategyType deploymentStrategy) {
    this.deploymentStrategy = deploymentStrategy;
  }

  @JsonProperty("clusterFlowExecutionId")
  public String getClusterFlowExecutionId() {
    return clusterFlowExecutionId;
  }

  @JsonProperty("clusterFlowExecutionId")
  public void setClusterFlowExecutionId(String clusterFlowExecutionId) {
    this.clusterFlowExecutionId = clusterFlowExecutionId;
  }

  @JsonProperty("microServicePort")
  public String getMicroServicePort() {
    return microServicePort;
  }

  @JsonProperty("microServicePort")
  public void setMicroServicePort(String microServicePort) {
    this.microServicePort = microServicePort;
  }

  @JsonAnyGetter
  public Map<String, String> getAdditionalProperties() {
    return this.additionalProperties;
  }

  // Jackson calls this for each unmatched property. Entries added by calling it directly are also
  // written as top-level properties.
  @JsonAnySetter
  public void setAdditionalProperty(String name, String value) {
    this.additionalProperties.put(name, value);
  }

}
