/*
 * Builds the partner dashboard screen. onCreateView inflates the layout and wraps its views in a
 * ProfileCardBinding. onViewCreated then fills in the greeting, the notification-permission
 * banner, the module list, the stats list and a looping banner pager. Banner items and modules
 * come from a fragment-scoped FeatureListViewModel when it already holds them; otherwise, and for
 * stats every time, UtilService requests are sent with callback objects that receive this
 * fragment. The binding is lateinit, so onCreateView must run before any other method here, and
 * private extensions at the end cast the binding's plain View fields to the widgets this layout
 * uses.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.dashboard

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.helpers.AppHelper
import com.asksira.loopingviewpager.LoopingViewPager
import com.rd.PageIndicatorView
import util.SettingsStore
import androidx.recyclerview.widget.k1_2
import app.helpers.MultiRoleAdapter
import app.dashboard.DashboardMenuFragment
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.cart.DialogClickListener
import app.cart.HomeListAdapter
import app.cart.ItemListAdapter
import app.home.DashboardClickListener
import app.home.DashboardListCallback
import app.home.DashboardMenuClickHandler
import app.home.DashboardReloadCallback
import app.home.DashboardRefreshCallback
import app.home.DashboardStatsCallback
import app.home.FeatureListViewModel
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.BribeNixService
import `in`.soltazo.partnerconnect.rest.UtilService
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity
import androidx.navigation.NavDirections
import app.maps.MapDefaults as MeteredBribeNix
import com.rd.animation.type.AnimationType as ScrollState
import app.binding.ProfileCardBinding
import androidx.navigation.fragment.NavHostFragment
import util.LocaleHelper
import app.callbacks3.BaseActivity

class DashboardFragment : DashboardMenuFragment() {
    /**
     * Set only in onCreateView; any method reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileCardBinding
    @JvmField
    var viewModel: FeatureListViewModel? = null
    /**
     * The two adapters differ only in their constructor argument: the 0 instance feeds the module
     * list, the 1 instance the stats list.
     */
    val recyclerListAdapter : HomeListAdapter = HomeListAdapter(0)
    val statsListAdapter : HomeListAdapter = HomeListAdapter(1)

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
        const val INIT_MARKER = 0
        const val STABLE = 0
    }

    /** The stats list's adapter, under the name the stats callback uses. */
    @JvmField
    val statsAdapter: HomeListAdapter = statsListAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The five flags go to the DashboardMenuFragment parent before inflation.
        updateDashboardMenu(false, false, true, false, false)
        // Scoped to this fragment, so the model and its modules and items outlive view recreation.
        viewModel = ViewModelProviderFactory(this).get(FeatureListViewModel::class.java) as FeatureListViewModel

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val viewDefault = inflater.inflate(R.layout.fragment_dashboard_new, container, false)
        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> bindView(id: Int): T = viewDefault.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + viewDefault.resources.getResourceName(id))
        // The root must be a CoordinatorLayout or the cast throws; the arguments must follow the
        // constructor's order.
        binding = ProfileCardBinding(
            viewDefault as CoordinatorLayout,
            bindView(R.id.amount_process_bar),
            bindView(R.id.amount_text),
            bindView(R.id.amount_text_label),
            bindView(R.id.button_grant),
            bindView(R.id.cons_permission),
            bindView(R.id.count_process_bar),
            bindView(R.id.count_text),
            bindView(R.id.count_text_label),
            bindView(R.id.home_circle_indicator),
            bindView(R.id.home_pager),
            bindView(R.id.lin_bottom_stats),
            bindView(R.id.payments_stats),
            bindView(R.id.permission_text),
            bindView(R.id.recycler_view),
            bindView(R.id.stats_recycler_view),
            bindView(R.id.welcomeTxt),
            bindView(R.id.welcomeTxt2)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val userDetails = MyApplication.settingsManager?.getUserData()
        // String?.equals returns false for a null receiver, so a missing user or gender gets the
        // "mr" salutation; "f" matches as well as "F".
        val salutation = if (userDetails?.gender.equals("F", ignoreCase = true)) getString(R.string.mrs) else getString(R.string.mr)

        binding.footerView.text = salutation + " " + userDetails?.name

        updateNotificationBanner()
        configureBannerPager()

        configureBannerPager()

        // Reused view models keep their modules, so a recreated view shows them again without a
        // request.
        recyclerListAdapter.replaceItems(viewModel?.modules)
        recyclerListAdapter.host = DashboardMenuClickHandler(this)
        // A null or empty module list hides the row entirely.
        binding.actionRow.visibility =
            if (viewModel?.modules.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.actionRow.adapter = recyclerListAdapter

        statsListAdapter.host = DashboardReloadCallback(this)
        binding.progressIndicator.adapter = statsListAdapter
        // The stats list is attached but starts hidden.
        binding.progressIndicator.visibility = View.GONE

        binding.divider2.setOnClickListener(DashboardClickListener(this, 1))

        checkTermsAndConditions()

        // Banners are requested only when the view model has none; after the view is recreated the
        // stored items go straight to the pager.
        if (viewModel?.items.isNullOrEmpty()) {
            context?.let { UtilService.INSTANCE.getBanners(it, DashboardListCallback(this@DashboardFragment)) }
        } else {
            setupBannerPager()
        }

        // Unlike banners, stats are fetched on every view creation; a detached fragment (null
        // context) skips the request.
        context?.let { UtilService.INSTANCE.fetchDashboardStats(it, DashboardStatsCallback(this@DashboardFragment)) }

        fun initSelfServiceFlexForms() {
            // Missing settings or client settings end only this local function, not onViewCreated.
            val settings = MyApplication.settingsManager ?: return
            val clientSettings = settings.getClientSettings() ?: return
            val redemptionConfig = clientSettings.redemptionConfig

            // Flex form types are loaded only once, when the client enables them
            if (redemptionConfig?.flexiFormEnabled == true && MeteredBribeNix.entries.isEmpty()) {
                // A null context returns from the local function, so no request is sent.
                BribeNixService.INSTANCE.findAllBribeNixTypes(context ?: return, MultiRoleAdapter(1))
            }
        }
        initSelfServiceFlexForms()
    }

    fun configureBannerPager() {
        // A negative margin of 100 px makes neighbouring pages overlap the current one; pages
        // advance every 6000 ms.
        binding.badgeImage.pageMargin = -100
        binding.badgeImage.setInterval(6000)
        binding.thumbnailImage.setAnimationType(ScrollState.FILL)
        binding.badgeImage.setIndicatorPageChangeListener(DashboardStatsCallback(this@DashboardFragment))
    }

    fun updateNotificationBanner() {
        // areNotificationsEnabled exists from API 24, so older devices always hide the banner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val notificationManager = MyApplication.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.areNotificationsEnabled()) {
                binding.bottomBarrier.visibility = View.VISIBLE
                // The click listener is attached only while the banner is visible.
                binding.dateLabel.setOnClickListener(DashboardClickListener(this@DashboardFragment, 0))
            } else {
                binding.bottomBarrier.visibility = View.GONE
            }
        } else {
            binding.bottomBarrier.visibility = View.GONE
        }
    }

    fun checkTermsAndConditions() {
        val user = MyApplication.settingsManager?.getUserData() ?: return

        // Only an explicit 0 shows the prompt; a missing user or a detached fragment returns
        // early.
        if (user.has_accepted_tnc == 0) {
            val context: Context = context ?: return
            // The positive label is null, which the extension turns into "", so "Accept" sits on
            // the negative button and DialogClickListener(4, …) handles that button.
            MyApplication.showAlertDialog(
                context,
                resources.getString(R.string.signup_tc_request),
                null,
                "Accept",
                null,
                DialogClickListener(4,this@DashboardFragment,context)
            )
        }
    }

    fun requestNotificationPermission() {
        // Up to API 32 the user is sent to the app settings with a refresh callback; from API 33
        // the activity's launcher is started instead. If the activity is not a BaseActivity,
        // nothing happens.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            (activity as? BaseActivity)?.openAppSettings(DashboardRefreshCallback(this@DashboardFragment))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (activity as? BaseActivity)?.progressDialog = k1_2(2, this@DashboardFragment);
            (activity as? BaseActivity)?.notificationLauncher?.launch(LocaleHelper.NOTIFICATION_PERMISSIONS)
        }
    }

    fun navigateTo(direction: NavDirections, redirect: Boolean) {
        // A redirect is only followed when the dashboard activity allows it
        if (redirect) {
            val dashboardActivity = activity as? DashboardActivity
            // Example: redirect true while KYC is not approved, or in another activity, returns
            // without navigating; redirect false always tries to navigate.
            if (dashboardActivity == null || !dashboardActivity.isKycApproved()) {
                return
            }
        }
        try {
            // navigate throws when the direction is not reachable from the current destination;
            // that is printed here instead of crashing.
            NavHostFragment.findNavController(this).navigate(direction)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToHistory() {
        try {
            // Coupon cash wins when both flags are set; with neither set, nothing happens.
            if (MyApplication.isCouponCashEnabled) {
                NavHostFragment.findNavController(this).navigate(R.id.toRedemptionHistoryFragment, Bundle(), null)
            } else if (MyApplication.isInvoiceEnabled) {
                NavHostFragment.findNavController(this).navigate(R.id.toOrderHistoryFragment, Bundle(), null)
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    fun setupBannerPager() {
        // Without a view model the pager gets an empty list rather than null.
        val pagerAdapter = ItemListAdapter(context, viewModel?.items ?: ArrayList<Any>(), 0)
        binding.badgeImage.setAdapter(pagerAdapter)
        // reset comes after the adapter is set so the pager restarts on the new items.
        binding.badgeImage.reset()

        // The count is read only after the adapter is set, so the indicator matches the new items.
        binding.thumbnailImage.setCount(binding.badgeImage.getIndicatorCount())

        binding.badgeImage.visibility = View.VISIBLE
        binding.thumbnailImage.visibility = View.VISIBLE
    }

    /** The notification banner's grant button (and its icon): ask for the permission. */
    fun handleLeftAction() = requestNotificationPermission()

    /**
     * Same action as handleLeftAction.
     */
    fun onIconClicked() = requestNotificationPermission()

    /** The payments summary: open the history of redemptions or orders. */
    fun handleRightAction() = navigateToHistory()

    /** New banners arrived in the view model: show them. */
    fun refreshItems() = setupBannerPager()

    /** Back from the app's settings: the banner shows whether notifications are now allowed. */
    fun refresh() = updateNotificationBanner()

    /** Fetches the stats again. */
    fun reloadDashboard() {
        // Repeats the stats request from onViewCreated with a fresh callback.
        context?.let { UtilService.INSTANCE.fetchDashboardStats(it, DashboardStatsCallback(this@DashboardFragment)) }
    }

    // The app-wide helpers as this screen reads them from MyApplication; they are AppHelper's. A
    // button without a label ("") is not shown.
    private val MyApplication.Companion.settingsManager: SettingsStore?
        get() = AppHelper.getSettingsManager()

    /**
     * Lets updateNotificationBanner reach the system service without the fragment's own context.
     */
    private val MyApplication.Companion.application: MyApplication
        get() = MyApplication.instance

    private val MyApplication.Companion.isCouponCashEnabled: Boolean
        get() = AppHelper.isCouponCashEnabled()

    private val MyApplication.Companion.isInvoiceEnabled: Boolean
        get() = AppHelper.isInvoiceEnabled()

    /**
     * Arguments are passed through in order except the positive label, which falls back from null.
     */
    private fun MyApplication.Companion.showAlertDialog(
        context: Context,
        message: String,
        positiveLabel: String?,
        negativeLabel: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) = AppHelper.showAlertDialog(context, message, positiveLabel ?: "", negativeLabel, positiveListener, negativeListener)

    // ProfileCardBinding also binds a card layout, so its fields are plain Views; on this layout
    // they are the widgets below.
    private var View.text: CharSequence?
        get() = (this as TextView).text
        set(value) {
            (this as TextView).text = value
        }

    /**
     * Each of these accessors casts its View and throws ClassCastException if the layout puts
     * another widget type at that ID.
     */
    private var View.adapter: RecyclerView.Adapter<*>?
        get() = (this as RecyclerView).adapter
        set(value) {
            (this as RecyclerView).adapter = value
        }

    private var View.pageMargin: Int
        get() = (this as LoopingViewPager).pageMargin
        set(value) {
            (this as LoopingViewPager).pageMargin = value
        }

    /**
     * Forwards the auto-scroll interval unchanged.
     */
    private fun View.setInterval(interval: Int) = (this as LoopingViewPager).setInterval(interval)

    private fun View.setIndicatorPageChangeListener(listener: LoopingViewPager.IndicatorPageChangeListener) =
        (this as LoopingViewPager).setIndicatorPageChangeListener(listener)

    private fun View.setAdapter(adapter: PagerAdapter) {
        (this as LoopingViewPager).adapter = adapter
    }

    private fun View.reset() = (this as LoopingViewPager).reset()

    /**
     * Used by setupBannerPager to size the PageIndicatorView.
     */
    private fun View.getIndicatorCount() = (this as LoopingViewPager).indicatorCount

    /**
     * Set once in configureBannerPager, before any count is given.
     */
    private fun View.setAnimationType(type: ScrollState) = (this as PageIndicatorView).setAnimationType(type)

    private fun View.setCount(count: Int) = (this as PageIndicatorView).setCount(count)
}
