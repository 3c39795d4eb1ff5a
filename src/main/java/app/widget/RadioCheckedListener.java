package app.widget;

import android.widget.CompoundButton;

import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttribItem;

/**
 * Check listener of a choice button. Kind 1: the button of one value of a custom SKU attribute;
 * the value is marked selected while its button is checked.
 */
public final class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public RadioCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            default:
                ((SkuConfigAttribItem) target).setIsSelected(isChecked ? 1 : 0);
                return;
        }
    }
}
