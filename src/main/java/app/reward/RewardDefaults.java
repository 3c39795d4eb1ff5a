/*
 * Holds one shared paging configuration, created once when the class loads.
 */
package app.reward;

import app.comments.PagingConfig;

public abstract class RewardDefaults {
   public static final PagingConfig defaultConfig;

   static {
      defaultConfig = new PagingConfig(14, 0);
   }
}
