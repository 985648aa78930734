/*
 * Base binding for a button that pairs a label with a progress bar, both handed in by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a button label and its progress bar. Both are final and set once in the constructor.
 */
public abstract class LayoutButtonInverseBinding extends ViewDataBinding {
    public final TextView buttonTextView;
    public final ProgressBar progressBar;

    public LayoutButtonInverseBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView buttonText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        // The constructor parameter is named buttonText but is stored in buttonTextView; position,
        // not name, decides which view goes where.
        this.buttonTextView = buttonText;
        this.progressBar = progressBar;
    }
}
