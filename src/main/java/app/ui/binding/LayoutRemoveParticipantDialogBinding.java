package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRemoveParticipantDialogBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;

    /**
     * The four views are stored in parameter order, first through fourth, and none is dropped.
     */
    public LayoutRemoveParticipantDialogBinding(Object e,View root, int localFieldCount,TextView firstTextView,TextView secondTextView,
                               TextView thirdTextView, TextView fourthTextView){
        super(e,root,localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
