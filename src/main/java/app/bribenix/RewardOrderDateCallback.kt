package app.bribenix

import app.comments.DateFormatter
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.history.RewardOrderHistoryFragment
import ui.yearpicker.SmoothDateRangePickerFragment
import java.util.Calendar

/**
 * Receives the range picked from the reward order history's menu: the history then lists the
 * orders from the start's day 00:00:00 to the end's day 23:59:59.
 */
class RewardOrderDateCallback(
    private val fragment: RewardOrderHistoryFragment
) : SmoothDateRangePickerFragment.OnDateRangeSelected {

    override fun onDateRangeSelected(start: Calendar?, end: Calendar?) {
        if (start == null || end == null) return
        val viewModel = fragment.viewModel ?: return
        viewModel.dateFilter.startDate = DateFormatter.format(dayStart(start).timeInMillis, DateFormatter.SERVER_PATTERN)
        viewModel.dateFilter.endDate = DateFormatter.format(dayEnd(end).timeInMillis, DateFormatter.SERVER_PATTERN)
        // The paging source reads the updated request when the list reloads.
        viewModel.repo.updateRequest(viewModel.dateFilter)
        fragment.updateDateRangeLabel()
        fragment.historyAdapter.refresh()
    }
}

/** The same day at 00:00:00. */
internal fun dayStart(day: Calendar): Calendar = (day.clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
}

/** The same day at 23:59:59. */
internal fun dayEnd(day: Calendar): Calendar = (day.clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
}
