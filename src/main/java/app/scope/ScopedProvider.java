/*
 * Caches the first object produced by a wrapped Provider and returns that same object on every
 * later get(). The UNINITIALIZED sentinel separates "not created yet" from a null result, so a
 * null from the provider is cached too.
 */
package app.scope;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
   public static final Object UNINITIALIZED = new Object();
   public volatile Object instance = UNINITIALIZED;
   /**
    * Must be set before the first get(); it is null afterwards.
    */
   public volatile Provider provider;

   // Double-checked lazy initialization: the wrapped provider is called once, then released.
   @Override
   public final Object get() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (result == uninitialized) {
         synchronized(this) {
            result = this.instance;
            if (result == uninitialized) {
               result = this.provider.get();
               // synchronized is reentrant, so if provider.get() called back into get() on this
               // thread, an instance may already be stored here. An identical one is accepted; a
               // different one throws.
               Object current = this.instance;
               if (current != uninitialized && current != result) {
                  StringBuilder message = new StringBuilder();
                  message.append("Scoped provider was invoked recursively returning different results: ");
                  message.append(current);
                  message.append(" & ");
                  message.append(result);
                  message.append(". This is likely due to a circular dependency.");
                  throw new IllegalStateException(message.toString());
               }

               this.instance = result;
               this.provider = null;
            }
         }
      }

      return result;
   }
}
