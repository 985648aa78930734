package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the two text views of a summary row.
 */
public abstract class LayoutTitleViewHolderBinding extends ViewDataBinding {
    public final android.widget.TextView counterTextView;
    public final android.widget.TextView secondText;
    /**
     * The first argument becomes firstText and the second becomes secondText.
     */
    public LayoutTitleViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counterTextView = firstText;
        this.secondText = secondText;
    }
}
