/*
 * Extends the inventory contract with a two-step publish keyed by an identity string. A GET
 * returns an upload URL for that identity, and a POST to the same path finalizes the publish. The
 * finalize call sends metadata, optional images, workspace and updateFlow but no artifact "file"
 * part, unlike publishAction, so the artifact content does not travel in that request.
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

import org.apache.cxf.jaxrs.ext.multipart.Multipart;
import org.talend.ipaas.model.metadata.Artifact;
import org.talend.ipaas.services.inventory.exception.InventoryException;

@Path("")
public interface InventoryServiceAccelerate extends InventoryService {

	/**
	 * GET and the POST below share the path /action-accelerate-publish/{identity} and are told
	 * apart only by HTTP method. The URL is returned as plain text.
	 */
	@GET
	@Path("/action-accelerate-publish/{identity}")
	@Operation(description = "Publish artifact : get accelerate publish upload URL",
	           responses = {@ApiResponse(description = "Internal server error", responseCode = "500")})
	@Produces({MediaType.TEXT_PLAIN})
	String getAcceleratePublishUploadUrl(@Parameter(description = "accelerate publish identity")
	                                     @PathParam("identity") String identity)
			throws InventoryException;
       
    
	/**
	 * The identity in the path must be the one used for the upload-URL request. As in
	 * publishAction, a missing updateFlow query parameter becomes false.
	 */
	@POST
    @Path("/action-accelerate-publish/{identity}")
    @Operation(description = "Publish artifact : finalize accelerated publish",
               responses = {@ApiResponse(description = "Internal server error", responseCode = "500")})
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({MediaType.TEXT_PLAIN})
    String acceleratePublishAction(@Parameter(description = "accelerate publish identity")
                                   @PathParam("identity") String identity,
                                   @Parameter(description = "artifact metadata")
                                   @Multipart(value = "metadata", type = MediaType.APPLICATION_JSON)
                                   Artifact metadata,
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
