/*
 * Base type for a yes/no dialog binding. It forwards the component, root and local field count to
 * ViewDataBinding, then stores the message text and both answer buttons in public final fields.
 * Its Impl fills them from slots 1, 2 and 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSaveParticipantsDialogBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView noButton;
    public final TextView yesButton;

    /**
     * These are three TextView parameters in a row. Reordering them compiles fine but binds the
     * wrong view to each field.
     */
    public LayoutSaveParticipantsDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView messageText, TextView noButton, TextView yesButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

}
