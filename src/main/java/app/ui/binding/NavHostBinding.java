package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBinding extends ViewDataBinding {
    /**
     * The container view is accepted but not kept as a field.
     */
    public NavHostBinding(Object e, View root, int localFieldCount, FragmentContainerView nothing) {
        super(e, root,localFieldCount);
    }
}
