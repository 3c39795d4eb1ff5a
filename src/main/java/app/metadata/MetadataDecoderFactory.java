package app.metadata;

/** Marks a maker of metadata decoders (createDecoder / isMetadataFormat). */
public interface MetadataDecoderFactory {
}
