/*
 * Checks the categorization singleton and the validation done by the Category and Application
 * constructors. The first test expects the instance to refuse the custom file on the test
 * classpath and use the default categorization, which has no category with the id custom.
 */
package org.talend.ipaas.model.metadata.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

class CategorizationTest {

    @Test
    void refusedCustomCategorizationFallsBackToDefault() {
        // the test classpath's /categorization.json repeats a category id
        Categorization categorization = Categorization.getInstance();
        assertNull(categorization.getCategory("custom"));
        Category database = categorization.getCategoryByName("Database");
        assertEquals("database", database.getId());
        // Looking an application up through its category or directly gives the same object, so the
        // top-level lookup shares instances with the categories.
        assertSame(database.getApplication("mysql"), categorization.getApplication("mysql"));
        assertEquals("postgresql", categorization.getApplicationByName("PostgreSQL").getId());
        assertNull(categorization.getApplication("unknown"));
        // Every category in the fallback has at least one application.
        assertTrue(categorization.getCategories().stream().allMatch(c -> !c.getApplications().isEmpty()));
    }

    @Test
    void refusesEmptyIdsNamesAndDuplicateApplications() {
        // Blank ids and names, including whitespace only, and null names are each refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new Application(" ", "name", null));
        assertThrows(IllegalArgumentException.class, () -> new Application("id", null, null));
        assertThrows(IllegalArgumentException.class, () -> new Category("", "name", null, List.of()));
        assertThrows(IllegalArgumentException.class, () -> new Category("id", " ", null, List.of()));
        String json = "{\"id\":\"c\",\"name\":\"C\",\"applications\":[{\"id\":\"a\",\"name\":\"A\"},{\"id\":\"a\",\"name\":\"B\"}]}";
        // The type is asserted only as Exception and the message is matched with contains, because
        // the refusal arrives through Jackson's deserialization rather than from a direct
        // constructor call.
        Exception e = assertThrows(Exception.class, () -> new ObjectMapper().readValue(json, Category.class));
        assertTrue(e.getMessage().contains("duplicate applications with id - a"));
        // A description of only whitespace becomes null, while an id and a name with spaces around
        // them are accepted.
        assertNull(new Application(" a ", " A ", "  ").getDescription());
    }
}
