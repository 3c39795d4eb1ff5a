/*
 * ExoPlayer's ICY stream metadata decoder under a name in this package.
 */
package app.icy

typealias IcyDecoder = com.google.android.exoplayer2.metadata.icy.IcyDecoder
