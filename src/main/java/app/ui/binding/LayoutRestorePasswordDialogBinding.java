/*
 * Base binding for a three-view dialog that exposes only closeButton. The constructor passes the
 * component, root and field count to ViewDataBinding and stores the first view argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRestorePasswordDialogBinding extends ViewDataBinding {
    public final TextView closeButton;

    /**
     * All three views are TextView, so callers must keep the close, message, title order.
     */
    public LayoutRestorePasswordDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView closeButton, TextView messageText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }
}
