/*
 * ViewModel that keeps a list of CommentsResponse items; it starts as an empty list until a caller
 * replaces it.
 */
package elvovan;

import androidx.lifecycle.ViewModel;

import java.util.List;

import in.soltazo.partnerconnect.rest.response.CommentsResponse;
import kotlin.collections.CollectionsKt;

public final class CommentsViewModel extends ViewModel {
    public List<CommentsResponse> comments = CollectionsKt.emptyList();
}
