/*
 * Wires the activity feedback layout to its binding. A static table gives each child view id a
 * slot, mapBindings fills an array from the root, and the private constructor casts the slots into
 * the base fields and tags the root with this binding. The layout has no variables or bound
 * expressions, so mDirtyFlags only records whether a pass is pending. The constructor and
 * invalidateAll set it to 1, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Binds a list with a save button. The CoordinatorLayout root has no separate field here.
 */
public class FragmentActivityFeedbackBindingImpl extends FragmentActivityFeedbackBinding {

    /**
     * Gives the three child ids slots 1 to 3. Slot 0 holds the root, so the array passed to the
     * constructor has 4 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set until the constructor stores 1.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.save_button, 3);
    }

    public FragmentActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, FragmentActivityFeedbackBindingImpl.sViewsWithIds));
    }

    /**
     * Slot 0 goes to the base as the coordinator, so a root of any other type fails the cast here.
     */
    private FragmentActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView)bindings[2],
                (CoordinatorLayout)bindings[0],
                (PrimaryButton)bindings[3],
                (Toolbar)bindings[1]);

        // Tag is cleared through coordinatorLayout because it is the root view.
        this.coordinatorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marked dirty under the lock before requestRebind() is called.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now. Because the flag is 1,
        // hasPendingBindings reports true until that pass runs.
        this.requestRebind();
    }

    /**
     * A pass only resets the flag, because no expression writes to any view. A pass after
     * invalidateAll therefore changes nothing on screen.
     */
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

    /**
     * Declines every change notification. With 0 local fields, no observable is ever registered to
     * report one.
     */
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

    /**
     * Returns false for every id because the layout declares no variables. Nothing is stored, and
     * the caller only learns this from the result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
