/*
 * Holds the redemption history filter: start and end dates formatted as "yyyy-MM-dd HH:mm:ss" from
 * the formatter's start and end calendars, an empty search text, and a repository over a paginated
 * service, all set once at construction.
 */
package app.history;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.RedemptionHistoryRepo;

import app.comments.DateFormatter;

public final class RedemptionHistoryViewModel extends ViewModel {
   public String endDate = "";
   public final String searchText = "";
   public String startDate = "";
   public final RedemptionHistoryRepo repository;

   public RedemptionHistoryViewModel() {
      this.startDate = DateFormatter.formatMillis(DateFormatter.getStartCalendar().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
      this.endDate = DateFormatter.formatMillis(DateFormatter.getEndCalendar().getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
      this.repository = new RedemptionHistoryRepo(PaginatedService.Companion.create());
   }
}
