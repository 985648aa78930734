/*
 * Creates the scanner binding from an inflated layout. The static table maps five layout ids to
 * array slots, and mapBindings fills a six-element array with the root at slot 0. The private
 * constructor casts each slot into the base constructor and keeps the root as mRoot. After tagging
 * the root with this binding it schedules a rebind; with nothing observed, each pass only clears
 * the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binds the scanner layout. There are no variables or observed fields; the flags only mark the
 * first pass.
 */
public class FragmentScanCardBindingImpl extends FragmentScanCardBinding {
    /**
     * Begins as -1 so the binding reads as pending even before the constructor sets 0x1.
     */
    public long mDirtyFlags = -1;
    
    /**
     * The ConstraintLayout from slot 0; the base class has no field for the root.
     */
    public final ConstraintLayout mRoot;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 to 5 map layout ids, with slot 0 for the root. Entries must stay below 6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.scanner_view, 2);
        VIEW_IDS.put(R.id.top_gd, 3);
        VIEW_IDS.put(R.id.bottom_gl, 4);
        VIEW_IDS.put(R.id.add_participant_button, 5);
    }
    
    
    public FragmentScanCardBindingImpl(androidx.databinding.DataBindingComponent component,
            View root) {
        // Delegating lets the bindings array be built once and then read by the private
        // constructor's super call.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, VIEW_IDS));
    }

    private FragmentScanCardBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            Object[] bindings) {
        // Slot order differs from parameter order: the button (5) and bottom guideline (4) come
        // before the scanner view (2).
        super(component, root, 0, (android.widget.Button) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[4], (me.dm7.barcodescanner.zbar.ZBarScannerView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is then stored under the separate
        // dataBinding key.
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 marks the first pass as pending; no other bit is ever set.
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
        // Nothing is registered for observation, so no field change is ever handled.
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
        return false;
    }
}
