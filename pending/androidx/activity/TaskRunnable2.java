/*
 * Packs one deferred action into a Runnable, for handing to an executor or handler. The kind value
 * picks the branch that run takes, and the target and argument are the two objects that branch
 * needs, cast to the types it expects. The branches cover back-press wiring, font and fragment
 * callbacks, table-change notification, player, surface and listener updates, token fetches,
 * report uploads, performance caching and cart row refreshes. Kinds 7 and 18 have their longer
 * bodies in the two private helpers. A kind paired with objects of other types fails with a
 * ClassCastException when run.
 */
package androidx.activity;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.widget.EditText;

import androidx.fragment.app.DefaultEffectsController;
import androidx.fragment.app.EffectsOperation;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.gms.internal.measurement.MeasurementIntentHandler;
import com.google.firebase.messaging.FirebaseMessaging;

import app.cart.CartItemAdapter;
import app.cart.CartViewHolder;
import app.cart.CartViewHolder2;

import in.soltazo.partnerconnect.db.modals.Cart;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable2 implements Runnable {

    /**
     * Matched against the cases in run; a value without its own case falls to the default branch.
     */
    public final int kind;
    /**
     * First object of the action, usually the instance the action works on; its runtime type must
     * match the cast in that kind's branch.
     */
    public final Object target;
    /**
     * Second object, the payload or collaborator, such as a dispatcher, a tables array, a surface
     * texture, a latch or a task result.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing is checked until run casts them.
     */
    public TaskRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 7: tells the tracker's local table observers that the given tables changed. The tables
     * are copied first, so the wrappers get an array that later edits to the caller's array do not
     * reach. The observer map's own lock is held while walking it, so code locking the same map
     * cannot change it mid-walk. Entries whose observer reports isRemote are skipped.
     */
    private final void notifyObservers() {
        room.MultiInstanceClient this$0 = (room.MultiInstanceClient) this.target;
        String[] tables = (String[]) this.argument;
        int i = room.InvalidationCallback.c;
        KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
        KotlinIntrinsics.checkNotNullParameter(tables, "$tables");
        room.ChangeTracker observer = this$0.tracker;
        String[] tables2 = Arrays.copyOf(tables, tables.length);
        observer.getClass();
        KotlinIntrinsics.checkNotNullParameter(tables2, "tables");
        synchronized (observer.observerMap) {
            collection.MapIterator iterator = (collection.MapIterator) observer.observerMap.iterator();
            while (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                KotlinIntrinsics.checkNotNullExpressionValue(next, "(observer, wrapper)");
                room.TableObserver tableObserver = (room.TableObserver) next.getKey();
                room.TableObserverWrapper wrapper = (room.TableObserverWrapper) next.getValue();
                if (!tableObserver.isRemote()) {
                    wrapper.notifyByTableNames(tables2);
                }
            }
        }
    }

    /**
     * Kind 18: installs the value provider into a OnceProvider whose delegate is still the EMPTY
     * marker; a second call sees a non-EMPTY delegate and throws IllegalStateException. The
     * pending handler is taken and cleared under the provider's lock in the same step that sets
     * the delegate, then called outside the lock with the new provider.
     */
    private final void provideOnce() {
        components.OnceProvider onceProvider = (components.OnceProvider) this.target;
        inject.ValueProvider valueProvider = (inject.ValueProvider) this.argument;
        if (onceProvider.delegate != components.OnceProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        inject.ProviderHandler handler = null;
        synchronized (onceProvider) {
            handler = onceProvider.handler;
            onceProvider.handler = null;
            onceProvider.delegate = valueProvider;
        }
        handler.handle(valueProvider);
    }

    @Override
    public final void run() {
        // Each branch does its work on the calling thread and returns straight after.
        switch (this.kind) {
            case 0: {
                ComponentActivity this$0 = (ComponentActivity) this.target;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.argument;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                // Kind 0: registers the back-invoker observer that links the activity to its
                // back-press dispatcher.
                ComponentActivity._access$addObserverForBackInvoker(this$0, dispatcher);
                return;
            }
            // Kind 1: hands the loaded typeface to the waiting font callback.
            case 1:
                ((font.TypefaceCallback) this.target).onTypefaceReady((Typeface) this.argument);
                return;
            case 2: {
                DefaultEffectsController this$02 = (DefaultEffectsController) this.target;
                EffectsOperation operation = (EffectsOperation) this.argument;
                KotlinIntrinsics.checkNotNullParameter(this$02, "this$0");
                KotlinIntrinsics.checkNotNullParameter(operation, "$operation");
                // Kind 2: applies the effects operation's container changes through its
                // controller.
                this$02.applyContainerChanges(operation);
                return;
            }
            case 5: {
                String str = (String) this.target;
                Violation violation = (Violation) this.argument;
                strictpolicy.StrictModePolicy policy = strictpolicy.StrictModeSettings.defaultPolicy;
                KotlinIntrinsics.checkNotNullParameter(violation, "$violation");
                // Kind 5: logs the violation with the supplied text and rethrows it, so the thread
                // running this task ends with that violation.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                throw violation;
            }
            case 6: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context appContext = (Context) this.argument;
                // From API 28 an asynchronous main-looper handler is made; older versions use a
                // plain main-looper handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? profile.HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // max is 1000, so the profile task is posted after 5000 ms plus a random 0 to 999
                // ms; a draw of 250 gives 5250 ms.
                int max = Math.max(1000, 1);
                handler.postDelayed(new profile.ProfileTask(appContext, 0), new Random().nextInt(max) + 5000);
                return;
            }
            case 7:
                notifyObservers();
                return;
            case 8: {
                Runnable command = (Runnable) this.target;
                room.SerialTaskExecutor this$03 = (room.SerialTaskExecutor) this.argument;
                KotlinIntrinsics.checkNotNullParameter(command, "$command");
                KotlinIntrinsics.checkNotNullParameter(this$03, "this$0");
                // Kind 8: the finally block asks the serial executor to schedule its next task
                // even when the command throws, so the chain goes on past a failing command.
                try {
                    command.run();
                    return;
                } finally {
                    this$03.scheduleNext();
                }
            }
            case 9: {
                JobInfoSchedulerService this$04 = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.t;
                // Kind 9: marks the job finished; false tells JobScheduler not to reschedule it.
                this$04.jobFinished(jobParameters, false);
                return;
            }
            case 10:
                // Kind 10: passes the listener list and the call to PlayerImpl.invokeAll; a
                // copy-on-write list gives each iterator a snapshot, so additions or removals
                // during a walk do not disturb it.
                player.PlayerImpl.invokeAll((CopyOnWriteArrayList) this.target, (player.ListenerCall) this.argument);
                return;
            case 11: {
                player.PlayerInternal playerInternal = (player.PlayerInternal) this.target;
                player.ExternalMessage message = (player.ExternalMessage) this.argument;
                playerInternal.getClass();
                try {
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    // Kind 11: delivers the message on the calling thread; a playback exception is
                    // logged and rethrown as a RuntimeException, since run cannot throw checked
                    // exceptions.
                    player.PlayerInternal.deliverMessage(message);
                    return;
                } catch (ExoPlaybackException e3) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e3);
                    throw new RuntimeException(e3);
                }
            }
            case 12: {
                events.EventForwarder forwarder = (events.EventForwarder) this.target;
                player.PlaybackEvent event = (player.PlaybackEvent) this.argument;
                int forwarderKind = forwarder.kind;
                Object listener = forwarder.listener;
                // Kinds 12 and 16 route alike: a forwarder of kind 4 sends the event to its audio
                // listener, any other kind to its video listener.
                switch (forwarderKind) {
                    case 4:
                        ((audio.AudioListener) listener).onAudioEvent(event);
                        return;
                    default:
                        ((video.VideoListener) listener).onVideoEvent(event);
                        return;
                }
            }
            case 13: {
                spherical.SurfaceRenderer renderer = (spherical.SurfaceRenderer) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // Kind 13: the old texture and surface are kept in locals while a new surface is
                // built on the given texture. The attached player, if any, is switched to the new
                // surface first; only then are the old objects released, each skipped when null,
                // as before any texture was set.
                SurfaceTexture surfaceTexture2 = renderer.surfaceTexture;
                Surface surface = renderer.surface;
                renderer.surfaceTexture = surfaceTexture;
                renderer.surface = new Surface(surfaceTexture);
                player.PlayerHandle playerHandle = renderer.attachedPlayer;
                if (playerHandle != null) {
                    ((player.SimplePlayer) playerHandle).setVideoSurface(renderer.surface);
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            }
            case 14: {
                media.MediaRegistry registry = (media.MediaRegistry) this.target;
                media.MediaRequest state = (media.MediaRequest) this.argument;
                media.MediaRegistry instance = media.MediaRegistry.INSTANCE;
                registry.getClass();
                // Kind 14: hands the request to the static MediaRegistry.process; the getClass
                // call throws if the target is null.
                media.MediaRegistry.process(state);
                return;
            }
            case 15: {
                dispatch.ListenerHolder holder = (dispatch.ListenerHolder) this.target;
                media.MediaEvent mediaEvent = (media.MediaEvent) this.argument;
                // Kind 15: ignores the event once the holder is released; otherwise it sets the
                // collector's current period to the last tracked period, or to null when none is
                // tracked.
                if (!holder.released) {
                    mediaEvent.getClass();
                    media.MediaListener mediaListener = holder.listener;
                    analytics.EventCollector collector = (analytics.EventCollector) mediaListener;
                    ArrayList arrayList = collector.periodTracker.periods;
                    collector.updateCurrentPeriod(arrayList.isEmpty() ? null : (analytics.PeriodInfo) arrayList.get(arrayList.size() - 1));
                    Iterator it = collector.listeners.iterator();
                    if (it.hasNext()) {
                        util.StringConcatHelper.consume(it.next());
                        throw null;
                    }
                    return;
                }
                return;
            }
            case 16: {
                events.EventForwarder forwarder2 = (events.EventForwarder) this.target;
                player.PlaybackEvent event2 = (player.PlaybackEvent) this.argument;
                int forwarderKind2 = forwarder2.kind;
                Object listener2 = forwarder2.listener;
                switch (forwarderKind2) {
                    case 4:
                        ((audio.AudioListener) listener2).onAudioEvent(event2);
                        return;
                    default:
                        ((video.VideoListener) listener2).onVideoEvent(event2);
                        return;
                }
            }
            case 17:
                ((video.VideoListener) ((events.EventForwarder) this.target).listener).onSurfaceRendered((Surface) this.argument);
                return;
            case 18:
                provideOnce();
                return;
            case 19: {
                components.LazyProviderSet providerSet = (components.LazyProviderSet) this.target;
                inject.ValueProvider valueProvider = (inject.ValueProvider) this.argument;
                // Kind 19: under the set's lock, a provider that arrives while values is null is
                // queued in providers; once values exists, the provider is resolved at once and
                // its value appended.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.providers.add(valueProvider);
                        return;
                    } else {
                        providerSet.values.add(valueProvider.get());
                        return;
                    }
                }
            }
            case 21: {
                reports.ReportSender sender = (reports.ReportSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                transport.SendPriority priority = transport.SendPriority.HIGHEST;
                transport.ReportTransport reportTransport = sender.transport;
                // Kind 21: only a TransportImpl has the transport context that is retargeted at
                // HIGHEST priority; any other transport is rejected with IllegalArgumentException.
                if (!(reportTransport instanceof runtime.TransportImpl)) {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }
                runtime.TransportTarget transportTarget = ((runtime.TransportImpl) reportTransport).transportContext.withPriority(priority);
                runtime.RuntimeHolder.getInstance().uploader.upload(transportTarget, 1);
                // Counted down only after upload returns, which releases a thread waiting on the
                // latch; if anything above throws, the latch is not counted down.
                countDownLatch.countDown();
                return;
            }
            case 22: {
                MeasurementIntentHandler intentHandler = (MeasurementIntentHandler) this.target;
                Intent intent = (Intent) this.argument;
                intentHandler.getClass();
                // Kind 22: hands the intent to the static MeasurementIntentHandler.handleIntent.
                MeasurementIntentHandler.handleIntent(intent);
                return;
            }
            case 23: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                tasks.TaskResult taskResult = (tasks.TaskResult) this.argument;
                messaging.TokenStore store = FirebaseMessaging.store;
                firebaseMessaging.getClass();
                try {
                    // Kind 23: fetches the token synchronously and completes the task with it; an
                    // exception completes the task with that failure instead, so a waiter is
                    // released on both paths.
                    taskResult.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e2) {
                    taskResult.setException(e2);
                    return;
                }
            }
            case 24: {
                messaging.TokenRequest tokenRequest = (messaging.TokenRequest) this.target;
                tasks.TaskResult taskResult2 = (tasks.TaskResult) this.argument;
                tokenRequest.getClass();
                try {
                    // Kind 24: same pattern as kind 23, with the token request's fetch supplying
                    // the result.
                    taskResult2.setResult(tokenRequest.fetch());
                    return;
                } catch (Exception e4) {
                    taskResult2.setException(e4);
                    return;
                }
            }
            case 25: {
                perf.PerfCache this$05 = (perf.PerfCache) this.target;
                Context context = (Context) this.argument;
                // Kind 25: opens the performance preferences file once, in private mode; nothing
                // happens when it is already open or no context was given.
                if (this$05.sharedPreferences == null && context != null) {
                    this$05.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            }
            case 26: {
                perflog.LogDispatcher this$06 = (perflog.LogDispatcher) this.target;
                perflog.PendingLog request = (perflog.PendingLog) this.argument;
                logging.PerfLogger logger = perflog.LogDispatcher.logger;
                this$06.getClass();
                // Kind 26: forwards the pending log's message and app state to dispatchLog.
                this$06.dispatchLog(request.message, request.appState);
                return;
            }
            // Kind 27: shows the cart's quantity text in the holder's quantity field.
            case 27: {
                CartViewHolder cartViewHolder = (CartViewHolder) this.target;
                Cart cart = (Cart) this.argument;
                KotlinIntrinsics.checkNotNullParameter(cartViewHolder, "this$0");
                KotlinIntrinsics.checkNotNullParameter(cart, "$cart");
                ((EditText) cartViewHolder.binding.quantityInput).setText(cart.getQtyString());
                return;
            }
            case 28: {
                CartItemAdapter this$07 = (CartItemAdapter) this.target;
                CartViewHolder holder = (CartViewHolder) this.argument;
                KotlinIntrinsics.checkNotNullParameter(this$07, "this$0");
                KotlinIntrinsics.checkNotNullParameter(holder, "this$1");
                // Kind 28: refreshes the row at the holder's current adapter position.
                this$07.notifyItemChanged(holder.getAdapterPosition());
                return;
            }
            // Any kind without its own case, including 3, 4 and 20, arrives here and must carry a
            // CartViewHolder2 and a Cart; it sets the quantity field text as kind 27 does.
            default: {
                CartViewHolder2 cartViewHolder2 = (CartViewHolder2) this.target;
                Cart cart2 = (Cart) this.argument;
                KotlinIntrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                KotlinIntrinsics.checkNotNullParameter(cart2, "$cart");
                ((EditText) cartViewHolder2.binding.quantityInput).setText(cart2.getQtyString());
                return;
            }
        }
    }
}
