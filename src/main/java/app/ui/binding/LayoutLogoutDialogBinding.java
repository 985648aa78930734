/*
 * Holds a binding base for a dialog layout. It keeps references to only the no and yes TextViews,
 * which the subclass finds and passes in when it is constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLogoutDialogBinding extends ViewDataBinding {
    public final TextView noButton;
    public final TextView yesButton;

    /**
     * All four parameters are TextViews, so a reordered call still compiles and silently swaps
     * views.
     */
    public LayoutLogoutDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView messageText, TextView noButton, TextView titleText, TextView yesButton) {
        // The parent constructor has to run before the final fields can be assigned, and each
        // field is set once here.
        super(bindingComponent, root, localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

}
