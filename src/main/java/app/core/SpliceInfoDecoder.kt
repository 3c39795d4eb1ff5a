package app.core

import com.google.android.exoplayer2.metadata.MetadataDecoder

/** ExoPlayer's SCTE-35 decoder; kind is unused. */
class SpliceInfoDecoder(kind: Int) : MetadataDecoder by com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder()
