package org.talend.ipaas.services.inventory.exception;

import jakarta.ws.rs.core.Response;

import org.apache.cxf.jaxrs.client.ResponseExceptionMapper;

/**
 * Maps error responses from the JAX-RS client to exceptions by deserializing the response body,
 * choosing the exception type from the HTTP status.
 */
public class InventoryExceptionMapper implements ResponseExceptionMapper<InventoryException> {
    @Override
    public InventoryException fromResponse(final Response r) {
        if (r.getStatus() == Response.Status.INTERNAL_SERVER_ERROR.getStatusCode()) {
            return r.readEntity(InventoryException.class);
        } else if (r.getStatus() == Response.Status.CONFLICT.getStatusCode()) {
            // A 409 body is read as InvalidTaskNameException, which must be assignable to
            // InventoryException.
            return r.readEntity(InvalidTaskNameException.class);
        }
        // Any other status, including 404, maps to no exception here.
        return null;
    }
}
