/*
 * Abstract binding for a filter row that stores the check box and its name label as final fields.
 * The Impl subclass passes them in check box first, from slots 1 and 2 of the mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one check box row. It exposes the box and its label.
 */
public abstract class LayoutFilterValueViewHolderBinding extends ViewDataBinding {

    public final CheckBox checkbox;

    public final TextView nameTextView;

    public LayoutFilterValueViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.checkbox = checkBox;
        this.nameTextView = nameText;
    }
}
