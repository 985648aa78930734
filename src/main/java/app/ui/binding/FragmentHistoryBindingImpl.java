/*
 * Maps the main list layout's eleven slots onto FragmentHistoryBinding and tracks one dirty bit,
 * so the runtime knows whether a pass is pending. Construction runs mapBindings once, casts each
 * slot into the base constructor, detaches the root's mapping tag, stores the binding on the root
 * and requests a rebind. After that, invalidateAll is the only shown code that makes the binding
 * dirty again, and executeBindings merely clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binds the main list layout. There are no variables or observed fields, so only the first-pass
 * bit is used.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {
    /**
     * Holds -1, with every bit set, until the constructor writes 0x1, and afterwards only 0 and
     * 0x1 are stored.
     */
    public long mDirtyFlags = -1;
    
    public final ConstraintLayout mRoot;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 to 10 map layout ids, with slot 0 for the root. Every index must stay below 11,
        // the size passed in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.swipe_refresh_layout, 2);
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.date_content, 4);
        VIEW_IDS.put(R.id.start_date_text_View, 5);
        VIEW_IDS.put(R.id.finish_date_text_view, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
        VIEW_IDS.put(R.id.progress_bar, 8);
        VIEW_IDS.put(R.id.empty_content, 9);
        VIEW_IDS.put(R.id.bottom_navigation_view, 10);
    }
    
    
    public FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent component,
            View root) {
        // The array has 11 entries: slot 0 for the root and slots 1 to 10 from VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, VIEW_IDS));
    }

    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            Object[] bindings) {
        // Each cast picks the slot for the parameter in that position. For example, the start date
        // text is slot 5 but the eighth argument.
        super(component, root, 0, (com.zalvitia.mosdollet.ui.views.BottomNavigationView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.ProgressBar) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[5], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the plain tag used while mapping is cleared. The dataBinding tag is set on the next
        // line.
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 marks the first pass; executeBindings clears it and nothing sets it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the first pass or an invalidateAll is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change report never schedules a rebind.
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
        // A false result tells the caller that the variable was not applied.
        return false;
    }
}
