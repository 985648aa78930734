/*
 * Base type for LayoutReportWarningDialogBindingImpl. Its constructor forwards the component, root
 * and local field count to ViewDataBinding, and the subclass supplies the views by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * None of the four views is kept as a field. They are reachable only through the root view.
 */
public abstract class LayoutReportWarningDialogBinding extends ViewDataBinding {

    public LayoutReportWarningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton, TextView messageText, TextView sendButton
            , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
