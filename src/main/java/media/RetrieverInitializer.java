package media;

import android.media.MediaMetadataRetriever;

/** Gives a metadata retriever its data. */
public interface RetrieverInitializer {
    void setDataSource(MediaMetadataRetriever retriever, Object data);
}
