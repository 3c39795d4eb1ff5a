package metadata;

/** Decodes metadata; null when it cannot. */
public interface MetadataParser {
    MetadataResult decode(MetadataBuffer buffer);
}
