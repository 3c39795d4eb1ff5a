package imageviewer;

import app.comments.PagingConfig;

/**
 * The referral comments screen's entry in the shared navigation switch. Its mode is not 1 (the
 * invoice details screen), so a comment image opens through the referral comments' own action.
 */
public abstract class ImageViewerDirections {
    public static final PagingConfig config = new PagingConfig(3, 0);
}
