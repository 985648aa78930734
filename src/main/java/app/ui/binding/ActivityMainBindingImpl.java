/*
 * Concrete binding for the main layout, which has a root frame and one id-mapped view,
 * nav_host_fragment. The public constructor maps the views into an array once, and the private one
 * casts them. The layout binds no expressions, so the class only keeps a dirty flag. invalidateAll
 * and the constructor set it and request a rebind, and executeBindings clears it, always under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalvitia.mosdollet.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Maps layout ids to slots in the views array. Slot 0 is the root and has no entry.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Any nonzero value means bindings are pending: the constructor and invalidateAll set 1, and
     * executeBindings sets 0.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout root;

    static {
        viewIds.put(R.id.nav_host_fragment, 1);
    }

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array length 2: slot 0 for the root, slot 1 for nav_host_fragment.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 1 must hold a FragmentContainerView, or the cast throws ClassCastException.
        super(bindingComponent, root,0, (FragmentContainerView) views[1]);
        this.root = (FrameLayout) views[0];
        // Clears the plain view tag on the root frame. The keyed tag set below is held apart from
        // it.
        this.root.setTag(null);
        // root here is the View parameter, not the field. That view is tagged with this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 before requestRebind(), so hasPendingBindings() reports true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since localFieldCount is 0 and no fields are observed.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Always false, since the layout declares no variables and every variableId is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
