package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four text views for a details block, kept in first-to-fourth order.
 */
public abstract class LayoutParticipantFoundDialogBinding extends ViewDataBinding {
    public final android.widget.TextView firstText;
    public final android.widget.TextView initialsTextView;
    public final android.widget.TextView phoneTextView;
    public final android.widget.TextView fourthText;
    /**
     * Parameters map positionally, so swapping two arguments swaps the texts shown.
     */
    public LayoutParticipantFoundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView fourthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.initialsTextView = secondText;
        this.phoneTextView = thirdText;
        this.fourthText = fourthText;
    }
}
