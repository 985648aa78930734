/*
 * Stores the Toolbar a subclass resolves from the inflated layout, after passing the component,
 * root and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout that exposes only a Toolbar.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding  {

    public final Toolbar toolbar;

    public FragmentTermsBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
