/*
 * Base binding for a checkable row that exposes only its title text view as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCheckableTextViewBinding extends ViewDataBinding {
    public final TextView titleTextView;

    /**
     * The check box argument is not stored. Only the title view becomes a field.
     */
    public LayoutCheckableTextViewBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox checkedView, TextView titleTextView) {
        // The parent receives the component, root and field count before the title is stored.
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
    }

}
