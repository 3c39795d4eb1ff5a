package elvovan;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.collections.EmptyList;

public final class CommentsViewModel extends ViewModel {
    /**
     * Starts as the shared empty list, not null, so size and isEmpty work before any comments
     * load.
     */
    public List comments = EmptyList.INSTANCE;
}
