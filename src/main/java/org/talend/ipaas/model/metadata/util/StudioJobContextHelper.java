/*
 * Sorts Talend job context parameter names into kinds by matching them against prefix-based
 * regular expressions or exact names, and builds and parses connection parameter names. Most
 * checks go through validateParameterName first, so a null, empty or whitespace-only name throws
 * IllegalArgumentException instead of returning false. The exceptions are the exact-name checks
 * for webhook, temp folder and metric path, which use equals and return false for null. The
 * composite checks build on the single ones: isTipaasSpecialWayHandledParameter ORs the special
 * kinds, and isParameter is true for anything that is neither one of them nor the metric path.
 */
package org.talend.ipaas.model.metadata.util;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helper to with Talend job context parameters<br/>
 * Special symbols [a-zA-Z0-9\-_\+\.] reserved for artifact names, so no '_' symbol allowed in artifact names.
 * Also no blank space, only English alphabet symbols allowed.
 */
public final class StudioJobContextHelper {
    public static final String WEBHOOK_PAYLOAD="webhook_payload";
    public static final String PARAMETER_METRIC_PATH="metric_path";
    public static final String PARAMETER_FLOW_TEMP_FOLDER="resource_flow_temp_folder";
    public static final String PARAMETER_PREFIX_PARAMETER="parameter_";
    public static final String PARAMETER_PREFIX_CONNECTION="connection_";
    public static final String PARAMETER_PREFIX_RESOURCE="resource_";
    /**
     * Composed from the resource prefix, so the value is "resource_synonym_"; the directory and
     * file prefixes below are built the same way.
     */
    public static final String PARAMETER_PREFIX_RESOURCE_SYNONYM=PARAMETER_PREFIX_RESOURCE + "synonym_";
    public static final String PARAMETER_PREFIX_RESOURCE_DIRECTORY=PARAMETER_PREFIX_RESOURCE + "directory_";
    public static final String PARAMETER_PREFIX_RESOURCE_FILE=PARAMETER_PREFIX_RESOURCE + "file_";
    /**
     * Evaluates to "resource_webhook_payload". It is matched by exact equality, not by a pattern.
     */
    public static final String PARAMETER_WEBHOOK_PAYLOAD=PARAMETER_PREFIX_RESOURCE + WEBHOOK_PAYLOAD;
    // example resource_synonym_S_BUCKET_NAME, parameter can contains only latin symbols, numbers and '_' symbol
    public static final String PARAMETER_SUFFIX_REGEXP="[\\w]+";
    // connection names can contains only latin symbols and numbers
    public static final String PARAMETER_CONNECTION_NAME_REGEXP="[a-zA-Z0-9]+";
    // parameters describing the flow execution
    private static final List<String> PARAMETERS_FLOW_EXECUTION = Arrays.asList(
        "flow_id",
        "flow_name",
        "flow_workspace",
        "flow_version",
        "flow_execution_id",
        "flow_start_datetime"
    );

    /**
     * Matches a bare connection name such as "connection_sf". The connection name class has no
     * underscore, so "connection_sf_user" does not match here.
     */
    private static final Pattern PATERN_CONNECTION = Pattern.compile(PARAMETER_PREFIX_CONNECTION + PARAMETER_CONNECTION_NAME_REGEXP);
    /**
     * Matches "connection_{name}_{suffix}". The suffix allows '\w', so "connection_sf_user_name"
     * matches with name "sf" and suffix "user_name". A hyphen anywhere in the name or suffix
     * fails.
     */
    private static final Pattern PATERN_PARAM_CONNECTION = Pattern.compile(PARAMETER_PREFIX_CONNECTION + PARAMETER_CONNECTION_NAME_REGEXP + '_' + PARAMETER_SUFFIX_REGEXP);
    private static final Pattern PATERN_PARAM_RESOURCE_SYNONYM = Pattern.compile(PARAMETER_PREFIX_RESOURCE_SYNONYM + PARAMETER_SUFFIX_REGEXP);
    private static final Pattern PATERN_PARAM_RESOURCE_DIRECTORY = Pattern.compile(PARAMETER_PREFIX_RESOURCE_DIRECTORY + PARAMETER_SUFFIX_REGEXP);
    private static final Pattern PATERN_PARAM_RESOURCE_FILE = Pattern.compile(PARAMETER_PREFIX_RESOURCE_FILE + PARAMETER_SUFFIX_REGEXP);
    private static final Pattern PATERN_PARAM_PARAMETER = Pattern.compile(PARAMETER_PREFIX_PARAMETER + PARAMETER_SUFFIX_REGEXP);

    /**
     * A private constructor keeps this all-static helper from being instantiated.
     */
    private StudioJobContextHelper() {
    }

    /** Every type of iPaaS Studio parameter should has `parameter_` prefix **/
    public static boolean isTipaasStudioParameter(final String parameterName) {
        // "parameter_limit" matches, but "parameter_" does not, because the suffix needs at least
        // one word character.
        return parameterNameMatcherCheck(PATERN_PARAM_PARAMETER, parameterName);
    }
    public static boolean isConnection(final String name) {
        return parameterNameMatcherCheck(PATERN_CONNECTION, name);
    }
    public static boolean isConnectionParameter(final String parameterName) {
        return parameterNameMatcherCheck(PATERN_PARAM_CONNECTION, parameterName);
    }
    public static boolean isResourceSynonymParameter(final String parameterName) {
        return parameterNameMatcherCheck(PATERN_PARAM_RESOURCE_SYNONYM, parameterName);
    }
    public static boolean isResourceFileParameter(final String parameterName) {
        return parameterNameMatcherCheck(PATERN_PARAM_RESOURCE_FILE, parameterName);
    }
    public static boolean isResourceDirectoryParameter(final String parameterName) {
        return parameterNameMatcherCheck(PATERN_PARAM_RESOURCE_DIRECTORY, parameterName);
    }
    public static boolean isWebhookParameter(final String parameterName) {
        // Plain equality with no name validation, so null and blank names return false rather than
        // throwing.
        return PARAMETER_WEBHOOK_PAYLOAD.equals(parameterName);
    }
    public static boolean isResourceTempFolderParameter(final String parameterName) {
        return PARAMETER_FLOW_TEMP_FOLDER.equals(parameterName);
    }

    /**
     * Only file and directory resources count as custom; synonyms and the temp folder are left
     * out.
     */
    public static boolean isCustomResourceParameter(final String parameterName) {
        return isResourceFileParameter(parameterName) || isResourceDirectoryParameter(parameterName);
    }
    public static boolean isFlowExecutionParameter(final String parameterName) {
        // Validates first, so a null or blank name throws even though a list lookup alone would
        // return false.
        validateParameterName(parameterName);
        return PARAMETERS_FLOW_EXECUTION.contains(parameterName);
    }
    public static boolean isTipaasSpecialWayHandledParameter(final String parameterName) {
        // isConnectionParameter runs first and validates the name, so a null or blank name throws
        // before any of the equality checks are reached.
        return isConnectionParameter(parameterName) || isWebhookParameter(parameterName) || isResourceTempFolderParameter(parameterName) ||
                isResourceSynonymParameter(parameterName) ||  isResourceDirectoryParameter(parameterName) ||
                isResourceFileParameter(parameterName) || isFlowExecutionParameter(parameterName);
    }
    /** true for any parameter that is neither the metric path nor handled in a special way **/
    public static boolean isParameter(final String parameterName) {
        // Examples: "metric_path" gives false, "flow_id" gives false (flow execution),
        // "parameter_limit" gives true, and "batchSize" gives true. A null name passes
        // isMetricPathParameter as false and then throws in the special-way check.
        return ! (isMetricPathParameter(parameterName) || isTipaasSpecialWayHandledParameter(parameterName));
    }
    public static boolean isMetricPathParameter(final String parameterName) {
        return PARAMETER_METRIC_PATH.equals(parameterName);
    }

    /**
     * matches() needs the whole name to fit the pattern, so the patterns need no ^ or $ anchors.
     * For example, "xconnection_sf" does not match.
     */
    private static boolean parameterNameMatcherCheck(final Pattern pattern, final String parameterName) {
        validateParameterName(parameterName);
        return pattern.matcher(parameterName).matches();
    }
    public static String buildConnectionParameterName(final String application, final String key) {
        // With application "sf" and key "user" the result is "connection_sf_user". A null
        // application or key is appended as the text "null" by StringBuilder.
        final String parameName = new StringBuilder(PARAMETER_PREFIX_CONNECTION).append(application).append('_').append(key).toString();
        isConnectionParameter(parameName);
        return parameName;
    }
    /**
     * Splits on every underscore and returns the second piece. "connection_sf_user" gives "sf".
     * "connection_" splits to a single element because split drops trailing empty strings, so it
     * throws. "connection__x" yields an empty second piece, so it also throws. The name is not
     * checked against the connection pattern, so "connection_my-app" returns "my-app".
     */
    public static String getConnectionApplicationFromConnectionParameterName(final String connectionParameter) {
        validateParameterName(connectionParameter);
        if (connectionParameter.startsWith(PARAMETER_PREFIX_CONNECTION)) {
            final String[] parts = connectionParameter.split("_");
            // "connection_{connection_name}_{connection_parameter}" - the connection name is the second part
            if (parts.length > 1) {
                final String application = parts[1];
                if (! application.isEmpty()) {
                    return application;
                }
            }
        }
        throw new IllegalArgumentException("passed job context parameter name is not valid conection parameter");
    }
    /**
     * The checks run in order null, empty, blank, so each bad input reports its own message. The
     * trim() call treats whitespace-only names as blank.
     */
    private static void validateParameterName(final String parameterName) {
        if (parameterName == null) {
            throw new IllegalArgumentException("passed job context parameter name is null");
        }
        if (parameterName.isEmpty()) {
            throw new IllegalArgumentException("passed job context parameter name is empty");
        }
        if (parameterName.trim().isEmpty()) {
            throw new IllegalArgumentException("passed job context parameter name is blank");
        }
    }
}
