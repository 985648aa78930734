/*
 * Forwards the component, root and local field count to ViewDataBinding, then keeps the three
 * TextView arguments in public final fields for callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the title and both answer buttons of a titled dialog.
 */
public abstract class LayoutSwitcherViewBinding extends ViewDataBinding {
    public final android.widget.TextView noButton;
    public final android.widget.TextView titleTextView;
    public final android.widget.TextView yesButton;
    /**
     * This order is no, title, yes, so the Impl passes slot 2 first and slot 1 second.
     */
    public LayoutSwitcherViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView noButton
        , android.widget.TextView titleTextView
        , android.widget.TextView yesButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        // Argument order decides which view lands in which field; LayoutSwitcherViewBindingImpl
        // passes slot 1, title_text_view, here.
        this.titleTextView = titleTextView;
        this.yesButton = yesButton;
    }
}
