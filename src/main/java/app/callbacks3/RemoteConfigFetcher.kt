/*
 * Suspends the caller while Firebase Remote Config fetches and activates values, registering an
 * ActionCallback that holds the continuation, scope and config, so that callback decides what the
 * caller resumes with. If setting up the fetch throws, the error is printed and a still-active
 * caller resumes with null instead of an exception.
 */
package app.callbacks3

import app.cart.ActionCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigFetcher {
    suspend fun fetch(scope: CoroutineScope) = suspendCancellableCoroutine<Any?> { cont ->
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

            val settings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(10)
                .setMinimumFetchIntervalInSeconds(0)
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(settings)

            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(ActionCallback(firebaseRemoteConfig, scope, cont, 1) as OnCompleteListener<Boolean>)

            cont.invokeOnCancellation { }
        } catch (e: Exception) {
            e.printStackTrace()
            if (cont.isActive) cont.resume(null)
        }
    }
}
