/*
 * Creates the question-row binding. The public constructor maps views with the static table: title
 * at slot 1, state at slot 2 and the root at 0. The private constructor passes them to the base
 * class state first, keeps the root ConstraintLayout, clears its plain tag, stores itself on the
 * root under the dataBinding key and requests a rebind. No variables or fields are observed, so
 * the dirty flag is the only binding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binds a title and a state text under a ConstraintLayout root, using 3 slots.
 */
public class LayoutHistoryQuestionViewHolderBindingImpl extends LayoutHistoryQuestionViewHolderBinding {

    /**
     * Static table shared across instances. Its slots must match the casts in the private
     * constructor, and the count 3 passed to mapBindings must be larger than the highest slot, 2.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    /**
     * All bits stay set until the constructor stores 1.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.state_text_view, 2);
    }

    public LayoutHistoryQuestionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, LayoutHistoryQuestionViewHolderBindingImpl.sViewsWithIds));
    }

    /**
     * State text is slot 2 but is passed first, matching the base constructor order.
     */
    private LayoutHistoryQuestionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView)bindings[2],
                (TextView)bindings[1]);

        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Guarded by the same lock as executeBindings() and hasPendingBindings().
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
