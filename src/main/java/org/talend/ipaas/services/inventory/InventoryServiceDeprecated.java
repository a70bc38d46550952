/*
 * Keeps older inventory endpoints, each marked @Deprecated, with the same InventoryException
 * contract but without swagger documentation. Two of them point through javadoc to their
 * replacements in InventoryService.
 */
package org.talend.ipaas.services.inventory;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.Collection;
import java.util.Map;

import org.talend.ipaas.services.inventory.exception.InventoryException;
import org.talend.ipaas.services.inventory.model.Workspace;

public interface InventoryServiceDeprecated {

    /**
     * Returns a JSON object of string keys to string values. Both name and id are optional query
     * parameters and arrive as null when absent.
     */
    @Deprecated
    @GET
    @Path("/workspaces")
    @Produces({MediaType.APPLICATION_JSON})
    Map<String, String> getAvailableWorkspaces(@QueryParam(value = "name") String name,
                                               @QueryParam(value = "id") String id)
            throws InventoryException;

    /**
     * @deprecated Use {@link InventoryService#getAvailableWorkspacesInfo(String, String)} instead
     */
    @Deprecated
    @GET
    @Path("/workspaces-available")
    @Produces({MediaType.APPLICATION_JSON})
    Collection<Workspace> getAvailableWorkspacesInfo17(@QueryParam(value = "id") String id,
                                                       @QueryParam(value = "groupId") String groupId)
            throws InventoryException;

    /**
     * @deprecated Use {@link InventoryService#getLatestActionVersion(String, String)} instead
     */
    @Deprecated
    @GET
    @Path("/action")
    @Produces({MediaType.TEXT_PLAIN})
    String getLatestActionVersion15(@QueryParam(value = "name") String name,
                                    @QueryParam(value = "id") String id)
            throws InventoryException;

}
