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

    public LayoutUserDeleteDialogBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.messageText = textView;
        this.noButton = textView2;
        this.yesButton = textView3;
    }

}
