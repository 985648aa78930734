/*
 * Binds a LinearLayout-rooted layout that contains an image and a text. mapBindings fills a
 * three-slot array from the static id table, and the private constructor passes slots 1, 0 and 2
 * to the base as image, container and text. There are no variables or observables. A single dirty
 * bit is set by the constructor and by invalidateAll, and executeBindings clears it.
 * hasPendingBindings reads that bit under the same lock as every other access.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutNavigationButtonBindingImpl extends LayoutNavigationButtonBinding {
    /**
     * The image and text take slots 1 and 2. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set here. The constructor overwrites the value with 0x1 right after the views
     * are assigned.
     */
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers must stay below the count of 3 passed to mapBindings, or the view would
        // not fit in the array.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public LayoutNavigationButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutNavigationButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes containerLayout in the base, so the root is reached through that field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                );
        // Uses the base field because no separate root field is kept here.
        this.containerLayout.setTag(null);
        // Stores this binding under the dataBinding key so the library can find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The single initial bit stays set until executeBindings() clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view is updated, so the pass only marks the binding as clean.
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
        // Always false, because no observable field is ever registered for this layout.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending again. The following requestRebind then schedules a pass
            // that clears the bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }
}
