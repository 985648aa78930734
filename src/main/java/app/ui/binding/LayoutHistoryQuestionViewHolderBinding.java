/*
 * Abstract binding for a question row that keeps a state TextView and a title TextView in final
 * fields. The Impl subclass supplies them from slots 2 and 1 of its mapped views, and nothing
 * reassigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHistoryQuestionViewHolderBinding extends ViewDataBinding {
    public final TextView stateText;
    public final TextView titleTextView;

    /**
     * stateText comes before titleText. Both are TextView, so swapped arguments still compile.
     */
    public LayoutHistoryQuestionViewHolderBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView stateText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.stateText = stateText;
        this.titleTextView = titleText;
    }
}
