/*
 * Plain Jackson bean for an artifact's metadata, read and written as JSON with its properties in
 * the fixed order id, groupId, name, version, artifactType, jobType, contexts, metadata, java.
 * Fields left null are omitted from the output, so a partly filled artifact, such as one with only
 * its identity and job type set, serializes just those keys. Each field has a getter and setter
 * bound to the same JSON name, and none of them check or copy values.
 */
package org.talend.ipaas.model.metadata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.talend.ipaas.model.metadata.artifact.Java;
import org.talend.ipaas.model.metadata.artifact.JobType;
import org.talend.ipaas.model.metadata.artifact.Metadata;

/**
 * The metadata of a published artifact: its identity, its kind of job, and the parts exported with it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "groupId", "name", "version", "artifactType", "jobType", "contexts", "metadata", "java" })
public class Artifact {

    // The id and groupId together identify an artifact; PublishExample passes both to look up the
    // latest version.
    @JsonProperty("id")
    private String id;
    @JsonProperty("groupId")
    private String groupId;
    @JsonProperty("name")
    private String name;
    // The version is a free string with no format check here; the example sets dotted values such
    // as 0.1.0.
    @JsonProperty("version")
    private String version;
    @JsonProperty("artifactType")
    private String artifactType;
    // JobType has no Jackson annotations, so the constant name is written, for example STANDARD.
    @JsonProperty("jobType")
    private JobType jobType;
    // These three are nested objects, each written as a JSON object under its own key or left out
    // when null.
    @JsonProperty("contexts")
    private Contexts contexts;
    @JsonProperty("metadata")
    private Metadata metadata;
    @JsonProperty("java")
    private Java java;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("groupId")
    public String getGroupId() {
        return groupId;
    }

    @JsonProperty("groupId")
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    @JsonProperty("version")
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     *
     * @return
     *         the type of the ESB artifact; null for any other artifact
     */
    @JsonProperty("artifactType")
    public String getArtifactType() {
        return artifactType;
    }

    @JsonProperty("artifactType")
    public void setArtifactType(String artifactType) {
        this.artifactType = artifactType;
    }

    @JsonProperty("jobType")
    public JobType getJobType() {
        return jobType;
    }

    @JsonProperty("jobType")
    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    @JsonProperty("contexts")
    public Contexts getContexts() {
        return contexts;
    }

    // The setters store the given reference, so later changes to a passed-in object show in this
    // artifact too.
    @JsonProperty("contexts")
    public void setContexts(Contexts contexts) {
        this.contexts = contexts;
    }

    @JsonProperty("metadata")
    public Metadata getMetadata() {
        return metadata;
    }

    @JsonProperty("metadata")
    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    @JsonProperty("java")
    public Java getJava() {
        return java;
    }

    @JsonProperty("java")
    public void setJava(Java java) {
        this.java = java;
    }

}
