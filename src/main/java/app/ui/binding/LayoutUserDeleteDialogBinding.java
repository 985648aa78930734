/*
 * Forwards the component, root and local field count to ViewDataBinding, and stores the message
 * and the yes and no buttons in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a confirmation dialog with a message and yes and no buttons.
 */
public abstract class LayoutUserDeleteDialogBinding extends ViewDataBinding  {

    public final TextView messageText;
    public final TextView noButton;
    public final TextView yesButton;

    /**
     * These are three TextView parameters in a row. The Impl passes slots 1, 2 and 3, and a
     * swapped argument would still compile.
     */
    public LayoutUserDeleteDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText, TextView noButton, TextView yesButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

}
