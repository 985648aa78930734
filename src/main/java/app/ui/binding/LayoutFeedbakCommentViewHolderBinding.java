/*
 * Abstract binding for a comment row that stores a comment AppEditText and a counter TextView.
 * Both come from the Impl subclass and are fixed after construction, and the class holds no bound
 * data of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.AppEditText;

public abstract class LayoutFeedbakCommentViewHolderBinding extends ViewDataBinding {
    public final AppEditText commentEditText;
    public final TextView counterTextView;

    /**
     * Both views are stored. LayoutFeedbakCommentViewHolderBindingImpl passes slot 2 as the edit
     * text and slot 1 as the counter.
     */
    public LayoutFeedbakCommentViewHolderBinding(Object bindingComponent, View root, int localFieldCount, AppEditText commentEditText, TextView counterTextView) {
        super(bindingComponent, root,localFieldCount);
        this.commentEditText = commentEditText;
        this.counterTextView = counterTextView;
    }
}
