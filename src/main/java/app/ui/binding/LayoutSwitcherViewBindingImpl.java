/*
 * Turns the titled dialog layout into a binding object. The public constructor maps three ids plus
 * the root with VIEW_IDS. The private constructor hands the buttons and title to the base, keeps
 * the root ConstraintLayout, then marks a pass pending and schedules it. hasPendingBindings,
 * executeBindings and invalidateAll all read or write mDirtyFlags under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binds the titled dialog layout. There are no variables or observed fields, and the flags only
 * mark the first pass.
 */
public class LayoutSwitcherViewBindingImpl extends LayoutSwitcherViewBinding {
    /**
     * Starts at -1, with all bits set, and is overwritten with 1 in the constructor.
     */
    public long mDirtyFlags = -1;
    
    public final ConstraintLayout mRoot;
    public static final SparseIntArray VIEW_IDS;
    static {
        // The title takes slot 1, no slot 2 and yes slot 3, with slot 0 for the root, giving an
        // array size of 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_text_view, 1);
        VIEW_IDS.put(R.id.no_button, 2);
        VIEW_IDS.put(R.id.yes_button, 3);
    }
    
    
    public LayoutSwitcherViewBindingImpl(androidx.databinding.DataBindingComponent component,
            View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    private LayoutSwitcherViewBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            Object[] bindings) {
        // The super constructor takes no, title, yes, so slot 2 is passed before slot 1.
        super(component, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears only the root's plain tag; the keyed dataBinding tag is set separately on the
        // next line.
        this.mRoot.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 is set once here and cleared by the first pass in executeBindings.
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
            // Sets the same bit as the constructor, so a new pass is pending even after the first
            // one cleared it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }
}
