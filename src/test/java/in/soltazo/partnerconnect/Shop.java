package in.soltazo.partnerconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** The shop's screens as a signed-in partner reaches them: the dashboard, its pages, the camera. */
final class Shop {

    final ActivityController<DashboardActivity> controller;
    final DashboardActivity activity;
    final NavController nav;

    private Shop(ActivityController<DashboardActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.nav = Navigation.findNavController(activity, R.id.nav_main_fragment);
    }

    /** From the launcher to the dashboard, as the app opens it. */
    static Shop open() {
        forgetFileProviderRoots();
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        Harness.await("the dashboard", () -> shadowOf(branding).peekNextStartedActivity() != null);
        Intent next = shadowOf(branding).getNextStartedActivity();
        shadowOf(branding.getApplication()).grantPermissions("android.permission.CAMERA");
        return new Shop(Robolectric.buildActivity(DashboardActivity.class, next).setup());
    }

    /**
     * FileProvider keeps the roots it read in a static cache, but each test has its own files
     * directory: the cache is emptied so that the camera's file resolves in this test's one.
     */
    static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    View screen() {
        return Screens.top(activity);
    }

    /** Waits until the screen shows the text; fails with what it shows instead. */
    void see(String text) {
        await("'" + text + "'", () -> Harness.texts(screen()).contains(text));
    }

    void await(String what, BooleanSupplier condition) {
        try {
            Harness.await(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + Screens.describe(screen()), e);
        }
    }

    void click(String target) {
        await("'" + target + "' to press", () -> !Screens.all(screen(), target).isEmpty());
        Screens.click(Screens.find(screen(), target));
        Harness.await("the main looper", () -> true);
    }

    void type(String id, String text) {
        Screens.type(screen(), id, text);
    }

    void go(int destination, Bundle args) {
        nav.navigate(destination, args);
        Harness.await("the main looper", () -> true);
    }

    /** Presses the positive button of the showing alert, if one shows. */
    void confirm() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (dialog instanceof android.app.AlertDialog && dialog.isShowing()) {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Harness.await("the main looper", () -> true);
    }

    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_main_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Takes the invoice photo: the camera app writes a picture into the file the screen asked for,
     * and the crop screen returns it.
     */
    void photographInvoice() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        await("the camera", () -> shadow.peekNextStartedActivityForResult() != null);
        CameraApp.answer(activity, shadow.getNextStartedActivityForResult().intent);
        await("the crop screen", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The shop's screens crop in place (the crop's output is its input): the picture stays as taken.
        Uri output = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Intent data = new Intent().putExtra("com.yalantis.ucrop.OutputUri", output);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, data);
        Harness.await("the main looper", () -> true);
    }
}
