/*
 * Wires the role chooser layout to its binding. Four child ids map to slots 1 to 4 and the root to
 * slot 0. The private constructor casts the slots into the base fields, stores the root layout,
 * tags the root with this binding and schedules a first pass. Nothing is bound, so that pass and
 * every later one only clear the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

public class FragmentChooseRoleBindingImpl extends FragmentChooseRoleBinding {
    /**
     * Four ids in slots 1 to 4, plus the root in slot 0, give the 5 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor narrows the
     * flags to 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root view from slot 0. A root of any other type makes the cast in the constructor throw.
     */
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.ok_button, 4);
    }

    public FragmentChooseRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentChooseRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 4, 2, 1 to match the base order of list, button, text view and
        // toolbar.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (PrimaryButton) bindings[4]
                , (TextView) bindings[2]
                , (Toolbar) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the pass that clears the flag, and hasPendingBindings stays true until then.
        requestRebind();
    }

    /**
     * Clears the pending bit. There are no bound expressions, so no view is touched.
     */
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
     * Declines all notifications, since no local field is ever registered.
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

    /**
     * Rejects every variable id by returning false, and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
