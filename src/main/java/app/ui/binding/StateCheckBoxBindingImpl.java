package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binds the state check box row. There are no variables, so only the first-pass bit is used.
 */
public class StateCheckBoxBindingImpl extends StateCheckBoxBinding {
    public long mDirtyFlags = -1;
    
    public final ConstraintLayout mRoot;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 1 is the check box and slot 0 the root; the array size is 2.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.state_selected, 1);
    }
    
    
    public StateCheckBoxBindingImpl(g.k.e component,
            View root) {
        this(component, root, ViewDataBinding.j(component, root, 2, VIEW_IDS));
    }

    private StateCheckBoxBindingImpl(g.k.e component, View root,
            Object[] bindings) {
        super(component, root, 0, (android.widget.CheckBox) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(g.k.k.a.dataBinding, this);
        synchronized(this) {
                // 0x1 marks the first pass; clearing it in e leaves g false.
                mDirtyFlags = 0x1L;
        }
        n();
    }
    
    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
