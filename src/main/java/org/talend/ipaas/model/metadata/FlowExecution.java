package org.talend.ipaas.model.metadata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.talend.ipaas.model.UserType;
import org.talend.ipaas.model.metadata.execution.Destination;
import org.talend.ipaas.model.metadata.execution.EsbTaskExecutionParams;
import org.talend.ipaas.model.metadata.execution.FlowSchedule;
import org.talend.ipaas.model.metadata.execution.LogLevel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "destination", "destinationId", "runProfileId", "parallelExecutionForbidden", "logLevel",
        "timeout", "userId", "userType", "runAsUser", "esbTaskExecutionParams", "schedule", "flow", "planExecution",
        "abstractPlanId", "executionPlanId", "planStepId", "planExecutionStepId", "executionPlanName", "planStepName" })
public class FlowExecution extends BaseModel {

    @JsonProperty("destination")
    private Destination destination;
    @JsonProperty("destinationId")
    private String destinationId;
    @JsonProperty("runProfileId")
    private String runProfileId;
    @JsonProperty("parallelExecutionForbidden")
    private Boolean parallelExecutionForbidden;
    @JsonProperty("logLevel")
    private LogLevel logLevel;
    @JsonProperty("timeout")
    private Integer timeout;
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("userType")
    private UserType userType;
    @JsonProperty("runAsUser")
    private String runAsUser;
    @JsonProperty("esbTaskExecutionParams")
    private EsbTaskExecutionParams esbTaskExecutionParams;
    @JsonProperty("schedule")
    private FlowSchedule schedule;
    @JsonProperty("flow")
    private Flow flow;

    @JsonProperty("planExecution")
    private Boolean planExecution;
    @JsonProperty("abstractPlanId")
    private String abstractPlanId;
    @JsonProperty("executionPlanId")
    private String executionPlanId;
    @JsonProperty("planStepId")
    private String planStepId;
    @JsonProperty("planExecutionStepId")
    private String planExecutionStepId;
    @JsonProperty("executionPlanName")
    private String executionPlanName;
    @JsonProperty("planStepName")
    private String planStepName;

    @JsonIgnore
    private Map<String, String> additionalProperties = new LinkedHashMap<String, String>();

    public FlowExecution() {
    }

    /**
     * 
     * @return
     *         The destination
     */
    @JsonProperty("destination")
    public Destination getDestination() {
        return destination;
    }

    /**
     * 
     * @param destination
     *            The destination
     */
    @JsonProperty("destination")
    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    /**
     *
     * @return
     *         the ID of the destination to execute against.
     */
    @JsonProperty("destinationId")
    public String getDestinationId() {
        return destinationId;
    }

    /**
     *
     * @param destinationId
     *            the ID of the destination to execute against.
     */
    @JsonProperty("destinationId")
    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    /**
     *
     * @return
     *         the ID of the runProfile to execute against.
     */
    @JsonProperty("runProfileId")
    public String getRunProfileId() {
        return runProfileId;
    }

    /**
     *
     * @param runProfileId
     *            the ID of the runProfile to execute against.
     */
    @JsonProperty("runProfileId")
    public void setRunProfileId(String runProfileId) {
        this.runProfileId = runProfileId;
    }

    /**
     *
     * @return
     *         whether parallel execution of the Flow is forbidden.
     */
    @JsonProperty("parallelExecutionForbidden")
    public Boolean getParallelExecutionForbidden() {
        return parallelExecutionForbidden;
    }

    /**
     *
     * @param parallelExecutionForbidden
     *            whether parallel execution of the Flow is forbidden.
     */
    @JsonProperty("parallelExecutionForbidden")
    public void setParallelExecutionForbidden(Boolean parallelExecutionForbidden) {
        this.parallelExecutionForbidden = parallelExecutionForbidden;
    }

    /**
     *
     * @return
     *         the level of logging to use for this Flow.
     */
    @JsonProperty("logLevel")
    public LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     *
     * @param logLevel
     *            the level of logging to use for this Flow.
     */
    @JsonProperty("logLevel")
    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     *
     * @return
     *         the timeout of the Flow execution.
     */
    @JsonProperty("timeout")
    public Integer getTimeout() {
        return timeout;
    }

    /**
     *
     * @param timeout
     *            the timeout of the Flow execution.
     */
    @JsonProperty("timeout")
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    /**
     *
     * @return
     *         the ID of the user who started the Flow execution.
     */
    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     *            the ID of the user who started the Flow execution.
     */
    @JsonProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     *         the type of the user who started the Flow execution.
     */
    @JsonProperty("userType")
    public UserType getUserType() {
        return userType;
    }

    /**
     *
     * @param userType
     *            the type of the user who started the Flow execution.
     */
    @JsonProperty("userType")
    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    /**
     *
     * @return
     *         the user to run the execution as.
     */
    @JsonProperty("runAsUser")
    public String getRunAsUser() {
        return runAsUser;
    }

    /**
     *
     * @param runAsUser
     *            the user to run the execution as.
     */
    @JsonProperty("runAsUser")
    public void setRunAsUser(String runAsUser) {
        this.runAsUser = runAsUser;
    }

    /**
     *
     * @return
     *         the execution parameters of the ESB task associated to this flow (if the flow runs an ESB job) and its
     *         associated execution
     */
    @JsonProperty("esbTaskExecutionParams")
    public EsbTaskExecutionParams getEsbTaskExecutionParams() {
        return esbTaskExecutionParams;
    }

    /**
     *
     * @param esbTaskExecutionParams
     *            the execution parameters of the ESB task associated to this flow (if the flow runs an ESB job) and its
     *            associated execution
     */
    @JsonProperty("esbTaskExecutionParams")
    public void setEsbTaskExecutionParams(EsbTaskExecutionParams esbTaskExecutionParams) {
        this.esbTaskExecutionParams = esbTaskExecutionParams;
    }

    /**
     * 
     * @return
     *         The schedule
     */
    @JsonProperty("schedule")
    public FlowSchedule getSchedule() {
        return schedule;
    }

    /**
     * 
     * @param schedule
     *            The schedule
     */
    @JsonProperty("schedule")
    public void setSchedule(FlowSchedule schedule) {
        this.schedule = schedule;
    }

    /**
     * 
     * @return
     *         The flow
     */
    @JsonProperty("flow")
    public Flow getFlow() {
        return flow;
    }

    /**
     * 
     * @param flow
     *            The flow
     */
    @JsonProperty("flow")
    public void setFlow(Flow flow) {
        this.flow = flow;
    }

    /**
     *
     * @return
     *         Flag defines if Flow is executed as a part of execution plan
     */
    @JsonProperty("planExecution")
    public Boolean getPlanExecution() {
        return planExecution;
    }

    /**
     *
     * @param planExecution
     *            Flag defines if Flow is executed as a part of execution plan
     */
    @JsonProperty("planExecution")
    public void setPlanExecution(Boolean planExecution) {
        this.planExecution = planExecution;
    }

    /**
     *
     * @return
     *         ID of execution plan
     */
    @JsonProperty("abstractPlanId")
    public String getAbstractPlanId() {
        return abstractPlanId;
    }

    /**
     *
     * @param abstractPlanId
     *            ID of execution plan
     */
    @JsonProperty("abstractPlanId")
    public void setAbstractPlanId(String abstractPlanId) {
        this.abstractPlanId = abstractPlanId;
    }

    /**
     *
     * @return
     *         ID of execution plan execution
     */
    @JsonProperty("executionPlanId")
    public String getExecutionPlanId() {
        return executionPlanId;
    }

    /**
     *
     * @param executionPlanId
     *            ID of execution plan execution
     */
    @JsonProperty("executionPlanId")
    public void setExecutionPlanId(String executionPlanId) {
        this.executionPlanId = executionPlanId;
    }

    /**
     *
     * @return
     *         ID of execution plan step
     */
    @JsonProperty("planStepId")
    public String getPlanStepId() {
        return planStepId;
    }

    /**
     *
     * @param planStepId
     *            ID of execution plan step
     */
    @JsonProperty("planStepId")
    public void setPlanStepId(String planStepId) {
        this.planStepId = planStepId;
    }

    /**
     *
     * @return
     *         ID of execution plan step execution
     */
    @JsonProperty("planExecutionStepId")
    public String getPlanExecutionStepId() {
        return planExecutionStepId;
    }

    /**
     *
     * @param planExecutionStepId
     *            ID of execution plan step execution
     */
    @JsonProperty("planExecutionStepId")
    public void setPlanExecutionStepId(String planExecutionStepId) {
        this.planExecutionStepId = planExecutionStepId;
    }

    /**
     *
     * @return
     *         name of execution plan
     */
    @JsonProperty("executionPlanName")
    public String getExecutionPlanName() {
        return executionPlanName;
    }

    /**
     *
     * @param executionPlanName
     *            name of execution plan
     */
    @JsonProperty("executionPlanName")
    public void setExecutionPlanName(String executionPlanName) {
        this.executionPlanName = executionPlanName;
    }

    /**
     *
     * @return
     *         name of execution plan step
     */
    @JsonProperty("planStepName")
    public String getPlanStepName() {
        return planStepName;
    }

    /**
     *
     * @param planStepName
     *            name of execution plan step
     */
    @JsonProperty("planStepName")
    public void setPlanStepName(String planStepName) {
        this.planStepName = planStepName;
    }

    /**
     *
     * @return
     *         The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, String> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, String value) {
        this.additionalProperties.put(name, value);
    }

}
