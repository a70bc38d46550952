/*
 * Tests how a flow is classed as ESB, pipeline, standard or data-fabric from the artifact in its
 * first step, and how the helpers behave when steps or the action are missing. It also tests how
 * password values are found in a step's config and removed from it. flowOf builds each flow with
 * the artifact only in the first of two steps.
 */
package org.talend.ipaas.model.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.talend.ipaas.model.metadata.artifact.JobType;
import org.talend.ipaas.model.metadata.connection.Value;
import org.talend.ipaas.model.metadata.flow.Step;

class FlowHelperTest {

    /**
     * The second step has no action, so the assertions show that only the first step's action
     * decides the kind.
     */
    private static Flow flowOf(JobType jobType, String artifactType) {
        Artifact artifact = new Artifact();
        artifact.setJobType(jobType);
        artifact.setArtifactType(artifactType);
        Step step = new Step();
        step.setAction(artifact);
        Flow flow = new Flow();
        flow.setSteps(List.of(step, new Step()));
        return flow;
    }

    @Test
    void tellsTheKindOfFlowFromItsFirstStep() {
        // Only the ESB case is given an artifact type here. Every other case passes null, and the
        // class still follows from the job type.
        assertTrue(FlowHelper.isESB(flowOf(JobType.ROUTE, "ROUTE")));
        assertFalse(FlowHelper.isESB(flowOf(JobType.STANDARD, null)));
        assertTrue(FlowHelper.isPipeline(flowOf(JobType.PIPELINE, null)));
        assertTrue(FlowHelper.isStandard(flowOf(JobType.STANDARD, null)));
        assertFalse(FlowHelper.isStandard(flowOf(JobType.DATA_FABRIC, null)));
        assertTrue(FlowHelper.isDataFabric(flowOf(JobType.DATA_FABRIC, null)));
        assertTrue(FlowHelper.isESBJobType(JobType.DATA_SERVICE));
        assertFalse(FlowHelper.isESBJobType(JobType.PIPELINE));
        // A null job type gives false rather than an exception.
        assertFalse(FlowHelper.isESBJobType(null));
    }

    @Test
    void flowWithoutStepsOrActionIsOfNoKind() {
        // A new Flow has no steps list, then an empty list, then a step without an action. Each
        // gives false rather than an exception, and so does a null flow.
        Flow empty = new Flow();
        assertFalse(FlowHelper.isESB(empty));
        empty.setSteps(List.of());
        assertFalse(FlowHelper.isStandard(empty));
        empty.setSteps(List.of(new Step()));
        assertFalse(FlowHelper.isPipeline(empty));
        assertFalse(FlowHelper.isDataFabric(null));
    }

    @Test
    void findsAndRemovesPasswords() {
        Value password = new Value();
        password.setType(FlowHelper.PASSWORD_TYPE);
        Value user = new Value();
        user.setType("String");
        Step step = new Step();
        // The step has no config yet, so hasPasswords gives false and cleanupPasswords must not
        // throw.
        assertFalse(FlowHelper.hasPasswords(step));
        FlowHelper.cleanupPasswords(step);
        // A mutable ArrayList is used because an immutable List.of would throw
        // UnsupportedOperationException if cleanupPasswords removed entries from it directly.
        step.setConfig(new ArrayList<>(List.of(user, password)));
        assertTrue(FlowHelper.hasPasswords(step));
        FlowHelper.cleanupPasswords(step);
        // Only the entry typed PASSWORD_TYPE goes, and the String-typed value stays.
        assertEquals(List.of(user), step.getConfig());
        assertFalse(FlowHelper.hasPasswords(step));
    }
}
