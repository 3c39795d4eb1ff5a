/*
 * Shared paging configuration constant, built once when the class loads.
 */
package app.referral.comments2;

import app.comments.PagingConfig;

public abstract class ReferralConstants {
    public static final PagingConfig defaultOptions = new PagingConfig(2, 0);
}
