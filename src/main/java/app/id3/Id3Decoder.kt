/*
 * ExoPlayer's ID3 tag decoder under a name in this package.
 */
package app.id3

typealias Id3Decoder = com.google.android.exoplayer2.metadata.id3.Id3Decoder
