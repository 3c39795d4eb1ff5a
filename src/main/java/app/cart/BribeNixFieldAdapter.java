/*
 * Shows a list of form fields, one BribeNixFieldView per row. Each row is built from the flex form
 * field layout. On bind, the adapter's viewOnly flag and listener are pushed into the view, then
 * the row's field is assigned and the view is asked to render it. Callers fill items directly, and
 * the adapter never calls a notify method itself, so callers must refresh the list after changing
 * it.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BribeNixListener;
import app.strings.StringConcatHelper;
import app.layout.LanguageItemBinding;
import in.soltazo.partnerconnect.custom.BribeNixFieldView;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;

/**
 * Each row is a BribeNixField from items. viewOnly and listener are read at bind time, so rows
 * only see a change to them after they are rebound.
 */
public final class BribeNixFieldAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose entries are cast to BribeNixField at bind time, so an entry of any other type
     * throws ClassCastException there.
     */
    public final ArrayList items = new ArrayList(0);
    public boolean viewOnly;
    public BribeNixListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        BribeNixFieldHolder holder1 = (BribeNixFieldHolder) holder;
        BribeNixField bribeNixField = (BribeNixField)this.items.get(position);
        LanguageItemBinding binding = holder1.binding;
        BribeNixFieldAdapter adapter = holder1.adapter;
        ((BribeNixFieldView)binding.content).setIsViewOnly(adapter.viewOnly);
        BribeNixListener listenerNonNull = adapter.listener;
        // With a null listener nothing is set, and the view keeps whatever listener it was given
        // on an earlier bind.
        if (listenerNonNull != null) {
            ((BribeNixFieldView)binding.content).setOnFormEventListener(listenerNonNull);
        }

        BribeNixFieldView fieldView = (BribeNixFieldView)binding.content;
        // The field is assigned before renderField is called, so the render uses this position's
        // field rather than the one from the row's previous bind.
        fieldView.formField = bribeNixField;
        fieldView.renderField();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = StringConcatHelper.inflate(parent, R.layout.flex_form_field_item, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout)inflatedView;
        int viewId = R.id.flex_form_field;
        BribeNixFieldView bribeNixField = (BribeNixFieldView)ViewBindings.findChildViewById(inflatedView, viewId);
        // A layout without the field view fails at creation, with that view's resource name in the
        // message.
        if (bribeNixField == null) {
            String resourceNameMissingView = "Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId));
            throw new NullPointerException(resourceNameMissingView);
        } else {
            LanguageItemBinding languageItemBinding = new LanguageItemBinding(rootLayout, rootLayout, bribeNixField, 12);
            return new BribeNixFieldHolder(this, languageItemBinding);
        }
    }
}
