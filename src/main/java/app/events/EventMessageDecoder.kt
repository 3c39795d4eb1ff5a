package app.events

import com.google.android.exoplayer2.metadata.MetadataDecoder

/** ExoPlayer's emsg decoder; kind is unused. */
class EventMessageDecoder(kind: Int) : MetadataDecoder by com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder()
