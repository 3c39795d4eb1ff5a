/*
 * Shows one partner order: the first onCreateView inflates the layout, attaches an order-items
 * adapter and a media adapter that starts with one empty ProductMedia, and requests the order by
 * id, with OrderItemResponseCallback receiving the reply. Later onCreateView calls reuse the
 * lateinit binding, so the order is not fetched again. The submit button calls
 * attachActivityCallbacks when the media adapter has no valid paths and hands the click to
 * ClickHandler otherwise. openCamera stores the target file in invoiceFile and registers
 * ImageResultHandler as the activity's locationCallback before launching the capture intent. The
 * menu comes from OrderDetailMenuProvider, which is bound to the view lifecycle.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.history.order_detail

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.recyclerview.widget.k1_2
import app.order.ImageResultHandler
import app.util.AppUtils
import app.ui.clicks.ClickHandler
import file.resolve.FileUtils
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.callbacks3.BaseActivity
import app.binding.FormBinding
import app.callbacks2.FragmentListener
import app.cart.MediaAdapter
import app.cart.MultiTypeAdapter
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.dashboard.DashboardMenuFragment
import `in`.soltazo.partnerconnect.rest.ProductService
import `in`.soltazo.partnerconnect.rest.request.order.GetOrderRequest
import `in`.soltazo.partnerconnect.rest.response.order.OrderInvoice
import `in`.soltazo.partnerconnect.rest.response.product.ProductMedia
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.order.OrderDetailFragmentArgs
import app.order.OrderDetailMenuProvider
import app.order.OrderDetailViewModel
import app.order.OrderItemResponseCallback
import util.LocaleHelper
import java.io.File

class OrderDetailFragment : DashboardMenuFragment() {

    companion object {

        const val DEFAULT_INDEX = 0

        const val STABLE = 0

        /**
         * Does nothing unless the host activity is a BaseActivity; it then replaces progressDialog
         * and launches notificationLauncher with LocaleHelper.CAMERA_PERMISSIONS.
         */
        @JvmStatic
        fun attachActivityCallbacks(fragment: OrderDetailFragment) {

            (fragment.activity as? BaseActivity)?.apply {

                progressDialog = k1_2(4, fragment)

                notificationLauncher.launch(LocaleHelper.CAMERA_PERMISSIONS)
            }
        }

        @JvmStatic
        fun hideKeyboard(fragment: OrderDetailFragment) {

            fragment.context?.apply {

                val focusedView = fragment.binding.extraButton
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                focusedView.post {

                    focusedView.clearFocus()

                    fragment.requireActivity().window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
            }
        }
    }

    @JvmField
    val orderItemsAdapter = MultiTypeAdapter(2)
    val viewModel by navArgs<OrderDetailFragmentArgs>()
    /**
     * Assigned only once, on the first onCreateView; every later call returns the same root.
     */
    lateinit var binding: FormBinding
    @JvmField
    var invoice: OrderInvoice? = null



    @JvmField
    var editMenuItem: MenuItem? = null
    @JvmField
    var saveMenuItem: MenuItem? = null
    @JvmField
    var mediaAdapter: MediaAdapter? = null
    @JvmField
    var invoicePdfUri: Uri? = null
    @JvmField
    var invoiceFile: File? = null
    var billNo = ""
    var orderStatus = ""



    /**
     * Nothing is requested while the fragment has no context.
     */
    fun loadOrder() {

        val request = GetOrderRequest().apply {

            orderId = viewModel.orderId
        }

        context?.run {

            ProductService.INSTANCE.getPartnerOrderDetail(this, request, OrderItemResponseCallback(this@OrderDetailFragment))
        }
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Runs on every call, including when the binding is reused.
        updateDashboardMenu()

        if (!this::binding.isInitialized) {

            val _viewModel = ViewModelProviderFactory(this).get(OrderDetailViewModel::class.java)
            val view = inflater.inflate(R.layout.fragment_partner_order_detail, container, false)

            binding = FormBinding.bind(view)
            binding.singleOrderItemsRecyclerView.adapter = orderItemsAdapter



            mediaAdapter = MediaAdapter(FragmentListener(this, 0), true,
                    true).also {

                // The media adapter starts with a single empty ProductMedia entry.
                it.addMedia(ProductMedia())
                binding.primaryList.adapter = it

            }

            binding.submitButton.setOnClickListener {

                // isNullOrEmpty also covers a null mediaAdapter, which takes the
                // attachActivityCallbacks branch.
                if (mediaAdapter?.validPaths.isNullOrEmpty()) attachActivityCallbacks(this) else ClickHandler(12, this).onClick(it)
            }

            loadOrder()
        }

        return binding.root
    }

    /**
     * The camera permission is granted: the camera opens to photograph the invoice into a new
     * file, and ImageResultHandler takes the photo on to cropping and upload.
     */
    fun openCamera() {
        // Each of these three checks returns silently, and invoiceFile is set only once a file
        // exists.
        val context = context ?: return
        val baseActivity = activity as? BaseActivity ?: return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = FileUtils.createImageFile(context) ?: return
        invoiceFile = file
        AppUtils.getUriForFile(context, intent, file)
        // Set before launch so the handler is in place when the capture result arrives.
        baseActivity.locationCallback = ImageResultHandler(this, 0)
        baseActivity.intentLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to viewLifecycleOwner and RESUMED, so the menu shows only while the view is resumed
        // and is removed when the view is destroyed.
        activity?.addMenuProvider(OrderDetailMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
