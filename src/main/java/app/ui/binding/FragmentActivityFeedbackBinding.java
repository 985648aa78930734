/*
 * Declares the views of a layout made of a coordinator layout holding a list, a save button and a
 * toolbar, for a generated binding subclass to fill. That subclass maps the layout, casts each
 * slot and passes the views through this constructor, which only stores them. There are no
 * variables or observed fields, so the fields never change after construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Holds a list screen with a save button and toolbar, all final.
 */
public abstract class FragmentActivityFeedbackBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final PrimaryButton saveButton;
    public final Toolbar toolbar;

    /**
     * FragmentActivityFeedbackBindingImpl passes slot 0, the root view, as coordinatorLayout, so
     * root and coordinatorLayout refer to the same view.
     */
    public FragmentActivityFeedbackBinding(Object bindingComponent, View root, int localFieldCount,
                               RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, PrimaryButton saveButton,
                               Toolbar toolbar) {
        // The subclass passes 0 as localFieldCount, because this layout registers no observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
}
