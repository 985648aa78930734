/*
 * Abstract binding for a dialog layout with a message view and two button TextViews. The
 * constructor receives all three but stores only noButton and yesButton, so the message view
 * cannot be reached through this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes a title and a subtitle text.
 */
public abstract class LayoutDeleteFeedbackDialogBinding extends ViewDataBinding  {

    public final TextView noButton;
    public final TextView yesButton;

    public LayoutDeleteFeedbackDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView message, TextView noButton, TextView yesButton) {
        super(bindingComponent, root, localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

}
