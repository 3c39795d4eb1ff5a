package elvovan;

import app.comments.PagingConfig;

public abstract class ListDefaults {
    public static final PagingConfig DEFAULT_PAGE;

    static {
        // Shared direction helper (mode 12), built once when the class loads.
        DEFAULT_PAGE = new PagingConfig(12, 0);
    }
}
