/*
 * Shows a swipeable pager of promotions held in a view model, or a no-promotions message when
 * there are none. On the first view creation, onCreateView obtains the view model, inflates the
 * layout and builds the binding. It then either renders a list the view model already holds
 * through showPromotions, or requests page 1 of promotions with a callback that receives this
 * fragment. viewModel and binding stay on the fragment, so a later onCreateView skips all setup
 * and returns the same root view. showPromotions reads binding, so it works only after
 * onCreateView has built it.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.promo;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.cart.ItemListAdapter;
import androidx.lifecycle.ViewModelProvider;
import app.dashboard.DashboardMenuFragment;
import app.promo.PromotionResponseCallback;
import app.promo.PromotionViewModel;

import com.asksira.loopingviewpager.LoopingViewPager;

import in.soltazo.partnerconnect.rest.UtilService;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import v8.LanguageItemBinding;

public final class PromotionFragment extends DashboardMenuFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Null until the first onCreateView; being non-null is what marks setup as done for later
     * calls.
     */
    public PromotionViewModel viewModel;
    /**
     * Set once in onCreateView; secondView is used as the promotion pager and firstView as the
     * message text. Each read checks for null and throws UninitializedPropertyAccessException
     * naming binding.
     */
    public LanguageItemBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Picks pager or message from the view model's list. A null list inside an existing view model
     * counts as empty, and a missing view model gives null, so both end in the message branch.
     * Example: two promotions make the pager VISIBLE and the message GONE; zero promotions set the
     * message text, make it VISIBLE and hide the pager.
     */
    public final void showPromotions() {
        PromotionViewModel viewModel = this.viewModel;
        Collection promotions;
        if (viewModel != null) {
            promotions = viewModel.promotions;
            if (promotions == null) {
                promotions = new ArrayList<>();
            }
        } else {
            promotions = null;
        }
        if (promotions != null && !promotions.isEmpty()) {
            Context context = getContext();
            // The list is read again for the adapter, and here a missing view model or list falls
            // back to an empty list, so the adapter never receives null.
            PromotionViewModel currentViewModel = this.viewModel;
            ArrayList promotionList;
            if (currentViewModel != null) {
                promotionList = currentViewModel.promotions;
                if (promotionList == null) {
                    promotionList = new ArrayList<>();
                }
            } else {
                promotionList = new ArrayList<>();
            }
            ItemListAdapter adapter = new ItemListAdapter(context, promotionList, 1);
            LanguageItemBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LoopingViewPager) binding.secondView).setAdapter(adapter);
            LanguageItemBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LoopingViewPager viewPager = (LoopingViewPager) binding1.secondView;
            // An infinite pager starts on its first real page, which sits at index 1
            if (viewPager.isInfinite) {
                // false turns off the scroll animation, and currentPagePosition is kept in step
                // with the item just selected.
                viewPager.setCurrentItem(1, false);
                viewPager.currentPagePosition = 1;
            } else {
                viewPager.setCurrentItem(0, false);
                viewPager.currentPagePosition = 0;
            }
            LanguageItemBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LoopingViewPager) binding2.secondView).setVisibility(0);
            LanguageItemBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding3.firstView).setVisibility(8);
        } else {
            LanguageItemBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding.firstView).setText(getString(R.string.no_promotions_found));
            LanguageItemBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding1.firstView).setVisibility(0);
            LanguageItemBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LoopingViewPager) binding2.secondView).setVisibility(8);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The labeled block lets each setup outcome break out to the shared toolbar and return
        // code below it.
        setup: {
            // The view model and binding are created once and reused afterwards
            if (this.viewModel == null) {
                this.viewModel = (PromotionViewModel) new ViewModelProvider(this).get(PromotionViewModel.class);
                View view = inflater.inflate(R.layout.fragment_promotions, container, false);
                // missingId is moved forward before each lookup, so the exception below names the
                // first absent view. For example, if error_msg is found but view_pager is not,
                // missingId is view_pager.
                int missingId = R.id.error_msg;
                TextView errorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg);
                if (errorMsg != null) {
                    missingId = R.id.view_pager;
                    ViewPager pager = (LoopingViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (pager != null) {
                        this.binding = new LanguageItemBinding((ConstraintLayout) view, errorMsg, pager, 14);
                        // Keeps two pages on each side of the current one alive, so neighbouring
                        // promotions are ready while swiping.
                        pager.setOffscreenPageLimit(2);
                        PromotionViewModel viewModel = this.viewModel;
                        Collection promotions;
                        if (viewModel != null) {
                            promotions = viewModel.promotions;
                            if (promotions == null) {
                                promotions = new ArrayList<>();
                            }
                        } else {
                            promotions = null;
                        }
                        // A view model that already holds promotions is rendered at once, without
                        // a new request.
                        if (promotions != null && !promotions.isEmpty()) {
                            showPromotions();
                            break setup;
                        }
                        // With no attached context the request is skipped, and neither the pager
                        // nor the message is changed here.
                        Context context = getContext();
                        if (context != null) {
                            PageNumberRequest request = new PageNumberRequest();
                            // Only the first page of promotions is requested.
                            request.setPageNumber(1);
                            UtilService.INSTANCE.getAllPromos(context, request, new PromotionResponseCallback(this));
                        }
                        break setup;
                    }
                }
                // Reached only when a lookup returned null; getResourceName supplies the full
                // resource name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // On the reuse path, the binding from the first call must still be present, or this
            // throws.
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Sits after the setup block, so the toolbar is configured on the first call and on every
        // later call.
        DashboardMenuFragment.configureToolbar(this, false, false, false, false, false, 127);
        LanguageItemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout layout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
        return layout;
    }
}
