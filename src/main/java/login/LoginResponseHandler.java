/*
 * Reacts to replies of the login screen's server calls; kind, fixed at construction, says which
 * reply is expected. Kind 0 handles mobile validation and either sends a new user to signup with
 * the number and partner types, or stores the partner name and moves the view model to step 2 or
 * step 4. Kind 1 stores a session and settings, then calls onLoginSuccess. Kind 2 shows the
 * returned text and moves to step 3. Any other kind returns to step 2 from step 3, or logs in from
 * step 4. Each branch does nothing when the first argument is non-null or the response or its
 * payload is null.
 */
package login;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import auth.LoginViewModel;

import app.callback.ResponseCallback;


import databinding.FragmentLoginBinding;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.LoginResponse;
import in.soltazo.partnerconnect.rest.response.PartnerType;
import in.soltazo.partnerconnect.rest.response.ValidateMobileResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.auth.login.LoginFragment;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;


import util.SettingsStore;

public final class LoginResponseHandler implements ResponseCallback {
    /**
     * 0, 1 and 2 pick specific replies; every other value takes the default branch, whose result
     * depends on the view model's current step.
     */
    public final int kind;
    public final LoginFragment fragment;

    public LoginResponseHandler(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    public final void handleResponse(Pair pair, GenericResponse genericResponse) {
        switch (this.kind) {
            case 0:
                if (pair == null && genericResponse != null) {
                    ValidateMobileResponse validateMobileResponse = (ValidateMobileResponse) genericResponse.getT();
                    if (validateMobileResponse != null) {
                        if (validateMobileResponse.isNewUser()) {
                            AppUtils.showToast(this.fragment.getString(R.string.otp_sent_to_your_number));
                            try {
                                // Navigation needs the fragment's view; if it is null the toast
                                // has still shown but nothing navigates.
                                View view = this.fragment.getView();
                                if (view != null) {
                                    NavController navController = Navigation.findNavController(view);
                                    FragmentLoginBinding loginBinding = this.fragment.binding;
                                    // If textOf yields null, the not-null check below throws, the
                                    // catch prints it, and the user stays on this screen.
                                    String mobile = AppUtils.textOf(loginBinding != null ? loginBinding.mobileNumberEditText : null);
                                    PartnerType[] partnerType = validateMobileResponse.getPartnerType();
                                    if (partnerType == null) {
                                        // An absent list becomes an empty array so the bundle
                                        // always carries a partnerTypes entry.
                                        partnerType = new PartnerType[0];
                                    }
                                    Intrinsics.checkNotNullParameter(mobile, "mobile");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile", mobile);
                                    bundle.putParcelableArray("partnerTypes", partnerType);
                                    navController.navigate(R.id.toSignupFragment, bundle, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LoginFragment loginFragment = this.fragment;
                            int i = LoginFragment.DEFAULT_FLAG;
                            LoginViewModel viewModel = loginFragment.getViewModel();
                            String partnerName = validateMobileResponse.getPartnerName();
                            // A null partner name throws here, outside any try, so the step is
                            // left unchanged and the exception propagates out of onResponse.
                            Intrinsics.checkNotNullParameter(partnerName, "<set-?>");
                            viewModel.partnerName = partnerName;
                            // Only the value 1 counts as registered; any other value, such as 0,
                            // leads to step 4 with the OTP-and-new-PIN prompt.
                            if (validateMobileResponse.isRegistered() == 1) {
                                AppUtils.showToast(this.fragment.getString(R.string.enter_your_pin_to_continue));
                                this.fragment.getViewModel().setStep(2);
                                return;
                            }
                            AppUtils.showToast(this.fragment.getString(R.string.enter_otp_and_new_pin_to_continue));
                            this.fragment.getViewModel().setStep(4);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            case 1:
                if (pair == null && genericResponse != null) {
                    LoginResponse loginResponse = (LoginResponse) genericResponse.getT();
                    if (loginResponse != null) {
                        MyApplication myApplication = MyApplication.instance;
                        SettingsStore settingsManager = AppHelper.getSettingsManager();
                        if (settingsManager != null) {
                            // The session, client settings and client app settings are each saved
                            // only when a settings store exists, but onLoginSuccess runs either
                            // way.
                            settingsManager.saveSession(loginResponse.getProfileData());
                        }
                        SettingsStore settingsManager2 = AppHelper.getSettingsManager();
                        if (settingsManager2 != null) {
                            settingsManager2.saveClientSettings(loginResponse.getClientSettings());
                        }
                        SettingsStore settingsManager3 = AppHelper.getSettingsManager();
                        if (settingsManager3 != null) {
                            settingsManager3.saveClientAppSettings(loginResponse.getClientAppSettings());
                        }
                        LoginFragment.onLoginSuccess(this.fragment);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (pair == null && genericResponse != null) {
                    // Here the payload is a String that is shown as is; step 3 follows only when
                    // it is non-null.
                    String str = (String) genericResponse.getT();
                    if (str != null) {
                        AppUtils.showToast(str);
                        int i = LoginFragment.DEFAULT_FLAG;
                        this.fragment.getViewModel().setStep(3);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (pair == null && genericResponse != null) {
                    LoginResponse loginResponse2 = (LoginResponse) genericResponse.getT();
                    if (loginResponse2 != null) {
                        LoginFragment loginFragment2 = this.fragment;
                        int i2 = LoginFragment.DEFAULT_FLAG;
                        // The current step decides the outcome: 3 shows the server message, or the
                        // PIN-updated text when it is null, and returns to step 2; 4 saves the
                        // returned session and logs in; any other step ignores the reply.
                        if (loginFragment2.getViewModel().getStep() == 3) {
                            String message = genericResponse.getMessage();
                            if (message == null) {
                                message = this.fragment.getString(R.string.pin_updated_please_login_again);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pin_updated_please_login_again)");
                            }
                            AppUtils.showToast(message);
                            this.fragment.getViewModel().setStep(2);
                            return;
                        } else if (this.fragment.getViewModel().getStep() == 4) {
                            // These are the same three saves as kind 1, so both paths leave the
                            // store in the same state before onLoginSuccess.
                            MyApplication myApplication2 = MyApplication.instance;
                            SettingsStore settingsManager4 = AppHelper.getSettingsManager();
                            if (settingsManager4 != null) {
                                settingsManager4.saveSession(loginResponse2.getProfileData());
                            }
                            SettingsStore settingsManager5 = AppHelper.getSettingsManager();
                            if (settingsManager5 != null) {
                                settingsManager5.saveClientSettings(loginResponse2.getClientSettings());
                            }
                            SettingsStore settingsManager6 = AppHelper.getSettingsManager();
                            if (settingsManager6 != null) {
                                settingsManager6.saveClientAppSettings(loginResponse2.getClientAppSettings());
                            }
                            LoginFragment.onLoginSuccess(this.fragment);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        // Every kind forwards to handleResponse with the same cast to GenericResponse; the real
        // branching on kind happens there.
        switch (this.kind) {
            case 0:
                handleResponse(pair, (GenericResponse) obj);
                return;
            case 1:
                handleResponse(pair, (GenericResponse) obj);
                return;
            case 2:
                handleResponse(pair, (GenericResponse) obj);
                return;
            default:
                handleResponse(pair, (GenericResponse) obj);
                return;
        }
    }
}
