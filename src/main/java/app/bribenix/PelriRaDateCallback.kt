package app.bribenix

import app.comments.DateFormatter
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.transaction.PelriRaFragment
import ui.yearpicker.SmoothDateRangePickerFragment
import java.util.Calendar

/**
 * Receives the range picked from the reward transactions' menu: the list then shows the
 * transactions from the start's day 00:00:00 to the end's day 23:59:59.
 */
class PelriRaDateCallback(
    private val fragment: PelriRaFragment
) : SmoothDateRangePickerFragment.OnDateRangeSelected {

    override fun onDateRangeSelected(start: Calendar?, end: Calendar?) {
        if (start == null || end == null) return
        val viewModel = fragment.viewModel
        viewModel.request.startDate = DateFormatter.format(dayStart(start).timeInMillis, DateFormatter.SERVER_PATTERN)
        viewModel.request.endDate = DateFormatter.format(dayEnd(end).timeInMillis, DateFormatter.SERVER_PATTERN)
        // The paging source reads the updated request when the list reloads.
        viewModel.repo.updateRequest(viewModel.request)
        fragment.setDateRangeText()
        fragment.adapter.refresh()
    }
}
