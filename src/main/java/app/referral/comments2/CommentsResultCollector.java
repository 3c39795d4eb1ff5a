/*
 * Coroutine body that starts observing paged referral comments for a
 * PartnerReferralCommentsFragment. Each launch builds a fresh instance. That instance asks the
 * fragment's view model's repository for a result stream for the view model's request. It then
 * passes each emission to a CommentsPagingStateHandler through an ObserverAdapter, tied to the
 * fragment's view lifecycle.
 */
package app.referral.comments2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.sheets.ObserverAdapter;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.ui.fragments.dash.partner_referral.comments.PartnerReferralCommentsFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.Unit;

public final class CommentsResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PartnerReferralCommentsFragment fragment;

    public CommentsResultCollector(PartnerReferralCommentsFragment partnerReferralCommentsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = partnerReferralCommentsFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CommentsResultCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the body at once with Unit and returns Unit, because the body never
        // suspends.
        CommentsResultCollector commentsResultCollector = (CommentsResultCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        commentsResultCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        PartnerReferralCommentsFragment partnerReferralCommentsFragment = this.fragment;
        ReferralCommentsViewModel referralCommentsViewModel = partnerReferralCommentsFragment.viewModel;
        // viewModel is a late-initialized property; reaching this line before it is set throws
        // UninitializedPropertyAccessException.
        if (referralCommentsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData resultStream = referralCommentsViewModel.repository.getResultStream(referralCommentsViewModel.request);
        // With the view lifecycle owner, LiveData delivers only while the view is at least started
        // and drops the observer when the view is destroyed. Each run calls getResultStream again
        // and adds another observer.
        LifecycleOwner viewLifecycleOwner = partnerReferralCommentsFragment.getViewLifecycleOwner();
        CommentsPagingStateHandler pagingStateHandler = new CommentsPagingStateHandler(partnerReferralCommentsFragment, 0);
        resultStream.observe(viewLifecycleOwner, new ObserverAdapter(11, pagingStateHandler));
        return Unit.INSTANCE;
    }
}
