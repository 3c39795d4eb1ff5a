/*
 * Shows the detail screen of one reward product. onCreateView copies the product from the
 * navigation arguments into a view model, then fills in its name, description, price, image, cash
 * amount, expiry and stock, and shows or hides the quantity and redeem controls according to
 * stock. The quantity, terms and redeem buttons get listeners that are handed this fragment, whose
 * public getQty, setQty and showTotalPoints read and update the quantity field and the total
 * label. The limits and the starting total live in companion fields that every instance shares.
 * binding and viewModel are lateinit, so setQty, getQty and showTotalPoints need onCreateView to
 * have run first.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.reward.product_detail


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import app.dashboard.DashboardMenuFragment
import app.binding.ProductDetailBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.reward.ProductQuantityClickListener
import app.reward.RewardProductItemFragmentArgs
import app.reward.RewardProductViewModel
import app.sheets.ClickHandler
import app.util.AppUtils
import java.text.DecimalFormat
import java.util.Locale

class RewardProductItemFragment : DashboardMenuFragment() {
    lateinit var binding: ProductDetailBinding
    lateinit var viewModel: RewardProductViewModel

    /**
     * The argument bundle is read only on first access to args, so that access must come after the
     * fragment has its arguments.
     */
    val argsLazy = navArgs<RewardProductItemFragmentArgs>()
    val args: RewardProductItemFragmentArgs by argsLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        updateDashboardMenu()

        viewModel = ViewModelProvider(this).get(RewardProductViewModel::class.java)

        val root: View = inflater.inflate(R.layout.fragment_voucher_detail, group, false)
        binding = ProductDetailBinding.bind(root)

        // Must come before setQty below, which writes the quantity back into viewModel.product.
        viewModel.product = args.rewardItem

        // One listener class serves three buttons, told apart by the codes 0, 1 and 2. Redeem uses
        // ClickHandler with code 7.
        binding.productAdd.setOnClickListener(ProductQuantityClickListener(this, 0))
        binding.productRemove.setOnClickListener(ProductQuantityClickListener(this, 1))
        binding.redeemNowButton.setOnClickListener(ClickHandler(7, this))
        binding.productTnc.setOnClickListener(ProductQuantityClickListener(this, 2))

        val product = viewModel.product
        if (product != null) {
            val price = product.points
            // The starting total covers the minimum quantity, for example 250 points times minQty
            // 2 gives 500. It overwrites the shared value left by any earlier product.
            totalPoints = price * product.minQty
            maxQty = product.maxQty
            minQty = product.minQty
            availableStock = product.availableUnit

            // The quantity field starts at the minimum, not at 1.
            setQty(minQty)

            binding.productName.text = product.name
            binding.productDescription.text = product.descriptionHTML
            binding.productPrice.text = String.format(
                "%s", AppUtils.formatPoints(product.points)
            )
            // Shows the same number just stored in totalPoints.
            showTotalPoints(product.points * product.minQty)

            // The placeholder is also passed to loadImage, and it is loaded directly when the
            // product has no image.
            if (!AppUtils.isNullOrEmpty(product.image)) {
                AppUtils.loadImage(R.drawable.no_image_placeholder, binding.productImage, product.image)
            } else {
                Glide.with(binding.productImage.context)
                    .load(R.drawable.no_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.productImage)
            }

            // Only type 3 shows a cash amount, in rupees with no decimals.
            if (product.type == 3) {
                binding.productAmount.visibility = View.VISIBLE
                binding.productAmount
                    .text = String.format("₹%s", AppUtils.formatNumber(product.cashValue, 0))
            } else {
                binding.productAmount.visibility = View.GONE
            }

            binding.productExpiry
                .text = getString(R.string.available_till_s, product.tillDateFormatted)

            binding.productStock.text = product.availableStatus
            // Stock above 5 is green, 1 to 5 is light red, and 0 or below is red with every
            // quantity and redeem control hidden.
            if (availableStock > 0) {
                if (availableStock > 5) {
                    binding.productStock.setTextColor(resources.getColor(R.color.green))
                } else {
                    binding.productStock.setTextColor(resources.getColor(R.color.red_light))
                }

                // show min quantity
                if (minQty > 0) {
                    binding.minQtyLabel
                        .text = String.format(
                        Locale.getDefault(), getString(R.string.min_quantity_d), minQty
                    )
                    binding.minQtyLabel.visibility = View.VISIBLE
                } else {
                    binding.minQtyLabel.visibility = View.GONE
                }

                // show max quantity
                if (maxQty > 0) {
                    binding.maxQtyLabel.text = String.format(
                        Locale.getDefault(), getString(R.string.max_quantity_d), maxQty
                    )
                    binding.maxQtyLabel.visibility = View.VISIBLE
                } else {
                    binding.maxQtyLabel.visibility = View.GONE
                }

                // This list and the one in the out-of-stock branch name the same views. A view
                // added to one should be added to the other, or it stays visible when nothing can
                // be redeemed.
                for (view in listOf<View>(
                    binding.productSelectQtyLabel,
                    binding.minQtyLabel,
                    binding.maxQtyLabel,
                    binding.productQty,
                    binding.productRemove,
                    binding.productAdd,
                    binding.redeemNowButton,
                    binding.dividerTwo,
                    binding.dividerOne,
                    binding.totalAmountLabel,
                    binding.productExpiry
                )
                ) {
                    view.visibility = View.VISIBLE
                }
            } else {
                binding.productStock.setTextColor(resources.getColor(R.color.red))

                for (view in listOf<View>(
                    binding.productSelectQtyLabel,
                    binding.minQtyLabel,
                    binding.maxQtyLabel,
                    binding.productQty,
                    binding.productRemove,
                    binding.productAdd,
                    binding.redeemNowButton,
                    binding.dividerTwo,
                    binding.dividerOne,
                    binding.totalAmountLabel,
                    binding.productExpiry
                )
                ) {
                    view.visibility = View.GONE
                }
            }
        } else {
            // product required
            try {
                // With no product, a toast is shown and the screen goes back. Any exception here
                // is only printed, and the empty layout is still returned below.
                AppUtils.showToast(getString(R.string.something_went_wrong_please_try_again))
                NavHostFragment.findNavController(this)
                    .navigateUp()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return binding.root
    }

    fun getQty(): Int {
        val qtyString = AppUtils.textOf(binding.productQty)
        var qty = 0
        try {
            // toInt throws on non-numeric text and on values past Int range, such as
            // "99999999999". Both cases fall through to 0.
            if (!AppUtils.isNullOrEmpty(qtyString)) qty = qtyString.toInt()
        } catch (ignored: Exception) {
            // non-numeric text counts as 0
        }
        return qty
    }

    fun setQty(qty: Int) {
        // If the product is null, only the text field changes.
        viewModel.product?.setQty(qty)
        binding.productQty.setText(qty.toString())
    }

    fun showTotalPoints (points: Int) {
        // DecimalFormat applies only the last grouping size of the pattern, 3, so 1234567 becomes
        // "1,234,567".
        val decimalFormat = DecimalFormat("#,##,###")
        val finalPoints = decimalFormat.format(points.toLong())
        binding.totalAmountLabel.text = getString(R.string.total_s_pts, String.format("%s", finalPoints))
    }

    companion object {
        @JvmField
        var totalPoints = 0
        @JvmField
        var availableStock = 0
        @JvmField
        var maxQty = 0
        @JvmField
        var minQty = 0
    }

}
