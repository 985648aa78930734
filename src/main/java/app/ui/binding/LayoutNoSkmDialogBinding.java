/*
 * Holds a binding base for a confirm-style dialog with a message and two buttons. It exposes the
 * no and yes buttons as fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the yes and no buttons of a confirm dialog.
 */
public abstract class LayoutNoSkmDialogBinding extends ViewDataBinding {
    public final android.widget.TextView noButton;
    public final android.widget.TextView yesButton;
    /**
     * Expects the message, no and yes views in slot order 1, 2, 3.
     */
    public LayoutNoSkmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView messageText
        , android.widget.TextView noButton
        , android.widget.TextView yesButton
    ) {
        // The TextViews can only be stored after the parent constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
    }
}
