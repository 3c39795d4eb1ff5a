/*
 * ExoPlayer's MetadataDecoder interface, reachable under this package's name.
 */
package app.metadata

typealias MetadataDecoder = com.google.android.exoplayer2.metadata.MetadataDecoder
