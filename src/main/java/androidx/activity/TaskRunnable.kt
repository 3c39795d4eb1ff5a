/*
 * Runs one of many small deferred jobs, chosen by kind, on a target that each branch casts to the
 * type it needs. The jobs include UI tweaks, activity recreation across API levels, lifecycle
 * event dispatch, video surface release, preference and database writes, a messaging wakelock
 * timeout and BrandingActivity's startup routing. Only kind and target are kept, so one instance
 * can be posted repeatedly; whether a repeat run has any effect depends on the branch.
 */
package androidx.activity

import app.util.AppUtils
import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.k1_2
import androidx.fragment.app.v1_2
import androidx.lifecycle.u0_2
import app.helpers.AppHelper
import app.callbacks3.ProfileFetchCallback
import app.cart.CartItemAdapter as CartAdapter
import com.google.android.material.textfield.TextInputEditText
import common.VideoPlayerImpl
import compat.ActivityRecreateHelper
import compat.DeferredAction
import compat.RecreateCallbacks
import app.maps.MapDefaults
import controls.ControlView
import dispatch.Dispatcher
import `in`.soltazo.partnerconnect.db.modals.SkuConfig
import `in`.soltazo.partnerconnect.rest.ProfileService
import `in`.soltazo.partnerconnect.rest.utils.RestUtils
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.BrandingActivity
import `in`.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment
import launch.PromptLauncher
import messaging.IntentTask
import prefs.PreferenceQueue
import registration.RegistrationService
import app.sheets.OtpVerificationDialog as DelayedTaskHost
import textfield.ClearIconDelegate
import textfield.DropdownIconDelegate
import tracking.StateTracker
import util.ObjectChecks
import video.VideoSurfaceView
import java.util.ArrayDeque
import java.util.ArrayList

/**
 * kind must match the type of target, or the run fails with ClassCastException. Kinds with no
 * branch of their own, such as 2, 5 and 14, fall to the last branch and cast target to
 * OrderSummaryFragment.
 */
class m_2(
    val kind: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                // The pending action in u runs at most once: it is cleared after running, so a
                // second run finds null and does nothing.
                val holder = target as n_2
                holder.u?.let { action ->
                    action.run()
                    holder.u = null
                }
            }
            1 -> {
                u_2.a(target as u_2)
            }
            3 -> {
                (target as Toolbar).n()
            }
            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone. API 28 and above recreate directly; below
                // that, the callback-registering path is tried first.
                if (!activity.isFinishing) {
                    val apiLevel = Build.VERSION.SDK_INT
                    if (apiLevel >= 28) {
                        activity.recreate()
                    } else {
                        var usePauseRecreate = false
                        // Only API 26 and 27 use the reflective pause-recreate method, so for them
                        // a missing method goes straight to the plain recreate. For example, SDK
                        // 27 with no method found skips to the final recreate, while SDK 25 with
                        // no method found still proceeds if a stop method exists.
                        if (apiLevel == 26 || apiLevel == 27) {
                            usePauseRecreate = true
                        }
                        // Recreate through the activity host via reflection; any failure falls back to a plain recreate
                        val pauseRecreateMethod = ActivityRecreateHelper.method
                        if (!usePauseRecreate || pauseRecreateMethod != null) {
                            if (ActivityRecreateHelper.primaryStopMethod != null || ActivityRecreateHelper.secondaryStopMethod != null) {
                                try {
                                    val token = ActivityRecreateHelper.tokenField.get(activity)
                                    if (token != null) {
                                        val host = ActivityRecreateHelper.hostField.get(activity)
                                        if (host != null) {
                                            val app = activity.application
                                            val callbacks = RecreateCallbacks(activity)
                                            // callbacks is registered before the recreate starts
                                            // so it can observe the lifecycle events it causes;
                                            // its removal is posted in the finally.
                                            app.registerActivityLifecycleCallbacks(callbacks)
                                            val mainHandler = ActivityRecreateHelper.handler
                                            try {
                                                // This is posted before the recreate call, so on
                                                // mainHandler's queue it runs ahead of the posted
                                                // unregister.
                                                mainHandler.post { callbacks.markPending(token) }
                                                try {
                                                    if (usePauseRecreate) {
                                                        // The host method receives the token plus fixed
                                                        // null, 0 and false arguments. A throw here still
                                                        // reaches the finally, and the outer catch then
                                                        // leads to the plain recreate below.
                                                        pauseRecreateMethod?.invoke(host, token, null, null, 0, false, null, null, false, false)
                                                    } else {
                                                        activity.recreate()
                                                    }
                                                } finally {
                                                    // Unregistering in finally happens even when the
                                                    // recreate throws, and posting it keeps it behind
                                                    // markPending on the same handler.
                                                    mainHandler.post { app.unregisterActivityLifecycleCallbacks(callbacks) }
                                                }
                                                return
                                            } catch (e: Throwable) {
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            6 -> {
                v1_2.a(4, target as ArrayList<*>)
            }
            7 -> {
                (target as Fragment).startPostponedEnterTransition()
            }
            8 -> {
                val fragmentManager = target as k1_2
                val iterator: Iterator<*> = fragmentManager.n.iterator()
                if (iterator.hasNext()) {
                    ObjectChecks.inspect(iterator.next())
                    throw NullPointerException()
                }
            }
            9 -> {
                val lifecycleOwner = target as u0_2
                // Order matters here, because the first check may set v, which lets the second
                // check emit ON_STOP in the same run. With u 0, t 0 and v false, ON_PAUSE is sent,
                // v becomes true, ON_STOP is sent and w becomes true. With u 1, t 0 and v false,
                // nothing is sent.
                if (lifecycleOwner.u == 0) {
                    lifecycleOwner.v = true
                    lifecycleOwner.y.e(androidx.lifecycle.v_2.ON_PAUSE)
                }
                if (lifecycleOwner.t == 0 && lifecycleOwner.v) {
                    lifecycleOwner.y.e(androidx.lifecycle.v_2.ON_STOP)
                    lifecycleOwner.w = true
                }
            }
            10 -> {
                resetPendingState()
            }
            11 -> {
                // The launcher's dispatcher must be a Dispatcher; the launcher itself is wrapped
                // in DeferredAction kind 6 and handed to it.
                val promptLauncher = target as PromptLauncher
                (promptLauncher.dispatcher as Dispatcher).dispatch(DeferredAction(6, promptLauncher))
            }
            12 -> {
                (target as ControlView).updateState(false)
            }
            13 -> {
                val textureView = target as VideoSurfaceView
                val surface = textureView.surface
                // This runs only while a surface exists; both fields are nulled at the end, so a
                // second run does nothing.
                if (surface != null) {
                    val player = textureView.player
                    if (player != null) {
                        val playerImpl = player as VideoPlayerImpl
                        // The player's thread check runs before its output is touched. The surface
                        // is detached only if it is the player's current outputSurface, so a
                        // player already using another surface keeps it.
                        playerImpl.checkThread()
                        if (surface === playerImpl.outputSurface) {
                            playerImpl.setOutputSurface(null)
                        }
                    }
                    val surfaceTexture = textureView.surfaceTexture
                    val surface2 = textureView.surface
                    surfaceTexture?.release()
                    surface2?.release()
                    textureView.surfaceTexture = null
                    textureView.surface = null
                }
            }
            15 -> {
                (target as ClearIconDelegate).setIconVisible(true)
            }
            16 -> {
                val dropdownDelegate = target as DropdownIconDelegate
                // The popup state is read once and written both to the end icon's checked state
                // and to popupShowing, so the two agree.
                val isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing
                dropdownDelegate.setEndIconChecked(isPopupShowing)
                dropdownDelegate.popupShowing = isPopupShowing
            }
            17 -> {
                (target as RegistrationService).register(false)
            }
            18 -> {
                // Persist the queued entries as one separator-joined string
                val preferenceQueue = target as PreferenceQueue
                // Locking on the queue keeps other code that takes the same lock from changing it
                // while it is iterated and written.
                synchronized(preferenceQueue.queue as ArrayDeque<*>) {
                    val editor = (preferenceQueue.preferences as SharedPreferences).edit()
                    val key = preferenceQueue.key as String
                    val builder = StringBuilder()
                    @Suppress("UNCHECKED_CAST")
                    for (entry in preferenceQueue.queue as ArrayDeque<String>) {
                        // The separator follows every entry, including the last: entries "a" and
                        // "b" with separator "," are stored as "a,b,", and an empty queue stores
                        // an empty string.
                        builder.append(entry)
                        builder.append(preferenceQueue.separator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            19 -> {
                val intentTask = target as IntentTask
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${intentTask.intent.action} Releasing WakeLock.")
                intentTask.completion.complete(null)
            }
            20 -> {
                val cartAdapter = target as CartAdapter
                AppUtils.showToast(cartAdapter.context.getString(R.string.item_removed_successfully))
            }
            21 -> {
                AppHelper.database.skuConfigDao().insertSkuConfig(target as SkuConfig)
            }
            22 -> {
                (target as DelayedTaskHost).resetResendTimer()
            }
            23 -> {
                val brandingActivity = target as BrandingActivity
                val userSessionManager = AppHelper.getSettingsManager()
                // Missing keys read as 0, while a missing settings manager yields 210020306, so
                // with no manager the force-update branch is never taken.
                val codeVersion =
                    userSessionManager?.sharedPreferences?.getInt("version_code", 0) ?: 210020306
                val lastLoginVersion =
                    AppHelper.getSettingsManager()?.sharedPreferences?.getInt("last_login_version", 0) ?: 210020306
                // This branch is taken only when the stored version_code is below 210020306 and
                // force_update is true. For example, a stored 210020300, or no stored value at all
                // (read as 0), with force_update true leads to logout.
                if (210020306 > codeVersion &&
                    AppHelper.getSettingsManager()?.sharedPreferences?.getBoolean("force_update", false) == true
                ) {
                    brandingActivity.showLoading("", false)
                    AppHelper.getSettingsManager()?.let { preferences ->
                        val editor = preferences.sharedPreferences.edit()
                        // Clearing force_update and storing 210020306 as version_code means the
                        // next start no longer meets this condition.
                        editor.putBoolean("force_update", false)
                        editor.apply()
                    }
                    AppHelper.getSettingsManager()?.let { preferences ->
                        val editor = preferences.sharedPreferences.edit()
                        editor.putInt("version_code", 210020306)
                        editor.apply()
                    }
                    RestUtils.doLogout(brandingActivity)
                } else {
                    // A logged-in user whose last_login_version is below MapDefaults.timeoutMillis (the
                    // required login version from remote config)
                    // is logged out, and otherwise the profile is fetched. Without a user, the
                    // next screen launches and this activity finishes.
                    if ((AppHelper.getSettingsManager()?.getUserData()) != null) {
                        // A missing last_login_version reads as 0, so it logs out whenever the
                        // threshold is positive. The 210020306 default never reaches this check,
                        // because a null settings manager also makes the user check fail.
                        if (lastLoginVersion < MapDefaults.timeoutMillis) {
                            brandingActivity.showLoading("", false)
                            RestUtils.doLogout(brandingActivity)
                        } else {
                            brandingActivity.showLoading("Loading Data...", true)
                            ProfileService.INSTANCE.fetchPartnerProfile(brandingActivity, ProfileFetchCallback(brandingActivity))
                        }
                    } else {
                        // The launch intent's extras are forwarded to the next screen, and finish
                        // then removes this screen.
                        AppUtils.navigateNext(brandingActivity, brandingActivity, brandingActivity.intent.extras)
                        brandingActivity.finish()
                    }
                }
            }
            24 -> {
                val signupFragment = target as SignupFragment
                signupFragment.resetResendTimer()
            }
            25 -> {
                val orderDetailFragment = target as OrderDetailFragment
                (orderDetailFragment.binding.extraButton as EditText).clearFocus()
            }
            else -> {
                // Kinds without their own branch arrive here too; a null binding makes this a
                // no-op.
                val orderSummaryFragment = target as OrderSummaryFragment
                (orderSummaryFragment.binding?.phoneField as TextInputEditText?)?.clearFocus()
            }
        }
    }

    /**
     * pending is cleared and the observer notified inside one lock, so code synchronizing on that
     * lock never sees pending false before update has been called.
     */
    private fun resetPendingState() {
        val dataManager = target as StateTracker
        synchronized(dataManager.lock) {
            dataManager.pending = false
            dataManager.observer.update()
        }
    }
}
