/*
 * Builds the reviews binding from an inflated layout. A static id table tells mapBindings which
 * views fill slots 1 to 3, and the resulting array is cast and handed to the base constructor.
 * With no variables or observables, the dirty flag only records that a first pass is pending, and
 * executeBindings just clears it. The public constructor delegates to the private one so the array
 * is computed once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.R;

public class FragmentReviewsBindingImpl extends FragmentReviewsBinding {
    /**
     * The root takes slot 0 and the three ids take slots 1 to 3, so 4 slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set) until the constructor narrows it to 0x1; any nonzero value makes
     * hasPendingBindings true.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.reviews_not_found, 3);
    }

    public FragmentReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base as coordinatorLayout, so no separate root field
        // exists here.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (Toolbar) bindings[1]
                );
        // Cleared through the base field because that is where the root is stored.
        this.coordinatorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag without touching any view.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    /**
     * True while any flag bit is set, including the initial one set by the constructor.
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
        // The base was given 0 local fields and nothing is registered, so no change is ever
        // reported.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Restores the same single bit the constructor sets, so a forced rebind behaves like the
        // first pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false, so no value can be attached to this binding.
        return false;
    }
}
