/*
 * Feeds a ViewPager with one page per product media entry. instantiateItem inflates a page, sets
 * up image or video handling by media type, adds the page to the container and returns the page
 * view itself as the key. isViewFromObject matches that key against a view, and destroyItem
 * removes it. mediaList and context are set from outside and must be set before the pager asks for
 * a count or a page.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;


import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.jvm.internal.Intrinsics;
import app.invoice.DisplayInvoiceBinding;
import app.language.LanguageItemBinding;
import app.listeners.ClickListener;
import androidx.viewpager.widget.PagerAdapter;
import app.util.AppUtils;

import java.util.List;

public final class ProductMediaPagerAdapter extends PagerAdapter {
    /**
     * Read by position; getCount throws if it is still null.
     */
    public List mediaList;
    public Context context;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return mediaList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Inflated without attaching; the page is added to the container near the end of this
        // method.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_pager_adapter, view, false);
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (imageView != null) {
            i = R.id.play;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.play);
            if (imageView2 != null) {
                LanguageItemBinding languageItemBinding = new LanguageItemBinding((FrameLayout) inflate, imageView, imageView2, 19);
                // Object given to the image click handler, carrying this adapter and the page
                // binding.
                DisplayInvoiceBinding displayInvoiceBinding = new DisplayInvoiceBinding();
                displayInvoiceBinding.adapter = this;
                displayInvoiceBinding.binding = languageItemBinding;
                ProductMedia productMedia = (ProductMedia) this.mediaList.get(position);
                Intrinsics.checkNotNullParameter(productMedia, "productMedia");
                // Type 1 is an image: the play icon is GONE, the path is loaded with
                // default_image, and clicks go to mode 9. Type 2 shows the play icon and hands the
                // media and adapter to mode 10, and no image is loaded here. Other types take
                // neither branch.
                if (productMedia.getType() == 1) {
                    ((ImageView) languageItemBinding.playIcon).setVisibility(8);
                    ImageView imageView3 = (ImageView) languageItemBinding.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "binding.image");
                    AppUtils.loadImage(R.drawable.default_image, imageView3, productMedia.getPath());
                    ((ImageView) languageItemBinding.imageView).setOnClickListener(new ClickListener(9, displayInvoiceBinding, productMedia));
                } else if (productMedia.getType() == 2) {
                    ((ImageView) languageItemBinding.playIcon).setVisibility(0);
                    ((ImageView) languageItemBinding.imageView).setOnClickListener(new ClickListener(10, productMedia, this));
                }
                // Inserted at index 0 of the container.
                view.addView((FrameLayout) languageItemBinding.root, 0);
                FrameLayout frameLayout = (FrameLayout) languageItemBinding.root;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                return frameLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // True only when the view equals the key that instantiateItem returned.
        return Intrinsics.areEqual(view, object);
    }
}
