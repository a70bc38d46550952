/*
 * Declares the JAX-RS contract for the inventory REST service: a health check, a workspace lookup,
 * a latest-version lookup and a multipart artifact publish. The swagger annotations carry the
 * documented responses. Implementations and client proxies bind to these annotations, so changing
 * a path, parameter name or media type changes the wire contract.
 */
package org.talend.ipaas.services.inventory;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.responses.ApiResponse;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

import org.apache.cxf.jaxrs.ext.multipart.Multipart;
import org.talend.ipaas.model.metadata.Artifact;
import org.talend.ipaas.services.inventory.exception.InventoryException;
import org.talend.ipaas.services.inventory.model.Workspace;

@Path("")
public interface InventoryService {
    /**
     * Interface fields are implicitly public static final, so these literal names are shared
     * constants for any implementer or client.
     */
    String STATUS_ACCOUNT_MANAGER = "ACCOUNT_MANAGER";
    String STATUS_ARTIFACT_MANAGER = "ARTIFACT_MANAGER";
    String STATUS_WORKSPACE_SERVICE = "WORKSPACE_SERVICE";

    /**
     * GET on the root path. It returns a JSON object mapping string keys to Boolean flags, and the
     * only documented error is 500.
     */
    @GET
    @Path("/")
    @Operation(description = "Check Inventory availability/health",
               responses = {@ApiResponse(description = "Internal server error", responseCode = "500")})
    @Produces({MediaType.APPLICATION_JSON})
    Map<String, Boolean> getStatus()
            throws InventoryException;

    /**
     * Both id and groupId are optional query parameters. JAX-RS passes null for a String query
     * parameter that is absent.
     */
    @GET
    @Path("/available-workspaces")
    @Operation(description = "Get Available Workspaces, return Collection of workspaces",
               responses = {@ApiResponse(description = "Internal server error", responseCode = "500")})
    @Produces({MediaType.APPLICATION_JSON})
    Collection<Workspace> getAvailableWorkspacesInfo(@Parameter(description = "artifact id")
                                                     @QueryParam(value = "id") String id,
                                                     @Parameter(description = "artifact group id")
                                                     @QueryParam(value = "groupId") String groupId)
            throws InventoryException;

    /**
     * The artifact id comes from the path and the group id from an optional query parameter. The
     * version is returned as plain text.
     */
    @GET
    @Path("/action/{id}")
    @Operation(description = "Get last artifact version by given id",
               responses = {@ApiResponse(description = "Internal server error", responseCode = "500")})
    @Produces({MediaType.TEXT_PLAIN})
    String getLatestActionVersion(@Parameter(description = "artifact id")
                                  @PathParam(value = "id") String id,
                                  @Parameter(description = "artifact group id")
                                  @QueryParam(value = "groupId") String groupId)
            throws InventoryException;

    /**
     * A multipart POST. The "metadata" part is bound as JSON to Artifact, "file" is a binary
     * stream and is declared required, and "screenshot" and "image" are optional image parts.
     * Because updateFlow is a primitive boolean, it becomes false when the query parameter is
     * missing. A 409 Conflict is documented besides 500.
     */
    @POST
    @Path("/action")
    @Operation(description = "Publish artifact",
               responses = {@ApiResponse(description = "Conflict", responseCode = "409"),
                            @ApiResponse(description = "Internal server error", responseCode = "500")})
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({MediaType.TEXT_PLAIN})
    String publishAction(@Parameter(description = "artifact metadata")
                         @Multipart(value = "metadata", type = MediaType.APPLICATION_JSON)
                         Artifact metadata,
                         @Parameter(description = "artifact", required = true)
                         @Multipart(value = "file", type = MediaType.APPLICATION_OCTET_STREAM)
                         InputStream file,
                         @Parameter(description = "artifact screenshot")
                         @Multipart(value = "screenshot", type = "image/*", required = false)
                         InputStream screenshot,
                         @Parameter(description = "artifact icon")
                         @Multipart(value = "image", type = "image/*", required = false)
                         InputStream image,
                         @Parameter(description = "workspace id")
                         @QueryParam(value = "workspace") String workspace,
                         @Parameter(description = "update artifact task")
                         @QueryParam(value = "updateFlow") boolean updateFlow)
            throws InventoryException;

}
