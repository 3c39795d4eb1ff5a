/*
 * Shows the result screen after an order. onCreateView refreshes the dashboard menu, inflates the
 * layout, looks up its four views and wraps them in a RecordHolder, building a new view and
 * binding on every call. onViewCreated then puts the message from the navigation arguments on
 * screen and attaches the continue click handler.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.order_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.clicks.ClickHandler
import app.cart.dao.RecordHolder
import app.dashboard.DashboardMenuFragment
import `in`.soltazo.partnerconnect.sukisaathi.R
import androidx.navigation.NavArgsLazy as ViewModelProperty
import ordercomplete.OrderCompleteViewModel

class OrderCompleteFragment : DashboardMenuFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The arguments are parsed from the fragment's bundle on first read, which happens in
     * onViewCreated; requireArguments throws if none were set.
     */
    private val args by ViewModelProperty(OrderCompleteViewModel::class) { requireArguments() }

    /**
     * This is lateinit: onCreateView sets it, and the fragment lifecycle runs onCreateView before
     * onViewCreated reads it.
     */
    private lateinit var binding: RecordHolder


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        updateDashboardMenu()
        val view = inflater.inflate(R.layout.fragment_order_complete, container, false)
        // Each lookup reuses id, so the exception for a missing view names that view.
        var id = R.id.continue_button
        val continueButton = (ViewBindings.findChildViewById<View>(view, id) as Button?)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(id)
            )
        id = R.id.message_label
        val messageLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(id)
            )
        id = R.id.status_image_view
        val statusImageView = (ViewBindings.findChildViewById<View>(view, id) as ImageView?)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(id)
            )
        id = R.id.status_label
        val statusLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(id)
            )
        binding = RecordHolder(
            view as ConstraintLayout, continueButton, messageLabel, statusImageView,
            statusLabel, 16
        )

        return binding.root
    }

    /**
     * The casts rely on RecordHolder's tertiary slot holding a TextView and its secondary slot
     * holding a Button; any other type throws ClassCastException here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.tertiary as TextView).text = args.message
        (binding.secondary as Button).setOnClickListener(ClickHandler(14, this))
    }
}
