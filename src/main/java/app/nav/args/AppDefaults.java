/*
 * Holds one shared PagingConfig, built with 8 and 0 in the static initializer.
 */
package app.nav.args;

import app.comments.PagingConfig;

public abstract class AppDefaults {
	
	public static final PagingConfig defaultSpec;
	
	static {
	    defaultSpec = new PagingConfig(8, 0);
	}
}
