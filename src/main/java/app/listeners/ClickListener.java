/*
 * One click-listener class stands in for many click handlers across adapters, views and screens.
 * The int kind picks a branch in onClick, and the two objects given at construction are cast to
 * whatever that branch needs. Most branches read a callback from the adapter or view in first, and
 * forward an id, string or item from second to it. When that callback is null, the click is
 * dropped. Other branches work directly: they toggle expanded rows, load an image, start a video
 * player, or navigate with a NavController, printing and swallowing navigation and image errors.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.cart.ChoiceAdapter;
import app.cart.HomeListAdapter;
import app.cart.CardItemViewHolder;
import app.cart.KycDataAdapter;
import app.cart.MediaAdapter;
import app.cart.ProductMediaPagerAdapter;
import app.cart.HistoryAdapter;
import app.cart.TransactionHistoryAdapter;
import app.cart.CouponAdapter;
import app.cart.DialogClickListener;

import in.soltazo.partnerconnect.custom.BribeNixFieldView;
import in.soltazo.partnerconnect.db.modals.CouponDetails;
import in.soltazo.partnerconnect.models.LanguageData;
import in.soltazo.partnerconnect.rest.ReferralService;
import in.soltazo.partnerconnect.rest.request.RedemptionItem;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralRequest;
import in.soltazo.partnerconnect.rest.response.CommentsResponse;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsItem;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.rest.response.order.OrderItem;
import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceListItem;
import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralDataItem;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;
import in.soltazo.partnerconnect.rest.response.reward.history.RewardOrderHistoryItem;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardBalanceSummary;
import in.soltazo.partnerconnect.rest.response.reward.transaction.PelriRa;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardTransactionsResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;
import in.soltazo.partnerconnect.ui.activity.player.VideoActivity;
import in.soltazo.partnerconnect.ui.activity.player.YoutubePlayerActivity;
import in.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_detail.InvoiceDetailsFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.catalogue.RewardCatalogueFragment;

import androidx.navigation.NavDirections;
import androidx.navigation.NavController;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import app.core.InvoiceItemBinding;

import androidx.navigation.fragment.NavHostFragment;

import app.callback.BribeNixListener;
import app.callback.ItemClickListener;
import app.callback.ProductMediaListener;
import app.callback.TransactionClickListener;

import app.callbacks2.FragmentListener;
import app.nav.ReferralCallback;
import app.nav.ReferralBribeNixCallback;
import app.redeem.RedeemResponseCallback;
import app.referral.comments.ReferralViewHolder;
import app.referral.comments.ReferralAdapter;
import app.invoice.ItemListAdapter;
import app.product.ProductDefaults;
import elvovan.ListDefaults;
import menu.MenuItem2;
import spinner.SpinnerController;
import app.invoice.DisplayInvoiceBinding;
import com.bumptech.glide.Glide;
import rewards.RewardCatalogueViewModel;
import rewards.RewardProductClickListener;
import rewards.RewardProductItemNavAction;
import ui.rewards.adapter.BindingViewHolder;
import invoice.detail.InvoiceDetailDirections;
import invoice.detail.InvoiceImageDirection;
import app.nav.args.ToZoomImageFragmentArgs;

/**
 * Each instance is bound to one click source when it is created. Which types first and second must
 * have depends on kind, and a mismatch only shows up at click time as a ClassCastException.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 26 have their own case, and any other value falls
     * to the invoice image branch under default.
     */
    public final int kind;
    /**
     * First context object for the branch, usually the adapter, holder, item or view the click
     * belongs to.
     */
    public final Object first;
    /**
     * Second context object for the branch, usually the data item, holder or string that the click
     * is about.
     */
    public final Object second;

    public ClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        // Empty fallback, used as the YouTube video id when the URL does not match and as the
        // referral id when an item has none.
        String str = "";
        // Zero does two jobs: it is View.VISIBLE in the expand branches, and the point balance
        // passed on when no balance summary is loaded.
        int defaultType = 0;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                final NavController navController = (NavController) first;
                navController.getCurrentDestination();
                navController.navigateUp();
                return;
            case 1:
                final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
                final SpinnerController spinnerController = (SpinnerController) second;
                Integer position = null;
                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
                // is not bound to an adapter item, for example during removal. Such clicks are
                // dropped rather than passed on as an invalid index.
                Integer adapterPosition = Integer.valueOf(holder.getBindingAdapterPosition());
                if (!adapterPosition.equals(-1)) {
                    position = adapterPosition;
                }
                if (position != null) {
                    spinnerController.onItemClick(position);
                    return;
                }
                return;
            case 2:
                final ChoiceAdapter choiceAdapter = (ChoiceAdapter) first;
                final RecyclerView.ViewHolder skuViewHolder = (RecyclerView.ViewHolder) second;
                // The position is read at click time, not at bind time, so it reflects any moves
                // since binding. The adapter's listener is optional.
                final ItemClickListener choiceListener = choiceAdapter.listener;
                if (choiceListener != null) {
                    choiceListener.onItemClick(skuViewHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            case 3:
                final HomeListAdapter homeListAdapter = (HomeListAdapter) first;
                final MenuItem2 menuItem2 = (MenuItem2) second;
                final Function1 host = homeListAdapter.host;
                if (host != null) {
                    // The host callback receives the menu entry's id. Clicks made with no host
                    // attached are ignored.
                    host.invoke(menuItem2.id);
                    return;
                }
                return;
            case 4:
                final HomeListAdapter homeListAdapter2 = (HomeListAdapter) first;
                final HomeStatsItem homeStatsItem = (HomeStatsItem) second;
                final Function1 statsHost = homeListAdapter2.host;
                if (statsHost != null) {
                    // Stats tiles use the same host callback as menu tiles, but pass the stats key
                    // instead of an id.
                    statsHost.invoke(homeStatsItem.getKey());
                    return;
                }
                return;
            case 5:
                final KYCDataItem kycDataItem = (KYCDataItem) first;
                final CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) second;
                // The expanded flag lives on the data item, not on the holder, and is flipped
                // before the visibility is derived from it.
                kycDataItem.setExpanded(!kycDataItem.isExpanded());
                final View kycExtractedList = (LinearLayout) cardItemViewHolder.binding.extractedList;
                // Expanded shows the list with 0 (View.VISIBLE), and collapsed sets 8 (View.GONE)
                // so the list takes no layout space. For example, clicking a collapsed item makes
                // it expanded, and the list gets 0.
                if (!kycDataItem.isExpanded()) {
                    defaultType = 8;
                }
                kycExtractedList.setVisibility(defaultType);
                return;
            case 6:
                final KycDataAdapter kycDataAdapter = (KycDataAdapter) first;
                final String kycIndexedItem = (String) second;
                final BribeNixListener clickListener = kycDataAdapter.clickListener;
                if (clickListener != null) {
                    // The tapped string is forwarded through onTextChanged of the adapter's
                    // listener.
                    clickListener.onTextChanged(kycIndexedItem);
                    return;
                }
                return;
            case 7:
                final HomeListAdapter homeListAdapter3 = (HomeListAdapter) first;
                final LanguageData languageData = (LanguageData) second;
                final Function1 languageHost = homeListAdapter3.host;
                final Locale locale = languageData.getLocale();
                // Picking a language hands its Locale to the adapter's host callback.
                languageHost.invoke(locale);
                return;
            case 8:
                final MediaAdapter mediaAdapter = (MediaAdapter) first;
                final ProductMedia productMedia = (ProductMedia) second;
                final ProductMediaListener mediaListener = mediaAdapter.listener;
                if (mediaListener != null) {
                    // The click reports the media item to the listener's onMediaDeleted; nothing
                    // is removed from the adapter here.
                    mediaListener.onMediaDeleted(productMedia);
                    return;
                }
                return;
            case 9:
                final DisplayInvoiceBinding displayInvoiceBinding = (DisplayInvoiceBinding) first;
                final ProductMedia productMedia2 = (ProductMedia) second;
                // The image opens in the zoom screen; a failed navigation is printed and ignored.
                try {
                    final ImageView imageView = displayInvoiceBinding.binding.imageView;
                    // The NavController is looked up from the image view's hierarchy, so
                    // findNavController throws if the view is not inside a navigation host. The
                    // catch below absorbs that, and ZoomImageDirection gets the media path with
                    // false.
                    androidx.navigation.Navigation.findNavController(imageView).navigate(new app.product.ZoomImageDirection(productMedia2.getPath(), false));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 10:
                final ProductMedia productMedia3 = (ProductMedia) first;
                final ProductMediaPagerAdapter productMediaPagerAdapter = (ProductMediaPagerAdapter) second;
                // The path is lowercased with Locale.ROOT only for the host test, which makes the
                // check case-insensitive and independent of the device locale. The unmodified path
                // is used for id extraction.
                final String lowerPath = productMedia3.getPath().toLowerCase(Locale.ROOT);
                final Context context = productMediaPagerAdapter.context;
                if (lowerPath.contains("://www.youtube.com")) {
                    final String path = productMedia3.getPath();
                    final Matcher matcher = Pattern.compile("http(?:s)?://(?:m.)?(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?(?:feature=youtu.be&)?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)", 2).matcher(path);
                    if (matcher.matches()) {
                        str = matcher.group(1);
                    }
                    context.startActivity(new Intent(context, YoutubePlayerActivity.class));
                    // The video id reaches the player through a static field rather than an Intent
                    // extra. When nothing matched, it is the empty string.
                    YoutubePlayerActivity.videoId = str;
                    return;
                }
                final String videoUrl = productMedia3.getPath();
                context.startActivity(new Intent(context, VideoActivity.class));
                VideoActivity.videoUrl = videoUrl;
                return;
            case 11:
                final HistoryAdapter historyAdapter = (HistoryAdapter) first;
                final OrderItem orderItem = (OrderItem) second;
                final ItemClickListener orderListener = historyAdapter.listener;
                if (orderListener != null) {
                    // Passes the order's id rather than its adapter position.
                    orderListener.onItemClick(orderItem.getId());
                    return;
                }
                return;
            case 12:
                final TransactionHistoryAdapter transactionHistoryAdapter = (TransactionHistoryAdapter) first;
                final RedemptionItem redemptionItem = (RedemptionItem) second;
                final TransactionClickListener redemptionListener = transactionHistoryAdapter.listener;
                if (redemptionListener != null) {
                    // Redemption rows always report source type 4 together with the redemption id.
                    // The listener must be a FragmentListener, or the cast throws
                    // ClassCastException.
                    final int id = redemptionItem.getId();
                    ((FragmentListener) redemptionListener).onTransactionClicked(4, id);
                    return;
                }
                return;
            case 13:
                final CouponAdapter couponAdapter = (CouponAdapter) first;
                final CouponDetails couponDetails = (CouponDetails) second;
                final RedeemResponseCallback redeemResponseCallback = couponAdapter.listener;
                if (redeemResponseCallback != null) {
                    // Removal is confirmed in an alert shown with the callback's fragment. When
                    // the fragment has no context, the click does nothing.
                    final Fragment fragment = redeemResponseCallback.fragment;
                    final Context context2 = fragment.getContext();
                    if (context2 != null) {
                        final String string = fragment.getString(R.string.are_you_sure_you_want_to_remove_this_scanned_coupon);
                        // The dialog is given a DialogClickListener of kind 8 that carries the
                        // fragment and the coupon to remove.
                        AppHelper.showAlertDialog(context2, string, fragment.getString(R.string.remove), fragment.getString(R.string.cancel), new DialogClickListener(8, fragment, couponDetails), null);
                    }
                    return;
                }
                return;
            case 14:
                final ReferralDataItem referralDataItem = (ReferralDataItem) first;
                final ReferralViewHolder referralViewHolder = (ReferralViewHolder) second;
                // Same expand toggle as the KYC card, applied to a referral row through its view
                // binding.
                referralDataItem.setExpanded(!referralDataItem.isExpanded());
                final View referralExtractedList = (LinearLayout) referralViewHolder.viewBinding.extractedList;
                if (!referralDataItem.isExpanded()) {
                    defaultType = 8;
                }
                referralExtractedList.setVisibility(defaultType);
                return;
            case 15:
                final ReferralAdapter referralAdapter = (ReferralAdapter) first;
                final String referralIndexedItem = (String) second;
                final BribeNixListener referralListener = referralAdapter.listener;
                if (referralListener != null) {
                    referralListener.onTextChanged(referralIndexedItem);
                    return;
                }
                return;
            case 16:
                final ReferralAdapter referralAdapter2 = (ReferralAdapter) first;
                final ReferralDataItem referralDataItem2 = (ReferralDataItem) second;
                final ReferralCallback referralCallback = referralAdapter2.callback;
                if (referralCallback != null) {
                    final String referralId = referralDataItem2.getReferralId();
                    // A missing referral id becomes the empty string, so neither the request nor
                    // the callback gets null.
                    String resolvedReferralId = str;
                    if (referralId != null) {
                        resolvedReferralId = referralId;
                    }
                    final int referralTypeId = referralDataItem2.getReferralTypeId();
                    final ReferralRequest referralRequest = new ReferralRequest();
                    referralRequest.setReferralId(resolvedReferralId);
                    final PartnerReferralFragment referralFragment = referralCallback.fragment;
                    final Context context3 = referralFragment.getContext();
                    if (context3 != null) {
                        // The fetch uses the fragment's context with false as its second argument.
                        // ReferralBribeNixCallback keeps the id, type id and fragment for handling
                        // the reply. With no context, nothing is sent.
                        ReferralService.INSTANCE.getBribeNix(context3, false, referralRequest, new ReferralBribeNixCallback(resolvedReferralId, referralTypeId, referralFragment));
                        return;
                    }
                    return;
                }
                return;
            case 17:
                final InvoiceListItem invoiceListItem = (InvoiceListItem) first;
                final InvoiceItemBinding cartRowBinding = (InvoiceItemBinding) second;
                // Same expand toggle, for an invoice row, here reached through the row binding
                // directly.
                invoiceListItem.setExpanded(!invoiceListItem.isExpanded());
                final View invoiceExtractedList = (LinearLayout) cartRowBinding.extractedList;
                if (!invoiceListItem.isExpanded()) {
                    defaultType = 8;
                }
                invoiceExtractedList.setVisibility(defaultType);
                return;
            case 18:
                final ItemListAdapter itemListAdapter = (ItemListAdapter) first;
                final String invoiceIndexedItem = (String) second;
                // For this kind the adapter's payload is cast to Function2; any other type there
                // fails the cast.
                final Function2 invoiceListener = (Function2) itemListAdapter.payload;
                if (invoiceListener != null) {
                    // The string branch always passes 0 as the first argument and the tapped
                    // string as the second.
                    invoiceListener.invoke(0, invoiceIndexedItem);
                    return;
                }
                return;
            case 19:
                final ItemListAdapter itemListAdapter2 = (ItemListAdapter) first;
                final InvoiceListItem invoiceListItem2 = (InvoiceListItem) second;
                final Function2 invoiceListener2 = (Function2) itemListAdapter2.payload;
                if (invoiceListener2 != null) {
                    final Integer id2 = invoiceListItem2.getId();
                    // A null invoice id is sent as 0 and paired with an empty string. For example,
                    // id 42 gives (42, "").
                    invoiceListener2.invoke((id2 != null) ? id2 : 0, "");
                    return;
                }
                return;
            case 20:
                final BindingViewHolder bindingViewHolder = (BindingViewHolder) first;
                final CommentsResponse commentsResponse = (CommentsResponse) second;
                try {
                    final ImageView logImage = bindingViewHolder.binding.logImage;
                    // The comment's image path is turned into a full URL by
                    // ListDefaults.DEFAULT_PAGE before Glide loads it into the row's view.
                    // Exceptions thrown while starting the load are printed.
                    Glide.with(logImage).load(ListDefaults.DEFAULT_PAGE.getFullUrl(commentsResponse.getImage(), false)).into(logImage);
                    return;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 21:
                final HistoryAdapter historyAdapter2 = (HistoryAdapter) first;
                final RewardOrderHistoryItem rewardOrderHistoryItem = (RewardOrderHistoryItem) second;
                final ItemClickListener rewardOrderListener = historyAdapter2.listener;
                if (rewardOrderListener != null) {
                    // Reward order rows reuse the order-history listener, passing the reward
                    // order's id.
                    rewardOrderListener.onItemClick(rewardOrderHistoryItem.getId());
                    return;
                }
                return;
            case 22:
                final ItemListAdapter itemListAdapter3 = (ItemListAdapter) first;
                final RewardProductItem rewardProductItem = (RewardProductItem) second;
                // For this kind the same payload slot holds a RewardProductClickListener rather
                // than a Function2.
                final RewardProductClickListener rewardProductClickListener = (RewardProductClickListener) itemListAdapter3.payload;
                if (rewardProductClickListener != null) {
                    final RewardCatalogueFragment catalogueFragment = rewardProductClickListener.fragment;
                    try {
                        // NavHostFragment.findNavController throws when the fragment is not inside
                        // a navigation host, and the catch then drops the click.
                        final NavController rewardNavController = NavHostFragment.findNavController(catalogueFragment);
                        final RewardCatalogueViewModel viewModel = catalogueFragment.viewModel;
                        final RewardTransactionsResponse transactionsResponse = viewModel.transactionsResponse;
                        // The balance comes from the transactions held by the view model. If the
                        // response or its summary is null, for example before transactions have
                        // loaded, the product screen opens with 0 confirmed points.
                        if (transactionsResponse != null) {
                            final RewardBalanceSummary rewardBalanceSummary = transactionsResponse.getRewardBalanceSummary();
                            if (rewardBalanceSummary != null) {
                                defaultType = rewardBalanceSummary.getConfirmPoints();
                            }
                        }
                        rewardNavController.navigate(new RewardProductItemNavAction(defaultType, rewardProductItem));
                        return;
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                        return;
                    }
                }
                return;
            case 23:
                final TransactionHistoryAdapter transactionHistoryAdapter2 = (TransactionHistoryAdapter) first;
                final PelriRa pelriRa = (PelriRa) second;
                final TransactionClickListener transactionListener = transactionHistoryAdapter2.listener;
                if (transactionListener != null) {
                    // General transaction rows pass their own source type and source id, whereas
                    // redemption rows fix the source at 4.
                    final int source = pelriRa.getSource();
                    final int sourceId = pelriRa.getSourceId();
                    ((FragmentListener) transactionListener).onTransactionClicked(source, sourceId);
                    return;
                }
                return;
            case 24:
                final BribeNixFieldView bribeNixFieldView = (BribeNixFieldView) first;
                final BribeNixField bribeNixField = (BribeNixField) second;
                final BribeNixListener formEventListener = bribeNixFieldView.formEventListener;
                if (formEventListener != null) {
                    // Tapping a form field reports the field definition to the form listener.
                    formEventListener.onFieldSelected(bribeNixField);
                    return;
                }
                return;
            case 25:
                // This path has no handler and always fails with a NullPointerException.
                throw null;
            case 26:
                final CheckBox checkBox = (CheckBox) first;
                final WebViewActivity webViewActivity = (WebViewActivity) second;
                // A CheckBox toggles its state before its click listener runs, so checked here
                // means just accepted. Accepted passes the accepted text with true; unchecked
                // passes the request text with false.
                if (checkBox.isChecked()) {
                    final String acceptedMessage = webViewActivity.getString(R.string.accepted_tc);
                    webViewActivity.setTermsAccepted(acceptedMessage, true);
                    return;
                }
                final String requestMessage = webViewActivity.getString(R.string.signup_tc_request);
                webViewActivity.setTermsAccepted(requestMessage, false);
                return;
            default:
                // Any kind outside 0 to 26 lands here, treating first as the invoice details
                // fragment and second as the image path.
                final InvoiceDetailsFragment invoiceDetailsFragment = (InvoiceDetailsFragment) first;
                final String zoomIndexedItem = (String) second;
                try {
                    final NavController invoiceNavController = NavHostFragment.findNavController(invoiceDetailsFragment);
                    final NavDirections navAction;
                    // The direction class depends on InvoiceDetailDirections.INSTANCE.kind: 1
                    // builds InvoiceImageDirection, and any other value builds
                    // ToZoomImageFragmentArgs. Both get the path and false.
                    switch (InvoiceDetailDirections.INSTANCE.kind) {
                        default:
                            navAction = new ToZoomImageFragmentArgs(zoomIndexedItem, false);
                            break;
                        case 1: {
                            navAction = new InvoiceImageDirection(zoomIndexedItem, false);
                            break;
                        }
                    }
                    invoiceNavController.navigate(navAction);
                }
                catch (Exception ex7) {
                    // Navigation failures are printed and the click is dropped. Examples are a
                    // fragment outside a navigation host, or an action the current destination
                    // does not define.
                    ex7.printStackTrace();
                }
        }
    }
}
