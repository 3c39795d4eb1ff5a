/*
 * Runs as a coroutine body that hooks the comments fragment to its view model's paging results.
 * Each run asks the repo for a result stream built from the view model's invoiceListRequest and
 * observes it against the fragment's view lifecycle through a CommentsPagingCallback, then
 * finishes without suspending.
 */
package app.comments;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.sheets.ObserverAdapter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_coments.PartnerCommentsFragment;

import kotlin.Unit;

import kotlin.ResultKt;

public final class CommentsResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	public final CommentsViewModel viewModel;

	public final PartnerCommentsFragment fragment;

	public CommentsResultCollector(CommentsViewModel viewModel, PartnerCommentsFragment fragment, Continuation completion) {

		super(2, completion);

		this.viewModel = viewModel;

		this.fragment = fragment;

	}

	@Override
	public final Continuation create(Object value, Continuation completion) {

		// A fresh instance per start carries the same view model and fragment with the new
		// continuation.
		return new CommentsResultCollector(viewModel, fragment, completion);

	}

	@Override
	public final Object invoke(Object o, Object o1) {

		CommentsResultCollector collector = (CommentsResultCollector) create((CoroutineScope) o, (Continuation) o1);

		Unit unit = Unit.INSTANCE;

		collector.invokeSuspend(unit);

		return unit;

	}

	@Override
	public final Object invokeSuspend(Object result) {

		// Rethrows if the resumed result carries a failure.
		ResultKt.throwOnFailure(result);

		LiveData resultStream = viewModel.pagingRepo.getResultStream(viewModel.invoiceListRequest);

		PartnerCommentsFragment fragment = this.fragment;

		// The view lifecycle owner, rather than the fragment, stops delivery when the fragment's
		// view is destroyed.
		LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();

		CommentsPagingCallback callback = new CommentsPagingCallback(fragment, 0);

		resultStream.observe(viewLifecycleOwner, new ObserverAdapter(9, callback));

		return Unit.INSTANCE;

	}

}
