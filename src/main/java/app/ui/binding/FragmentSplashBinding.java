/*
 * Supplies only the construction path to ViewDataBinding for a layout with no exposed views,
 * passing the component, root and observed-field count through unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes no views of its own.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {

    public FragmentSplashBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
