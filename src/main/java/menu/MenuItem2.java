/*
 * Defines a fixed set of eleven entries, each pairing a numeric id, a display title and an icon
 * drawable obtained once when the enum class initializes.
 */
package menu;

import android.graphics.drawable.Drawable;

import in.soltazo.partnerconnect.sukisaathi.R;

import runtime.KotlinIntrinsics;

public enum MenuItem2 {

	/**
	 * Ids run from 1 to 11 in declaration order, so each id is its ordinal plus one; inserting an
	 * entry in the middle breaks that correspondence.
	 */
	SCAN(1, "Scan", KotlinIntrinsics.getDrawable(R.drawable.ic_scanqr_menu)),

	CATALOGUE(2, "Catalogue", KotlinIntrinsics.getDrawable(R.drawable.ic_catalogue_menu)),

	REWARDS(3, "Reward Catalogue", KotlinIntrinsics.getDrawable(R.drawable.ic_gift_menu)),

	WALLET_SUMMARY(4, "Wallet Summary", KotlinIntrinsics.getDrawable(R.drawable.ic_earn_menu)),

	ORDER_HISTORY(5, "Order History", KotlinIntrinsics.getDrawable(R.drawable.ic_history_menu)),

	/**
	 * Shares its drawable resource with ORDER_HISTORY.
	 */
	REDEMPTION_HISTORY(6, "Redemption History", KotlinIntrinsics.getDrawable(R.drawable.ic_history_menu)),

	REFERRAL(7, "Referral", KotlinIntrinsics.getDrawable(R.drawable.ic_referral_menu)),

	INVOICE_UPLOAD(8, "Upload Invoice", KotlinIntrinsics.getDrawable(R.drawable.ic_invoice_menu)),

	PROMOTION(9, "Promotion", KotlinIntrinsics.getDrawable(R.drawable.ic_promo_menu)),

	CONTACT_US(10, "Contact Us", KotlinIntrinsics.getDrawable(R.drawable.ic_suppport_user_menu)),

	PROFILE(11, "Profile", KotlinIntrinsics.getDrawable(R.drawable.ic_profile_menu));

	MenuItem2(int id, String title, Drawable icon) {

		this.id = id;

		this.title = title;

		this.icon = icon;

	}

	public final int id;

	public final String title;

	public final Drawable icon;

}
