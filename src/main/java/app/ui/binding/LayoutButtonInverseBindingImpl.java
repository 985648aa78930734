/*
 * Binds the inverse button layout without binding any data. The public constructor maps its views
 * once into a three-slot array. The private constructor passes the text and progress slots to the
 * base class and keeps the root. One dirty bit, guarded by the instance lock, is set at
 * construction and by invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvitia.mosdollet.R;

/**
 * Binds a progress button. A LinearLayout root takes slot 0, the progress bar slot 1 and the text
 * slot 2.
 */
public class LayoutButtonInverseBindingImpl extends LayoutButtonInverseBinding {
    /**
     * View id to slot map read by mapBindings; slot 0 is the root and needs no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    /**
     * Has no initializer. The constructor sets it after super.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.button_text_view, 2);
    }

    public LayoutButtonInverseBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutButtonInverseBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Text (slot 2) is passed before the progress bar (slot 1) to match the base order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ProgressBar) bindings[1]);
        // -1 sets every bit until the lock below stores 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root; the cast fails if the layout root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the data binding key, apart from the plain tag
        // cleared above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
