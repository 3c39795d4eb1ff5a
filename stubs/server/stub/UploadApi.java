package stub;

import com.google.gson.JsonPrimitive;

/**
 * The app's two-step image upload: uploads/getPreSignedUrl hands out a link into the server's
 * FileStore, and the app PUTs the file there (FileUploadService). The link without its query is
 * what the app then sends as the image's path.
 */
final class UploadApi {

    private static int uploads;

    private UploadApi() {
    }

    static void register(StubServer server) {
        server.route("uploads/getPreSignedUrl", call -> {
            String name = call.query.getOrDefault("fileName", "").replaceAll("[^A-Za-z0-9._-]", "_");
            String type = call.query.getOrDefault("fileType", "");
            if (name.isEmpty() || type.isEmpty()) {
                throw new StubServer.ApiError("Please choose a file to upload");
            }
            uploads++;
            return new JsonPrimitive(server.baseUrl() + "files/uploads/" + uploads + "-" + name
                    + "?X-Signature=stub&content-type=image%2F" + type);
        });
    }

    /** The stored file behind a link that the server handed out, or null for any other link. */
    static byte[] uploaded(StubServer server, String link) {
        String prefix = server.baseUrl() + "files/";
        return link != null && link.startsWith(prefix) ? server.files().get(link.substring(prefix.length())) : null;
    }
}
