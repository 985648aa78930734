/*
 * Base binding for a list row that exposes seven of the row's views as public final fields, each
 * assigned once from the matching constructor argument. A subclass maps the layout's views and
 * passes them here in a fixed order. The parent ViewDataBinding receives the component, root and
 * local field count unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityViewHolderBinding extends ViewDataBinding {
    public final TextView addressTextView;
    public final ConstraintLayout backgroundLayout;
    public final TextView durationTextView;
    public final TextView groupTextView;
    public final TextView nameTextView;
    public final TextView organisationTextView;
    public final TextView startTimeTextView;

    /**
     * buttonNavigate is received but not stored, so only seven of the eight views are reachable
     * through this class. Subclasses must keep this parameter order.
     */
    public LayoutActivityViewHolderBinding(Object bindingComponent, View root, int localFieldCount, TextView addressTextView,
                               ConstraintLayout backgroundLayout, ImageView buttonNavigate, TextView durationTextView, TextView groupTextView,
                               TextView nameTextView, TextView organisationTextView, TextView startTimeTextView) {
        // The parent constructor must run before any field is assigned, and the fields are final,
        // so they cannot be swapped after construction.
        super(bindingComponent,root,localFieldCount);
        this.addressTextView = addressTextView;
        this.backgroundLayout = backgroundLayout;
        this.durationTextView = durationTextView;
        this.groupTextView = groupTextView;
        this.nameTextView = nameTextView;
        this.organisationTextView = organisationTextView;
        this.startTimeTextView = startTimeTextView;
    }
}
