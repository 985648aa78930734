/*
 * Abstract base that stores the five mapped views of a search list layout as public fields, in the
 * order the subclass passes them. It declares no variables, and dirty tracking and rebinding are
 * left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.ui.views.ContextSearchView;

/**
 * Base binding for a search screen: search view, result count text, results list, coordinator and
 * toolbar.
 */
public abstract class FragmentHistoryParticipantsListBinding extends ViewDataBinding  {

    public final ContextSearchView searchView;
    public final TextView participantsNotFound;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    /**
     * Views are matched by position. Subclass calls must keep this order.
     */
    public FragmentHistoryParticipantsListBinding(Object bindingComponent, View root, int localFieldCount, ContextSearchView contextSearchView, TextView participantsNotFound, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        // Passes the observable slot count through, and FragmentHistoryParticipantsListBindingImpl
        // uses 0.
        super(bindingComponent, root, localFieldCount);
        // The field is named searchView, although its parameter is contextSearchView.
        this.searchView = contextSearchView;
        this.participantsNotFound = participantsNotFound;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

}
