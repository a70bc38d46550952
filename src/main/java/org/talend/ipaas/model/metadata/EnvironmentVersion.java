package org.talend.ipaas.model.metadata;

import com.fasterxml.jackson.core.Version;

/**
 * An enumeration of the different runtime environment versions that can be used by an artifact. The version is mapped
 * from the Studio build that exported the artifact.
 */
public enum EnvironmentVersion {
    @Deprecated
    VERSION_1_2("1.2"), VERSION_1_3("1.3");

    private final String title;

    EnvironmentVersion(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns default environment version that is supported by the current runtime
     */
    public static EnvironmentVersion getDefaultVersion() {
        return VERSION_1_3;
    }

    /**
     * Checks whether current runtime supports this runtime environment version or not
     */
    public boolean isSupported() {
        return VERSION_1_3 == this;
    }

    /**
     * Returns the runtime environment version corresponding to the Studio product that exported the artifact.
     *
     * @param artifactStudioProductName
     *            studio product name
     * @return mapped runtime environment version of the Studio that exported the artifact
     */
    public static EnvironmentVersion getArtifactRuntimeEnvironmentVersion(final String artifactStudioProductName) {
        Version studioProductVersion = StudioVersionHelper.getArtifactStudioProductVersion(artifactStudioProductName);
        return mapStudioVersionToEnvironmentVersion(studioProductVersion);
    }

    /**
     * Map a Studio product version to its corresponding and supported runtime environment version. Throws an
     * IllegalArgumentException for unsupported Studio major versions.
     */
    static EnvironmentVersion mapStudioVersionToEnvironmentVersion(final Version version) {
        int majorVersion = version.getMajorVersion();

        if (6 == majorVersion || 7 == majorVersion || 8 == majorVersion) {
            return VERSION_1_3;
        } else if (5 == majorVersion) {
            return VERSION_1_2;
        } else {
            throw new IllegalArgumentException("unsupported studio version - " + version.getMajorVersion() + "."
                    + version.getMinorVersion() + "." + version.getPatchLevel());
        }
    }

}
