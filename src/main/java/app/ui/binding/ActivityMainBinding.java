/*
 * Abstract binding for the main activity's layout. It only passes the binding component, root and
 * observed-field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * The container view is accepted but not kept as a field.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView navHostFragment) {
        super(bindingComponent, root,localFieldCount);
    }
}
