/*
 * Routes field events from the form list to one BribeNixFragment. Some events open another screen:
 * a sub-form list, the image zoom screen or a nested form. Others change the FormCoreData held in
 * the fragment's BribeNixViewModel and then redraw one adapter row or the whole form. Handlers
 * that read the view model need it to be set already and throw through
 * Intrinsics.throwUninitializedProperty if it is not. onFieldRemoved only records a field in the
 * view model; ResponseHandler later reads that record when an upload finishes.
 */
package app.bribenix;

import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import app.callback.BribeNixListener;
import app.cart.BribeNixFieldAdapter;
import bribenix.ToSubFormListFragment;
import kotlin.Unit;
import app.helpers.MultiRoleAdapter;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixFieldValidation;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns BribeNixListener events into navigation and view model updates on one BribeNixFragment.
 */
public final class BribeNixCallbacks implements BribeNixListener {
    /**
     * Every callback reads this fragment's viewModel, adapter and arguments, so these must be set
     * up before the list starts sending events.
     */
    public final BribeNixFragment fragment;

    public BribeNixCallbacks(BribeNixFragment bribeNixFragment) {
        this.fragment = bribeNixFragment;
    }

    /**
     * Builds one new FormCoreData per existing user input form, carrying its meta, fields and
     * completed flag, and passes them as an array. An absent list gives an empty array. If the
     * field's validations name a sub-form, it opens ToSubFormListFragment with a config for that
     * sub-form and field, with history and view-only both false. Otherwise it shows a
     * configuration-not-found toast.
     */
    @Override
    public final void onFieldSelected(BribeNixField bribeNixField) {
        Unit kotlinUnit;
        FormCoreData[] formCoreDataArr;
        Iterable userInputForms = bribeNixField.getUserInputForms();
        if (userInputForms != null) {
            ArrayList arrayList = new ArrayList();
            for (FormCoreData formCoreData : (Iterable<FormCoreData>) userInputForms) {
                FormCoreData formCoreData2 = new FormCoreData();
                formCoreData2.setMeta(formCoreData.getMeta());
                formCoreData2.setFormFields(formCoreData.getFormFields());
                formCoreData2.setCompleted(formCoreData.isCompleted());
                arrayList.add(formCoreData2);
            }
            formCoreDataArr = (FormCoreData[]) arrayList.toArray(new FormCoreData[0]);
            if (formCoreDataArr == null) {
                formCoreDataArr = new FormCoreData[0];
            }
        } else {
            formCoreDataArr = new FormCoreData[0];
        }
        BribeNixFieldValidation validations = bribeNixField.getValidations();
        Fragment fragment = this.fragment;
        FormCoreData subForm;
        if (validations != null && (subForm = validations.getSubForm()) != null) {
            FormConfigModel formConfigModel = new FormConfigModel();
            formConfigModel.setFormId(subForm.getMeta().getFormId());
            formConfigModel.setFieldId(bribeNixField.getFieldId());
            formConfigModel.setHistory(false);
            formConfigModel.setViewOnly(false);
            MultiRoleAdapter directions = BribeNixRoutes.directions;
            // The fourth argument is true exactly when there are no earlier input forms, e.g. a
            // field never filled gives length 0 and so true. The fifth argument is always true
            // here.
            NavHostFragment.findNavController(fragment).navigate(new ToSubFormListFragment(subForm, formCoreDataArr, formConfigModel, formCoreDataArr.length == 0, true));
            kotlinUnit = Unit.INSTANCE;
        } else {
            kotlinUnit = null;
        }
        // kotlinUnit is still null only when the field has no validations or no sub-form, which is
        // the case the toast reports.
        if (kotlinUnit == null) {
            AppUtils.showToast(fragment.getString(R.string.form_configuration_not_found_support_text));
        }
    }

    /**
     * The string is handled as an image path and opened on the zoom screen with internalImage
     * false. A navigation failure is printed and ignored.
     */
    @Override
    public final void onTextChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "imagePath");
        int i = BribeNixFragment.DEFAULT_FLAG;
        BribeNixFragment bribeNixFragment = this.fragment;
        bribeNixFragment.getClass();
        try {
            MultiRoleAdapter directions = BribeNixRoutes.directions;
            NavHostFragment.findNavController(bribeNixFragment).navigate(new ZoomImageDirections(str, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets each child field whose parentField equals this field's id, but only if the child's
     * parentInput differs from this field's current input id. For example, a parent with id 7 and
     * userInputId 42, and a child with parentField 7 and parentInput 10: the child gets empty
     * input, a null userInputId and parentInput 42, its row is redrawn, and the same check runs on
     * the child's own children. A child already at 42 is skipped, and that also ends the chain.
     */
    @Override
    public final void onFieldCleared(BribeNixField bribeNixField) {
        Intrinsics.checkNotNullParameter(bribeNixField, "formField");
        BribeNixFragment bribeNixFragment = this.fragment;
        BribeNixViewModel bribeNixViewModel = bribeNixFragment.viewModel;
        String formId = "viewModel";
        if (bribeNixViewModel != null) {
            FormCoreData formCoreData = bribeNixViewModel.formCore;
            if (formCoreData != null) {
                Iterable<BribeNixField> formFields = formCoreData.getFormFields();
                if (formFields != null) {
                    for (BribeNixField bribeNixField2 : formFields) {
                        int fieldId = bribeNixField.getFieldId();
                        Integer parentField = bribeNixField2.getParentField();
                        if (parentField != null && fieldId == parentField.intValue()) {
                            // The parent's input id is turned into a long from its string form so
                            // it can be compared with the child's stored parentInput.
                            long x = AppUtils.toLong(String.valueOf(bribeNixField.getUserInputId()));
                            if (bribeNixField2.getParentInput() != x) {
                                bribeNixField2.setUserInput("");
                                bribeNixField2.setUserInputId(null);
                                bribeNixField2.setParentInput(x);
                                BribeNixFieldAdapter bribeNixFieldAdapter = bribeNixFragment.adapter;
                                bribeNixFieldAdapter.getClass();
                                // Finds the child's adapter position by matching field ids. The
                                // result is -1 when the child is not among the adapter's items,
                                // and then no row is notified.
                                Iterator it = bribeNixFieldAdapter.items.iterator();
                                int i = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        i = -1;
                                        break;
                                    } else if (((BribeNixField) it.next()).getFieldId() == bribeNixField2.getFieldId()) {
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                                if (i >= 0) {
                                    bribeNixFieldAdapter.notifyItemChanged(i);
                                }
                                // The recursive call clears the child's own dependants. Because
                                // the child now stores the parent's input id, it will not be reset
                                // again for the same value.
                                onFieldCleared(bribeNixField2);
                            }
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the fragment's viewModel was never assigned.
        Intrinsics.throwUninitializedProperty(formId);
        throw null;
    }

    /**
     * Removes the given entry from the input list of every field with the same id, showing an
     * image-removed toast once per match. It then redraws the whole form and the navigation
     * buttons, even when nothing matched. A null formCore skips all of this.
     */
    @Override
    public final void onFieldValueChanged(BribeNixField bribeNixField, String str) {
        Intrinsics.checkNotNullParameter(bribeNixField, "selectedField");
        Intrinsics.checkNotNullParameter(str, "item");
        BribeNixFragment bribeNixFragment = this.fragment;
        BribeNixViewModel bribeNixViewModel = bribeNixFragment.viewModel;
        String formId = "viewModel";
        if (bribeNixViewModel != null) {
            FormCoreData formCoreData = bribeNixViewModel.formCore;
            if (formCoreData != null) {
                for (BribeNixField bribeNixField2 : formCoreData.getFormFields()) {
                    if (bribeNixField2.getFieldId() == bribeNixField.getFieldId()) {
                        bribeNixField2.removeInputFromList(str);
                        AppUtils.showToast(bribeNixFragment.getString(R.string.image_removed));
                    }
                }
                bribeNixFragment.populateForm(false);
                bribeNixFragment.updateNavButtons();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedProperty(formId);
        throw null;
    }

    /**
     * Opens the field's sub-form as a nested drop-down form through
     * BribeNixRoutes.directions.createForm. The config records the sub-form id, the field id and
     * the identifier j. Unlike onFieldSelected, no earlier input forms are passed. A field without
     * a sub-form gets the configuration-not-found toast.
     */
    @Override
    public final void onFieldTimeChanged(long j, BribeNixField bribeNixField) {
        Unit kotlinUnit;
        BribeNixFieldValidation validations = bribeNixField.getValidations();
        Fragment fragment = this.fragment;
        FormCoreData subForm;
        if (validations != null && (subForm = validations.getSubForm()) != null) {
            FormConfigModel formConfigModel = new FormConfigModel();
            formConfigModel.setNestedDropDown(true);
            formConfigModel.setFormId(subForm.getMeta().getFormId());
            formConfigModel.setFieldId(bribeNixField.getFieldId());
            formConfigModel.setHistory(false);
            formConfigModel.setViewOnly(false);
            formConfigModel.setIdentifier(j);
            NavHostFragment.findNavController(fragment).navigate(BribeNixRoutes.directions.createForm(subForm, formConfigModel));
            kotlinUnit = Unit.INSTANCE;
        } else {
            kotlinUnit = null;
        }
        if (kotlinUnit == null) {
            AppUtils.showToast(fragment.getString(R.string.form_configuration_not_found_support_text));
        }
    }

    /**
     * Records the field as selectedField before asking for storage permission. When the upload
     * answers, ResponseHandler kind 1 reads selectedField to find the field that gets the new
     * image path, and then clears it.
     */
    @Override
    public final void onFieldRemoved(BribeNixField bribeNixField) {
        Intrinsics.checkNotNullParameter(bribeNixField, "formField");
        BribeNixFragment bribeNixFragment = this.fragment;
        BribeNixViewModel bribeNixViewModel = bribeNixFragment.viewModel;
        String str = "viewModel";
        if (bribeNixViewModel != null) {
            bribeNixViewModel.selectedField = bribeNixField;
            BribeNixFragment.requestStoragePermission(bribeNixFragment);
            return;
        }
        Intrinsics.throwUninitializedProperty(str);
        throw null;
    }
}
