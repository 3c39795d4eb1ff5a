/*
 * Broadcast receiver whose onReceive behaviour is picked by the kind number set at construction,
 * with the owner it acts on stored untyped and cast in each branch. Kind 0 forwards to a
 * ReceiverRegistration, 1 tracks connectivity for a NetworkMonitor, 2 starts a background sync for
 * a SyncTask once connected, 3 opens the unauthorised access screen, 4 extracts an OTP for the
 * login fragment, and any other kind does the same for the signup fragment. An owner of the wrong
 * class makes the cast throw ClassCastException.
 */
package app.compat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import app.callbacks3.BaseActivity;

import com.google.android.gms.internal.measurement.k3_2;
import com.google.firebase.messaging.FirebaseMessaging;

import connectivity.NetworkMonitor;
import connectivity.RequestTracker;

import in.soltazo.partnerconnect.ui.activity.UnauthorisedAccessActivity;
import in.soltazo.partnerconnect.ui.fragments.auth.login.LoginFragment;
import in.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment;

import messaging.SyncTask;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AppBroadcastReceiver extends BroadcastReceiver {

	public final int kind;
	
	/**
	 * Not final: the kind 2 branch clears it after its single sync, so that receiver ignores any
	 * later broadcast.
	 */
	public Object owner;
	
	/**
	 * registerConnectivityReceiver casts the owner to SyncTask, so it suits only receivers built
	 * here or with kind 2.
	 */
	public AppBroadcastReceiver(final SyncTask syncTask){
		this.kind = 2;
		this.owner = syncTask;
	}
	
	public final void registerConnectivityReceiver(){
		// Logs the registration only when isLoggable allows it for the FirebaseMessaging tag.
		if (Log.isLoggable("FirebaseMessaging", 3)
					|| ((Build.VERSION.SDK_INT == 23)
							&& Log.isLoggable("FirebaseMessaging", 3))) {
				Log.d("FirebaseMessaging", "Connectivity change received registered");
			}
			// Listens for connectivity change broadcasts on the SyncTask's context; the kind 2
			// branch unregisters it after the first broadcast that finds a connection.
			final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
			(((SyncTask)owner).getContext()).registerReceiver(this, intentFilter);
	}
	
	public AppBroadcastReceiver(final int kind, final Object owner) {
    super();
    this.kind = kind;
    this.owner = owner;
 }
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (this.kind) {
			case 0:
			 ((ReceiverRegistration)this.owner).onTriggered();
			 return;
			case 1: {
			 NetworkMonitor monitor = (NetworkMonitor)this.owner;
          // The new state is stored before the comparison, so only a change between two broadcasts
          // logs and acts, and a repeated broadcast with the same state does nothing.
          boolean wasConnected = monitor.isConnected;
          monitor.isConnected = NetworkMonitor.checkConnected(context);
          if (wasConnected != ((NetworkMonitor)this.owner).isConnected) {
             if (Log.isLoggable("ConnectivityMonitor", 3)) {
                Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((NetworkMonitor)this.owner).isConnected);
             }

             NetworkMonitor current = (NetworkMonitor)this.owner;
             k3_2 requestManager = current.listener;
             // On reconnect the tracked requests are restarted while holding a lock; a disconnect
             // triggers no further action here.
             if (current.isConnected) {
                synchronized((com.bumptech.glide.n_2)requestManager.v) {
                   ((RequestTracker)requestManager.u).restartRequests();
                }
             } else {
                requestManager.getClass();
             }
          }
			 return;
			}
			case 2: {
			 SyncTask syncTask = (SyncTask)this.owner;
          // Acts only while an owner is still set and it reports a connection; otherwise the
          // receiver stays registered and waits for the next broadcast.
          if (syncTask != null && syncTask.isConnected()) {
             if (Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
             }

             // schedule runs with 0L, then the receiver unregisters itself and drops the owner, so
             // each receiver of this kind calls schedule at most once.
             FirebaseMessaging messaging = ((FirebaseMessaging)(((SyncTask)owner).firebaseMessaging));
             messaging.getClass();
             ((SyncTask)this.owner).schedule(0L);
             ((SyncTask)this.owner).getContext().unregisterReceiver((BroadcastReceiver)this);
             this.owner = null;
          }

			 return;
			}
			case 3:
			// A null intent, another action, or an is_unauthorised_access extra that is missing or
			// false is ignored.
			if (intent != null) {
	          intent.getAction();
	          if (Intrinsics.areEqual(intent.getAction(), "in.soltazo.partnerconnect.sukisaathi.unauthorised_access") && intent.getBooleanExtra("is_unauthorised_access", false)) {
	             String message = intent.getStringExtra("unauthorised_access_message");
					 int i = UnauthorisedAccessActivity.initMarker;
	             BaseActivity activity = (BaseActivity) owner;
					 Intrinsics.checkNotNullParameter(activity, "context");
		          Intent unauthorisedAccessIntent = new Intent(activity, UnauthorisedAccessActivity.class);
					 // Both flags are added before startActivity, and the owning activity finishes
					 // straight after, which removes it from the back stack.
					 unauthorisedAccessIntent.addFlags(67108864);
					 unauthorisedAccessIntent.addFlags(268435456);
					 unauthorisedAccessIntent.putExtra("message", message);
		          activity.startActivity(unauthorisedAccessIntent);
                activity.finish();
	          }
	       }
			 return;
			case 4: {
			 LoginFragment loginFragment = (LoginFragment)owner;
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(intent, "intent");
				Activity activity = loginFragment.getActivity();
				// Does nothing when the fragment has no activity or its activity is finishing.
				if (activity != null) {
					if (!activity.isFinishing()) {
						String action = intent.getAction();
						if (action != null && Intrinsics.areEqual(action, "in.soltazo.partnerconnect.sukisaathi.otp")) {
							boolean status_otp = intent.getBooleanExtra("otp_status", false);
							String message = intent.getStringExtra("otp_message");
							String.valueOf(intent.getExtras());
							// Only a true otp_status with a message counts. The OTP is the text
							// before the first space: "482913 is your code" gives "482913". It is
							// posted only if Integer.parseInt accepts it, so "code: 1234" gives
							// "code:", and "99999999999" overflows int; each fails, and the
							// exception is only printed. postValue delivers the value on the main
							// thread.
							if (status_otp && message != null) {
								String otp = (String)(StringsKt.split(message, new String[]{" "}, false, 0)).get(0);
								try {
									Integer.parseInt(otp);
									int marker = LoginFragment.initMarker;
									loginFragment.getViewModel().getOtp().postValue(otp);
								} catch(Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
				return;
			}
		  // The same OTP handling as kind 4, but the value is posted to the signup fragment's view
		  // model; every kind outside 0 to 4 ends here.
		  default: {
			  SignupFragment signupFragment = (SignupFragment)owner;
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(intent, "intent");
				Activity activity1 = signupFragment.getActivity();
				if (activity1 != null) {
					if (!activity1.isFinishing()) {
						String action = intent.getAction();
						if (action != null && Intrinsics.areEqual(action, "in.soltazo.partnerconnect.sukisaathi.otp")) {
							boolean status_otp = intent.getBooleanExtra("otp_status", false);
							String message = intent.getStringExtra("otp_message");
							String.valueOf(intent.getExtras());
							if (status_otp && message != null) {
								String otp = (String)(StringsKt.split(message, new String[]{" "}, false, 0)).get(0);
								try {
									Integer.parseInt(otp);
									int marker = SignupFragment.initMarker;
									signupFragment.getViewModel().getOtp().postValue(otp);
								} catch(Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			  return;
		  }
		}
	}
}
