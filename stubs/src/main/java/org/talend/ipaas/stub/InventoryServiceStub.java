/*
 * Stand-in for the Inventory service, which can't be had here: a small in-memory server that answers the
 * paths of InventoryServiceAccelerate and InventoryServiceDeprecated, for the tests and the example.
 */
package org.talend.ipaas.stub;

import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.talend.ipaas.model.metadata.Artifact;
import org.talend.ipaas.services.inventory.InventoryService;
import org.talend.ipaas.services.inventory.InventoryServiceAccelerate;
import org.talend.ipaas.services.inventory.InventoryServiceDeprecated;
import org.talend.ipaas.services.inventory.exception.InvalidTaskNameException;
import org.talend.ipaas.services.inventory.exception.InventoryException;
import org.talend.ipaas.services.inventory.model.Workspace;

/**
 * Stand-in for the Inventory service. It keeps in memory the workspaces it was started with, the artifacts
 * published to them, the tasks that publishing with updateFlow creates, and the accelerated uploads not yet
 * published. It accepts only the bearer token, or the user and password, it was started with.
 */
public class InventoryServiceStub implements InventoryServiceAccelerate, InventoryServiceDeprecated {

    private record Published(String workspace, Artifact artifact, byte[] binary) {
    }

    private final String address;
    private final Set<String> authorizations;
    private final Map<String, Workspace> workspaces = new LinkedHashMap<>();
    private final List<Published> published = new ArrayList<>();
    // workspace id -> task name -> artifact that the task runs
    private final Map<String, Map<String, Artifact>> tasks = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private Server server;

    public InventoryServiceStub(int port, String token, String user, String password, String... workspaceNames) {
        this.address = "http://localhost:" + port;
        this.authorizations = Set.of("Bearer " + token, "Basic "
                + Base64.getEncoder().encodeToString((user + ':' + password).getBytes(StandardCharsets.UTF_8)));
        for (String name : workspaceNames) {
            Workspace workspace = new Workspace();
            workspace.setId(UUID.randomUUID().toString());
            workspace.setName(name);
            workspaces.put(workspace.getId(), workspace);
        }
    }

    public String getAddress() {
        return address;
    }

    public InventoryServiceStub start() {
        JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
        factory.setAddress(address);
        factory.setServiceBean(this);
        factory.setProviders(List.of(new JacksonJsonProvider(), new ErrorMapper(), new SignIn(authorizations)));
        server = factory.create();
        return this;
    }

    public void stop() {
        server.destroy();
    }

    /** the binary last published for an artifact id, or null */
    public synchronized byte[] getBinary(String id) {
        Published last = lastPublished(id, null);
        return (null == last) ? null : last.binary();
    }

    /** the last publish of an artifact id, and group id when one is given, or null */
    private synchronized Published lastPublished(String id, String groupId) {
        for (int i = published.size() - 1; i >= 0; i--) {
            Artifact artifact = published.get(i).artifact();
            if (artifact.getId().equals(id) && (null == groupId || groupId.equals(artifact.getGroupId()))) {
                return published.get(i);
            }
        }
        return null;
    }

    @Override
    public Map<String, Boolean> getStatus() {
        return Map.of(InventoryService.STATUS_ACCOUNT_MANAGER, true, InventoryService.STATUS_ARTIFACT_MANAGER, true,
                InventoryService.STATUS_WORKSPACE_SERVICE, true);
    }

    @Override
    public synchronized Collection<Workspace> getAvailableWorkspacesInfo(String id, String groupId) {
        return new ArrayList<>(workspaces.values());
    }

    @Override
    public String getLatestActionVersion(String id, String groupId) {
        Published last = lastPublished(id, groupId);
        if (null == last) {
            throw new NotFoundException("no artifact published with id - " + id);
        }
        return last.artifact().getVersion();
    }

    @Override
    public String publishAction(Artifact metadata, InputStream file, InputStream screenshot, InputStream image,
                                String workspace, boolean updateFlow) throws InventoryException {
        byte[] binary = read(file);
        read(screenshot);
        read(image);
        return publish(metadata, binary, workspace, updateFlow);
    }

    @Override
    public String getAcceleratePublishUploadUrl(String identity) {
        return address + "/upload/" + identity;
    }

    /** where the client PUTs the binary of an accelerated publish */
    @PUT
    @Path("/upload/{identity}")
    public void upload(@PathParam("identity") String identity, byte[] binary) {
        uploads.put(identity, binary);
    }

    @Override
    public String acceleratePublishAction(String identity, Artifact metadata, InputStream screenshot, InputStream image,
                                          String workspace, boolean updateFlow) throws InventoryException {
        byte[] binary = uploads.remove(identity);
        if (null == binary) {
            throw new InventoryException("nothing uploaded for accelerated publish - " + identity);
        }
        read(screenshot);
        read(image);
        return publish(metadata, binary, workspace, updateFlow);
    }

    @Override
    public synchronized Map<String, String> getAvailableWorkspaces(String name, String id) {
        Map<String, String> names = new LinkedHashMap<>();
        workspaces.values().forEach(workspace -> names.put(workspace.getId(), workspace.getName()));
        return names;
    }

    @Override
    public Collection<Workspace> getAvailableWorkspacesInfo17(String id, String groupId) {
        return getAvailableWorkspacesInfo(id, groupId);
    }

    @Override
    public String getLatestActionVersion15(String name, String id) {
        return getLatestActionVersion(id, null);
    }

    private synchronized String publish(Artifact artifact, byte[] binary, String workspace, boolean updateFlow)
            throws InventoryException {
        if (!workspaces.containsKey(workspace)) {
            throw new InventoryException("no workspace with id - " + workspace);
        }
        if (updateFlow) {
            Map<String, Artifact> workspaceTasks = tasks.computeIfAbsent(workspace, w -> new HashMap<>());
            Artifact task = workspaceTasks.get(artifact.getName());
            if (null != task && !task.getId().equals(artifact.getId())) {
                throw new InvalidTaskNameException("task name - " + artifact.getName()
                        + " - is taken by artifact with id - " + task.getId());
            }
            workspaceTasks.put(artifact.getName(), artifact);
        }
        published.add(new Published(workspace, artifact, binary));
        return artifact.getId();
    }

    private static byte[] read(InputStream stream) throws InventoryException {
        try {
            return (null == stream) ? null : stream.readAllBytes();
        } catch (IOException e) {
            throw new InventoryException("cannot read the request - " + e.getMessage(), e);
        }
    }

    /** Answers an InvalidTaskNameException with 409, any other InventoryException with 500, as JSON. */
    private static class ErrorMapper implements ExceptionMapper<InventoryException> {
        @Override
        public Response toResponse(InventoryException e) {
            return Response.status(e instanceof InvalidTaskNameException ? 409 : 500)
                    .entity(Map.of("message", e.getMessage())).type(MediaType.APPLICATION_JSON).build();
        }
    }

    /** Sign-in stand-in: refuses with 401 any other authorization; upload URLs need none. */
    private static class SignIn implements ContainerRequestFilter {
        private final Set<String> authorizations;

        SignIn(Set<String> authorizations) {
            this.authorizations = authorizations;
        }

        @Override
        public void filter(ContainerRequestContext request) {
            String authorization = request.getHeaderString(HttpHeaders.AUTHORIZATION);
            if (!request.getUriInfo().getPath().startsWith("upload/") && !authorizations.contains(authorization)) {
                request.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
            }
        }
    }

    /**
     * Starts the stand-in on localhost until stopped. Arguments, each optional:
     * port token user password workspace-name...
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String token = args.length > 1 ? args[1] : "token";
        String user = args.length > 2 ? args[2] : "user";
        String password = args.length > 3 ? args[3] : "password";
        String[] names = args.length > 4 ? Arrays.copyOfRange(args, 4, args.length) : new String[] { "Default" };
        InventoryServiceStub stub = new InventoryServiceStub(port, token, user, password, names).start();
        System.out.println("Inventory service stand-in at " + stub.getAddress() + ", workspaces " + Arrays.asList(names));
        Thread.currentThread().join();
    }
}
