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
public class SaveListBindingImpl extends SaveListBindingBase {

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

    public SaveListBindingImpl(g.k.e bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, SaveListBindingImpl.sViewsWithIds));
    }

    /**
     * Slot 0 goes to the base as the coordinator, so a root of any other type fails the cast here.
     */
    private SaveListBindingImpl(g.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView)bindings[2],
                (CoordinatorLayout)bindings[0],
                (PrimaryButton)bindings[3],
                (Toolbar)bindings[1]);

        // Tag is cleared through coordinatorLayout because it is the root view.
        this.coordinatorLayout.setTag((Object)null);
        root.setTag(g.k.k.a.dataBinding, this);
        // Marked dirty under the lock before n() is called.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.n();
    }

    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
