/*
 * Shows one product's details for the SKU passed in the navigation arguments. onCreateView gets
 * the view model, resolves every required child view into a ContentBinding, attaches the schemes
 * and attributes adapters, requests the product details with a k1_2 callback and sets the button's
 * click handler. onProductDetails receives the response, stores the product in the view model and
 * fills the labels, packing rows, image pager, page indicator and both lists. It then calls
 * fetchInBackground, the same step that loadSku and loadProduct run, which executes a TaskRunnable
 * on AsyncTask's executor.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.product_desc

import androidx.viewbinding.ViewBindings

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k1_2
import androidx.viewpager.widget.ViewPager
import app.dashboard.DashboardMenuFragment
import app.ui.clicks.ClickHandler
import com.google.android.material.card.MaterialCardView
import com.rd.PageIndicatorView
import app.cart.MultiTypeAdapter as AttributesAdapter
import app.cart.MultiTypeAdapter2
import app.cart.TaskRunnable
import `in`.soltazo.partnerconnect.rest.ProductService
import `in`.soltazo.partnerconnect.rest.request.ProductDetailRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.binding.ContentBinding
import app.product.ProductDescriptionFragmentArgs
import app.product.ProductDescriptionViewModel
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import android.util.Pair
import app.product.ProductMediaSequenceComparator
import app.cart.ProductMediaPagerAdapter
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.product.ProductMedia
import `in`.soltazo.partnerconnect.rest.response.product.ProductResponse

class ProductDescriptionFragment : DashboardMenuFragment() {
    private val navArgs: ProductDescriptionFragmentArgs by navArgs()
    /**
     * Obtained in onCreateView from a provider scoped to this fragment; onProductDetails stores
     * the loaded product here.
     */
    lateinit var viewModel: ProductDescriptionViewModel
    /**
     * Assigned only when every required child view is found; otherwise onCreateView throws, so
     * code running after view creation can use it.
     */
    lateinit var binding: ContentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviderFactory(this).get(ProductDescriptionViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_product_description,container,false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.amount_label
        // Each lookup sets missingId first and leaves the block with return@bind when its view is
        // absent. For example, if images_pager is missing, missingId is R.id.images_pager and the
        // exception below names that id.
        run bind@{
            val amountLabel = ViewBindings.findChildViewById(view, R.id.amount_label) as TextView? ?: return@bind
            missingId = R.id.attributes_recycler
            val attributesRecycler = ViewBindings.findChildViewById(view, R.id.attributes_recycler) as RecyclerView? ?: return@bind
            missingId = R.id.barrier
            // The barriers are only checked for presence; they are not passed to the binding.
            ViewBindings.findChildViewById(view, R.id.barrier) as Barrier? ?: return@bind
            missingId = R.id.barrier_price_bottom
            ViewBindings.findChildViewById(view, R.id.barrier_price_bottom) as Barrier? ?: return@bind
            missingId = R.id.category_name_label
            val categoryNameLabel = ViewBindings.findChildViewById(view, R.id.category_name_label) as TextView? ?: return@bind
            // The guideline, like the barriers, is only checked for.
            missingId = R.id.center_vertical
            ViewBindings.findChildViewById(view, R.id.center_vertical) as Guideline? ?: return@bind
            missingId = R.id.circle_indicator
            val circleIndicator = ViewBindings.findChildViewById(view, R.id.circle_indicator) as PageIndicatorView? ?: return@bind
            missingId = R.id.description_label
            val descriptionLabel = ViewBindings.findChildViewById(view, R.id.description_label) as TextView? ?: return@bind
            missingId = R.id.images_pager
            val imagesPager = ViewBindings.findChildViewById(view, R.id.images_pager) as ViewPager? ?: return@bind
            missingId = R.id.lin_bottom
            val linBottom = ViewBindings.findChildViewById(view, R.id.lin_bottom) as LinearLayout? ?: return@bind
            missingId = R.id.mrp_label
            val mrpLabel = ViewBindings.findChildViewById(view, R.id.mrp_label) as TextView? ?: return@bind
            missingId = R.id.offer_amount_label
            val offerAmountLabel = ViewBindings.findChildViewById(view, R.id.offer_amount_label) as TextView? ?: return@bind
            missingId = R.id.offer_price_label
            val offerPriceLabel = ViewBindings.findChildViewById(view, R.id.offer_price_label) as TextView? ?: return@bind
            missingId = R.id.packing_info_text
            val packingInfoText = ViewBindings.findChildViewById(view, R.id.packing_info_text) as TextView? ?: return@bind
            missingId = R.id.packing_info_text_line_1
            // The three packing lines are looked up as plain View, so any view type satisfies
            // them.
            val packingInfoTextLine1 = ViewBindings.findChildViewById<View>(view, R.id.packing_info_text_line_1) ?: return@bind
            missingId = R.id.packing_info_text_line_2
            val packingInfoTextLine2 = ViewBindings.findChildViewById<View>(view, R.id.packing_info_text_line_2) ?: return@bind
            missingId = R.id.packing_info_text_line_3
            val packingInfoTextLine3 = ViewBindings.findChildViewById<View>(view, R.id.packing_info_text_line_3) ?: return@bind
            missingId = R.id.product_name_label
            val productNameLabel = ViewBindings.findChildViewById(view, R.id.product_name_label) as TextView? ?: return@bind
            missingId = R.id.schemes_recycler
            val schemesRecycler = ViewBindings.findChildViewById(view, R.id.schemes_recycler) as RecyclerView? ?: return@bind
            missingId = R.id.schemes_title
            val schemesTitle = ViewBindings.findChildViewById(view, R.id.schemes_title) as TextView? ?: return@bind
            missingId = R.id.select_qty_button
            val selectQtyButton = ViewBindings.findChildViewById(view, R.id.select_qty_button) as Button? ?: return@bind
            missingId = R.id.sku_id
            val skuId = ViewBindings.findChildViewById(view, R.id.sku_id) as TextView? ?: return@bind
            missingId = R.id.stock_label
            val stockLabel = ViewBindings.findChildViewById(view, R.id.stock_label) as TextView? ?: return@bind
            missingId = R.id.top_card_view
            val topCardView = ViewBindings.findChildViewById(view, R.id.top_card_view) as MaterialCardView? ?: return@bind
            missingId = R.id.unit_mrp_text
            val unitMrpText = ViewBindings.findChildViewById(view, R.id.unit_mrp_text) as TextView? ?: return@bind
            missingId = R.id.unit_price_text
            val unitPriceText = ViewBindings.findChildViewById(view, R.id.unit_price_text) as TextView? ?: return@bind
            missingId = R.id.unit_size_text
            val unitSizeText = ViewBindings.findChildViewById(view, R.id.unit_size_text) as TextView? ?: return@bind
            missingId = R.id.unit_type_text
            val unitTypeText = ViewBindings.findChildViewById(view, R.id.unit_type_text) as TextView? ?: return@bind
            // The root must be a RelativeLayout; any other root type fails this cast with a
            // ClassCastException.
            binding = ContentBinding(
                view as RelativeLayout, amountLabel,
                attributesRecycler, categoryNameLabel,
                circleIndicator, descriptionLabel,
                imagesPager, linBottom,
                mrpLabel, offerAmountLabel,
                offerPriceLabel, packingInfoText, packingInfoTextLine1,
                packingInfoTextLine2, packingInfoTextLine3,
                productNameLabel, schemesRecycler, schemesTitle,
                selectQtyButton, skuId, stockLabel, topCardView,
                unitMrpText, unitPriceText, unitSizeText, unitTypeText)

            // Runs only after the binding is complete, so a layout missing a view never reaches
            // the menu update or the network request.
            updateDashboardMenu()
            (binding.listPanel as RecyclerView).adapter = schemesAdapter
            (binding.recyclerList as RecyclerView).adapter = attributesAdapter
            val navArgs = navArgs
            val request = ProductDetailRequest()
            request.skuId = navArgs.productId
            val localContext = context
            // No request is sent while detached, and the screen keeps its empty views.
            if(localContext != null) {
                ProductService.INSTANCE.getProductDetails(localContext, request, k1_2(10, this))
            }
            binding.actionButton.setOnClickListener(ClickHandler(19, this))
            // This return leaves onCreateView itself because run is inline, so only a failed
            // lookup reaches the throw below.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val INDEX: Int = 0
        const val STABLE: Int = 0
        const val DEFAULT_VALUE: Int = 0
        const val initMarker: Int = 0
    }
    /**
     * Holds the product's attribute list; onProductDetails replaces its contents on each response.
     */
    private val attributesAdapter : AttributesAdapter = AttributesAdapter(0)

    /**
     * Holds the product's schemes; onProductDetails sets them and then calls notifyDataSetChanged.
     */
    private val schemesAdapter :  MultiTypeAdapter2 = MultiTypeAdapter2(3)

        /**
         * AsyncTask.execute(Runnable) queues the task on AsyncTask's default serial executor, so
         * repeated calls run one after another, off the main thread.
         */
        fun fetchInBackground(productId: String){
            val runnable = TaskRunnable(5, productId, this)
            AsyncTask.execute(runnable)
        }

    /**
     * The cart changed for this SKU (cart config dialog, cart callbacks): the button's label is
     * refreshed from the stored cart row.
     */
    fun loadSku(skuId: String) {
        // Follows the same path as loadProduct: both only queue a background task for the SKU.
        fetchInBackground(skuId)
    }

    fun loadProduct(skuId: String) {
        fetchInBackground(skuId)
    }

    /**
     * Answer to the product details request (k1_2 kind 10). The product is kept in the view model
     * for the add-to-cart button, shown, and the button's label is then refreshed from the cart.
     * A failed request leaves the screen as it is; the request's handler reports the error.
     */
    fun onProductDetails(pair: Pair<*, *>?, response: Any?) {
        // A null response gives a null product and an early return. A response that is not a
        // GenericResponse, or a payload that is not a ProductResponse, throws a
        // ClassCastException.
        val product = (response as GenericResponse<*>?)?.t as ProductResponse?
        if (pair != null || product == null) {
            return
        }
        // The product is stored before any view is filled, so the view model holds it even if a
        // later step throws.
        viewModel.product = product
        binding.fourthLabel.text = product.displayname
        binding.titleLabel.text = product.categoryName
        (binding.dividerOne as TextView).text = product.skuFactoryId
        binding.subtitleLabel.text = product.getProductDescription()
        binding.subtitleLabel.visibility = if (product.hasDescription()) View.VISIBLE else View.GONE
        binding.nameLabel.text = getString(R.string.n_points, product.rewardPoints.toString())
        // Zero or negative points hide the label, although its text is still set.
        binding.nameLabel.visibility = if (product.rewardPoints > 0) View.VISIBLE else View.GONE
        // The offer price shows only when the offer is below the price.
        binding.firstInput.text = product.getPrice()
        // The flag controls both the offer label and its companion view, so they always show or
        // hide together.
        val offerVisibility = if (product.isOfferPriceAvailable) View.VISIBLE else View.GONE
        binding.thirdInput.text = product.offerPrice
        binding.thirdInput.visibility = offerVisibility
        binding.secondInput.visibility = offerVisibility
        // Packing details: units per pack, the pack's unit type and price, and the physical size.
        (binding.dividerFour as TextView).text = product.getPackagingUnitType()
        (binding.dividerTwo as TextView).text = product.packagingUnitPrice
        (binding.dividerThree as TextView).text = product.packingUnitPhyValue + " " + product.packingUnitPhyBase
        binding.seventhLabel.text = product.getPackagingUnit()
        binding.spacerTwo.visibility = if (product.isValidPackingUnit) View.VISIBLE else View.GONE
        binding.spacerThree.visibility = if (product.isValidPackingUnitType && product.isValidPackingUnitPrice) View.VISIBLE else View.GONE
        binding.dropdownField.visibility = if (product.isValidPackingPhy) View.VISIBLE else View.GONE
        // The group row appears if any packing detail is valid. Note that spacerThree needs both
        // the unit type and the price to be valid, while this check uses the type alone. For
        // example, with only a valid physical size, spacerOne and dropdownField show and spacerTwo
        // and spacerThree are gone.
        binding.spacerOne.visibility =
            if (product.isValidPackingUnit || product.isValidPackingUnitType || product.isValidPackingPhy) View.VISIBLE else View.GONE
        // The images in their sequence order, one page each, with a dot per page.
        val media = ArrayList<ProductMedia>(product.getMediaList())
        media.sortWith { first, second -> ProductMediaSequenceComparator.SEQUENCE_COMPARATOR.invoke(first, second) }
        val pagerAdapter = ProductMediaPagerAdapter()
        // The context is read at response time and is null if the fragment has already detached.
        pagerAdapter.context = context
        pagerAdapter.mediaList = media
        val pager = binding.pagerView as ViewPager
        pager.adapter = pagerAdapter
        val indicator = binding.pageIndicator as PageIndicatorView
        indicator.setViewPager(pager)
        // With zero or one image the dots are hidden, because there is nothing to page between.
        indicator.visibility = if (media.size > 1) View.VISIBLE else View.GONE
        // Schemes and attributes show only when the product has them.
        schemesAdapter.setItems(ArrayList<Any>(product.schemes))
        schemesAdapter.notifyDataSetChanged()
        // Both the availability flag and a non-empty list are required; an empty schemes list
        // hides the title and the list even when the flag is true.
        val schemesVisibility = if (product.isSchemeAvailable && product.schemes.isNotEmpty()) View.VISIBLE else View.GONE
        binding.fifthLabel.visibility = schemesVisibility
        binding.listPanel.visibility = schemesVisibility
        attributesAdapter.replaceItems(product.getProductAttributeList())
        // An empty attribute list hides the list entirely, rather than showing an empty area.
        binding.recyclerList.visibility = if (product.getProductAttributeList().isEmpty()) View.GONE else View.VISIBLE
        // The follow-up task uses the SKU from the response, not the navigation argument that was
        // requested.
        fetchInBackground(product.skuId)
    }
}
