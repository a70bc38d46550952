package org.talend.ipaas.model.metadata;

import com.fasterxml.jackson.core.Version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the version of the Studio product that exported an artifact.
 */
public final class StudioVersionHelper {

    // "Talend Cloud Data Integration-7.3.1.20200219_1130": the product name, then its version after the last '-'
    private static final Pattern STUDIO_PRODUCT_VERSION = Pattern.compile(".*-(\\d+)\\.(\\d+)\\.(\\d+)(?:\\.(.+))?");

    private StudioVersionHelper() {
    }

    /**
     * Returns the version that a Studio product name ends with.
     *
     * @param artifactStudioProductName
     *            studio product name, such as {@code Talend Cloud Data Integration-7.3.1.20200219_1130}
     * @return the major, minor and patch version of the Studio product, its build as snapshot info
     */
    public static Version getArtifactStudioProductVersion(final String artifactStudioProductName) {
        Matcher matcher = (null == artifactStudioProductName) ? null
                : STUDIO_PRODUCT_VERSION.matcher(artifactStudioProductName.trim());
        if (null == matcher || !matcher.matches()) {
            throw new IllegalArgumentException("no version in studio product name - " + artifactStudioProductName);
        }
        return new Version(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)), matcher.group(4), null, null);
    }
}
