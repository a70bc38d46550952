/*
 * Reads a JSON array of categories, each holding its applications, from a classpath resource and
 * answers lookups by id or name over it. The custom resource is tried first. If it is absent,
 * unreadable or invalid, the default resource is used instead, and a failure there aborts
 * construction with RuntimeException. Lookups scan in file order and return the first match, or
 * null when nothing matches.
 */
package org.talend.ipaas.model.metadata.action;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Categorization {

    private static final String CATEGORIZATION_DEFAULT = "/categorization_default.json";

    private static final String CATEGORIZATION_CUSTOM = "/categorization.json";

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static Categorization instance;

    private final Collection<Category> categories;

    private Categorization() {
        // Stays null when the custom resource is missing (load returns null) or when loading it
        // throws; both cases lead to the default fallback.
        Collection<Category> categories = null;
        try {
            categories = load(CATEGORIZATION_CUSTOM);
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("cannot load custom categorization from resource - " + CATEGORIZATION_CUSTOM
                    + " - default categorization will be used");
        }
        if (null == categories) {
            try {
                categories = load(CATEGORIZATION_DEFAULT);
            } catch (IOException e) {
                throw new RuntimeException("cannot load default categorization from resource - " + CATEGORIZATION_DEFAULT, e);
            }
        }
        // Wrapped so that callers of getCategories cannot add or remove categories.
        this.categories = Collections.unmodifiableCollection(categories);
    }

    public Collection<Category> getCategories() {
        return categories;
    }

    public Category getCategory(String categoryId) {
        for (Category category : categories) {
            if (category.getId().equals(categoryId)) {
                return category;
            }
        }
        // nothing found
        return null;
    }

    public Category getCategoryByName(String categoryName) {
        for (Category category : categories) {
            if (category.getName().equals(categoryName)) {
                return category;
            }
        }
        // nothing found
        return null;
    }

    /**
     * Searches every category in order, so if two categories hold the same application id, the
     * entry in the earlier category wins. Uniqueness of application ids is checked only within one
     * category.
     */
    public Application getApplication(String applicationId) {
        for (Category category : categories) {
            for (Application application : category.getApplications()) {
                if (application.getId().equals(applicationId)) {
                    return application;
                }
            }
        }
        // nothing found
        return null;
    }

    public Application getApplicationByName(String applicationName) {
        for (Category category : categories) {
            for (Application application : category.getApplications()) {
                if (application.getName().equals(applicationName)) {
                    return application;
                }
            }
        }
        // nothing found
        return null;
    }

    public static Categorization getInstance() {
        if (instance == null) {
            instance = new Categorization();
        }
        return instance;
    }

    /**
     * Returns null when the resource is not found, so the constructor can fall back to the
     * default. Category and Application constructors validate each entry during deserialization.
     * Duplicate category ids throw IllegalArgumentException: two entries with id "a" fail when the
     * second is checked.
     */
    private static Collection<Category> load(String resource) throws IOException {
        try (InputStream jsonStream = Categorization.class.getResourceAsStream(resource)) {
            if (null == jsonStream) {
                return null;
            }
            // deserialize
            Category[] categories = new ObjectMapper().readValue(jsonStream, Category[].class);
            // check unique category ids (applications are unique inside category)
            Set<String> idCheck = new HashSet<>(categories.length);
            for (Category category : categories) {
                String categoryId = category.getId();
                if (!idCheck.add(categoryId)) {
                    throw new IllegalArgumentException("duplicate category with id - " + categoryId);
                }
            }
            return Arrays.asList(categories);
        }
    }
}
