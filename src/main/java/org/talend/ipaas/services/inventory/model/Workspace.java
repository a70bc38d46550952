/*
 * Jackson bean for a workspace's id and name, with null fields omitted.
 */
package org.talend.ipaas.services.inventory.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A workspace that artifacts are published to.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name" })
public class Workspace {

    // The id is what publishing takes; PublishExample finds a workspace by exact name and then
    // passes its id.
    @JsonProperty("id")
    private String id;
    // Names are not checked for uniqueness here, so a lookup by name can match more than one
    // workspace.
    @JsonProperty("name")
    private String name;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

}
