/*
 * Forwards the component, root and local field count to ViewDataBinding and keeps two TextViews as
 * public final fields. The Impl fills counterTextView from slot 2 and titleTextView from slot 1.
 * Both parameters share a type, so swapping them still compiles.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the two text views of a summary row.
 */
public abstract class LayoutTitleViewHolderBinding extends ViewDataBinding {
    public final android.widget.TextView counterTextView;
    public final android.widget.TextView titleTextView;
    /**
     * The first argument becomes counterTextView and the second becomes titleTextView.
     */
    public LayoutTitleViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView counterTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counterTextView = counterTextView;
        this.titleTextView = titleTextView;
    }
}
