/*
 * Round-trips flow executions, artifacts and connection parameters through a plain Jackson
 * ObjectMapper. It checks that enum names, nested maps and unknown keys survive both reading and
 * writing. A destination read from the legacy name ELASTIC_ENGINE becomes PIPELINE_ENGINE and is
 * written back under that legacy name, while REMOTE_ENGINE_CLUSTER keeps its own name.
 */
package org.talend.ipaas.model.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.talend.ipaas.model.UserType;
import org.talend.ipaas.model.metadata.connection.Params;
import org.talend.ipaas.model.metadata.execution.Destination;
import org.talend.ipaas.model.metadata.execution.DeployStrategyType;

class ModelJsonTest {

    /**
     * No modules or features are registered, so any special mapping must come from the model
     * classes themselves.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void flowExecutionTravelsAsJson() throws Exception {
        // The test reads extra and traceId back through getAdditionalProperties, so unknown keys
        // are kept rather than rejected or dropped.
        String json = "{\"destination\":\"ELASTIC_ENGINE\",\"logLevel\":\"DEBUG\",\"userType\":\"SERVICE\","
                + "\"esbTaskExecutionParams\":{\"deploymentStrategy\":\"MICROSERVICE\",\"microServicePort\":\"8065\",\"extra\":\"x\"},"
                + "\"schedule\":{\"cron\":\"0 0 * * *\"},"
                + "\"flow\":{\"steps\":[{\"action\":{\"id\":\"a1\",\"jobType\":\"STANDARD\"},\"config\":[{\"type\":\"Password\",\"value\":\"s\"}]}]},"
                + "\"planExecution\":true,\"executionPlanId\":\"p1\",\"traceId\":\"t1\"}";
        FlowExecution execution = mapper.readValue(json, FlowExecution.class);
        // The JSON value ELASTIC_ENGINE is read as Destination.PIPELINE_ENGINE.
        assertEquals(Destination.PIPELINE_ENGINE, execution.getDestination());
        assertEquals(UserType.SERVICE, execution.getUserType());
        assertEquals(DeployStrategyType.MICROSERVICE, execution.getEsbTaskExecutionParams().getDeploymentStrategy());
        assertEquals("x", execution.getEsbTaskExecutionParams().getAdditionalProperties().get("extra"));
        assertEquals("p1", execution.getExecutionPlanId());
        assertEquals("t1", execution.getAdditionalProperties().get("traceId"));
        // The password value in the step config survives reading, so hasPasswords still finds it.
        assertEquals(true, FlowHelper.hasPasswords(execution.getFlow().getSteps().get(0)));

        // A destination with no legacy name is written under its own enum name.
        execution.setDestination(Destination.REMOTE_ENGINE_CLUSTER);
        JsonNode written = mapper.readTree(mapper.writeValueAsString(execution));
        assertEquals("REMOTE_ENGINE_CLUSTER", written.get("destination").asText());
        execution.setDestination(Destination.PIPELINE_ENGINE);
        // Written with PIPELINE_ENGINE, the tree equals the input tree. So the destination goes
        // out as ELASTIC_ENGINE, and every field survives, including the password value and both
        // kinds of additional property. Tree equality ignores key order.
        JsonNode legacy = mapper.readTree(mapper.writeValueAsString(execution));
        assertEquals(mapper.readTree(json), legacy);
    }

    @Test
    void artifactAndConnectionParamsTravelAsJson() throws Exception {
        // contexts maps a context name to its parameters, and metadata maps a key to named lists.
        // Both are reached as additional-properties maps two levels deep.
        String json = "{\"id\":\"a1\",\"groupId\":\"org.example\",\"name\":\"Load\",\"version\":\"0.1.0\",\"jobType\":\"ROUTE\","
                + "\"contexts\":{\"Default\":{\"parameter_limit\":\"10\"}},"
                + "\"metadata\":{\"mysql\":{\"tables\":[\"orders\"]}},"
                + "\"java\":{\"compliance\":\"17\",\"addOpens\":true}}";
        Artifact artifact = mapper.readValue(json, Artifact.class);
        assertEquals("10", artifact.getContexts().getAdditionalProperties().get("Default")
                .getAdditionalProperties().get("parameter_limit"));
        assertEquals("orders", artifact.getMetadata().getAdditionalProperties().get("mysql")
                .getAdditionalProperties().get("tables").get(0));
        assertEquals("17", artifact.getJava().getCompliance());
        // The whole artifact, including java.addOpens, which nothing reads directly, must write
        // back to the same tree.
        assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(artifact)));

        String params = "{\"password\":{\"type\":\"Password\",\"value\":\"s\"},\"host\":{\"type\":\"String\",\"value\":\"db\"}}";
        Params read = mapper.readValue(params, Params.class);
        assertEquals("db", read.getAdditionalProperties().get("host").getValue());
        // Strings are compared here, not trees, so Params must write its entries in the order they
        // were read, password before host.
        assertEquals(params, mapper.writeValueAsString(read));
    }
}
