/*
 * Holds what a referral comments screen keeps across configuration changes: a repository built on
 * the paginated service, and the request object passed to it when the result stream is fetched.
 */
package app.referral.comments2;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.ReferralCommentListRepo;
import in.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest;

public final class ReferralCommentsViewModel extends ViewModel {
    public final ReferralCommentListRepo repository;
    public final ReferralCommentsRequest request = new ReferralCommentsRequest();

    public ReferralCommentsViewModel() {
        this.repository = new ReferralCommentListRepo(PaginatedService.Companion.create());
    }
}
