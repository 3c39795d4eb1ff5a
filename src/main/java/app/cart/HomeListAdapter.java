/*
 * RecyclerView adapter that renders one of three row kinds, fixed per instance by viewType. Type 0
 * shows MenuItem2 entries as icon and title, type 1 shows HomeStatsItem figures, and any other
 * value (2 from the list constructor) shows LanguageData choices with a letter avatar. The type
 * argument RecyclerView passes to onCreateViewHolder is not consulted; the adapter's own viewType
 * picks both the layout and the holder class. onBindViewHolder casts the holder and the list item
 * to the matching types, so items must hold only that kind. replaceItems swaps the content and
 * notifies the whole list.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.models.LanguageData;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.SplitRowBinding;
import androidx.core.content.ContextCompat;
import app.compat.StringUtils;
import app.drawable.AvatarDrawable;
import app.drawable.AvatarDrawableBuilder;
import kotlin.jvm.functions.Function1;
import app.helpers.AppHelper;
import app.listeners.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import util.SettingsStore;
import kotlin.text.StringsKt;
import app.strings.StringConcatHelper;
import language.LanguageItemBinding;
import menu.MenuItem2;

public final class HomeListAdapter extends RecyclerView.Adapter {
    /**
     * Host callback, set only by the list constructor.
     */
    public Function1 host;
    public final int viewType;

    /**
     * Starts with its own empty list; content arrives later through replaceItems.
     */
    public HomeListAdapter(int viewType) {
        this.viewType = viewType;
        this.items = new ArrayList(0);
    }

    /**
     * Shared by every method; its element type must match viewType, since binding casts each
     * entry.
     */
    public final List items;

    /**
     * Stores the given list object itself with viewType 2, so replaceItems will clear and refill
     * the caller's list.
     */
    public HomeListAdapter(List menus, Function1 host) {
        this.viewType = 2;
        this.items = menus;
        this.host = host;
    }

    /**
     * Every view type takes the same path: clear, add the new entries unless the list is null or
     * empty, then redraw all rows. Passing the very list the adapter holds leaves it empty,
     * because it is cleared before it is read.
     */
    public final void replaceItems(List list) {
        switch (this.viewType) {
            case 0:
                this.items.clear();
                if (list != null && !list.isEmpty()) {
                    this.items.addAll(list);
                }
                notifyDataSetChanged();
                return;
            default:
                this.items.clear();
                if (list != null && !list.isEmpty()) {
                    this.items.addAll(list);
                }
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // All branches report the size of the one item list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = this.viewType;
        int colorRes = R.color.primaryColor;
        List list = this.items;
        switch (viewType) {
            case 0:
                ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(productViewHolder, "holder");
                MenuItem2 menuItem = (MenuItem2) list.get(position);
                Intrinsics.checkNotNullParameter(menuItem, "item");
                SplitRowBinding findBy = productViewHolder.binding;
                ((TextView) findBy.rightView).setText(menuItem.title);
                ((ImageView) findBy.leftView).setImageDrawable(menuItem.icon);
                // Tapping the row hands the holder's owner and the item to ClickListener with code
                // 3; the handling lives there.
                findBy.rootLayout.setOnClickListener(new ClickListener(3, productViewHolder.owner, menuItem));
                return;
            case 1:
                PriceViewHolder priceViewHolder = (PriceViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(priceViewHolder, "holder");
                HomeStatsItem item = (HomeStatsItem) list.get(position);
                Intrinsics.checkNotNullParameter(item, "item");
                SplitRowBinding binding = priceViewHolder.binding;
                int variant = binding.variant;
                View itemView = binding.rootLayout;
                // Visibility is set on every bind because holders are recycled and the unknown-key
                // branch below changes it.
                itemView.setVisibility(0);
                TextView titleView = (TextView) binding.rightView;
                titleView.setText(item.getTitle());
                String key = item.getKey();
                // Only the keys total_count and total_earnings are displayed; each formats the
                // value with the same number pattern and gets its own icon and colour.
                if (Intrinsics.areEqual(key, "total_count")) {
                    String value = StringUtils.format(new Object[]{StringUtils.formatNumber("#,##,##0.##", item.getValue())}, 1, "%s", "format(format, *args)");
                    TextView valueView = (TextView) binding.leftView;
                    valueView.setText(value);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_primary_circle_24, 0, 0, 0);
                    valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // Icons and colours are set in both branches on every bind, so a recycled row
                    // never keeps the other key's styling.
                    titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.primaryColor));
                    valueView.setTextColor(ContextCompat.getColor(valueView.getContext(), R.color.primaryColor));
                } else if (Intrinsics.areEqual(key, "total_earnings")) {
                    String value = StringUtils.format(new Object[]{StringUtils.formatNumber("#,##,##0.##", item.getValue())}, 1, "%s", "format(format, *args)");
                    // Earnings are prefixed with the holder's currency symbol.
                    String text = StringConcatHelper.append(new StringBuilder(), priceViewHolder.currencySymbol, value);
                    TextView valueView = (TextView) binding.leftView;
                    valueView.setText(text);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_circle_24, 0, 0, 0);
                    MyApplication myApplication = MyApplication.instance;
                    // The coin icon appears beside earnings only when coupon cash is disabled.
                    valueView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.isCouponCashEnabled() ? 0 : R.drawable.ic_coin_16, 0, 0, 0);
                    titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.green));
                    valueView.setTextColor(ContextCompat.getColor(valueView.getContext(), R.color.green));
                } else {
                    itemView.setVisibility(8);
                }
                // The click listener is attached even to rows hidden by the branch above.
                itemView.setOnClickListener(new ClickListener(4, priceViewHolder.adapter, item));
                return;
            default:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(mediaViewHolder, "holder");
                LanguageData language = (LanguageData) list.get(position);
                Intrinsics.checkNotNullParameter(language, "language");
                LanguageItemBinding binding2 = mediaViewHolder.binding;
                ((TextView) binding2.tvLanguage).setText(language.getLanguageLabel());
                Context context = ((MaterialCardView) binding2.root).getContext();
                MyApplication myApplication2 = MyApplication.instance;
                // The stored selected_language setting is compared case-sensitively with the
                // locale's language code. With no settings manager, the comparison is against
                // null, so the default primary colour is used.
                SettingsStore manager = AppHelper.getSettingsManager();
                // The currently selected language is highlighted
                int color = ContextCompat.getColor(context, StringsKt.equals(manager != null ? manager.getString("selected_language") : null, language.getLocale().getLanguage(), false) ? R.color.dark_green : colorRes);
                ImageView iconView = (ImageView) binding2.ivLanguage;
                int defaultSize = AvatarDrawable.DEFAULT_SIZE;
                // The builder is filled with defaults first; its shape, colour and text are then
                // overridden with an oval in the chosen colour showing the language's character.
                AvatarDrawableBuilder builder = new AvatarDrawableBuilder();
                builder.text = "";
                builder.color = -7829368;
                builder.textColor = -1;
                builder.width = -1;
                builder.height = -1;
                builder.shape = new RectShape();
                builder.font = Typeface.create("sans-serif-light", 0);
                builder.fontSize = -1;
                String str = language.getChar();
                builder.shape = new OvalShape();
                builder.color = color;
                builder.text = str;
                iconView.setImageDrawable(new AvatarDrawable(builder));
                ((MaterialCardView) binding2.root).setOnClickListener(new ClickListener(7, mediaViewHolder.owner, language));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        int viewType = this.viewType;
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View findChildViewById = StringConcatHelper.inflate(viewGroup, R.layout.home_menu_item, viewGroup, false);
                // missingId tracks the view about to be looked up, so a missing icon view makes
                // the exception name the icon id's resource.
                int missingId = R.id.card_icon;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(findChildViewById, R.id.card_icon);
                if (materialCardView != null) {
                    missingId = R.id.icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(findChildViewById, R.id.icon);
                    if (imageView != null) {
                        missingId = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(findChildViewById, R.id.title);
                        if (textView != null) {
                            SplitRowBinding splitRowBinding = new SplitRowBinding((ConstraintLayout) findChildViewById, imageView, textView);
                            return new ProductViewHolder(this, splitRowBinding);
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns the
                // recorded id into a readable name for the message.
                String resourceName = findChildViewById.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View findChildViewById2 = StringConcatHelper.inflate(viewGroup, R.layout.home_stats_item, viewGroup, false);
                int missingId2 = R.id.card_icon;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(findChildViewById2, R.id.card_icon);
                if (materialCardView2 != null) {
                    missingId2 = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(findChildViewById2, R.id.title);
                    if (textView2 != null) {
                        missingId2 = R.id.value;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(findChildViewById2, R.id.value);
                        if (textView3 != null) {
                            SplitRowBinding splitRowBinding2 = new SplitRowBinding((ConstraintLayout) findChildViewById2, textView2, textView3);
                            return new PriceViewHolder(this, splitRowBinding2);
                        }
                    }
                }
                String resourceName2 = findChildViewById2.getResources().getResourceName(missingId2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Language rows inflate through LayoutInflater with the parent's context and are
                // not attached to the parent, as RecyclerView adds item views itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
                int missingId3 = R.id.iv_language;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_language);
                if (imageView2 != null) {
                    missingId3 = R.id.tv_language;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_language);
                    if (textView4 != null) {
                        LanguageItemBinding languageItemBinding = new LanguageItemBinding((MaterialCardView) inflate, imageView2, textView4, 16);
                        return new MediaViewHolder(this, languageItemBinding);
                    }
                }
                String resourceName3 = inflate.getResources().getResourceName(missingId3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }
}
