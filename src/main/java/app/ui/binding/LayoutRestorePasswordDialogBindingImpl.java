/*
 * Builds the binding for a dialog with a title, a message and a close button, and keeps it in step
 * with the data-binding scheduler. The public constructor maps the views into a four-slot array.
 * The private one feeds them to the base, keeps the root and marks one pass pending. Every method
 * that touches mDirtyFlags holds the object's lock, and no variable or observed field ever sets
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitia.mosdollet.R;

/**
 * Binds a dialog with a title, a message and a close button in slots 1 to 3, plus the root in slot
 * 0.
 */
public class LayoutRestorePasswordDialogBindingImpl extends LayoutRestorePasswordDialogBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Has no initializer. The constructor sets -1 right after super, then stores 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public LayoutRestorePasswordDialogBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutRestorePasswordDialogBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in reverse order, 3, 2, 1, to match close, message and title in the
        // base.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's ordinary tag once mapping is done; the keyed dataBinding tag set next
        // is separate.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Uses the lock shared with executeBindings() and hasPendingBindings().
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass that calls executeBindings and brings mDirtyFlags back to 0.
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
            // True from construction or invalidateAll until executeBindings runs. For example, 1
            // gives true and 0 gives false.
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
        // No variable id is handled, so every call returns false.
        return false;
    }
}
