/*
 * Passes a network response to one BribeNixFragment; the kind fixed at construction decides how.
 * Kind 1 receives an uploaded image path and adds it to the field recorded in the view model.
 * Every other kind goes through handleGenericResponse. There, kind 0 lists earlier KYC entries in
 * a bottom sheet, kind 3 reports a successful KYC update, and kind 2 or any other kind shows the
 * response text in a dialog. A non-null pair marks a failure: kind 1 shows its second element as a
 * toast, and all other kinds do nothing.
 */
package app.bribenix;

import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import app.callback.ResponseCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.invoice.callback.BribeNixBottomSheet;
import kotlin.jvm.internal.Intrinsics;


import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.rest.response.kyc.SubmitKYCResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ResponseHandler implements ResponseCallback {
    /**
     * Chosen once by the caller; it also decides which type obj is cast to, a String for kind 1
     * and a GenericResponse for every other kind.
     */
    public final int kind;
    public final BribeNixFragment fragment;

    public ResponseHandler(BribeNixFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair pair, Object obj) {
        switch (this.kind) {
            case 0:
                handleGenericResponse(pair, (GenericResponse) obj);
                return;
            case 1:
                String str = (String) obj;
                BribeNixFragment bribeNixFragment = this.fragment;
                if (pair == null) {
                    // An upload answer with a non-valid path gets the generic try-again toast and
                    // changes nothing.
                    if (AppUtils.isValid(str)) {
                        BribeNixViewModel bribeNixViewModel = bribeNixFragment.viewModel;
                        String str2 = "viewModel";
                        if (bribeNixViewModel == null) {
                            Intrinsics.throwUninitializedProperty(str2);
                            throw null;
                        }
                        FormCoreData formCoreData = bribeNixViewModel.formCore;
                        // With no formCore loaded, the path is dropped with no toast and no
                        // redraw.
                        if (formCoreData != null) {
                            Iterator<BribeNixField> formFields = formCoreData.getFormFields().iterator();
                            while (true) {
                                int i = 0;
                                if (!formFields.hasNext()) {
                                    // The form and navigation buttons are redrawn once, after
                                    // every field has been checked.
                                    bribeNixFragment.populateForm(false);
                                    bribeNixFragment.updateNavButtons();
                                    return;
                                }
                                BribeNixField next = formFields.next();
                                int fieldId = next.getFieldId();
                                BribeNixViewModel bribeNixViewModel2 = bribeNixFragment.viewModel;
                                if (bribeNixViewModel2 == null) {
                                    Intrinsics.throwUninitializedProperty(str2);
                                    throw null;
                                }
                                BribeNixField bribeNixField = bribeNixViewModel2.selectedField;
                                if (bribeNixField != null) {
                                    i = bribeNixField.getFieldId();
                                }
                                // The first matching field takes the path and clears
                                // selectedField, so later fields are no longer compared with the
                                // recorded field.
                                if (fieldId == i) {
                                    next.addInputToList(AppUtils.normalize(str));
                                    BribeNixViewModel bribeNixViewModel3 = bribeNixFragment.viewModel;
                                    if (bribeNixViewModel3 == null) {
                                        Intrinsics.throwUninitializedProperty(str2);
                                        throw null;
                                    }
                                    bribeNixViewModel3.selectedField = null;
                                    // The same normalised path is also added to the matching field
                                    // of the form held in the fragment's arguments, keeping that
                                    // copy in step with the view model's copy.
                                    Iterator it = bribeNixFragment.getArgs().form.getFormFields().iterator();
                                    while (it.hasNext()) {
                                        BribeNixField bribeNixField2 = (BribeNixField) it.next();
                                        if (bribeNixField2.getFieldId() == next.getFieldId()) {
                                            bribeNixField2.addInputToList(AppUtils.normalize(str));
                                        }
                                    }
                                    AppUtils.showToast(bribeNixFragment.getString(R.string.image_uploaded_successfully));
                                }
                            }
                        }
                    } else {
                        AppUtils.showToast(R.string.something_went_wrong_please_try_again);
                    }
                } else {
                    AppUtils.showToast((String) pair.second);
                }
                return;
            case 2:
                handleGenericResponse(pair, (GenericResponse) obj);
                return;
            case 3:
                handleGenericResponse(pair, (GenericResponse) obj);
                return;
            default:
                handleGenericResponse(pair, (GenericResponse) obj);
                return;
        }
    }

    /**
     * Only kinds 0, 2, 3 and the default are handled here. Each acts only on a success, meaning
     * pair is null and the response is present, and each first checks that the payload from getT()
     * is non-null.
     */
    public final void handleGenericResponse(Pair pair, GenericResponse genericResponse) {
        switch (this.kind) {
            case 0:
                if (pair == null && genericResponse != null) {
                    List list = (List) genericResponse.getT();
                    if (list != null) {
                        if (!((Collection) list).isEmpty()) {
                            BribeNixFragment bribeNixFragment = this.fragment;
                            int i = BribeNixFragment.DEFAULT_FLAG;
                            // The history and view-only flags are set on the object that
                            // AppUtils.deepCopy returns, not on the fragment's configData itself.
                            FormConfigModel formConfigModel2 = (FormConfigModel) AppUtils.deepCopy(bribeNixFragment.getArgs().configData, bribeNixFragment.getArgs().configData.getClass());
                            formConfigModel2.setHistory(true);
                            formConfigModel2.setViewOnly(true);
                            Context context = bribeNixFragment.getContext();
                            if (context != null) {
                                String str2 = BribeNixBottomSheet.TAG;
                                // putParcelableArrayList needs an ArrayList, so a payload list of
                                // any other List type fails at this cast.
                                ArrayList arrayList = (ArrayList) list;
                                KycItemSelectionHandler kycItemSelectionHandler = new KycItemSelectionHandler(formConfigModel2, bribeNixFragment, list);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("flex_forms", arrayList);
                                bundle.putParcelable("config_data", formConfigModel2);
                                // The selection listener sits in a static field of the sheet
                                // class, so opening another sheet replaces it.
                                BribeNixBottomSheet.dataListener = kycItemSelectionHandler;
                                BribeNixBottomSheet bribeNixBottomSheet = new BribeNixBottomSheet();
                                bribeNixBottomSheet.setArguments(bundle);
                                bribeNixBottomSheet.setCancelable(true);
                                Dialog dialog = bribeNixBottomSheet.getDialog();
                                if (dialog != null) {
                                    dialog.setCancelable(true);
                                }
                                // The context must be a AppCompatActivity, otherwise the cast
                                // throws ClassCastException.
                                bribeNixBottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), BribeNixBottomSheet.TAG);
                            }
                        } else {
                            // An empty result shows the no-data text followed by a period. A null
                            // list shows nothing.
                            StringBuilder sb = new StringBuilder();
                            sb.append(this.fragment.getString(R.string.no_data_found));
                            sb.append('.');
                            AppUtils.showToast(sb.toString());
                        }
                    }
                }
                return;
            case 2:
                if (pair == null && genericResponse != null) {
                    String str3 = (String) genericResponse.getT();
                    if (str3 != null) {
                        BribeNixFragment.showErrorDialog(this.fragment, str3);
                    }
                }
                return;
            case 3:
                if (pair == null && genericResponse != null) {
                    SubmitKYCResponse submitKYCResponse = (SubmitKYCResponse) genericResponse.getT();
                    if (submitKYCResponse != null) {
                        BribeNixFragment bribeNixFragment2 = this.fragment;
                        String string = bribeNixFragment2.getString(R.string.kyc_updated_successfully);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.kyc_updated_successfully)");
                        // The success text goes through showErrorDialog, the same dialog used for
                        // the plain-text responses of kind 2 and the default kind.
                        BribeNixFragment.showErrorDialog(bribeNixFragment2, string);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (pair == null && genericResponse != null) {
                    String str4 = (String) genericResponse.getT();
                    if (str4 != null) {
                        BribeNixFragment.showErrorDialog(this.fragment, str4);
                    }
                }
                return;
        }
    }
}
