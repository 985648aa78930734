/*
 * Holds a binding base for a dialog with a title, a message and two buttons. All four TextViews
 * are exposed as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRemoveParticipantDialogBinding extends ViewDataBinding {
    public final TextView message;
    public final TextView noButton;
    public final TextView title;
    public final TextView yesButton;

    /**
     * The four views are stored in parameter order, message, no, title and yes, and none is
     * dropped.
     */
    public LayoutRemoveParticipantDialogBinding(Object bindingComponent,View root, int localFieldCount,TextView message,TextView noButton,
                               TextView title, TextView yesButton){
        // The parent constructor runs first. The views can then be assigned to their final fields.
        super(bindingComponent,root,localFieldCount);
        this.message = message;
        // All four parameters are TextView, so the argument order alone decides which view each
        // field holds.
        this.noButton = noButton;
        this.title = title;
        this.yesButton = yesButton;
    }
}
