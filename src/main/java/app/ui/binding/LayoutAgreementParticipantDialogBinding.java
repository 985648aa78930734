/*
 * Base binding for a yes/no dialog, exposing the two button text views as final fields set once in
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAgreementParticipantDialogBinding extends ViewDataBinding {

    public final TextView noButton;

    public final TextView yesButton;

    /**
     * The order is message, no, yes. message is received but not stored; only the two buttons are
     * exposed.
     */
    public LayoutAgreementParticipantDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView message, TextView noButton, TextView yesButton
    ) {
        // Passes the component, root and field count straight to ViewDataBinding before the
        // buttons are stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.noButton = noButton;
        this.yesButton = yesButton;
    }
}
