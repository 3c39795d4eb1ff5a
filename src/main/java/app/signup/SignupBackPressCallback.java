/*
 * Takes over back presses on the signup screen. Instead of navigating back, it shows a Yes/No
 * alert asking whether to cancel signup, and a DialogActionListener tagged 3 holding the fragment
 * handles the buttons.
 */
package app.signup;

import android.content.Context;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment;

import kotlin.jvm.internal.Intrinsics;

import app.sheets.DialogActionListener;

public final class SignupBackPressCallback extends OnBackPressedCallback {
   public final SignupFragment fragment;
   public final View view;

   public SignupBackPressCallback(View view, SignupFragment fragment) {
      // true enables the callback at once, so the dispatcher calls handleOnBackPressed in place of
      // the default back action.
      super(true);
      this.view = view;
      this.fragment = fragment;
   }

   @Override
   public final void handleOnBackPressed() {
      Context context = this.view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      SignupFragment signupFragment = this.fragment;
      String message = signupFragment.getString(R.string.are_you_sure_you_want_to_cancel_sign_up_process);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_y…o_cancel_sign_up_process)");
      // Unlike the cancel click in SignupClickListener, exceptions here are not caught and
      // propagate to the caller.
      AppHelper.showAlertDialog(context, message, signupFragment.getString(R.string.yes), signupFragment.getString(R.string.no), new DialogActionListener(3, signupFragment), null);
   }
}
