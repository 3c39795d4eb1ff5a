/*
 * Coroutine body that builds a filter from the fragment's view model (start date, end date, search
 * text), asks the repository for a live stream of matching redemption history, and observes that
 * stream with the fragment as lifecycle owner so each update reaches a load listener. create makes
 * a fresh instance that carries the same fragment for each run. invoke builds one instance and
 * runs its body once. The view model and its repository must already be set, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.history;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.rest.paging_3.repo.RedemptionHistoryRepo;
import in.soltazo.partnerconnect.rest.request.GenericFilterRequest;
import in.soltazo.partnerconnect.ui.fragments.dash.history.coupon.RedemptionHistoryFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import app.sheets.ObserverAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RedemptionHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RedemptionHistoryFragment fragment;

   public RedemptionHistoryLoader(RedemptionHistoryFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RedemptionHistoryLoader(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The value from invokeSuspend is dropped and Unit is returned; the body never suspends, so
      // all the work happens synchronously inside this call.
      RedemptionHistoryLoader loader = (RedemptionHistoryLoader)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure result, before any request is built.
      ResultKt.throwOnFailure(result);
      RedemptionHistoryFragment fragment = this.fragment;
      RedemptionHistoryViewModel viewModel = fragment.viewModel;
      if(viewModel != null) {
         GenericFilterRequest request = new GenericFilterRequest();
         request.setStartDate(viewModel.startDate);
         request.setEndDate(viewModel.endDate);
         request.setSearchText(viewModel.searchText);
         RedemptionHistoryRepo repository = viewModel.repository;
         if(repository != null) {
            // The fragment is the lifecycle owner, so delivery follows its lifecycle; each run
            // registers another observer on the stream it gets back.
            LiveData searchResults = repository.getSearchResultStream(request);
            RedemptionHistoryLoadListener listener = new RedemptionHistoryLoadListener(fragment, 1);
            searchResults.observe(fragment, new ObserverAdapter(5, listener));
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
