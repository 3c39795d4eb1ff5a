/*
 * Each destination change rewrites the toolbar title from the destination label, replacing {name}
 * placeholders with matching arguments. It then clears the navigation icon for top-level
 * destinations and shows an up arrow otherwise. The toolbar is held weakly, and the first change
 * seen after it has been collected unregisters the listener. A single DrawerArrowDrawable is
 * created on demand and reused, and the last ObjectAnimator is kept so that a new animation
 * cancels the previous one.
 */
package app.listeners

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.transition.TransitionManager
import androidx.navigation.ui.AppBarConfiguration

/**
 * [NavController.OnDestinationChangedListener] that keeps a [Toolbar]'s title and
 * up icon in step with the current destination, using a [DrawerArrowDrawable]
 * as the icon.
 */
class ToolbarNavigationListener(
    toolbar: Toolbar,
    configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {
    /**
     * Captured at construction so the arrow drawable can be built later without going through the
     * weak reference.
     */
    val context: Context = toolbar.context
    /**
     * IDs matched against the destination and each of its enclosing graphs.
     */
    val topLevelDestinationIds: Set<Int> = configuration.topLevelDestinations
    val toolbarWeakReference: WeakReference<Toolbar>
    /**
     * Null until the first non-top-level destination; afterwards its existence selects animation
     * over an instant change.
     */
    var drawerArrowIcon: DrawerArrowDrawable? = null
    var iconAnimator: ObjectAnimator? = null
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A cleared reference means the toolbar has been collected, so the listener removes itself
        // and does nothing more.
        if (toolbarWeakReference.get() == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        if (destination is FloatingWindow) {
            // Floating destinations leave the toolbar as it is
            return
        }

        // Set the title
        val label: CharSequence? = destination.label
        if (label != null) {
            // Fill in the data pattern with the args to build a valid String
            val title = StringBuffer()
            // The lazy group captures each name between braces; for example, the label "Order
            // {id}" with id = 42 gives "Order 42".
            val fillInPattern = Pattern.compile("\\{(.+?)\\}")
            val matcher = fillInPattern.matcher(label)
            while (matcher.find()) {
                val argName = matcher.group(1)
                if (arguments != null && arguments.containsKey(argName)) {
                    // An empty replacement followed by a direct append keeps any dollar sign or
                    // backslash in the argument value from being read as a group reference.
                    matcher.appendReplacement(title, "")
                    title.append(arguments[argName].toString())
                } else {
                    // A placeholder with no matching argument, or with no arguments at all, stops
                    // the update by throwing.
                    throw IllegalArgumentException(
                        String.format(
                            "Could not find \"%s\" in %s to fill label \"%s\"",
                            argName, arguments, label
                        )
                    )
                }
            }
            matcher.appendTail(title)
            // Only labelled destinations set the title; a null label leaves the previous title in
            // place.
            toolbarWeakReference.get()?.title = title
        }

        // Set the drawer icon and content description
        val isTopLevelDestination: Boolean = generateSequence(destination) { it.parent }
            .any { node -> topLevelDestinationIds.contains(node.id) }
        // True when the destination or any enclosing graph is listed as top level, so a listed
        // graph's id covers all its children.
        if (isTopLevelDestination) {
            // Resource 0 clears the content description along with the icon.
            updateNavigationIcon(null, 0)
        } else {
            var animate = false
            if (drawerArrowIcon != null) {
                animate = true
            } else {
                drawerArrowIcon = DrawerArrowDrawable(context)
            }
            updateNavigationIcon(drawerArrowIcon, R.string.nav_app_bar_navigate_up_description)

            // Animate the icon
            if (animate) {
                // Animates from the drawable's current progress to 1, the arrow end, after
                // cancelling any animation still running.
                val start = drawerArrowIcon!!.progress
                val end = 1.0f
                iconAnimator?.cancel()
                iconAnimator = ObjectAnimator.ofFloat(
                    drawerArrowIcon, "progress",
                    start, end
                )
                iconAnimator!!.start()
            } else {
                // On first appearance the animation is skipped and the full arrow is shown at
                // once.
                drawerArrowIcon!!.progress = 1f
            }
        }
    }

    fun updateNavigationIcon(icon: DrawerArrowDrawable?, contentDescription: Int) {
        val toolbar = toolbarWeakReference.get()
        if (toolbar != null) {
            // True only when an existing icon is being removed; only that change gets a delayed
            // transition, while adding or swapping an icon applies immediately.
            val isVisible = icon == null && toolbar.navigationIcon != null
            toolbar.navigationIcon = icon
            toolbar.setNavigationContentDescription(contentDescription)
            if (isVisible) {
                TransitionManager.beginDelayedTransition(toolbar, null)
            }
        }
    }

    init {
        // Runs after the property initializers above and gives the weak reference, declared
        // without a value, its only assignment.
        toolbarWeakReference = WeakReference(toolbar)
    }
}
