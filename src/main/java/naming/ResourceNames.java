package naming;

import android.content.Context;
import android.content.res.Resources;

/**
 * Readable names of resource ids for messages.
 */
public final class ResourceNames {
    private ResourceNames() {
    }

    /**
     * The resource name of id, or the id itself when it is not a resource.
     */
    public static String getDisplayName(Context context, int id) {
        if (id <= 0x00FFFFFF) {
            return String.valueOf(id);
        }
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
