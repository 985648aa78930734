/*
 * Binds a layout with a FrameLayout root and one ContextSearchView. The public constructor maps
 * the search view to slot 1 and the root to slot 0, and the private constructor casts both. The
 * dirty flag marks one pending pass, which executeBindings clears. No variable or observed field
 * feeds the flag, so only construction and invalidateAll make hasPendingBindings true.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.ContextSearchView;

public class LayoutSearchViewHolderBindingImpl extends LayoutSearchViewHolderBinding {
    /**
     * One id in slot 1 plus the root in slot 0, hence the 2 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * After construction this is 1 until the first executeBindings, then 0.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.context_search_view, 1);
    }

    public LayoutSearchViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutSearchViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The search view goes to the base, which does not keep it.
        super(bindingComponent, root, 0
                , (ContextSearchView) bindings[1]
                );
        // The root is cast to FrameLayout. The cast fails at construction if the layout's root is
        // of another type.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stored under the library's dataBinding key, so DataBindingUtil.getBinding(root) finds
        // this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only the flag changes; no view is touched.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: 0 becomes 1 here, and hasPendingBindings returns true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id.
        return false;
    }
}
