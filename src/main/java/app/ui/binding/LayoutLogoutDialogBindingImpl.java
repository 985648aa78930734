/*
 * Finds the views of a ConstraintLayout-rooted layout that has a title, a message and two buttons,
 * then hands them to the base class. The public constructor collects the views with mapBindings,
 * using the id table built in the static block. It then delegates to the private constructor,
 * which casts each slot. No variables or observables are declared, so the only state is one dirty
 * bit. invalidateAll and the constructor set that bit, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutLogoutDialogBindingImpl extends LayoutLogoutDialogBinding {
    /**
     * The title, message and two buttons take slots 1 to 4. Slot 0 is the root, giving 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1L initializer sets all 64 bits. The constructor then replaces this value with 0x1
     * before the binding is ever used.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.no_button, 3);
        sViewsWithIds.put(R.id.yes_button, 4);
    }

    public LayoutLogoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutLogoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as message, no, title, yes to match the base parameters. All four are TextViews,
        // so a wrong order would not fail at runtime.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                );
        // The root is kept here because the base class does not take it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears only the root's plain tag. The binding object is stored on the next line under
        // the separate dataBinding key, so this call does not touch it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run a binding pass later. Until executeBindings runs,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound to any view, so one pass only resets the flag to zero.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the 0x1 set by the constructor or
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observables, so there is never a change that needs a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same single bit as the constructor, so a later pass clears it again in
            // exactly the same way.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
}
