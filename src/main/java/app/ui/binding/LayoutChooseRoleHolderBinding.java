/*
 * Base binding that exposes one check box as a public final field, passed in by a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single check box for a selectable state row.
 */
public abstract class LayoutChooseRoleHolderBinding extends ViewDataBinding {
    public final android.widget.CheckBox stateSelected;
    public LayoutChooseRoleHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox stateSelected
    ) {
        // ViewDataBinding is set up before the check box is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.stateSelected = stateSelected;
    }
}
