package in.soltazo.partnerconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.skydoves.powerspinner.PowerSpinnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import stub.StubServer;

/**
 * The start (not a test): mvn -Pstart test. Starts the stubs/ server on 127.0.0.1:8088, launches
 * the launcher activity, follows the screens the app opens, and runs the steps of -Dsteps
 * (separated by ';'; their forms are listed in the README). After the launch and after each step
 * it prints the screen (its views, ids and texts) and the latest toast, and saves a screenshot in
 * target/screens. The device has a camera app (CameraApp), and the SMS that the server sends reach
 * the app as Play services' SMS retriever hands them on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {DeviceLocation.class, DeviceCamera.class})
public class StartApp {

    /**
     * An open activity: its controller (which follows the activity when it recreates itself) and
     * the start that opened it.
     */
    private record Opened(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult start) {
    }

    /** The open activities, the current one on top. */
    private final ArrayDeque<Opened> opened = new ArrayDeque<>();
    private final Queue<String[]> sms = new ConcurrentLinkedQueue<>();
    private StubServer server;
    private int shot;
    private int toasts;

    @Test
    public void start() throws Exception {
        Harness.startProviders();
        CameraApp.install();
        server = new StubServer(8088, java.nio.file.Paths.get("stubs/data.json"));
        server.store().smsListener = (mobile, text) -> sms.add(new String[]{mobile, text});
        server.start();
        System.setProperty("partnerconnect.endpoint", "http://127.0.0.1:8088/api/");
        try {
            opened.push(new Opened(Robolectric.buildActivity(BrandingActivity.class).setup(), null));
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

    private Activity current() {
        return opened.peek().controller().get();
    }

    private void run(String step) {
        // A person takes a few seconds per step; the buttons ignore taps within 3 s of the last.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(4));
        String[] words = step.split(" ");
        switch (words[0]) {
            case "type" -> {
                String[] parts = step.split(" ", 3);
                type((EditText) find(parts[1]), parts.length > 2 ? parts[2] : "");
            }
            case "click" -> Screens.click(find(step.substring("click ".length())));
            case "back" -> current().onBackPressed();
            case "menu" -> menu(words[1]);
            case "swipe" -> Screens.swipe((ViewPager) find(words[1]));
            case "scroll" -> ((RecyclerView) find(words[1])).scrollToPosition(Integer.parseInt(words[2]));
            case "otp" -> type((EditText) find(words[1]), server.store().lastOtp(words[2]));
            case "date" -> {
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                picker.updateDate(Integer.parseInt(words[1]), Integer.parseInt(words[2]) - 1, Integer.parseInt(words[3]));
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            case "time" -> {
                TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
                picker.updateTime(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            case "spin" -> {
                View spinner = find(words[1]);
                if (spinner instanceof PowerSpinnerView power) {
                    power.selectItemByIndex(Integer.parseInt(words[2]));
                } else {
                    ((AdapterView<?>) spinner).setSelection(Integer.parseInt(words[2]));
                }
            }
            default -> throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    /** Types as a keyboard does: the field takes the focus, and the text comes a key at a time over what it held. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.selectAll();
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        if (text.isEmpty()) {
            keyboard.commitText("", 1);
        }
        text.codePoints().forEach(key -> keyboard.commitText(new String(Character.toChars(key)), 1));
    }

    /** Picks the item (by its id) of a toolbar's menu, shown on the bar or in its overflow. */
    private void menu(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        Toolbar toolbar = toolbarWith(current().getWindow().getDecorView(), id);
        if (toolbar == null) {
            throw new IllegalArgumentException("No menu item '" + name + "' on " + current().getClass().getSimpleName());
        }
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    private static Toolbar toolbarWith(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        MenuItem item = view instanceof Toolbar toolbar ? toolbar.getMenu().findItem(id) : null;
        if (item != null && item.isVisible()) {
            return (Toolbar) view;
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            Toolbar found = toolbarWith(group.getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with the id or text; "<id>#<n>" names the n-th (from 1) of several with one id. */
    private View find(String target) {
        View root = Screens.top(current());
        List<View> views = Screens.all(root, target);
        int n = 0;
        int hash = target.lastIndexOf('#');
        if (views.isEmpty() && hash > 0 && target.substring(hash + 1).matches("[0-9]+")) {
            n = Integer.parseInt(target.substring(hash + 1));
            views = Screens.all(root, target.substring(0, hash));
        }
        if (views.size() < Math.max(n, 1)) {
            throw new IllegalArgumentException("No view with id or text '" + target + "' on " + current().getClass().getSimpleName());
        }
        for (int i = 0; n == 0 && i < views.size(); i++) {
            // Of several, a person sees and taps the one on the screen (a pager's page, not those beside it).
            if (views.get(i).getGlobalVisibleRect(new android.graphics.Rect())) {
                return views.get(i);
            }
        }
        return views.get(Math.max(n, 1) - 1);
    }

    /**
     * Lets the app's calls finish, answers the system's screens (permissions, the camera app),
     * follows the activities that the app opens and finishes, and hands it the SMS the server sent.
     */
    private void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            Harness.await("the app", () -> true);
            Thread.sleep(100);
            Activity current = current();
            // The device's location service has a fix at the partner's shop (DeviceLocation).
            DeviceLocation.answer(current);
            DeviceCamera.show(current);
            // Robolectric lists each start twice (among all starts, and for a result): both are taken.
            ShadowActivity.IntentForResult started = shadowOf(current).getNextStartedActivityForResult();
            if (started != null && shadowOf(current).peekNextStartedActivity() == started.intent) {
                shadowOf(current).getNextStartedActivity();
            }
            Intent next = started == null ? null : started.intent;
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
            } else if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                System.out.println("\n=== the camera app takes a photo");
                CameraApp.answer(current, next);
            } else if (next != null && next.getComponent() == null) {
                // Another app's screen (settings, a browser, ...): not followed here.
                System.out.println("\n=== (not followed) " + next);
            } else if (next != null) {
                open(started);
            } else if (current.isFinishing() && opened.size() > 1) {
                close();
            }
        }
        // The SMS that the server sent come a moment later, to the screen that waits for them.
        for (String[] message; (message = sms.poll()) != null; ) {
            System.out.println("\n=== SMS to " + message[0] + ": " + message[1]);
            Harness.receiveSms(current(), message[1]);
        }
        Harness.await("the app", () -> true);
    }

    /** Opens the started activity over the current one (which leaves if it has finished). */
    private void open(ShadowActivity.IntentForResult started) throws ClassNotFoundException {
        ActivityController<? extends Activity> below = opened.peek().controller();
        boolean finished = below.get().isFinishing();
        if (finished) {
            opened.pop();
        }
        below.pause();
        Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started.intent).setup();
        // Opened over another, it is not its task's root: back finishes it.
        shadowOf(controller.get()).setIsTaskRoot(opened.isEmpty());
        below.stop();
        if (finished) {
            below.destroy();
        }
        opened.push(new Opened(controller, started));
    }

    /** The current activity has finished: its result goes to the one under it, which is current again. */
    private void close() {
        Opened finished = opened.pop();
        Activity done = finished.controller().get();
        finished.controller().pause();
        ActivityController<? extends Activity> under = opened.peek().controller();
        under.restart();
        if (finished.start().requestCode >= 0) {
            shadowOf(under.get()).receiveResult(finished.start().intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        under.resume();
        finished.controller().stop().destroy();
    }

    private void print(String after) throws IOException {
        View root = Screens.top(current());
        StringBuilder out = new StringBuilder();
        out.append("\n=== ").append(current().getClass().getSimpleName());
        if (root != current().getWindow().getDecorView()) {
            out.append(" (dialog)");
        }
        out.append(" — after: ").append(after).append('\n');
        out.append(Screens.describe(root));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", shot++, current().getClass().getSimpleName()));
        save(root, file);
        out.append("screenshot: ").append(file.getPath()).append('\n');
        System.out.println(out);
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
