/*
 * Base type for a one-view binding. Its constructor forwards the component, root and local field
 * count to ViewDataBinding, and the Impl passes the ContextSearchView from slot 1.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.ContextSearchView;

public abstract class LayoutSearchViewHolderBinding extends ViewDataBinding {

    /**
     * The search view argument is not kept, and no field exposes it.
     */
    public LayoutSearchViewHolderBinding(Object bindingComponent, View root, int localFieldCount,
            ContextSearchView contextSearchView) {
        super(bindingComponent, root, localFieldCount);
    }

}
