/*
 * Drives the order summary screen: the cart items, the bill fields, a list of invoice photos and
 * the submit action. onCreateView builds a large FormBinding and the view model once and gives the
 * view model a repository backed by the app database. It then wires the two list adapters, three
 * click listeners and two LiveData observers, all of which stay with the fragment for later views.
 * If the repository yields no total, a LiveData holding 0.0 is observed instead, so the total
 * observer runs once with 0.0. An invoice photo is taken in order: attachToActivity sets up the
 * host activity and requests the camera permission, and after the permission is granted
 * captureImage creates a file and opens the camera.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.order_summary

import app.callbacks3.BaseActivity
import app.cart.CartItemAdapter
import app.cart.MediaAdapter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FormBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.repository.CouponViewModelSource
import app.dashboard.DashboardMenuFragment
import app.helpers.AppHelper
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.response.product.ProductMedia
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.File
import app.callbacks2.FragmentListener
import util.LocaleHelper
import app.ordersummary.OrderSummaryClickListener
import app.ordersummary.OrderSummaryObserver
import app.ordersummary.OrderSummaryViewModel
import app.sheets.ObserverAdapter
import app.sheets.ClickHandler as SheetClickHandler
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import android.content.Intent
import android.provider.MediaStore
import androidx.recyclerview.widget.k1_2
import app.ordersummary.CaptureCropCallback
import app.util.AppUtils
import file.resolve.FileUtils
class OrderSummaryFragment : DashboardMenuFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val STABLE = 0

        /**
         * The user agreed to the camera permission's rationale: the permission is asked again.
         */
        @JvmStatic
        fun handleDialogConfirm(fragment: OrderSummaryFragment) {
            // Nothing is recorded about the rationale; the request goes through attachToActivity
            // exactly as a first request does.
            attachToActivity(fragment)
        }

        /**
         * This does nothing unless the host is a BaseActivity. The activity's progressDialog is
         * replaced before the permission launch, so the new object is in place when the result
         * returns. If notificationLauncher is null, no request is made.
         */
        @JvmStatic
        fun attachToActivity(`this`: OrderSummaryFragment) {
            val activity = `this`.activity
            var mainActivity: BaseActivity?
            if (activity is BaseActivity) {
                mainActivity = activity
                mainActivity.progressDialog =
                    k1_2(5, `this`)
                mainActivity.notificationLauncher
                    ?.launch(LocaleHelper.CAMERA_PERMISSIONS)
            }
        }
    }

    /**
     * Kept across view recreation; onCreateView builds it only while both it and viewModel are
     * null.
     */
    @JvmField var binding: FormBinding? = null
    private var viewModel: OrderSummaryViewModel? = null
    /**
     * Created in onCreateView only when a context is attached.
     */
    @JvmField var itemsAdapter: CartItemAdapter? = null
    @JvmField var mediaAdapter: MediaAdapter? = null
    /**
     * Starts as an empty list rather than null.
     */
    @JvmField var items: List<Any?>? = ArrayList()
    @JvmField var imageUri: Uri? = null
    /**
     * captureImage sets this before the camera launches, so it already names the target file when
     * the capture result arrives.
     */
    @JvmField var imageFile: File? = null
    @JvmField var billNumber = ""
    @JvmField var billDate = ""

    /**
     * Hides the soft keyboard using billNo's window token, then clears billNo's focus. The
     * clearFocus call is posted, so it runs on the UI thread after the current event finishes
     * rather than inside it. Without an attached context nothing happens.
     */
    fun hideKeyboardAndScroll() {
        context?.let { context ->
            context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { imController ->
                        (imController as InputMethodManager)
                                .hideSoftInputFromWindow(binding?.billNo?.windowToken, 0)

                        binding?.billNo?.post(Runnable {
                            binding?.billNo?.clearFocus()
                        })
                    }
        }
    }


    /**
     * The camera permission is granted (k1_2 kind 5): the camera opens to photograph the invoice
     * into a new file, and CaptureCropCallback takes the photo on to cropping and upload.
     */
    fun captureImage() {
        // Each of the three guards returns without any feedback: there is no context, the host is
        // not a BaseActivity, or FileUtils fails to create a file.
        val context = context ?: return
        val baseActivity = activity as? BaseActivity ?: return
        // ACTION_IMAGE_CAPTURE asks a camera app to take a single photo.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = FileUtils.createImageFile(context) ?: return
        // Stored before the launch, because CaptureCropCallback receives this fragment and the
        // photo is written to this file.
        imageFile = file
        // The helper receives both the intent and the file; its return value is dropped, so
        // imageUri is not set here.
        AppUtils.getUriForFile(context, intent, file)
        baseActivity.launchWithCallback(intent, CaptureCropCallback(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Runs on every call, including when the kept binding is reused.
        updateDashboardMenu()

        // Setup needs both fields to be null; after the first full pass, every call returns the
        // same root.
        if (binding == null && viewModel == null) {
            // A ViewModelProvider scoped to this fragment returns the same OrderSummaryViewModel
            // for as long as the fragment's store lives, so the repository assigned next stays
            // with it.
            viewModel = ViewModelProviderFactory(this).get(OrderSummaryViewModel::class.java)
            val app = MyApplication.instance
            // The repository is built over AppHelper.database.recordHolder() and must be set
            // before the observers at the end of this block read it.
            viewModel?.repository = CouponViewModelSource(AppHelper.database.recordHolder())
            // Inflated without attaching to the container; the caller attaches the returned root.
            val view = inflater.inflate(R.layout.fragment_order_summary, container, false)
            // Every lookup follows the same pattern. id is reused so the NullPointerException
            // names the missing view, and any absent view throws before binding is assigned, while
            // viewModel is already set.
            var id = R.id.add_more_button
            val addMoreButton = (ViewBindings.findChildViewById<View>(view, id) as Button?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.amount_payable
            val amountPayable = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.applied_offer_button
            val appliesOfferButton = (ViewBindings.findChildViewById<View>(view, id) as AppCompatButton?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.bill_amount
            val billAmount = (ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.bill_date
            val billDate = (ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.bill_label
            val billLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.bill_no
            val billNo = (ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.bill_txt
            val billTxt = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.bottom_lin
            val bottomLin = (ViewBindings.findChildViewById<View>(view, id) as LinearLayout?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.cart_label
            val cartLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.comment_view
            val comment = (ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.discount
            val discount = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.discount_label
            val discountLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.discount_view_dash
            // Looked up as a plain View, so a view of any type with this id passes.
            val discountDash = ViewBindings.findChildViewById<View>(view, id)
                    ?: throw NullPointerException(
                            "Missing required view with ID: "
                                    + view.resources.getResourceName(id)
                    )
            id = R.id.group_discount
            val offerGroup = (ViewBindings.findChildViewById<View>(view, id) as Group?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.group_tax
            val groupTax = (ViewBindings.findChildViewById<View>(view, id) as Group?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.items_recycler_view
            val itemsRecyclerView = (ViewBindings.findChildViewById<View>(view, id) as RecyclerView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.media_recycler_view
            val mediaRecyclerView = (ViewBindings.findChildViewById<View>(view, id) as RecyclerView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.pay_label
            val payLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.price_label
            val priceLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.price_view
            val priceView = (ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.submit_order
            val submitOrder = (ViewBindings.findChildViewById<View>(view, id) as Button?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.tax
            val tax = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.tax_label
            val taxLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.til_bill_amount
            val billAmountLabel = (ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.til_bill_date
            val billDateLabel = (ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.til_bill_no
            val billNumerLabel = (ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.total_amount
            val totalAmount = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.total_amount_label
            val totalAmountLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.total_points_label
            val totalPointsLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            // FormBinding is filled by position. The code below reaches views through
            // FormBinding's own names (primaryList, secondaryList, emailField, submitButton,
            // extraButton, billNo), so this argument order must match its constructor.
            binding = FormBinding(
                view as RelativeLayout, addMoreButton, appliesOfferButton, billAmount,
                billDate, billNo, billTxt, bottomLin, cartLabel, discount, discountLabel,
                offerGroup, itemsRecyclerView, mediaRecyclerView, priceLabel, priceView,
                submitOrder, taxLabel, billAmountLabel, billNumerLabel, totalAmountLabel,
                totalPointsLabel
            )

            // Adapters are created only while a context is attached; otherwise both lists stay
            // without adapters.
            context?.let {
                itemsAdapter = CartItemAdapter(it,false)
                // A null itemAnimator turns off change animations, so item updates redraw in
                // place.
                binding?.primaryList?.itemAnimator = null
                binding?.primaryList?.adapter = itemsAdapter
                // The media list starts with one default-constructed ProductMedia entry before any
                // photo is taken.
                mediaAdapter = MediaAdapter(FragmentListener(this, 1), true, true)
                mediaAdapter?.addMedia(ProductMedia())
                binding?.secondaryList?.adapter = mediaAdapter
            }

            // Each listener is given this fragment, so its handling can reach the fragment's
            // public fields and methods.
            binding?.emailField?.setOnClickListener(OrderSummaryClickListener(this, 0))
            binding?.submitButton?.setOnClickListener(OrderSummaryClickListener(this, 1))
            binding?.extraButton?.setOnClickListener(SheetClickHandler(4, this))

            // The observers are bound to the fragment and registered only in this one-time block,
            // so they keep observing when a later view reuses the kept binding.
            viewModel?.repository?.cartItems()?.observe(this,
                ObserverAdapter(7, OrderSummaryObserver(this, 0)))
            (viewModel?.repository?.totalAmount() ?: MutableLiveData(0.0)).observe(this,
                ObserverAdapter(7, OrderSummaryObserver(this, 1)))
        }

        // Returns the kept root on every call after the first, or null if setup never completed.
        return binding?.root
    }


}
