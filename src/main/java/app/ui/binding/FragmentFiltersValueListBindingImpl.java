/*
 * Maps a seven-slot layout onto the base binding's typed view fields and keeps one dirty flag so
 * the data-binding runtime sees a pass pending. The public constructor collects the views with
 * mapBindings. The private constructor casts each slot into the base constructor, clears the
 * root's mapping tag, stores itself on the root and schedules a rebind. executeBindings has no
 * expressions to evaluate, so it only clears the flag, and invalidateAll sets it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binds the search results layout. It has no variables or observed fields, so the dirty flags only
 * ever carry the initial-pass bit.
 */
public class FragmentFiltersValueListBindingImpl extends FragmentFiltersValueListBinding {
    /**
     * Starts with every bit set; the constructor replaces this with 0x1.
     */
    public long mDirtyFlags = -1;
    
    /**
     * Slot 0 of the mapped array. Its plain tag is cleared once mapping has found every view.
     */
    public final ConstraintLayout mRoot;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 to 6 map layout ids; slot 0 is the root. Indices must stay below 7, the size
        // used in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.reset_filters, 2);
        VIEW_IDS.put(R.id.context_search_view, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
        VIEW_IDS.put(R.id.apply_button, 5);
        VIEW_IDS.put(R.id.empty_content, 6);
    }
    
    
    public FragmentFiltersValueListBindingImpl(androidx.databinding.DataBindingComponent component,
            View root) {
        // mapBindings fills an array of 7, putting each view whose id is in VIEW_IDS at its slot,
        // and the private constructor then reads slots 0 to 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEW_IDS));
    }

    private FragmentFiltersValueListBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            Object[] bindings) {
        // The 0 local field count means nothing is observed, which is why onFieldChange always
        // returns false.
        super(component, root, 0, (com.zalvitia.mosdollet.ui.views.PrimaryButton) bindings[5], (com.zalvitia.mosdollet.ui.views.ContextSearchView) bindings[3], (android.widget.TextView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root under the dataBinding key, so the runtime can find the
        // binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 is the only flag this binding uses, marking the first pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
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
            // Clearing the flag is the whole pass, because no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again, so hasPendingBindings reports true until the
            // scheduled pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the id was not handled, and the flags stay as they are.
        return false;
    }
}
