/*
 * ExoPlayer's Format, the description of a media track, named here.
 */
package app.media

typealias Format = com.google.android.exoplayer2.Format
