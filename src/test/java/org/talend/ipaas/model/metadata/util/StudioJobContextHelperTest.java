/*
 * Checks how context parameter names are sorted into kinds by their prefixes: connection_,
 * resource_synonym_, resource_file_, resource_directory_, resource_webhook_, flow_execution_,
 * parameter_ and metric_path. It also checks which names count as plain parameters, and how a
 * connection parameter name is built and then split back into its application.
 */
package org.talend.ipaas.model.metadata.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StudioJobContextHelperTest {

    @Test
    void classifiesParameterNames() {
        // connection_ followed by a single segment is a connection. An extra underscore, as in
        // connection_my_sql, makes it no longer one.
        assertTrue(StudioJobContextHelper.isConnection("connection_mysql"));
        assertFalse(StudioJobContextHelper.isConnection("connection_my_sql"));
        assertTrue(StudioJobContextHelper.isConnectionParameter("connection_mysql_password"));
        assertTrue(StudioJobContextHelper.isResourceSynonymParameter("resource_synonym_S_BUCKET_NAME"));
        // Both file and directory names count as custom resources, while a webhook name gets a
        // check of its own.
        assertTrue(StudioJobContextHelper.isCustomResourceParameter("resource_file_input"));
        assertTrue(StudioJobContextHelper.isCustomResourceParameter("resource_directory_out"));
        assertTrue(StudioJobContextHelper.isWebhookParameter("resource_webhook_payload"));
        assertTrue(StudioJobContextHelper.isFlowExecutionParameter("flow_execution_id"));
        assertTrue(StudioJobContextHelper.isTipaasStudioParameter("parameter_limit"));
        assertTrue(StudioJobContextHelper.isMetricPathParameter("metric_path"));
        // metric_path, resource_flow_temp_folder and flow_name are reserved and are not
        // parameters. parameter_limit and a name with no known prefix both are.
        assertFalse(StudioJobContextHelper.isParameter("metric_path"));
        assertFalse(StudioJobContextHelper.isParameter("resource_flow_temp_folder"));
        assertFalse(StudioJobContextHelper.isParameter("flow_name"));
        assertTrue(StudioJobContextHelper.isParameter("parameter_limit"));
        assertTrue(StudioJobContextHelper.isParameter("any_name"));
    }

    @Test
    void buildsAndReadsConnectionParameterNames() {
        // The name joins connection_, the application and the parameter name with underscores. The
        // parameter name may hold underscores itself, as user_name does, and only the segment
        // after connection_ is read back as the application.
        String name = StudioJobContextHelper.buildConnectionParameterName("mysql", "user_name");
        assertEquals("connection_mysql_user_name", name);
        assertEquals("mysql", StudioJobContextHelper.getConnectionApplicationFromConnectionParameterName(name));
        // An empty application segment and a name that does not start with connection_ are both
        // refused with IllegalArgumentException rather than giving null.
        assertThrows(IllegalArgumentException.class,
                () -> StudioJobContextHelper.getConnectionApplicationFromConnectionParameterName("connection__user"));
        assertThrows(IllegalArgumentException.class,
                () -> StudioJobContextHelper.getConnectionApplicationFromConnectionParameterName("parameter_mysql_user"));
        // Blank or null names throw instead of being classified.
        assertThrows(IllegalArgumentException.class, () -> StudioJobContextHelper.isParameter(" "));
        assertThrows(IllegalArgumentException.class, () -> StudioJobContextHelper.isConnection(null));
    }
}
