/*
 * Handles the buttons of the profile screen's dialogs, with the constructor code choosing the
 * dialog. Code 0 is the photo source chooser: item 0 takes a camera photo into a new file, and
 * item 1 opens the gallery picker through the host BaseActivity. Code 1 shows the picker again,
 * code 2 opens the app's system settings, and any other code logs the user out. The camera and
 * gallery paths set the activity's result callback before launching.
 */
package app.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.callbacks3.BaseActivity;



import file.resolve.FileUtils;

import in.soltazo.partnerconnect.rest.utils.RestUtils;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import java.io.File;

import app.util.AppUtils;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileDialogClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        ProfileFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // which is the chosen list item, 0 for camera and 1 for gallery; other values do
                // nothing.
                if (which != 0) {
                    if (which == 1) {
                        // Pick an image from the gallery
                        BaseActivity baseActivity = null;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity instanceof BaseActivity) {
                            baseActivity = (BaseActivity) activity;
                        }
                        if (baseActivity != null) {
                            // The callback is set before the launch so that the picked image's
                            // result reaches this fragment.
                            baseActivity.resultCallback = new androidx.fragment.app.r_2(12, fragment);
                            // The argument is the MIME filter, so only images can be chosen.
                            baseActivity.permissionLauncher.launch("image/*");
                        }
                    }
                    return;
                }
                // Take a photo with the camera
                Context context = fragment.getContext();
                if (context == null) {
                    return;
                }
                // Devices with no camera of any kind skip the capture silently.
                if (context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    File createImageFile = FileUtils.createImageFile(context);
                    if (createImageFile != null) {
                        ProfileViewModel profileViewModel = fragment.viewModel;
                        // The file and its content Uri are kept in the view model so that they
                        // outlive the launch of the camera app.
                        profileViewModel.imageFile = createImageFile;
                        profileViewModel.imageUri = AppUtils.getUriForFile(context, intent, createImageFile);
                        // resolveActivity returns null when no installed app handles
                        // IMAGE_CAPTURE, and then a toast explains why nothing opened.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            Context fragmentContext = fragment.getContext();
                            boolean launched = false;
                            // The launcher belongs to BaseActivity, so a host of any other type
                            // cannot start the capture.
                            BaseActivity appActivity = fragmentContext instanceof BaseActivity ? (BaseActivity) fragmentContext : null;
                            if (appActivity != null) {
                                // The result callback is set before launching so that the capture
                                // result comes back to this fragment.
                                appActivity.locationCallback = new ProfileImagePickerListener(fragment, 0);
                                appActivity.intentLauncher.launch(intent);
                                launched = true;
                            }
                            if (!launched) {
                                AppUtils.showToast("Activity reference not found...");
                                return;
                            }
                            return;
                        }
                        // The literal 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, fragment.getString(R.string.no_app_to_capture_image), 0).show();
                        return;
                    }
                    ProfileViewModel missingFileViewModel = fragment.viewModel;
                    // When no image file could be created, the stored file is cleared and the
                    // camera is not started.
                    missingFileViewModel.imageFile = null;
                    return;
                }
                return;
            case 1:
                fragment.showImagePicker();
                return;
            case 2:
                FragmentActivity hostActivity = fragment.getActivity();
                BaseActivity settingsActivity = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
                if (settingsActivity != null) {
                    // The passed object is run with this fragment once the settings screen is
                    // opened through the host activity.
                    settingsActivity.openAppSettings(new androidx.lifecycle.i_2(14, fragment));
                    return;
                }
                return;
            default:
                Context logoutContext = fragment.getContext();
                if (logoutContext != null) {
                    // The second argument is passed as true; a detached fragment skips the logout.
                    RestUtils.INSTANCE.doLogout(logoutContext, true);
                    return;
                }
                return;
        }
    }
}
