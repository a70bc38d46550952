/*
 * Drives InventoryClient over HTTP against an in-memory InventoryServiceStub on a free local port.
 * It covers health status, workspace listing with a bearer token and with basic credentials,
 * publishing with and without accelerated upload, reading latest versions, and how error responses
 * become exceptions. The stub is started once and shared by every test, so artifacts one test
 * publishes stay visible to later tests, and each test uses artifact ids of its own to keep them
 * apart. workspaceId is the first workspace listed at start-up, and the publish helper sends every
 * artifact there.
 */
package org.talend.ipaas.services.inventory.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import jakarta.ws.rs.core.HttpHeaders;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.WebClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.talend.ipaas.model.metadata.Artifact;
import org.talend.ipaas.services.inventory.InventoryService;
import org.talend.ipaas.services.inventory.InventoryServiceDeprecated;
import org.talend.ipaas.services.inventory.exception.InvalidTaskNameException;
import org.talend.ipaas.services.inventory.exception.InventoryException;
import org.talend.ipaas.services.inventory.model.Workspace;
import org.talend.ipaas.stub.InventoryServiceStub;

class InventoryClientTest {

    private static InventoryServiceStub stub;
    private static String workspaceId;

    @BeforeAll
    static void startStandIn() throws Exception {
        // Port 0 makes the system choose a free port, and the socket is closed so that the stub
        // can bind that same port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The stub accepts only this token and this user and password, and keeps its two
        // workspaces in the order given.
        stub = new InventoryServiceStub(port, "t0ken", "admin", "secret", "Default", "Sandbox").start();
        // The stub lists workspaces in insertion order, so this is the id of Default, as the order
        // expected in listsWorkspacesWithBasicAuth also shows.
        workspaceId = tokenClient().getAvailableWorkspacesInfo(null, null).iterator().next().getId();
    }

    @AfterAll
    static void stopStandIn() {
        stub.stop();
    }

    /**
     * A new client is built on each call, so setAcceleratePublish in one test does not carry over
     * to another.
     */
    private static InventoryClient tokenClient() {
        return new InventoryClient(stub.getAddress(), "t0ken");
    }

    private static Artifact artifact(String id, String name, String version) {
        Artifact artifact = new Artifact();
        artifact.setId(id);
        artifact.setGroupId("org.example");
        artifact.setName(name);
        artifact.setVersion(version);
        return artifact;
    }

    private static String publish(InventoryClient client, Artifact artifact, byte[] binary) throws InventoryException {
        // No screenshot or image is sent, and updateFlow is true, so the stub also claims a task
        // under the artifact's name in that workspace.
        return client.publishAction(artifact, new ByteArrayInputStream(binary), null, null, workspaceId, true);
    }

    @Test
    void checksHealthWithToken() throws Exception {
        assertEquals(Map.of(InventoryService.STATUS_ACCOUNT_MANAGER, true, InventoryService.STATUS_ARTIFACT_MANAGER, true,
                InventoryService.STATUS_WORKSPACE_SERVICE, true), tokenClient().getStatus());
    }

    @Test
    void listsWorkspacesWithBasicAuth() throws Exception {
        // Basic credentials are used here, and the stub ignores the id and group id passed,
        // listing every workspace.
        InventoryClient client = new InventoryClient(stub.getAddress(), "admin", "secret");
        assertEquals(List.of("Default", "Sandbox"), client.getAvailableWorkspacesInfo("a", "org.example").stream()
                .map(Workspace::getName).collect(Collectors.toList()));
    }

    @Test
    void publishesThenReadsLatestVersion() throws Exception {
        InventoryClient client = tokenClient();
        byte[] binary = "job archive".getBytes(StandardCharsets.UTF_8);
        // publishAction returns the artifact id. updateFlow is false here, so no task name is
        // claimed.
        assertEquals("publish", client.publishAction(artifact("publish", "Publish", "1.0"), new ByteArrayInputStream(binary),
                new ByteArrayInputStream(new byte[] { 1 }), null, workspaceId, false));
        // The stub keeps exactly the bytes that were sent.
        assertArrayEquals(binary, stub.getBinary("publish"));
        publish(client, artifact("publish", "Publish", "1.1"), binary);
        // 1.0 and then 1.1 were published, and the stub answers with the newest entry, not the
        // highest version.
        assertEquals("1.1", client.getLatestActionVersion("publish", "org.example"));
        InventoryException e = assertThrows(InventoryException.class,
                () -> client.getLatestActionVersion("publish", "org.other"));
        assertEquals("Not Found", e.getMessage());
    }

    @Test
    void acceleratedPublishUploadsTheBinaryFirst() throws Exception {
        InventoryClient client = tokenClient();
        // Acceleration is a setting on the client, and the stub answers it with an upload URL and
        // a separate accelerated publish. That publish fails when nothing was uploaded under the
        // identity.
        client.setAcceleratePublish(true);
        byte[] binary = "accelerated job archive".getBytes(StandardCharsets.UTF_8);
        assertEquals("fast", publish(client, artifact("fast", "Fast", "2.0"), binary));
        assertArrayEquals(binary, stub.getBinary("fast"));
        // A null group id matches an artifact in any group.
        assertEquals("2.0", client.getLatestActionVersion("fast", null));
        // a stream whose available() is less than its length is still uploaded whole
        client.publishAction(artifact("fast", "Fast", "2.1"), new SequenceInputStream(new ByteArrayInputStream(binary),
                new ByteArrayInputStream(binary)), null, null, workspaceId, true);
        assertEquals(2 * binary.length, stub.getBinary("fast").length);
    }

    @Test
    void mapsServiceErrorsToExceptions() throws Exception {
        InventoryClient client = tokenClient();
        publish(client, artifact("owner", "Shared", "1.0"), new byte[] { 1 });
        // The helper publishes with updateFlow, so owner holds the task name Shared in the
        // workspace. Another id with the same name gets a 409 from the stub, which arrives as
        // InvalidTaskNameException.
        InventoryException conflict = assertThrows(InvalidTaskNameException.class,
                () -> publish(client, artifact("other", "Shared", "1.0"), new byte[] { 1 }));
        assertTrue(conflict.getMessage().contains("is taken by artifact with id - owner"));
        // An unknown workspace makes the stub answer 500 with a JSON message, which the client
        // passes on as a plain InventoryException with that message.
        InventoryException failed = assertThrows(InventoryException.class, () -> client.publishAction(
                artifact("owner", "Shared", "1.1"), new ByteArrayInputStream(new byte[] { 1 }), null, null, "nowhere", false));
        assertEquals("no workspace with id - nowhere", failed.getMessage());
        client.setAcceleratePublish(true);
        // The accelerated path reports the same refusal with the same message.
        failed = assertThrows(InventoryException.class, () -> client.publishAction(
                artifact("owner", "Shared", "1.1"), new ByteArrayInputStream(new byte[] { 1 }), null, null, "nowhere", false));
        assertEquals("no workspace with id - nowhere", failed.getMessage());
    }

    @Test
    void refusedSignInIsUnauthorized() {
        // A wrong basic password and a wrong token are both refused with 401 by the stub's SignIn
        // filter, and each arrives as Unauthorized.
        InventoryException e = assertThrows(InventoryException.class,
                () -> new InventoryClient(stub.getAddress(), "admin", "wrong").getAvailableWorkspacesInfo(null, null));
        assertEquals("Unauthorized", e.getMessage());
        e = assertThrows(InventoryException.class,
                () -> new InventoryClient(stub.getAddress(), "wrong").getLatestActionVersion("publish", null));
        assertEquals("Unauthorized", e.getMessage());
    }

    @Test
    void servesDeprecatedEndpoints() throws Exception {
        publish(tokenClient(), artifact("legacy", "Legacy", "0.9"), new byte[] { 1 });
        // The deprecated interface is called through a CXF proxy built here instead of
        // InventoryClient, so the bearer header has to be added to the proxy by hand.
        InventoryServiceDeprecated deprecated = JAXRSClientFactory.create(stub.getAddress(),
                InventoryServiceDeprecated.class, List.of(new JacksonJsonProvider()));
        WebClient.client(deprecated).header(HttpHeaders.AUTHORIZATION, "Bearer t0ken");
        // getAvailableWorkspaces maps each workspace id to its name.
        assertEquals("Default", deprecated.getAvailableWorkspaces(null, null).get(workspaceId));
        // Both workspaces are listed, because the stub does not filter by the id passed.
        assertEquals(2, deprecated.getAvailableWorkspacesInfo17("legacy", null).size());
        // The name comes first and the id second, and the stub looks the artifact up by id alone.
        assertEquals("0.9", deprecated.getLatestActionVersion15("Legacy", "legacy"));
    }
}
