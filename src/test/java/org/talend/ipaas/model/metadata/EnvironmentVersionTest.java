/*
 * Checks that a Studio product name picks a runtime environment version through the version after
 * its last hyphen. It also checks which version is the default, which versions count as supported,
 * and that a name whose version has no mapping, a name without a version, and null are each
 * refused with IllegalArgumentException.
 */
package org.talend.ipaas.model.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnvironmentVersionTest {

    @Test
    void mapsStudioProductToRuntimeEnvironment() {
        // Expects 7.3.1 to map to 1.3 and 5.6.2 to the older 1.2, which the last assertion of this
        // test shows is not supported.
        assertEquals(EnvironmentVersion.VERSION_1_3,
                EnvironmentVersion.getArtifactRuntimeEnvironmentVersion("Talend Cloud Data Integration-7.3.1.20200219_1130"));
        assertEquals(EnvironmentVersion.VERSION_1_2,
                EnvironmentVersion.getArtifactRuntimeEnvironmentVersion("Talend Open Studio-5.6.2.20150508_1414"));
        assertEquals(EnvironmentVersion.VERSION_1_3, EnvironmentVersion.getDefaultVersion());
        assertTrue(EnvironmentVersion.getDefaultVersion().isSupported());
        assertFalse(EnvironmentVersion.VERSION_1_2.isSupported());
    }

    @Test
    void refusesUnsupportedOrMissingStudioVersion() {
        Exception e = assertThrows(IllegalArgumentException.class,
                () -> EnvironmentVersion.getArtifactRuntimeEnvironmentVersion("Talend Studio-9.0.1.20250101_0000"));
        // The message names 9.0.1 without the build suffix that follows it in the product name.
        assertEquals("unsupported studio version - 9.0.1", e.getMessage());
        // A name with no hyphen and digits fails with the same exception type as an unmapped
        // version, and so does null.
        assertThrows(IllegalArgumentException.class,
                () -> EnvironmentVersion.getArtifactRuntimeEnvironmentVersion("Talend Studio"));
        assertThrows(IllegalArgumentException.class, () -> EnvironmentVersion.getArtifactRuntimeEnvironmentVersion(null));
    }
}
