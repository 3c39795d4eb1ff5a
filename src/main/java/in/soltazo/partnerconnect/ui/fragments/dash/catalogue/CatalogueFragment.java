/*
 * Shows the product category list. On first creation it builds a view model and a binding from the
 * catalogue layout, sets up the category adapter, shows a loading message with a progress bar and
 * requests the categories. onCategoriesLoaded hides the progress bar and either fills the adapter
 * or shows a message through showStatus. Later onCreateView calls, with both fields already set,
 * reuse the existing views and only refresh the dashboard menu.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.catalogue;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1_2;

import android.util.Pair;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.category.CategoryResponse;

import java.util.List;


import app.dashboard.DashboardMenuFragment;

import androidx.lifecycle.ViewModelProvider;

import app.cart.ChoiceAdapter;
import app.cart.CallbackHandler;

import app.referral.viewmodel.AppViewModel;

import in.soltazo.partnerconnect.rest.ProductService;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;

import app.cart.dao.RecordHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogueFragment extends DashboardMenuFragment {
    /**
     * Holds the catalogue views; as the casts below read them, its TextView is the status message,
     * its RecyclerView the category list and its ProgressBar the loading indicator.
     */
    public RecordHolder binding;
    public AppViewModel viewModel;

    /**
     * Copy of the last arranged category list, replaced on each successful load.
     */
    public final ArrayList categories = new ArrayList<>();

    public final ChoiceAdapter categoryAdapter = new ChoiceAdapter(0);

    /** The same category adapter, under the name the category row callback (CallbackHandler 2) reads. */
    public final ChoiceAdapter adapter = categoryAdapter;

    /**
     * With isError true the message is shown and the list hidden, which is also how the loading
     * text is displayed; with false the message is hidden and the list shown. Does nothing while
     * the binding is null.
     */
    public final void showStatus(String msg, boolean isError) {
        RecordHolder cartBinding = this.binding;
        if (cartBinding != null) {
            if (isError) {
                ((TextView) cartBinding.extra).setText(msg);
                ((TextView) cartBinding.extra).setVisibility(0);
                ((RecyclerView) cartBinding.tertiary).setVisibility(8);
            } else {
                ((TextView) cartBinding.extra).setVisibility(8);
                ((RecyclerView) cartBinding.tertiary).setVisibility(0);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are built only when the binding or the view model is missing; otherwise the cached
        // root is returned after the menu refresh below.
        if (this.binding == null || this.viewModel == null) {
            this.viewModel = (AppViewModel) new ViewModelProvider(this).get(AppViewModel.class);
            View view = inflater.inflate(R.layout.fragment_catalogue, container, false);
            int missingId = R.id.error_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.error_image);
            if (imageView != null) {
                missingId = R.id.parent_cat_recycler;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.parent_cat_recycler);
                if (recyclerView2 != null) {
                    missingId = R.id.progress_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_loading);
                    if (progressBar != null) {
                        missingId = R.id.text_empty;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_empty);
                        if (textView != null) {
                            this.binding = new RecordHolder((ConstraintLayout) view, imageView, recyclerView2, progressBar, textView, 15);
                            Context context = getContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            RecordHolder cartBinding2 = this.binding;
                            // The assignment inside the condition reads the list view once, and
                            // the whole list setup is skipped if it is absent.
                            if (cartBinding2 != null && (recyclerView = (RecyclerView) cartBinding2.tertiary) != null) {
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setNestedScrollingEnabled(false);
                                ChoiceAdapter adapter = this.categoryAdapter;
                                recyclerView.setAdapter(adapter);
                                // The listener is set after the adapter is attached and is given
                                // this fragment and the list view.
                                adapter.listener = new CallbackHandler(2, this, recyclerView);
                            }
                            String string = getString(R.string.loading_data___);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading_data___)");
                            // The loading text goes through the message path, so the list stays
                            // hidden until a non-empty result arrives.
                            showStatus(string, true);
                            RecordHolder cartBinding3 = this.binding;
                            ProgressBar progressBar2 = cartBinding3 != null ? (ProgressBar) cartBinding3.lock : null;
                            if (progressBar2 != null) {
                                progressBar2.setVisibility(0);
                            }
                            Context context2 = getContext();
                            // Without a Context no request is sent, and the loading message and
                            // progress bar stay on screen.
                            if (context2 != null) {
                                ProductService.INSTANCE.getCategories(context2, new k1_2(6, this));
                            }
                            DashboardMenuFragment.updateDashboardMenu$default(this, true, false, false, false, false, 126);
                            RecordHolder cartBinding4 = this.binding;
                            return cartBinding4 != null ? cartBinding4.getRoot() : null;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        DashboardMenuFragment.updateDashboardMenu$default(this, true, false, false, false, false, 126);
        RecordHolder cartBinding5 = this.binding;
        return cartBinding5 != null ? cartBinding5.getRoot() : null;
    }

    /**
     * Answer to the categories request (k1_2 kind 6). The flat list is arranged into parent
     * categories with their children; an empty list or a failure shows its message instead of the
     * list.
     */
    public final void onCategoriesLoaded(Pair pair, Object response) {
        RecordHolder cartBinding = this.binding;
        ProgressBar progressBar = cartBinding != null ? (ProgressBar) cartBinding.lock : null;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        GenericResponse genericResponse = (GenericResponse) response;
        // Success needs both a null error pair and a non-null response; with neither, the generic
        // error message is shown.
        if (pair == null && genericResponse != null) {
            List categoryModels = CategoryResponse.Companion.doCategoryManipulation((List) genericResponse.getT());
            // Clearing first keeps a repeated load from adding onto the previous list.
            categories.clear();
            categories.addAll(categoryModels);
            categoryAdapter.setItems(categoryModels);
            if (categoryModels.isEmpty()) {
                showStatus(bindingString(R.string.no_data_found), true);
            } else {
                showStatus("", false);
            }
        } else {
            // The pair's second element is shown as the error text when a pair is given.
            showStatus(pair != null ? (String) pair.second : bindingString(R.string.something_went_wrong_please_try_again), true);
        }
    }

    /** Reads a string through the binding's root view, so it also works while the fragment is detached. */
    private String bindingString(int resId) {
        RecordHolder cartBinding = this.binding;
        // With a null binding this returns an empty string, and showStatus then does nothing
        // anyway.
        return cartBinding != null ? cartBinding.getRoot().getContext().getString(resId) : "";
    }
}
