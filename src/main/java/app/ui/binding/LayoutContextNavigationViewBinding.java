/*
 * Base binding for a context navigation row. A subclass passes six views in a fixed order, and
 * five are kept as public final fields. The navigation arrow is accepted but never stored, so it
 * cannot be reached through this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a list row's icon, title, subtitle, divider and guideline.
 */
public abstract class LayoutContextNavigationViewBinding extends ViewDataBinding {
    public final android.widget.ImageView contextImageView;
    public final android.widget.TextView countTextView;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.TextView titleTextView;
    /**
     * There are six parameters, including the navigation arrow between the guideline and the title,
     * so a caller must pass all six in this order.
     */
    public LayoutContextNavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView contextImageView
        , android.widget.TextView countTextView
        , android.view.View divider
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView navigationArrow
        , android.widget.TextView titleTextView
    ) {
        // ViewDataBinding is set up with the component, root and local field count before any view
        // is stored; the fields are final, so each is assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.contextImageView = contextImageView;
        this.countTextView = countTextView;
        this.divider = divider;
        this.guideline = guideline;
        this.titleTextView = titleTextView;
    }
}
