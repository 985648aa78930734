package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * The container view is accepted but not kept as a field.
     */
    public ActivityMainBinding(Object e, View root, int localFieldCount, FragmentContainerView nothing) {
        super(e, root,localFieldCount);
    }
}
