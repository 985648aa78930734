/*
 * Declares the view holder for a reviews screen: a list, an empty-state text, a coordinator root
 * and a toolbar, all fixed at construction. A subclass finds the views and passes them in. This
 * base only stores them and forwards the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentReviewsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Filled from the reviewsNotFoundText parameter; the field and parameter names differ.
     */
    public final TextView reviewsNotFound;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    /**
     * In the shown subclass, coordinatorLayout receives slot 0, the root view. No separate root
     * field is kept there.
     */
    public FragmentReviewsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TextView reviewsNotFoundText, CoordinatorLayout coordinatorLayout,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.reviewsNotFound = reviewsNotFoundText;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

}
