/*
 * Binds the yes/no dialog layout, which has no expressions. The public constructor maps the views,
 * and the private constructor casts them for the base and keeps the root ConstraintLayout.
 * mDirtyFlags then records one pending pass. The constructor and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutSaveParticipantsDialogBindingImpl extends LayoutSaveParticipantsDialogBinding {
    /**
     * Slots 1 to 3 hold the message, no and yes views. Slot 0 is the root, so there are 4 in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, with all bits set. The constructor stores 1 before any pass, so afterwards the
     * value is 1 or 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.no_button, 2);
        sViewsWithIds.put(R.id.yes_button, 3);
    }

    public LayoutSaveParticipantsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutSaveParticipantsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order agree here. Keep them aligned, because three TextViews
        // would swap without any error.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's plain tag is cleared; the keyed tag set on the next line stays.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    /**
     * Reads under the lock so that a clear in executeBindings() from another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            // Returns the binding to the state it had right after construction: flag 1 and a pass
            // scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
