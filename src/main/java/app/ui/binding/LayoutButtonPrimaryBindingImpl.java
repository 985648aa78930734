/*
 * Binds the primary button layout without binding any data; it uses the same progress bar and text
 * view ids and slots as the inverse button. The public constructor maps the views once. The
 * private constructor casts them in the base class order and keeps the LinearLayout root. A dirty
 * bit guarded by the instance lock is set at construction and by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutButtonPrimaryBindingImpl extends LayoutButtonPrimaryBinding {
    /**
     * Slot 0 is the root LinearLayout and the two ids use slots 1 and 2, hence the 3 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, until the constructor stores 1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.button_text_view, 2);
    }

    public LayoutButtonPrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutButtonPrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view (slot 2) comes before the progress bar (slot 1) to match the base
        // parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
                );
        // Slot 0 is the root and must be a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Keeps this binding on the root under the data binding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the bit set above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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

    /**
     * Always false: with zero local fields there is nothing to observe.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
