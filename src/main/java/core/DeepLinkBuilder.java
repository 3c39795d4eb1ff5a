package core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NavUtils;

import java.util.ArrayList;

/**
 * A back stack of intents for a deep link: the target intent after the intents of its declared
 * parent activities.
 */
public final class DeepLinkBuilder {
    public final Context context;
    public final ArrayList intents = new ArrayList();

    public DeepLinkBuilder(Context context) {
        this.context = context;
    }

    /**
     * Adds the intents of component's parent activities (per the manifest), outermost first.
     */
    public final DeepLinkBuilder addParentStack(ComponentName component) {
        int insertAt = intents.size();
        try {
            Intent parent = NavUtils.getParentActivityIntent(context, component);
            while (parent != null) {
                intents.add(insertAt, parent);
                parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
