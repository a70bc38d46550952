/*
 * Holds a category that Jackson builds through the annotated constructor, with a required id and
 * name, an optional description and a list of applications. The constructor validates and trims
 * the input and rejects repeated application ids. Categorization checks that ids are unique across
 * categories. Lookups scan the application list in order and return the first match or null.
 */
package org.talend.ipaas.model.metadata.action;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Category implements Serializable {

    private static final long serialVersionUID = 2048078115344532288L;

    private final String id;

    private final String name;

    private final String description;

    private final List<Application> applications;

    public Category(@JsonProperty("id") String id, @JsonProperty("name") String name,
            @JsonProperty("description") String description, @JsonProperty("applications") List<Application> applications) {
        if ((null == id) || id.trim().isEmpty()) {
            throw new IllegalArgumentException("empty category id");
        }
        if ((null == name) || name.trim().isEmpty()) {
            throw new IllegalArgumentException("empty category name");
        }
        // check unique applications ids
        Set<String> idCheck = new HashSet<>(applications.size());
        // Application ids arrive already trimmed, so " x" and "x " count as duplicates. The check
        // runs before any field is set, so a failing input leaves no partly built object.
        for (Application application : applications) {
            String applicationId = application.getId();
            if (idCheck.contains(applicationId)) {
                throw new IllegalArgumentException(
                        "duplicate applications with id - " + applicationId + " - in category with id - " + id);
            }
            idCheck.add(applicationId);
        }
        this.id = id.trim();
        this.name = name.trim();
        this.description = ((null == description) || description.trim().isEmpty()) ? null : description.trim();
        // Wrapped as a read-only view, so callers of getApplications cannot modify the list.
        this.applications = Collections.unmodifiableList(applications);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Application> getApplications() {
        return applications;
    }

    /**
     * Returns the first application whose id equals the argument, or null when none matches or the
     * argument is null.
     */
    public Application getApplication(String applicationId) {
        for (Application application : applications) {
            if (application.getId().equals(applicationId)) {
                return application;
            }
        }
        // nothing found
        return null;
    }

    public Application getApplicationByName(String applicationName) {
        for (Application application : applications) {
            if (application.getName().equals(applicationName)) {
                return application;
            }
        }
        // nothing found
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sbuf = new StringBuilder(128);
        sbuf.append("Category {id: ").append(id);
        sbuf.append("; name: ").append(name);
        if (null != description) {
            sbuf.append("; description: ").append(description);
        }
        sbuf.append("; applications: [");
        // Becomes true after the first application, so "; " goes only between entries: two
        // applications give "[A; B]".
        boolean flag = false;
        for (Application application : getApplications()) {
            if (flag) {
                sbuf.append("; ");
            } else {
                flag = true;
            }
            sbuf.append(application);
        }
        sbuf.append("]}");
        return sbuf.toString();
    }
}
