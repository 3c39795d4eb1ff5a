/*
 * Shows a paged, searchable list of products for one category, plus a cart badge. onCreateView
 * builds the view once and keeps the binding for later calls. It sets the caption, wires the
 * search, back and clear controls and the panel click listeners, and stores the cart source in
 * viewModel.loadJob. onViewCreated then attaches the paging adapter, reacts to its load states,
 * observes cart items and feeds the view model's product flow into the adapter. The products and
 * selectedSortIndex fields are shared state that updateFilterVisibility and showStatusText read to
 * decide which panels and dividers appear.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.product_list

import app.cart.ProductListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.repository.CouponViewModelSource
import app.dashboard.DashboardMenuFragment
import app.binding.PageLayoutBinding
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.sukisaathi.R
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.productlist.ProductListFragmentArgs
import app.productlist.ProductListViewModel
import java.util.Locale
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.callbacks2.FragmentListener
import app.productlist.ProductListClickListener

class ProductListFragment : DashboardMenuFragment() {

    lateinit var binding: PageLayoutBinding
    lateinit var viewModel: ProductListViewModel
    @JvmField var adapter: ProductListAdapter? = null
    /**
     * When non-empty, dividerView is shown, and bodyPanel stays visible even when no products are
     * found.
     */
    @JvmField var products = ArrayList<Int>()
    /**
     * The value -1 means no sort is chosen; any index of 0 or more shows footerDivider.
     */
    @JvmField var selectedSortIndex = -1
    @JvmField val viewModelLazy = navArgs<ProductListFragmentArgs>()

    /** The category whose products are listed. */
    val args: ProductListFragmentArgs
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateDashboardMenu()
        // The binding stays in this field after the view is destroyed, so a later call returns the
        // old hierarchy without rebuilding the caption or listeners. updateDashboardMenu still
        // runs on every call.
        if (this::binding.isInitialized) {
            return binding.root
        }

        viewModel = ViewModelProvider(this)[ProductListViewModel::class.java]
        binding = PageLayoutBinding.inflate(inflater, container, false)
        val categoryName = viewModelLazy.value.categoryName
        // A multi-line category path is shown on one line, its parts separated by arrow icons
        val categoryNames = categoryName.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (categoryNames.size == 1) {
            binding.captionLabel.text = String.format("%s", categoryName)
        } else {
            // Without an attached context the caption is left unset.
            context?.let { context ->
                val builder = SpannableStringBuilder()
                for (index in categoryNames.indices) {
                    builder.append(categoryNames[index])
                    if (index != categoryNames.lastIndex) {
                        // The appended space is covered by an arrow icon span, so "Men\nShirts"
                        // displays as Men, an arrow, then Shirts.
                        builder.append(" ").setSpan(
                            ImageSpan(context, R.drawable.ic_keyboard_arrow_right_black_20dp),
                            builder.length - 1,
                            builder.length,
                            0
                        )
                    }
                }
                binding.captionLabel.text = builder
            }
        }
        binding.rightIcon.setOnClickListener {
            // Clearing a non-empty field also fires the text watcher below, which calls
            // applySearch as well.
            binding.inputField.getText()?.clear()
            applySearch()
        }
        binding.leftIcon.setOnClickListener { requireActivity().onBackPressed() }
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applySearch()
            }
        })
        // The search key only hides the keyboard, since the search already ran on each text
        // change. Returning true consumes that action, and other actions return false so they keep
        // their default handling.
        binding.inputField.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.inputField.windowToken, 0)
                    return@OnEditorActionListener true
                }
                false
            })

        binding.frameContainer.visibility = View.VISIBLE
        // The !! throws if the application database has not been created yet.
        val database = MyApplication.database!!.cartDao()
        viewModel.loadJob =
            CouponViewModelSource(database)
        binding.frameContainer.setOnClickListener(ProductListClickListener(this, 2))


        binding.footerPanel.setOnClickListener(ProductListClickListener(this, 3))
        binding.headerPanel.setOnClickListener(ProductListClickListener(this, 4))
        updateFilterVisibility()
        return binding.root
    }
    /**
     * Blank text shows no clear icon and resets the search to "", then refreshes. Text of one or
     * two characters only shows the icon and keeps the previous request. For example, "ab" sends
     * nothing, but "abc" sends searchText "abc" and refreshes the adapter.
     */
    fun applySearch() {
        val newText = binding.inputField.getText().toString()
        if(newText.isNotBlank()) {
            binding.rightIcon.visibility = View.VISIBLE
            if(newText.length>=3) {
                // also changes the view model's request object in place, so updateRequest receives
                // that same shared instance.
                val new_request = viewModel.productRequest.also { it.searchText = newText }
                viewModel.repository.updateRequest(new_request)
                adapter?.refresh()
            }
        }else {
            binding.rightIcon.visibility = View.GONE
            val new_request = viewModel.productRequest.also { it.searchText = "" }
            viewModel.repository.updateRequest(new_request)
            adapter?.refresh()
        }
    }


    fun updateFilterVisibility() {
        if(products.isNotEmpty()) binding.dividerView.visibility = View.VISIBLE
        else binding.dividerView.visibility = View.GONE

        if(selectedSortIndex>=0) binding.footerDivider.visibility = View.VISIBLE
        else binding.footerDivider.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.let { viewLifecycleOwner ->
            adapter = ProductListAdapter(viewLifecycleOwner, FragmentListener(this, 0))
            binding.listView.adapter = adapter
            adapter?.let { adapter ->
                adapter.addLoadStateListener { loadStates ->
                    if ((loadStates as CombinedLoadStates).refresh is LoadState.Loading) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        showStatusText(this, adapter.itemCount == 0, "No products found")
                    }
                }
            }
            // If loadJob is null, no observer is added and the badge keeps its current state.
            viewModel.loadJob?.getCartItems()?.observe(viewLifecycleOwner) { cartItems ->
                updateCartBadge(this, cartItems.size)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The category id is set on the shared request before collection starts.
                // collectLatest cancels an unfinished submitData when newer paging data arrives.
                viewModel.productRequest.categoryId = args.categoryId
                viewModel.products.collectLatest { adapter?.submitData(it) }
            }
        }

    }

    /**
     * The cart badge shows the number of items in the cart.
     */
    fun updateCartBadge(size: Int) {
        // Delegates to the companion version using this fragment's binding.
        updateCartBadge(this, size)
    }

    companion object {

        /**
         * Always hides the spinner. When showText is true, the list is replaced by the label;
         * bodyPanel stays visible only if products is non-empty or a sort index is set. Otherwise
         * the list and bodyPanel are shown and the label is hidden.
         */
        fun showStatusText(
           myFragment: ProductListFragment,
            showText: Boolean,
            text: String
        ) {
            myFragment.binding.progressBar.visibility = View.GONE
            if (showText) {
                myFragment.binding.footerLabel.visibility = View.VISIBLE
                myFragment.binding.footerLabel.text = text
                myFragment.binding.listView.visibility = View.GONE

                when {
                    myFragment.products.isEmpty() && myFragment.selectedSortIndex<0 -> myFragment.binding.bodyPanel.visibility = View.GONE
                    else -> myFragment.binding.bodyPanel.visibility = View.VISIBLE
                }
            } else {
                myFragment.binding.footerLabel.visibility = View.GONE
                myFragment.binding.listView.visibility = View.VISIBLE
                myFragment.binding.bodyPanel.visibility = View.VISIBLE
            }
        }

        fun updateCartBadge(myFragment: ProductListFragment, size: Int) {
            myFragment.binding.cartMenuBadgeLabel.text = size.toString()
            // A size of 0 hides the badge, so an empty cart shows no "0".
            myFragment.binding.cartMenuBadgeLabel.visibility = if (size > 0) View.VISIBLE else View.GONE

        }
    }
}
