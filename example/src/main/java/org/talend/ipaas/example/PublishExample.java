/*
 * Command-line run that connects an InventoryClient, picks the workspace whose name equals the
 * second argument, then publishes the same file twice as one artifact: first as version 0.1.0,
 * then as 0.2.0 after turning on accelerated publish on the same client. main builds the client
 * and the artifact and hands both to publish, which streams the file and prints the latest version
 * the service reports.
 */
package org.talend.ipaas.example;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collection;

import org.talend.ipaas.model.metadata.Artifact;
import org.talend.ipaas.model.metadata.artifact.JobType;
import org.talend.ipaas.services.inventory.client.InventoryClient;
import org.talend.ipaas.services.inventory.exception.InventoryException;
import org.talend.ipaas.services.inventory.model.Workspace;

/**
 * Publishes a file as an artifact to the Inventory service at the given address, then publishes its next version
 * with an accelerated publish. Arguments: address workspace-name file token, or address workspace-name file user
 * password.
 */
public final class PublishExample {

    public static void main(String[] args) throws Exception {
        // Four arguments are the minimum, for the token form; with fewer the program exits with
        // status 2 before any connection is made.
        if (args.length < 4) {
            System.err.println("arguments: address workspace-name file (token | user password)");
            System.exit(2);
        }
        // A fifth argument selects the user-and-password constructor, with args[3] as user and
        // args[4] as password; exactly four arguments pass args[3] as the token.
        InventoryClient client = (args.length > 4) ? new InventoryClient(args[0], args[3], args[4])
                : new InventoryClient(args[0], args[3]);
        System.out.println("status: " + client.getStatus());
        Collection<Workspace> workspaces = client.getAvailableWorkspacesInfo(null, null);
        workspaces.forEach(w -> System.out.println("workspace: " + w.getName() + " (" + w.getId() + ")"));
        // Matching is exact and case-sensitive, the first match wins when names repeat, and no
        // match throws before any file is opened.
        String workspaceId = workspaces.stream().filter(w -> w.getName().equals(args[1])).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no workspace named " + args[1])).getId();

        File file = new File(args[2]);
        Artifact artifact = new Artifact();
        // The id comes from the file name, so a file job.zip gives the id example-job.zip for both
        // publishes.
        artifact.setId("example-" + file.getName());
        artifact.setGroupId("org.example");
        artifact.setName(file.getName());
        artifact.setJobType(JobType.STANDARD);
        artifact.setVersion("0.1.0");
        publish(client, artifact, file, workspaceId);
        // The setting stays on the client, so it holds for the second publish, which reuses the
        // same artifact object with only its version changed.
        client.setAcceleratePublish(true);
        artifact.setVersion("0.2.0");
        publish(client, artifact, file, workspaceId);
    }

    private static void publish(InventoryClient client, Artifact artifact, File file, String workspaceId)
            throws Exception {
        // Each call opens a fresh stream on the file, and try-with-resources closes it whether
        // publishAction returns or throws.
        try (InputStream binary = new FileInputStream(file)) {
            client.publishAction(artifact, binary, null, null, workspaceId, true);
        }
        // The latest version is asked for after the publish, by id and group id, so it shows what
        // the service holds then rather than the local version.
        System.out.println("published " + artifact.getId() + " " + artifact.getVersion() + "; latest version: "
                + client.getLatestActionVersion(artifact.getId(), artifact.getGroupId()));
    }
}
