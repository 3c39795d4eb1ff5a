package pelrira;

import util.PagingSettings;

public abstract class PagingDefaults {

    /**
     * One shared PagingSettings instance, the same object for every reader.
     */
    public static final PagingSettings pagingConfig = new PagingSettings(15, 0);
}
