/*
 * Holds one image upload: the local File, its name and type, a full URL and an image URL.
 * finalContentType builds a MIME type from fileType, and imageUrlLink strips the query part from
 * fullUrl. isUrlValid and isFileValid report whether a URL or a file has been set. fullUrl and
 * contentType have no @SerializedName, so Gson writes them under their Java names.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import kotlin.text.StringsKt;

public final class ImageUploadRequest {
    @SerializedName(value="file")
    private File file;

    @SerializedName(value="fileName")
    private String fileName;

    @SerializedName(value="fileType")
    private String fileType;

    private String fullUrl;

    @SerializedName(value="imgUrl")
    private String imageUrl;
    private String contentType;

    public ImageUploadRequest() {
        this.imageUrl = "";
        this.fileName = "";
        this.fileType = "";
        this.fullUrl = "";
        this.contentType = "";
    }

    /**
     * Prefixes the file type, so "png" gives "image/png"; an empty type gives "image/" and a null
     * one gives "image/null".
     */
    public final String finalContentType() {
        return "image/" + this.fileType;
    }
    /**
     * Keeps the text before the first "?", so "a/b.jpg?x=1" becomes "a/b.jpg". A URL without "?"
     * comes back whole and an empty one comes back as "". Only a null fullUrl returns "empty".
     */
    public final String imageUrlLink() {
        String fullUrl = this.fullUrl;
        if (fullUrl != null) {
            return StringsKt.split(fullUrl, new String[]{"?"}, false, 0).get(0);
        }
        return "empty";
    }
    /**
     * Returns false for both a null and an empty fullUrl.
     */
    public final boolean isUrlValid() {
        return this.fullUrl != null && this.fullUrl.length() != 0;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final File getFile() {
        return this.file;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final String getFullUrl() {
        return this.fullUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isFileValid() {
        return this.file != null;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public final void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
