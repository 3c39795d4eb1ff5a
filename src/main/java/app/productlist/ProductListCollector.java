/*
 * Coroutine body that points the fragment's product request at the navigation category and
 * subscribes the fragment to the repository's product stream for the life of its view. create
 * binds a fresh instance to the same fragment, and invoke runs it at once with Unit as the resumed
 * value. invokeSuspend never suspends: it returns Unit, or throws when the view model is
 * unassigned.
 */
package app.productlist;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.sheets.ObserverAdapter;
import kotlin.Unit;

import in.soltazo.partnerconnect.rest.request.GetProductRequest;
import in.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment;

public final class ProductListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProductListFragment fragment;

    public ProductListCollector(ProductListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductListCollector(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductListCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ProductListFragment listFragment = fragment;
        ProductListViewModel viewModel = listFragment.viewModel;
        if (viewModel != null) {
            // The value held by viewModelLazy is cast to the navigation arguments, and the shared
            // request is changed in place before the stream is built from it.
            ProductListFragmentArgs args = (ProductListFragmentArgs) listFragment.viewModelLazy.getValue();
            GetProductRequest getProductRequest = viewModel.productRequest;
            getProductRequest.setCategoryId(args.categoryId);
            LiveData asLiveData = viewModel.repository.getAllProductsStream(getProductRequest);

            // Tying the observer to the view's lifecycle stops delivery once the view is
            // destroyed, even while the fragment itself lives on.
            LifecycleOwner viewLifecycleOwner = listFragment.getViewLifecycleOwner();
            ProductListObserver observer = new ProductListObserver(fragment, 0);
            asLiveData.observe(viewLifecycleOwner, new ObserverAdapter(12, observer));

            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
