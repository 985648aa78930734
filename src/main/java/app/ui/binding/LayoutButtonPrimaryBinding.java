/*
 * Base binding for the primary button layout, exposing its label and progress bar as public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutButtonPrimaryBinding extends ViewDataBinding {
    public final TextView buttonTextView;
    public final ProgressBar progressBar;

    /**
     * Arguments bind by position: the text view comes before the progress bar, matching the
     * subclass call.
     */
    public LayoutButtonPrimaryBinding(Object bindingComponent, View root, int localFieldCount,
            TextView buttonTextView, ProgressBar progressBar) {
        // ViewDataBinding is initialised first with the component, root and field count; the two
        // views are then stored as received.
        super(bindingComponent, root, localFieldCount);
        this.buttonTextView = buttonTextView;
        this.progressBar = progressBar;
    }

}
