package elvovan;

import app.comments.DateFormatter;

public abstract class ListDefaults {
    public static final DateFormatter DEFAULT_PAGE;

    static {
        // Shared DateFormatter, built once when the class loads, with arguments 12 and 0.
        DEFAULT_PAGE = new DateFormatter(12, 0);
    }
}
