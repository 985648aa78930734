/*
 * Holds a binding base for a layout of four TextViews: an initials label, a phone label, and add
 * and reject buttons. All four are stored as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four text views for a details block, kept in first-to-fourth order.
 */
public abstract class LayoutParticipantFoundDialogBinding extends ViewDataBinding {
    public final android.widget.TextView addButton;
    public final android.widget.TextView initialsTextView;
    public final android.widget.TextView phoneTextView;
    public final android.widget.TextView rejectButton;
    /**
     * Parameters map positionally, so swapping two arguments swaps the texts shown.
     */
    public LayoutParticipantFoundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addButton
        , android.widget.TextView initialsTextView
        , android.widget.TextView phoneTextView
        , android.widget.TextView rejectButton
    ) {
        // The parent constructor runs first. Each view is then stored under the field with the
        // same name as its parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        // addButton, initialsTextView, phoneTextView and rejectButton are all TextView, so the
        // compiler cannot catch arguments given in the wrong order.
        this.initialsTextView = initialsTextView;
        this.phoneTextView = phoneTextView;
        this.rejectButton = rejectButton;
    }
}
