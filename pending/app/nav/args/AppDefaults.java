package app.nav.args;

import app.comments.DateFormatter;

public abstract class AppDefaults {
	
	/**
	 * Built once, when the class is first initialised, and shared by all users.
	 */
	public static final DateFormatter defaultSpec;
	
	static {
	    defaultSpec = new DateFormatter(8, 0);
	}
}
