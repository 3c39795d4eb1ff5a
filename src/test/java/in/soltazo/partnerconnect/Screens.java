package in.soltazo.partnerconnect;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Finding and pressing what a screen shows, as a user would (by its text or its view id). */
final class Screens {

    private Screens() {
    }

    /** The window of the dialog shown last that still shows, else the activity's. */
    static View top(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** The visible views whose text or id name is target, in screen order. */
    static List<View> all(View root, String target) {
        List<View> out = new ArrayList<>();
        collect(root, target, out);
        return out;
    }

    private static void collect(View view, String target, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (target.equals(idName(view)) || (view instanceof TextView && target.equals(((TextView) view).getText().toString()))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), target, out);
            }
        }
    }

    static View find(View root, String target) {
        List<View> found = all(root, target);
        if (found.isEmpty()) {
            throw new AssertionError("No view '" + target + "' on the screen: " + Harness.texts(root));
        }
        return found.get(0);
    }

    /** Presses the view, or the nearest view around it that reacts to a press (a list row). */
    static void click(View view) {
        // Some buttons ignore a press within 3 s of the device's start (DebouncedClickListener):
        // the test's clock starts at zero, so let it run on a few seconds first.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                // A row of a list dialog: the list hears the press.
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
    }

    static void click(View root, String target) {
        click(find(root, target));
    }

    /**
     * Swipes the pager one page on, as a finger drags it leftwards, and lets the frames draw until
     * the page has settled in place (each frame's draw scrolls the pager on: computeScroll).
     */
    static void swipe(ViewPager pager) {
        int next = pager.getCurrentItem() + 1;
        int[] state = {-1};
        ViewPager.OnPageChangeListener settled = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int changed) {
                state[0] = changed;
            }
        };
        pager.addOnPageChangeListener(settled);
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.75f);
        pager.endFakeDrag();
        Harness.await("page " + next + " shown", () -> {
            pager.computeScroll();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return state[0] == ViewPager.SCROLL_STATE_IDLE && pager.getCurrentItem() == next;
        });
        pager.removeOnPageChangeListener(settled);
    }

    static void type(View root, String id, String text) {
        ((EditText) find(root, id)).setText(text);
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The screen as text: each visible view with an id or a text, indented by depth. */
    static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (!id.isEmpty()) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (view instanceof android.widget.Checkable && ((android.widget.Checkable) view).isChecked()) {
                out.append(" (checked)");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
