/*
 * Base binding that keeps one ImageView as a public final field, assigned once after the parent
 * constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout whose root is itself the single ImageView.
 */
public abstract class LayoutBackspaceViewHolderBinding extends ViewDataBinding {

    public final ImageView imageView;

    public LayoutBackspaceViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
    ) {
        // The parent ViewDataBinding receives the component, root and field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
    }
}
