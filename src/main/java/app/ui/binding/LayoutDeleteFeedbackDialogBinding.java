package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes a title and a subtitle text.
 */
public abstract class LayoutDeleteFeedbackDialogBinding extends ViewDataBinding  {

    public final TextView titleText;
    public final TextView subtitleText;

    public LayoutDeleteFeedbackDialogBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView2;
        this.subtitleText = textView3;
    }

}
