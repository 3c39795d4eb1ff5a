/*
 * Registers and unregisters a broadcast receiver on a SubFormAdapter's context, with subclasses
 * supplying the intent filter and the onTriggered callback. The same two untyped fields also serve
 * a separate build path that treats the receiver as a Context and the host as a model Class to
 * make a ContentUriLoader. The constructor chosen decides which use fits, and calling a method
 * meant for the other use throws ClassCastException.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import bindings.LanguageItemBinding;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.io.File;

import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import mediastore.ContentUriLoader;

import source.InputSource;

public abstract class ReceiverRegistration implements LoaderFactory {

	public Object receiver;

	public final Object host;

 public ReceiverRegistration(Object receiver, Object host) {
   this.receiver = receiver;
   this.host = host;
 }

 /**
  * Leaves the receiver null so that registerReceiver creates a kind 0 AppBroadcastReceiver on
  * first use.
  */
 public ReceiverRegistration(SubFormAdapter subFormAdapter) {
   super();
   this.host = subFormAdapter;
 }

	public ReceiverRegistration(InputSource inputSource) {
    super();
    this.receiver = inputSource;
    this.host = new LanguageItemBinding(inputSource);
 }

	/**
	 * Unregistering first also sets the receiver to null, so each call registers a freshly built
	 * receiver; a null filter, or one with no actions, leaves nothing registered.
	 */
	public final void registerReceiver() {
      this.unregisterReceiver();
      IntentFilter intentFilter = this.getIntentFilter();
      if (intentFilter != null) {
         if (intentFilter.countActions() != 0) {
            if (this.receiver == null) {
               this.receiver = new AppBroadcastReceiver(0, this);
            }

            ((SubFormAdapter)this.host).context.registerReceiver((BroadcastReceiver)this.receiver, intentFilter);
         }
      }
   }

	@Override
	public final Loader build(LoaderRegistry registry) {
      // Works only when the host is a Class and the receiver a Context; the registry supplies one
      // loader for File and one for Uri, both for that model class.
      Class modelClass = (Class)this.host;
      return new ContentUriLoader((Context)this.receiver, registry.create(File.class, modelClass), registry.create(Uri.class, modelClass), modelClass);
   }

 public final void unregisterReceiver() {
      // An IllegalArgumentException from the context is swallowed and the receiver is cleared
      // either way, so a second call does nothing.
      if ((BroadcastReceiver)this.receiver != null) {
         try {
            ((SubFormAdapter)host).context.unregisterReceiver((BroadcastReceiver)this.receiver);
         } catch (IllegalArgumentException e) {
            // The receiver was already unregistered.
         }

         this.receiver = null;
      }

   }

	public abstract String decodeText() throws FormatException, NotFoundException;

	public abstract IntentFilter getIntentFilter();

	public abstract int getRequestCode();

	public abstract void onTriggered();

}
