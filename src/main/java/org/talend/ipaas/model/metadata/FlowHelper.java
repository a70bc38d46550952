package org.talend.ipaas.model.metadata;

import java.util.stream.Collectors;

import org.talend.ipaas.model.metadata.artifact.JobType;
import org.talend.ipaas.model.metadata.flow.Step;

/**
 * Various utility methods related to handling of the Flow
 */
public final class FlowHelper {

    public static final String PASSWORD_TYPE = "Password";

    private FlowHelper() {
    }

    public static boolean hasPasswords(Step step) {
        return null != step.getConfig() && step.getConfig().stream().anyMatch(p -> PASSWORD_TYPE.equals(p.getType()));
    }

    public static void cleanupPasswords(Step step) {
        if (null == step.getConfig()) {
            return;
        }
        step.setConfig(
                step.getConfig().stream().filter(p -> !PASSWORD_TYPE.equals(p.getType())).collect(Collectors.toList()));
    }

    /**
     * @return true if the flow is an Esb flow
     */
    public static boolean isESB(Flow flow) {
        if (flow != null && flow.getSteps() != null) {
            return flow.getSteps().stream()
                    .findFirst()
                    .map(step -> null != step.getAction() && null != step.getAction().getArtifactType())
                    .orElse(false);
        }
        return false;
    }

    /**
     * @return true if the flow is an PIPELINE flow
     */
    public static boolean isPipeline(Flow flow) {
        if (flow != null && flow.getSteps() != null) {
            return flow.getSteps().stream()
                    .findFirst()
                    .map(step -> null != step.getAction() && JobType.PIPELINE == step.getAction().getJobType())
                    .orElse(false);
        }
        return false;
    }

    /**
     * @return true if the flow is an STANDARD flow
     */
    public static boolean isStandard(Flow flow) {
        if (flow != null && flow.getSteps() != null) {
            return flow.getSteps().stream()
                    .findFirst()
                    .map(step -> null != step.getAction() && JobType.STANDARD == step.getAction().getJobType())
                    .orElse(false);
        }
        return false;
    }

    /**
     * 
     * @return true if the given job type is, in fact, an ESB job type
     */
    public static boolean isESBJobType(JobType jobType) {
        return null != jobType && (jobType.equals(JobType.DATA_SERVICE) || jobType.equals(JobType.ROUTE));
    }

    /**
     * @return true if the job type of the first step @ index 0 in flow#steps is DATA_FABRIC
     */
    public static boolean isDataFabric(Flow flow) {
        if (flow != null && flow.getSteps() != null) {
            return flow.getSteps().stream()
                    .findFirst()
                    .map(step -> null != step.getAction() && JobType.DATA_FABRIC == step.getAction().getJobType())
                    .orElse(false);
        }

        return false;
    }
}
