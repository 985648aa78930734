/*
 * Binds a selectable row made of one check box under a ConstraintLayout root. The public
 * constructor maps the views into a two-slot array once. The private constructor passes slot 1 to
 * the base class and keeps slot 0 as the root. The dirty bit is guarded by the instance lock: it
 * is set at construction and by invalidateAll, and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binds the state check box row. There are no variables, so only the first-pass bit is used.
 */
public class LayoutChooseRoleHolderBindingImpl extends LayoutChooseRoleHolderBinding {
    /**
     * Starts at -1, every bit set, until the constructor stores 1.
     */
    public long mDirtyFlags = -1;
    
    public final ConstraintLayout mRoot;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 1 is the check box and slot 0 the root; the array size is 2.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.state_selected, 1);
    }
    
    
    public LayoutChooseRoleHolderBindingImpl(androidx.databinding.DataBindingComponent component,
            View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEW_IDS));
    }

    private LayoutChooseRoleHolderBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            Object[] bindings) {
        super(component, root, 0, (android.widget.CheckBox) bindings[1]);
        // Slot 0 is the root and must be a ConstraintLayout, or this cast throws.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Keeps this binding on the root under the data binding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 marks the first pass; clearing it in executeBindings leaves
                // hasPendingBindings false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
