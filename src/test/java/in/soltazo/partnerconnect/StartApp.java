package in.soltazo.partnerconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import stub.StubServer;

/**
 * The start (not a test): mvn -Pstart test. Starts the stubs/ server on 127.0.0.1:8088, launches
 * the launcher activity, follows the screens the app opens, and runs the steps of -Dsteps
 * ("type <view id> <text>", "click <view id or text>", "back", separated by ';'). After the launch
 * and after each step it prints the screen (its views, ids and texts) and saves a screenshot in
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {DeviceLocation.class, DeviceCamera.class})
public class StartApp {

    private Activity current;
    private int shot;
    /** The activities under the current one, each with the intent that started the one above it. */
    private final java.util.ArrayDeque<Object[]> below = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Harness.startProviders();
        StubServer server = new StubServer(8088, java.nio.file.Paths.get("stubs/data.json"));
        server.start();
        System.setProperty("partnerconnect.endpoint", "http://127.0.0.1:8088/api/");
        try {
            current = Robolectric.buildActivity(BrandingActivity.class).setup().get();
            settle();
            print("launch");
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty() || step.startsWith("$")) {
                    continue;
                }
                run(step);
                settle();
                print(step);
            }
        } finally {
            server.stop();
        }
    }

    private void run(String step) {
        // A person takes a few seconds per step; the buttons ignore taps within 3 s of the last.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(4));
        String[] parts = step.split(" ", 3);
        View root = top();
        switch (parts[0]) {
            case "type": {
                View view = find(root, parts[1]);
                ((EditText) view).setText(parts.length > 2 ? parts[2] : "");
                break;
            }
            case "click": {
                String target = step.substring("click ".length());
                View view = find(root, target);
                // A text inside a clickable item (a tile, a row) presses that item.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // A user takes a moment between taps (the app ignores a second tap within 3 s).
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(4));
                view.performClick();
                break;
            }
            case "back":
                current.onBackPressed();
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    /** Lets the app's calls finish, and moves to the activity that the current one started. */
    private void settle() throws ReflectiveOperationException {
        for (int round = 0; round < 50; round++) {
            Harness.await("the app", () -> true);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            // The device's location service has a fix at the partner's shop (DeviceLocation).
            DeviceLocation.answer(current);
            DeviceCamera.show(current);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The system asks for the app's permissions: the partner allows them.
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(current.getApplication()).grantPermissions(names);
                int[] granted = new int[names.length]; // all PERMISSION_GRANTED (0)
                System.out.println("\n=== permissions allowed: " + String.join(", ", names));
                // As the system's answer does, this ends the activity's request (it takes one at a time).
                java.lang.reflect.Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
                pending.setAccessible(true);
                pending.setBoolean(current, false);
                current.onRequestPermissionsResult(shadowOf(current).getLastRequestedPermission().requestCode, names, granted);
            } else if (next != null && next.getComponent() == null) {
                // Another app's screen (settings, a browser, ...): not followed here.
                System.out.println("\n=== (not followed) " + next);
            } else if (next != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!current.isFinishing()) {
                        below.push(new Object[]{current, next});
                    }
                    current = Robolectric.buildActivity(type, next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else if (current.isFinishing() && !below.isEmpty()) {
                // The activity has finished: its result goes back to the one under it.
                Object[] under = below.pop();
                Activity finished = current;
                current = (Activity) under[0];
                shadowOf(current).receiveResult((Intent) under[1], shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
        Harness.await("the app", () -> true);
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    private View find(View root, String target) {
        View found = findBy(root, target);
        if (found == null) {
            throw new IllegalArgumentException("No view with id or text '" + target + "' on " + current.getClass().getSimpleName());
        }
        return found;
    }

    private View findBy(View view, String target) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (target.equals(idName(view)) || (view instanceof TextView && target.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findBy(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void print(String after) throws IOException {
        View root = top();
        StringBuilder out = new StringBuilder();
        out.append("\n=== ").append(current.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append(" (dialog)");
        }
        out.append(" — after: ").append(after).append('\n');
        describe(root, 0, out);
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", shot++, current.getClass().getSimpleName()));
        save(root, file);
        out.append("screenshot: ").append(file.getPath()).append('\n');
        System.out.println(out);
    }

    private void describe(View view, int depth, StringBuilder out) {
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
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static void save(View root, File file) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
