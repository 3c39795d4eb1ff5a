package app.invoice;

import app.cart.ProductMediaPagerAdapter;
import app.language.LanguageItemBinding;

/**
 * One page of the product media pager: the page's binding and the adapter that made it. The image
 * click handler (ClickListener kind 9) reads the page's image view from it.
 */
public final class DisplayInvoiceBinding {
    public ProductMediaPagerAdapter adapter;
    public LanguageItemBinding binding;
}
