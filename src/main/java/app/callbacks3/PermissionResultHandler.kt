/*
 * Routes the results of several ActivityResult registrations on a BaseActivity, with kind deciding
 * how obj is read: 0 as a permission-name-to-granted map, 1 to 3 as an ActivityResult, and any
 * other value as a nullable Uri. The state it shares with the owner is progressDialog, which holds
 * a k1_2 whose t field picks the screen and whose u field holds it. The kind 0 and kind 1 paths
 * read that object and, apart from the location-settings path, set it to null afterwards, so each
 * pending object serves one result. Kind 0 either goes on to a GPS and location-settings check
 * through ResolutionResultHandler when every permission is granted, or shows the denial toast or
 * dialog for that screen. Kinds 2, 3 and the rest hand the result to permissionCallback,
 * locationCallback or resultCallback on the owner.
 */
package app.callbacks3

import app.util.AppUtils
import android.location.LocationManager
import android.net.Uri
import androidx.recyclerview.widget.k1_2
import app.coupon.DashboardDialogListener as CouponDashboardDialogListener
import app.callbacks2.RedeemCouponDialogListener
import app.bribenix.BribeNixDialogClickListener
import app.helpers.AppHelper
import app.helpers.MultiRoleAdapter
import app.home.DashboardDialogListener
import app.order.OrderDetailClickListener
import app.ordersummary.OrderSummaryDialogListener
import app.profile.ProfileDialogClickListener
import app.profile.update.ProfileUpdateClickListener
import app.redeem.RedeemDialogClickListener
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.SelectLocationActivity
import `in`.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity
import `in`.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.profile_update.UpdateProfileFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import util.FunctionAdapter
import util.LocaleHelper
import java.util.Objects

/**
 * Handles the permission and activity results registered by [BaseActivity];
 * [kind] selects which result is being handled.
 */
class PermissionResultHandler(
    @JvmField val owner: BaseActivity,
    @JvmField val kind: Int
) : ActivityResultCallback<Any?> {
    /**
     * Each branch casts obj to the type its kind expects without a check, so a result of any other
     * type throws ClassCastException.
     */
    override fun onActivityResult(obj: Any?) {
        when (kind) {
            0 -> {
                // i counts the granted entries seen so far. It can only reach obj.size when every
                // entry is true, because the first false entry leaves the loop through the denial
                // path below. For a map of two granted permissions, i goes to 1 and then 2, and
                // the second entry starts the location check. An empty map runs no iteration, so
                // nothing is shown and progressDialog stays set.
                var i = 0
                for (entry in (obj as Map<String, Boolean>).entries) {
                    if (entry.value) {
                        i++
                        if (i == obj.size) {
                            // Only indexes 0 and 1 of LOCATION_PERMISSIONS are checked, so that
                            // array must hold at least two entries. If neither name is a key of
                            // the result, the pending object's d() is called and progressDialog is
                            // cleared.
                            val locationPermissions = LocaleHelper.LOCATION_PERMISSIONS
                            var found = 0
                            while (true) {
                                if (found >= 2) {
                                    val pending = owner.progressDialog
                                    if (pending != null) (pending as k1_2).d()
                                    owner.progressDialog = null
                                    break
                                }
                                if (obj.containsKey(locationPermissions[found])) {
                                    // A location permission was in the granted set.
                                    // ResolutionResultHandler gets true at once when the GPS
                                    // provider is on, and otherwise gets the outcome of a Play
                                    // services settings check. progressDialog is not cleared on
                                    // this path.
                                    val resolutionResultHandler =
                                        ResolutionResultHandler(owner)
                                    // "location" and "gps" are the string values of
                                    // Context.LOCATION_SERVICE and LocationManager.GPS_PROVIDER.
                                    val locationManager = owner.getSystemService("location") as LocationManager
                                    if (locationManager.isProviderEnabled("gps")) {
                                        resolutionResultHandler.handleResult(true, null)
                                    } else {
                                        val settingsClient = LocationServices.getSettingsClient(owner)
                                        val list = ArrayList<LocationRequest>()
                                        list.add(MultiRoleAdapter.createLocationRequest())
                                        // Only the one request from
                                        // MultiRoleAdapter.createLocationRequest is checked, with
                                        // the builder's always-show flag set for the resolution
                                        // dialog.
                                        val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build()
                                        val checkLocationSettings = settingsClient.checkLocationSettings(settingsRequest)
                                        // A success result reaches resolutionResultHandler through
                                        // the r_2 and FunctionAdapter wrappers. A failure calls
                                        // handleResult(false, e) and passes the exception itself.
                                        val settingsCallback = androidx.fragment.app.r_2(8, resolutionResultHandler)
                                        val functionAdapter = FunctionAdapter(0, settingsCallback)
                                        checkLocationSettings.addOnSuccessListener(functionAdapter)
                                        checkLocationSettings.addOnFailureListener { e -> resolutionResultHandler.handleResult(false, e) }
                                    }
                                    // break leaves the index loop, and because this entry was the
                                    // last one, the outer for loop ends too.
                                    break
                                }
                                found++
                            }
                        }
                        // A granted entry that is not the last one moves straight on to the next
                        // entry.
                        continue
                    }
                    // A permission was denied: the last entry decides whether a rationale is shown.
                    var showRationale = true
                    for (entry2 in obj.entries) {
                        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(owner, entry2.key)
                    }
                    // With no pending object, no toast or dialog appears, yet progressDialog is
                    // still set to null below.
                    val pending = owner.progressDialog
                    if (pending != null) {
                        val callback = pending as k1_2
                        val callbackKind = callback.t
                        val which = callback.u
                        // callbackKind decides how which is cast: 0 SelectLocationActivity, 1
                        // DashboardActivity, 2 DashboardFragment, 3 BribeNixFragment, 4
                        // OrderDetailFragment, 5 OrderSummaryFragment, 6 ProfileFragment, 7
                        // UpdateProfileFragment, 8 RedeemCouponFragment, and any other value
                        // RedeemMultiCouponFragment. A kind paired with a different type throws
                        // ClassCastException.
                        if (callbackKind != 0) {
                            // Kinds 1 to 7 clear progressDialog and break themselves. Kinds 0, 8
                            // and every other value fall through to the shared clear at the end of
                            // the loop body.
                            if (callbackKind == 1) {
                                // After a denial, shouldShowRequestPermissionRationale returning
                                // false means the system will not ask again. So the dashboard
                                // activity gets a toast in the rationale case, or a go-to-settings
                                // dialog whose cancel button has no listener.
                                if (showRationale) AppUtils.showToast((which as DashboardActivity).getString(R.string.grant_permission_to_access_camera))
                                else {
                                    val activity = which as DashboardActivity
                                    AppHelper.showAlertDialog(activity,
                                        activity.resources.getString(R.string.camera_permission_settings),
                                        activity.resources.getString(R.string.goto_settings),
                                        activity.resources.getString(R.string.cancel),
                                        CouponDashboardDialogListener(activity, 2),
                                        null
                                    )
                                }
                                owner.progressDialog = null
                                break
                            }
                            if (callbackKind == 2) {
                                // Kind 2 uses the notification-permission texts. Kinds 3 to 6 use
                                // the camera texts, and kinds 7, 8, 0 and the rest use the
                                // location texts.
                                val dashboardFragment = which as DashboardFragment
                                val context = dashboardFragment.context
                                // Kinds 2 to 7 follow one pattern. A dialog is shown only while
                                // the fragment has a context, and a detached fragment gets
                                // nothing, though progressDialog is still cleared. The rationale
                                // dialog has okay and cancel listeners, while the settings dialog
                                // has no negative listener.
                                if (context != null) {
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        dashboardFragment.resources.getString(R.string.notification_permission_required),
                                        dashboardFragment.resources.getString(R.string.okay),
                                        dashboardFragment.resources.getString(R.string.cancel),
                                        DashboardDialogListener(dashboardFragment, 0),
                                        DashboardDialogListener(dashboardFragment, 1)
                                    )
                                    else AppHelper.showAlertDialog(context,
                                        dashboardFragment.resources.getString(R.string.notification_permission_settings),
                                        dashboardFragment.resources.getString(R.string.goto_settings),
                                        dashboardFragment.resources.getString(R.string.cancel),
                                        DashboardDialogListener(dashboardFragment, 2),
                                        null
                                    )
                                }
                                owner.progressDialog = null
                                break
                            }
                            // Example: for a result {CAMERA=false} with pending t=3 and
                            // showRationale true, BribeNixFragment gets the
                            // camera_permission_required dialog with
                            // BribeNixDialogClickListener(…, 2) on okay and ItemClickListener(4)
                            // on cancel, and then progressDialog is cleared.
                            if (callbackKind == 3) {
                                val bribeNixFragment = which as BribeNixFragment
                                val context = bribeNixFragment.context
                                if (context != null) {
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        bribeNixFragment.resources.getString(R.string.camera_permission_required),
                                        bribeNixFragment.resources.getString(R.string.okay),
                                        bribeNixFragment.resources.getString(R.string.cancel),
                                        BribeNixDialogClickListener(bribeNixFragment, 2),
                                        ItemClickListener(4)
                                    )
                                    else AppHelper.showAlertDialog(context,
                                        bribeNixFragment.resources.getString(R.string.camera_permission_settings),
                                        bribeNixFragment.resources.getString(R.string.goto_settings),
                                        bribeNixFragment.resources.getString(R.string.cancel),
                                        BribeNixDialogClickListener(bribeNixFragment, 3),
                                        null
                                    )
                                }
                                owner.progressDialog = null
                                break
                            }
                            // Same pattern for OrderDetailFragment: listener 0 on the rationale
                            // dialog, listener 1 on the settings dialog.
                            if (callbackKind == 4) {
                                val orderDetailFragment = which as OrderDetailFragment
                                val context = orderDetailFragment.context
                                if (context != null) {
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        orderDetailFragment.resources.getString(R.string.camera_permission_required),
                                        orderDetailFragment.resources.getString(R.string.okay),
                                        orderDetailFragment.resources.getString(R.string.cancel),
                                        OrderDetailClickListener(orderDetailFragment, 0),
                                        ItemClickListener(5)
                                    )
                                    else AppHelper.showAlertDialog(context,
                                        orderDetailFragment.resources.getString(R.string.camera_permission_settings),
                                        orderDetailFragment.resources.getString(R.string.goto_settings),
                                        orderDetailFragment.resources.getString(R.string.cancel),
                                        OrderDetailClickListener(orderDetailFragment, 1),
                                        null
                                    )
                                }
                                owner.progressDialog = null
                                break
                            }
                            // Same pattern for OrderSummaryFragment, with ItemClickListener(6) as
                            // the rationale cancel action.
                            if (callbackKind == 5) {
                                val orderSummaryFragment = which as OrderSummaryFragment
                                val context = orderSummaryFragment.context
                                if (context != null) {
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        orderSummaryFragment.resources.getString(R.string.camera_permission_required),
                                        orderSummaryFragment.resources.getString(R.string.okay),
                                        orderSummaryFragment.resources.getString(R.string.cancel),
                                        OrderSummaryDialogListener(orderSummaryFragment, 0),
                                        ItemClickListener(6)
                                    )
                                    else AppHelper.showAlertDialog(context,
                                        orderSummaryFragment.resources.getString(R.string.camera_permission_settings),
                                        orderSummaryFragment.resources.getString(R.string.goto_settings),
                                        orderSummaryFragment.resources.getString(R.string.cancel),
                                        OrderSummaryDialogListener(orderSummaryFragment, 1),
                                        null
                                    )
                                }
                                owner.progressDialog = null
                                break
                            }
                            // ProfileFragment uses ProfileDialogClickListener 1 and 2, not 0 and
                            // 1, with ItemClickListener(8) on cancel.
                            if (callbackKind == 6) {
                                val profileFragment = which as ProfileFragment
                                val context = profileFragment.context
                                if (context != null) {
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        profileFragment.resources.getString(R.string.camera_permission_required),
                                        profileFragment.resources.getString(R.string.okay),
                                        profileFragment.resources.getString(R.string.cancel),
                                        ProfileDialogClickListener(profileFragment, 1),
                                        ItemClickListener(8)
                                    )
                                    else AppHelper.showAlertDialog(context,
                                        profileFragment.resources.getString(R.string.camera_permission_settings),
                                        profileFragment.resources.getString(R.string.goto_settings),
                                        profileFragment.resources.getString(R.string.cancel),
                                        ProfileDialogClickListener(profileFragment, 2),
                                        null
                                    )
                                }
                                owner.progressDialog = null
                                break
                            }
                            // Kind 7 is the first fragment branch with location texts, which
                            // matches its own back-press handling in the kind 1 result path.
                            if (callbackKind == 7) {
                                val updateProfileFragment = which as UpdateProfileFragment
                                val context = updateProfileFragment.context
                                if (context != null) {
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        updateProfileFragment.resources.getString(R.string.location_permission),
                                        updateProfileFragment.resources.getString(R.string.okay),
                                        updateProfileFragment.resources.getString(R.string.cancel),
                                        ProfileUpdateClickListener(updateProfileFragment, 0),
                                        ItemClickListener(9)
                                    )
                                    else AppHelper.showAlertDialog(context,
                                        updateProfileFragment.resources.getString(R.string.location_permission_settings),
                                        updateProfileFragment.resources.getString(R.string.goto_settings),
                                        updateProfileFragment.resources.getString(R.string.cancel),
                                        ProfileUpdateClickListener(updateProfileFragment, 1),
                                        null
                                    )
                                }
                                owner.progressDialog = null
                                break
                            }
                            // callbackKind reaches the else branch only when it equals 8. Any
                            // value outside 0 to 8, negative ones included, selects
                            // RedeemMultiCouponFragment.
                            if (callbackKind != 8) {
                                val redeemMultiCouponFragment = which as RedeemMultiCouponFragment
                                val context = redeemMultiCouponFragment.context
                                if (context != null) {
                                    // The redemption screens label their buttons grant and
                                    // cancel-redemption. Unlike kinds 2 to 7, they set a negative
                                    // listener in both dialogs, using listener numbers 2 to 5
                                    // here.
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        redeemMultiCouponFragment.resources.getString(R.string.location_permission),
                                        redeemMultiCouponFragment.getString(R.string.grant_camelcase),
                                        redeemMultiCouponFragment.getString(R.string.cancel_redemption),
                                        RedeemDialogClickListener(redeemMultiCouponFragment, 2),
                                        RedeemDialogClickListener(redeemMultiCouponFragment, 3)
                                    )
                                    else {
                                        // The settings dialog gets its context through
                                        // requireContext(), inside the same null check as the
                                        // rationale dialog.
                                        val requireContext = redeemMultiCouponFragment.requireContext()
                                        AppHelper.showAlertDialog(requireContext,
                                            redeemMultiCouponFragment.resources.getString(R.string.location_permission_settings),
                                            redeemMultiCouponFragment.resources.getString(R.string.goto_settings),
                                            redeemMultiCouponFragment.getString(R.string.cancel_redemption),
                                            RedeemDialogClickListener(redeemMultiCouponFragment, 4),
                                            RedeemDialogClickListener(redeemMultiCouponFragment, 5)
                                        )
                                    }
                                }
                            } else {
                                // Kind 8 mirrors the multi-coupon branch but uses
                                // RedeemCouponDialogListener with numbers 0 to 3.
                                val redeemCouponFragment = which as RedeemCouponFragment
                                val context = redeemCouponFragment.context
                                if (context != null) {
                                    if (showRationale) AppHelper.showAlertDialog(context,
                                        redeemCouponFragment.resources.getString(R.string.location_permission),
                                        redeemCouponFragment.getString(R.string.grant_camelcase),
                                        redeemCouponFragment.getString(R.string.cancel_redemption),
                                        RedeemCouponDialogListener(redeemCouponFragment, 0),
                                        RedeemCouponDialogListener(redeemCouponFragment, 1)
                                    )
                                    else {
                                        val requireContext = redeemCouponFragment.requireContext()
                                        AppHelper.showAlertDialog(requireContext,
                                            redeemCouponFragment.resources.getString(R.string.location_permission_settings),
                                            redeemCouponFragment.resources.getString(R.string.goto_settings),
                                            redeemCouponFragment.getString(R.string.cancel_redemption),
                                            RedeemCouponDialogListener(redeemCouponFragment, 2),
                                            RedeemCouponDialogListener(redeemCouponFragment, 3)
                                        )
                                    }
                                }
                            }
                        } else {
                            // Kind 0 is an activity, so it needs no context check. Both of its
                            // dialogs set SelectLocationDialogListener on the positive and the
                            // negative button.
                            val selectLocationActivity = which as SelectLocationActivity
                            if (showRationale) AppHelper.showAlertDialog(selectLocationActivity,
                                selectLocationActivity.resources.getString(R.string.location_permission),
                                selectLocationActivity.resources.getString(R.string.okay),
                                selectLocationActivity.resources.getString(R.string.cancel),
                                SelectLocationDialogListener(selectLocationActivity, 0),
                                SelectLocationDialogListener(selectLocationActivity, 1)
                            )
                            else AppHelper.showAlertDialog(selectLocationActivity,
                                selectLocationActivity.resources.getString(R.string.location_permission_settings),
                                selectLocationActivity.resources.getString(R.string.goto_settings),
                                selectLocationActivity.resources.getString(R.string.cancel),
                                SelectLocationDialogListener(selectLocationActivity, 2),
                                SelectLocationDialogListener(selectLocationActivity, 3)
                            )
                        }
                    }
                    // Reached by kinds 0, 8 and other values, and when there is no pending object.
                    // break ends the for loop, so only the first denied entry is handled.
                    owner.progressDialog = null
                    break
                }
            }
            // A result code of -1 is Activity.RESULT_OK and calls the pending object's d(). Any
            // other code navigates back from the screen chosen by t.
            1 -> {
                val result = obj as ActivityResult
                if (result.resultCode == -1) {
                    val pending = owner.progressDialog
                    if (pending != null) (pending as k1_2).d()
                } else {
                    val pending = owner.progressDialog
                    if (pending != null) {
                        val callback = pending as k1_2
                        val pendingKind = callback.t
                        val target = callback.u
                        when (pendingKind) {
                            0 -> (target as SelectLocationActivity).onBackPressedDispatcher.onBackPressed()
                            // Kinds 1 to 6 do nothing when the result is refused. For fragments
                            // whose activity is null, the ?. calls skip the back press.
                            1, 2, 3, 4, 5, 6 -> {}
                            7 -> (target as UpdateProfileFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                            8 -> (target as RedeemCouponFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                            else -> (target as RedeemMultiCouponFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
                // progressDialog is cleared whatever the result code, so a later result of this
                // kind finds no pending object.
                owner.progressDialog = null
            }
            // The result contents are ignored here. The callback runs once and is then set to
            // null, so a callback assigned again during invoke is overwritten.
            2 -> {
                obj as ActivityResult
                owner.permissionCallback?.invoke()
                owner.permissionCallback = null
            }
            // Only RESULT_OK forwards the returned Intent, which may itself be null; any other
            // code passes null data. Unlike permissionCallback, locationCallback stays set.
            3 -> {
                val resultCode = (obj as ActivityResult).resultCode
                if (resultCode == -1) {
                    val data = obj.data
                    data?.extras?.keySet()?.forEach {
                        Objects.toString(data.extras?.get(it))
                    }
                    owner.locationCallback?.invoke(resultCode, data)
                } else owner.locationCallback?.invoke(resultCode, null)
            }
            else -> {
                // Any kind outside 0 to 3 reads obj as a nullable Uri and forwards it, null
                // included. resultCallback stays set afterwards.
                val uri = obj as Uri?
                Objects.toString(uri)
                owner.resultCallback?.invoke(uri)
            }
        }
    }
}
