/*
 * Binds a layout whose root view is a single ImageView, so there is no id table. mapBindings fills
 * one slot with the root, and the constructor passes it straight to the base class. A single dirty
 * bit, guarded by the instance lock, is set at construction and by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout made of one ImageView. It binds no expressions.
 */
public class LayoutBackspaceViewHolderBindingImpl extends LayoutBackspaceViewHolderBinding {

    /**
     * Starts at -1, every bit set, and the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public LayoutBackspaceViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no ids to map, viewIds is null and size 1 holds only the root, which is itself the
        // ImageView.
        super(bindingComponent, root, 0
                , (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );


        // The root here is the ImageView, so this clears its tag once mapping has used it.
        this.imageView.setTag(null);

        // The binding is stored on the same view that fills slot 0, under the data binding key
        // rather than the plain tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks one bit dirty and schedules executeBindings, which resets the flags to 0.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * @return true if pending bindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout observes no fields.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
