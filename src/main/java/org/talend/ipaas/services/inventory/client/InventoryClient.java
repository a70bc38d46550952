/*
 * Wraps a JAX-RS proxy of the Inventory API so that callers get InventoryException instead of raw
 * web exceptions. Every public call goes through getInventoryService, which builds the proxy on
 * first use with either bearer-token or basic-auth credentials, a lenient Jackson provider and a
 * configurable receive timeout, then reuses it. Publishing has two paths chosen by the
 * acceleratePublish flag: a direct multipart publish, or an HTTP PUT of the binary to a
 * server-provided upload URL followed by a publish that refers to it by id. Null screenshot or
 * image streams are replaced by an empty stream before sending.
 */
package org.talend.ipaas.services.inventory.client;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.jaxrs.client.Client;
import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.talend.ipaas.model.metadata.Artifact;
import org.talend.ipaas.services.inventory.InventoryService;
import org.talend.ipaas.services.inventory.InventoryServiceAccelerate;
import org.talend.ipaas.services.inventory.exception.InventoryException;
import org.talend.ipaas.services.inventory.exception.InventoryExceptionMapper;
import org.talend.ipaas.services.inventory.model.Workspace;

public class InventoryClient implements InventoryService {

    /**
     * Shared by all calls for null screenshots or images; with zero bytes, a read returns end of
     * stream whether or not the stream was read before.
     */
    private static final InputStream EMPTY_STREAM = new ByteArrayInputStream(new byte[0]);
    private static final String BEARER_PREFIX = "Bearer ";
    private static final String CLIENT_RECEIVE_TIMEOUT_PROPERTY_NAME = "org.talend.tmc.inventory.client.receive.timeout";
    /**
     * In milliseconds: 180 * 1000 = 180000, three minutes, used when the system property is absent
     * or not a valid long.
     */
    private static final long DEFAULT_CLIENT_RECEIVE_TIMEOUT_VALUE = 180 * 1000;

    private final String address;
    private final String username;
    private final String password;
    private final String authToken;
    /**
     * False unless setAcceleratePublish is called, so publishAction takes the direct path by
     * default.
     */
    private boolean acceleratePublish;
    /**
     * Created lazily by getInventoryService and then reused for the client's lifetime.
     */
    private InventoryServiceAccelerate inventoryService;

    /**
     * Constructs a client to be used with basic-auth against the Inventory API for a particular address.
     *
     * @param address deployment address
     */
    public InventoryClient(String address, String username, String password) {
        this.address = address;
        this.username = username;
        this.password = password;
        this.authToken = null;
    }

    /**
     * Constructs a client to be used with token-auth against the Inventory API for a particular address.
     *
     * @param address deployment address
     */
    public InventoryClient(String address, String authToken) {
        this.address = address;
        this.authToken = authToken;
        this.username = null;
        this.password = null;
    }



    /**
     * Whether the artifact binary is first uploaded separately to an upload URL before the artifact is published.
     */
    public void setAcceleratePublish(boolean accelerate) {
        this.acceleratePublish = accelerate;
    }

    @Override
    public Map<String, Boolean> getStatus() throws InventoryException {
        return getInventoryService().getStatus();
    }


    @Override
    public Collection<Workspace> getAvailableWorkspacesInfo(String id, String groupId)
            throws InventoryException {
        try {
            return getInventoryService().getAvailableWorkspacesInfo(id, groupId);
        } catch (WebApplicationException e) {
            throw convertToInventoryException(e);
        }
    }

    @Override
    public String getLatestActionVersion(String id, String groupId)
            throws InventoryException {
        try {
            return getInventoryService().getLatestActionVersion(id, groupId);
        } catch (WebApplicationException e) {
            throw convertToInventoryException(e);
        }
    }

    @Override
    public String publishAction(Artifact artifact, InputStream artifactBinary, InputStream screenshot, InputStream image,
                                String workspace, boolean createOrUpdateArtifactTask) throws InventoryException {

        // The upload must finish before publishing, because the publish call refers to the
        // uploaded binary only by id; a failed upload throws, so the publish is never sent.
        if (acceleratePublish) {
            // upload binary
            String acceleratePublishId = artifact.getId() + "_" + UUID.randomUUID();
            accelerateUploadArtifact(artifactBinary, acceleratePublishId);
            // publish artifact
            return getInventoryService().acceleratePublishAction(acceleratePublishId, artifact,
                    noStreamCheck(screenshot), noStreamCheck(image),
                    workspace, createOrUpdateArtifactTask);
        }

        try {
            return getInventoryService().publishAction(artifact, artifactBinary, noStreamCheck(screenshot), noStreamCheck(image),
                    workspace, createOrUpdateArtifactTask);
        } catch (WebApplicationException e) {
            throw convertToInventoryException(e);
        }
    }

    /**
     * Asks the service for an upload URL for the given id, then sends the whole binary there in
     * one PUT.
     */
    private void accelerateUploadArtifact(InputStream artifactBinary, String acceleratePublishId) throws InventoryException {
        try {
            URL accelerateUploadUrl = URI.create(getInventoryService().getAcceleratePublishUploadUrl(acceleratePublishId)).toURL();
            HttpURLConnection connection = (HttpURLConnection) accelerateUploadUrl.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            // The binary is read fully into memory so its exact length is known before the
            // connection is opened for writing.
            byte[] binary = IOUtils.readBytesFromStream(artifactBinary);
            // Must be set before getOutputStream; it sends a Content-Length header and stops
            // HttpURLConnection from buffering the body itself.
            connection.setFixedLengthStreamingMode(binary.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(binary);
            }
            int responseStatus = connection.getResponseCode();
            // getResponseCode returns -1 when the reply is not valid HTTP, which is treated as a
            // failure like any 4xx or 5xx status.
            if (responseStatus == -1 || responseStatus >= 400) {
                throw new InventoryException("failed to accelerate upload artifact - " + responseStatus);
            }
        } catch (IOException e) {
            throw new InventoryException("failed to accelerate upload artifact - " + e.getMessage());
        }
    }

    private InventoryServiceAccelerate getInventoryService() {
        if (null == inventoryService) {
            // Makes JAX-RS resolve its RuntimeDelegate to the CXF implementation before the proxy
            // is created.
            System.setProperty("jakarta.ws.rs.ext.RuntimeDelegate",
                    "org.apache.cxf.jaxrs.impl.RuntimeDelegateImpl");

            JacksonJsonProvider jacksonJsonProvider = new JacksonJsonProvider();
            // Response fields missing from the model classes are ignored rather than causing
            // deserialization to fail.
            jacksonJsonProvider.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            // With a token, the Authorization header is set on the proxy's underlying client and
            // sent on every request; otherwise the factory is given the username and password for
            // basic auth.
            if (null != authToken) {
                inventoryService = JAXRSClientFactory
                        .create(address, InventoryServiceAccelerate.class, Arrays.asList(jacksonJsonProvider, new InventoryExceptionMapper()), null);
                Client webClient = WebClient.client(inventoryService);
                WebClient.getConfig(webClient).getRequestContext().put("force.urlconnection.http.conduit", true);
                webClient.header(HttpHeaders.AUTHORIZATION, BEARER_PREFIX + authToken);
            } else {
                inventoryService = JAXRSClientFactory
                        .create(address, InventoryServiceAccelerate.class, Arrays.asList(jacksonJsonProvider, new InventoryExceptionMapper()), username, password, null);
            }

            // Applied after either branch, so both auth modes share the same receive timeout.
            HTTPClientPolicy clientConfig = WebClient.getConfig(inventoryService).getHttpConduit().getClient();
            clientConfig.setReceiveTimeout(getReceiveTimeoutValue());
        }
        return inventoryService;
    }

    private static InventoryException convertToInventoryException(WebApplicationException e) {
        Response.StatusType statusType = e.getResponse().getStatusInfo();
        // A 429 status always gets the fixed message "Too Many Requests"; any other status uses
        // its reason phrase, e.g. 404 gives "Not Found".
        final String message = (Response.Status.TOO_MANY_REQUESTS.getStatusCode() == statusType.getStatusCode())
                ? "Too Many Requests" : statusType.getReasonPhrase();
        return new InventoryException(message, e);
    }

    private static InputStream noStreamCheck(InputStream stream) {
        return (null == stream) ? EMPTY_STREAM : stream;
    }

    /**
     * Any exception while reading the property, such as a SecurityException, is turned into null
     * so the caller falls back to its default.
     */
    private static String getProperty(String propertyName) {// NOSONAR
        try {
            return System.getProperty(propertyName);
        } catch (Exception e) { // NOSONAR
            // the property may not be readable; callers fall back to their default
            return null;
        }
    }

    private static long getReceiveTimeoutValue() {
        try {
            String result = getProperty(CLIENT_RECEIVE_TIMEOUT_PROPERTY_NAME);
            // A value such as "60000" sets a one-minute timeout; a non-numeric value like "abc"
            // raises NumberFormatException and yields the 180000 default.
            return (result == null) ? DEFAULT_CLIENT_RECEIVE_TIMEOUT_VALUE : Long.valueOf(result);
        } catch (NumberFormatException nfe) {
            return DEFAULT_CLIENT_RECEIVE_TIMEOUT_VALUE;
        }
    }


}
