/*
 * Binds a row with a title and a check box under a ConstraintLayout root, without binding any
 * data. The public constructor maps the views once into a three-slot array. The private
 * constructor passes the check box and title to the base class and keeps the root. One dirty bit,
 * guarded by the instance lock, is set at construction and by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutCheckableTextViewBindingImpl extends LayoutCheckableTextViewBinding {
    /**
     * Two ids in slots 1 and 2, plus the root in slot 0, give the 3 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, until the constructor stores 1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.checked_view, 2);
    }

    public LayoutCheckableTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutCheckableTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box (slot 2) comes first to match the base parameter order.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (TextView) bindings[1]
                );
        // Slot 0 is the root; the cast fails if the layout root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Keeps this binding on the root under the data binding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the bit set above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: zero local fields means nothing is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
