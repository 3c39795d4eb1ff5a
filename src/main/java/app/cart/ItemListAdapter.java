/*
 * Feeds a looping promotion pager. Each page is an image, bound from either a BannerResponse or a
 * PromotionItem taken from one shared list. The list is passed to LoopingPagerAdapter and is also
 * kept here, so bindView can read items by position. Every page inflates the same banner layout.
 */
package app.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import app.util.AppUtils;
import in.soltazo.partnerconnect.rest.response.BannerResponse;
import in.soltazo.partnerconnect.rest.response.PromotionItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends LoopingPagerAdapter {
   /**
    * Stored from the constructor. inflateView and bindView get their own viewType argument from
    * the pager.
    */
   public final int viewType;
   public final List listItems;

   /**
    * The true argument tells LoopingPagerAdapter to loop the pages endlessly.
    */
   public ItemListAdapter(Context context, ArrayList listItems, int viewType) {
      super(context, listItems, true);
      this.viewType = viewType;
      // context is a field of the superclass. It is set again here, and inflateView reads it.
      this.context = context;
      this.listItems = listItems;
   }

   /**
    * One banner page of the dashboard's promotion pager.
    */
   @Override
   protected final View inflateView(int viewType, ViewGroup container, int listPosition) {
      return LayoutInflater.from(this.context).inflate(R.layout.promotion_banner_item, container, false);
   }

   /**
    * Shows the promotion's image; a tap opens the promotion's details (ClickListener kind 1). The
    * dashboard's banners (get_all_banners) show their image only.
    */
   @Override
   protected final void bindView(View convertView, int listPosition, int viewType) {
      // The type is checked for each position, so one list may mix banners and promotions. Any
      // item that is not a BannerResponse is cast to PromotionItem, and that cast fails if it is
      // neither.
      if (this.listItems.get(listPosition) instanceof BannerResponse) {
         BannerResponse banner = (BannerResponse) this.listItems.get(listPosition);
         AppUtils.loadImage(R.drawable.default_image, convertView.findViewById(R.id.promotion_banner_image), banner.getBannerImage());
         return;
      }
      PromotionItem promotion = (PromotionItem) this.listItems.get(listPosition);
      ImageView image = convertView.findViewById(R.id.promotion_banner_image);
      AppUtils.loadImage(R.drawable.default_image, image, promotion.getImageUrl());
      convertView.setOnClickListener(new ClickListener(listPosition, 1, this));
   }
}
