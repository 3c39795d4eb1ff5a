package app.history;

import androidx.lifecycle.k0_2;

import cf.p_2;

import in.soltazo.partnerconnect.rest.paging_3.repo.RedemptionHistoryRepo;
import in.soltazo.partnerconnect.rest.request.GenericFilterRequest;
import in.soltazo.partnerconnect.ui.fragments.dash.history.coupon.RedemptionHistoryFragment;

import kf.w_2;

import kotlin.jvm.internal.Intrinsics;
import app.intrinsics.ResultChecks;

import app.sheets.ObserverAdapter;

import kotlin.Unit;

import app.context.e_2;

import app.continuation.SuspendLambdaBase;

/**
 * Coroutine body. It builds a filter request from the view model's dates and search text, then
 * hands the repository's result stream to a listener bound to the fragment.
 */
public final class RedemptionHistoryLoader extends SuspendLambdaBase implements p_2 {
   public final RedemptionHistoryFragment fragment;

   public RedemptionHistoryLoader(RedemptionHistoryFragment fragment, e_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      return new RedemptionHistoryLoader(this.fragment, continuation);
   }

   /**
    * Creates a fresh instance and runs its body at once, returning Unit without suspending.
    */
   @Override
   public final Object f(Object scope, Object continuation) {
      RedemptionHistoryLoader loader = (RedemptionHistoryLoader)this.create((w_2)scope, (e_2)continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in the resumed result before any work starts.
      ResultChecks.throwOnFailure(result);
      RedemptionHistoryFragment fragment = this.fragment;
      RedemptionHistoryViewModel viewModel = fragment.viewModel;
      // viewModel and repository are late-init; reading either before it is set throws, naming the
      // property.
      if(viewModel != null) {
         GenericFilterRequest request = new GenericFilterRequest();
         request.setStartDate(viewModel.startDate);
         request.setEndDate(viewModel.endDate);
         request.setSearchText(viewModel.searchText);
         RedemptionHistoryRepo repository = viewModel.repository;
         if(repository != null) {
            k0_2 searchResults = repository.getSearchResultStream(request);
            RedemptionHistoryLoadListener listener = new RedemptionHistoryLoadListener(fragment, 1);
            searchResults.e(fragment, new ObserverAdapter(5, listener));
            Unit unit = Unit.INSTANCE;
            return unit;
         } else {
            Intrinsics.throwUninitializedProperty("repository");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedProperty("viewModel");
         throw null;
      }
   }
}
