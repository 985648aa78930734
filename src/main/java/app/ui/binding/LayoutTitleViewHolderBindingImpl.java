/*
 * Builds the binding for a row with a title and a counter text view. The constructor calls
 * mapBindings with viewIndexes for each view it needs. It casts slots 2 and 1 for the base and
 * slot 0 as the root ConstraintLayout, then marks one pass pending and schedules it. dirtyFlags
 * goes to 0 in executeBindings and back to 1 in invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binding for a title and counter row with no binding expressions.
 */
public class LayoutTitleViewHolderBindingImpl extends LayoutTitleViewHolderBinding {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.title_text_view, 1);
        viewIndexes.put(R.id.counter_text_view, 2);
    }
    /**
     * Starts at -1 and becomes 1 in the constructor; after that only 1 or 0 is stored.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public LayoutTitleViewHolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The counter at slot 2 is passed before the title at slot 1.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes)[2], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes)[1]);

        this.rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes)[0];
        this.rootLayout.setTag(null);

        // Keyed by R.id.dataBinding, so the root view can be mapped back to this binding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial-bind bit only. It is cleared on the first executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 1 gives true before the first pass, and 0 gives false after it.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled.
        return false;
    }
}
