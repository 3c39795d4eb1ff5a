package stub;

/**
 * The app's two-step image upload (uploads/getPreSignedUrl, then the PUT that FileUploadService
 * makes: see Uploads). The link without its query is what the app then sends as the image's path.
 */
final class UploadApi {

    private UploadApi() {
    }

    /** The stored file behind a link that the server handed out, or null for any other link. */
    static byte[] uploaded(StubServer server, String link) {
        return link == null ? null : Uploads.read(server.store(), link);
    }
}
