/*
 * Keeps one form screen's editable state in a ViewModel so it outlives the fragment's view: the
 * form being filled, the field waiting for an uploaded image, the current step starting at 1, and
 * a list of pending field ids.
 */
package app.bribenix;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;

import java.util.ArrayList;
import java.util.List;

public final class BribeNixViewModel extends ViewModel {
    public FormCoreData formCore;
    public BribeNixField selectedField;
    public int currentStep = 1;
    public List<Integer> pendingFields = new ArrayList<>();
}
