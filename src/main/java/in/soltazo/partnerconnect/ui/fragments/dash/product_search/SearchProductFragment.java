/*
 * Runs a product search screen with a cart shortcut inside the dashboard. onCreateView inflates
 * the layout once, checks that all eleven required child views exist, builds a CartBinding,
 * attaches click, text-change and editor-action listeners, and gives the view model a
 * CouponViewModelSource backed by the record DAO from the app database. onViewCreated then creates
 * a fresh ProductListAdapter, adds a load-state handler, observes the source's results and
 * launches a SearchProductJob in the view's lifecycle scope. applySearchText writes the typed text
 * into the view model's request and refreshes the adapter, while the two static helpers switch
 * between the empty message and the list and set the cart badge. Every method reads binding, so
 * onCreateView must run first.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.product_search;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

import app.search.ui.SearchClickListener;
import app.search.ui.SearchResultsObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dashboard.DashboardMenuFragment;

import androidx.lifecycle.ViewModelProvider;

import app.cart.ProductListAdapter;

import app.search.ui.SearchProductViewModel;
import app.search.ui.SearchProductJob;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.request.GetProductRequest;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.backstack.PagingLoadStateHandler;

import app.layouts.CartBinding;

import app.text.TextChangeListener;

import app.repository.CouponViewModelSource;

import app.cart.dao.RecordHolder;

import kotlin.jvm.internal.Intrinsics;

import app.sheets.ObserverAdapter;

import app.productlist.SearchEditorActionListener;

import app.callbacks2.FragmentListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * binding and viewModel are set by onCreateView and kept for the life of the instance; adapter
 * stays null until onViewCreated, which is why applySearchText checks it before refreshing.
 */
public final class SearchProductFragment extends DashboardMenuFragment {
    public static final int DEFAULT_FLAG = 0;
    public ProductListAdapter adapter;
    public CartBinding binding;
    public SearchProductViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs on every call, even when the existing binding is returned below, so the dashboard
        // menu is refreshed each time.
        DashboardMenuFragment.updateDashboardMenu$default(this, z, z2, z3, z4, z5, 127);
        // A binding from an earlier call is reused as is: nothing is inflated again, and the
        // listeners and view model source set on the first pass remain in place.
        CartBinding cartBinding = binding;
        if (cartBinding != null) {
            ConstraintLayout root;
            // Both branches return the same root cast, so the value of type does not change the
            // result.
            switch (cartBinding.type) {
                case 2:
                    root = (ConstraintLayout) cartBinding.root;
                    break;
                default:
                    root = (ConstraintLayout) cartBinding.root;
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Requested only on the first pass; the provider is scoped to this fragment, so later
        // requests return the same instance.
        viewModel = (SearchProductViewModel) new ViewModelProvider(SearchProductFragment.this).get(SearchProductViewModel.class);
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);
        // id is updated before each lookup so it names the view being searched for; if
        // search_input is missing, for example, id is R.id.search_input when the exception below
        // is built.
        int id = R.id.cart_menu_badge_label;
        TextView cartMenuBadgeLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cart_menu_badge_label);
        if (cartMenuBadgeLabel != null) {
            id = R.id.cart_menu_image_view;
            ImageView cartMenuImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_menu_image_view);
            if (cartMenuImageView != null) {
                id = R.id.error_image;
                ImageView errorImage = (ImageView) ViewBindings.findChildViewById(view, R.id.error_image);
                if (errorImage != null) {
                    id = R.id.frame_cart;
                    FrameLayout frameCart = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_cart);
                    if (frameCart != null) {
                        id = R.id.product_recycler_view;
                        RecyclerView productRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.product_recycler_view);
                        if (productRecyclerView != null) {
                            id = R.id.product_toolbar;
                            Toolbar productToolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.product_toolbar);
                            if (productToolbar != null) {
                                id = R.id.progress_loading;
                                ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_loading);
                                if (progressLoading != null) {
                                    id = R.id.search_back_button;
                                    ImageView searchBackButton = (ImageView) ViewBindings.findChildViewById(view, R.id.search_back_button);
                                    if (searchBackButton != null) {
                                        id = R.id.search_clear_button;
                                        View searchClearButton = (ImageView) ViewBindings.findChildViewById(view, R.id.search_clear_button);
                                        if (searchClearButton != null) {
                                            id = R.id.search_input;
                                            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, R.id.search_input);
                                            if (searchInput != null) {
                                                id = R.id.text_empty;
                                                TextView textEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.text_empty);
                                                if (textEmpty != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    // Built only after all eleven lookups succeed; every
                                                    // listener below is attached through this binding,
                                                    // so none are set if a view is missing.
                                                    binding = new CartBinding(layout, cartMenuBadgeLabel, cartMenuImageView, errorImage, frameCart, productRecyclerView,
                                                            productToolbar, progressLoading, searchBackButton, searchClearButton, searchInput, textEmpty, 3);
                                                    // The clear button, back button and cart frame each
                                                    // get a SearchClickListener on this fragment, told
                                                    // apart only by the second argument 0, 1 and 2.
                                                    searchClearButton.setOnClickListener(new SearchClickListener(SearchProductFragment.this, 0));
                                                    CartBinding cartBinding1 = binding;
                                                    if (cartBinding1 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        cartBinding1 = null;
                                                    }
                                                    ((ImageView) cartBinding1.searchBackButton).setOnClickListener(new SearchClickListener(SearchProductFragment.this, 1));
                                                    CartBinding cartBinding2 = binding;
                                                    if (cartBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        cartBinding2 = null;
                                                    }
                                                    ((EditText) cartBinding2.searchInput).addTextChangedListener(new TextChangeListener(6, SearchProductFragment.this));
                                                    CartBinding cartBinding3 = binding;
                                                    if (cartBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        cartBinding3 = null;
                                                    }
                                                    ((EditText) cartBinding3.searchInput).setOnEditorActionListener(new SearchEditorActionListener(SearchProductFragment.this, 1));
                                                    CartBinding cartBinding4 = binding;
                                                    if (cartBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        cartBinding4 = null;
                                                    }
                                                    ((FrameLayout) cartBinding4.frameCart).setVisibility(View.VISIBLE);
                                                    SearchProductViewModel searchProductViewModel = viewModel;
                                                    if (searchProductViewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        searchProductViewModel = null;
                                                    }
                                                    MyApplication application = MyApplication.instance;
                                                    // The source must be in place before onViewCreated
                                                    // runs, since that method registers the results
                                                    // observer only when source is non-null.
                                                    RecordHolder recordHolder = AppHelper.getDatabase().getRecordDao();
                                                    searchProductViewModel.source = new CouponViewModelSource(recordHolder);
                                                    CartBinding cartBinding5 = binding;
                                                    if (cartBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        cartBinding5 = null;
                                                    }
                                                    ((FrameLayout) cartBinding5.frameCart).setOnClickListener(new SearchClickListener(SearchProductFragment.this, 2));
                                                    CartBinding cartBinding6 = binding;
                                                    if (cartBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        cartBinding6 = null;
                                                    }
                                                    ConstraintLayout root;
                                                    // As in the reuse path above, both branches yield
                                                    // the same root.
                                                    switch (cartBinding6.type) {
                                                        case 2:
                                                            root = (ConstraintLayout) cartBinding6.root;
                                                            break;
                                                        default:
                                                            root = (ConstraintLayout) cartBinding6.root;
                                                            break;
                                                    }
                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that was not found in the inflated layout
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // A new adapter is made on each view creation and bound to the view's lifecycle owner,
        // replacing any adapter from an earlier view; its listener receives this fragment.
        adapter = new ProductListAdapter(viewLifecycleOwner, new FragmentListener(SearchProductFragment.this, 1));
        CartBinding cartBinding2 = binding;
        if (cartBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cartBinding2 = null;
        }
        ((RecyclerView) cartBinding2.productRecyclerView).setAdapter(adapter);
        ProductListAdapter cartItemAdapter = adapter;
        if (cartItemAdapter != null) {
            // The handler is given both the adapter it listens to and this fragment.
            cartItemAdapter.addLoadStateListener(new PagingLoadStateHandler(5, cartItemAdapter, SearchProductFragment.this));
        }
        SearchProductViewModel searchProductViewModel = viewModel;
        if (searchProductViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            searchProductViewModel = null;
        }
        CouponViewModelSource couponViewModelSource = searchProductViewModel.source;
        // If no source was set, results is null and no observer is registered, so no results reach
        // this fragment through this path.
        LiveData results = couponViewModelSource != null ? couponViewModelSource.getResults() : null;
        if (results != null) {
            LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
            SearchResultsObserver searchResultsObserver = new SearchResultsObserver(SearchProductFragment.this, 1);
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so an observer from an old view does not outlive it.
            results.observe(viewLifecycleOwner1, new ObserverAdapter(13, searchResultsObserver));
        }
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        // The job runs in the view lifecycle scope and is cancelled when the view is destroyed;
        // each onViewCreated starts a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchProductJob(SearchProductFragment.this, null));
    }

    /**
     * Reads the search field. If the text is empty, the clear button is hidden, the
     * search text is blanked and the list refreshes. Otherwise the clear button is shown, and the
     * query is sent only at three characters or more.
     */
    public final void applySearchText() {
        CartBinding cartBinding = binding;
        if (cartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cartBinding = null;
        }
        // textOf reads the current field text; a null or empty result takes the reset branch
        // below.
        String text = AppUtils.textOf((EditText) cartBinding.searchInput);
        if (!AppUtils.isNullOrEmpty(text)) {
            CartBinding cartBinding2 = binding;
            if (cartBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cartBinding2 = null;
            }
            ((ImageView) cartBinding2.searchClearButton).setVisibility(View.VISIBLE);
            // Fewer than three characters only shows the clear button: for "ab" the request keeps
            // its previous search text and nothing reloads, while "abc" is written into the
            // request and the adapter refreshes.
            if (text.length() >= 3) {
                SearchProductViewModel searchProductViewModel = viewModel;
                if (searchProductViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    searchProductViewModel = null;
                }
                // The view model's request object is changed in place and then handed to the
                // repository through updateRequest before the refresh, so the reload uses the new
                // text.
                GetProductRequest request = searchProductViewModel.request;
                request.setSearchText(text);
                searchProductViewModel.repository.updateRequest(request);
                // adapter is null before onViewCreated; in that case the request is still updated
                // but nothing is reloaded.
                ProductListAdapter cartItemAdapter2 = adapter;
                if (cartItemAdapter2 != null) {
                    cartItemAdapter2.refresh();
                }
                return;
            }
            return;
        }
        CartBinding cartBinding3 = binding;
        if (cartBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cartBinding3 = null;
        }
        ((ImageView) cartBinding3.searchClearButton).setVisibility(View.GONE);
        SearchProductViewModel searchProductViewModel2 = viewModel;
        if (searchProductViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            searchProductViewModel2 = null;
        }
        GetProductRequest request = searchProductViewModel2.request;
        // Clearing sets the search text to an empty string and reloads, with no check whether the
        // text was already empty.
        request.setSearchText("");
        searchProductViewModel2.repository.updateRequest(request);
        ProductListAdapter cartItemAdapter3 = adapter;
        if (cartItemAdapter3 != null) {
            cartItemAdapter3.refresh();
        }
    }

    /**
     * Always hides the progress bar first. With showEmpty true the empty label shows message and
     * the list is hidden; with false the label is hidden and the list shown, and message is not
     * used, so the label keeps its last text.
     */
    public static final void showEmptyOrResults(SearchProductFragment fragment, boolean showEmpty, String message) {
        CartBinding cartBinding = fragment.binding;
        // cartBinding2 is filled only in the else branches below, which run when binding is set.
        CartBinding cartBinding2 = null;
        if (cartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cartBinding = null;
        }
        ((ProgressBar) cartBinding.progressLoading).setVisibility(View.GONE);
        if (showEmpty) {
            CartBinding cartBinding3 = fragment.binding;
            if (cartBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cartBinding3 = null;
            }
            ((TextView) cartBinding3.textEmpty).setVisibility(View.VISIBLE);
            CartBinding cartBinding4 = fragment.binding;
            if (cartBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cartBinding4 = null;
            }
            ((TextView) cartBinding4.textEmpty).setText(message);
            CartBinding cartBinding5 = fragment.binding;
            if (cartBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                cartBinding2 = cartBinding5;
            }
            ((RecyclerView) cartBinding2.productRecyclerView).setVisibility(View.GONE);
            return;
        }
        CartBinding cartBinding6 = fragment.binding;
        if (cartBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cartBinding6 = null;
        }
        ((TextView) cartBinding6.textEmpty).setVisibility(View.GONE);
        CartBinding cartBinding7 = fragment.binding;
        if (cartBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cartBinding2 = cartBinding7;
        }
        ((RecyclerView) cartBinding2.productRecyclerView).setVisibility(View.VISIBLE);
    }

    /**
     * Writes count into the badge label, then shows it only for positive counts, since 0 and 8 are
     * View.VISIBLE and View.GONE; for count 3 the label reads 3 and is visible, for 0 it reads 0
     * but is hidden, and negative counts are hidden too.
     */
    public static final void updateCartBadge(SearchProductFragment fragment, int count) {
        CartBinding cartBinding = fragment.binding;
        CartBinding cartBinding2 = null;
        if (cartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cartBinding = null;
        }
        ((TextView) cartBinding.cartMenuBadgeLabel).setText(String.valueOf(count));
        CartBinding cartBinding3 = fragment.binding;
        if (cartBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cartBinding2 = cartBinding3;
        }
        TextView textView = (TextView) cartBinding2.cartMenuBadgeLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.cartMenuBadgeLabel");
        textView.setVisibility(count > 0 ? 0 : 8);
    }
}
