/*
 * Dispatches one of four signup-screen click actions, chosen by an integer fixed at construction.
 * Actions 0 and 2 open the terms screen or the location picker through the host BaseActivity's
 * launcher. Before launching, each first puts a SignupActivityResultHandler (mode 0 or 1) in the
 * activity's locationCallback. Action 1 asks the user to confirm cancelling signup. Every other
 * value requests a fresh OTP for the partner's mobile number. If the host activity is not a
 * BaseActivity, the launching actions do nothing.
 */
package app.signup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.k1_2;

import app.helpers.AppHelper;
import app.helpers.MultiRoleAdapter;

import in.soltazo.partnerconnect.rest.AuthServices;
import in.soltazo.partnerconnect.rest.request.GetOTPRequest;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.SelectLocationActivity;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;
import in.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment;

import app.binding.SignupBinding;

import r8.KotlinIntrinsics;

import app.sheets.DialogActionListener;

import app.callbacks3.BaseActivity;

public final class SignupClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 terms, 1 cancel prompt, 2 location, and any other value
    * (negative or above 2) falls to the OTP resend.
    */
   public final int actionId;
   public final SignupFragment fragment;

   public SignupClickListener(SignupFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.actionId;
      BaseActivity baseActivity = null;
      SignupFragment signupFragment;
      Context context;
      FragmentActivity activity;
      Intent intent;
      String message;
      int state;
      switch(action) {
      case 0:
         signupFragment = this.fragment;
         state = SignupFragment.DEFAULT_STATE;
         KotlinIntrinsics.checkNotNullParameter(signupFragment, "this$0");
         context = signupFragment.getContext();
         if (context != null) {
            activity = signupFragment.getActivity();
            if (activity instanceof BaseActivity) {
               baseActivity = (BaseActivity)activity;
            }

            if (baseActivity != null) {
               int termsOfUse = WebViewActivity.TermsOfUse;
               SignupBinding binding = signupFragment.binding;
               CompoundButton checkBox;
               boolean checked;
               // A missing binding or checkbox is treated as unchecked, so buildTermsIntent gets
               // false instead of the click failing.
               if (binding != null && (checkBox = binding.checkBox) != null) {
                  checked = checkBox.isChecked();
               } else {
                  checked = false;
               }

               intent = MultiRoleAdapter.buildTermsIntent(context, true, checked);
               // The handler is assigned before the launch call, so the activity already holds
               // this fragment's mode-0 handler when the launch is made; it replaces any handler
               // left from an earlier launch.
               baseActivity.locationCallback = new SignupActivityResultHandler(signupFragment, 0);
               baseActivity.intentLauncher.a(intent);
            }
         }
         break;
      case 1:
         signupFragment = this.fragment;
         state = SignupFragment.DEFAULT_STATE;
         KotlinIntrinsics.checkNotNullParameter(signupFragment, "this$0");

         // Any exception while building or showing the dialog is swallowed, and the click then has
         // no visible effect.
         try {
            context = view.getContext();
            KotlinIntrinsics.checkNotNullExpressionValue(context, "it.context");
            message = signupFragment.getString(R.string.are_you_sure_you_want_to_cancel_sign_up_process);
            KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_y…o_cancel_sign_up_process)");
            AppHelper.showAlertDialog(context, message, signupFragment.getString(R.string.yes), signupFragment.getString(R.string.no), new DialogActionListener(2, view), null);
         } catch (Exception ignored) {
         }
         break;
      case 2:
         signupFragment = this.fragment;
         state = SignupFragment.DEFAULT_STATE;
         KotlinIntrinsics.checkNotNullParameter(signupFragment, "this$0");
         activity = signupFragment.getActivity();
         if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity)activity;
         }

         if (baseActivity != null) {
            intent = new Intent(signupFragment.getContext(), SelectLocationActivity.class);
            // Same order as action 0, but with mode 1, so the result handler can tell a location
            // pick from a terms result.
            baseActivity.locationCallback = new SignupActivityResultHandler(signupFragment, 1);
            baseActivity.intentLauncher.a(intent);
         }
         break;
      default:
         signupFragment = this.fragment;
         state = SignupFragment.DEFAULT_STATE;
         KotlinIntrinsics.checkNotNullParameter(signupFragment, "this$0");
         // Resend clicks are ignored while canResend is false.
         if (!signupFragment.canResend) {
            return;
         }

         // The stored OTP is cleared before the new request, so a code typed for the previous OTP
         // is not kept.
         signupFragment.getViewModel().otp = "";
         GetOTPRequest request = new GetOTPRequest();
         request.setMobileNumber(signupFragment.getPartnerViewModel().mobileNumber);
         context = signupFragment.getContext();
         if (context != null) {
            // The request is only sent while the fragment still has a context; the response goes
            // to the callback built with 5 and this fragment.
            AuthServices.INSTANCE.validatePartnerMobile(context, request, new k1_2(5, signupFragment));
         }
      }

   }
}
