/*
 * Holds a binding base for a dialog with a title, a message and one ok button. All three are
 * exposed as TextView fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutReportSendingDialogBinding extends ViewDataBinding {

    public final TextView messageTextView;

    public final TextView okButton;

    public final TextView title;

    /**
     * The order is message, ok, title. All three are TextView, so a swapped argument compiles and
     * binds the wrong view.
     */
    public LayoutReportSendingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView messageText, TextView okButton, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // The parameters messageText and titleText are stored under the field names
        // messageTextView and title.
        this.messageTextView = messageText;
        this.okButton = okButton;
        this.title = titleText;
    }

}
