/*
 * Binds a dialog made of a message and yes and no buttons. The constructor calls mapBindings with
 * viewIndexes for each slot it reads. It gives slots 1 to 3 to the base and slot 0 to the root
 * ConstraintLayout, then sets the dirty flag and schedules a pass. hasPendingBindings reports the
 * flag, executeBindings clears it, and invalidateAll sets it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binding for a confirmation dialog with no binding expressions.
 */
public class LayoutUserDeleteDialogBindingImpl extends LayoutUserDeleteDialogBinding  {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.message, 1);
        viewIndexes.put(R.id.no_button, 2);
        viewIndexes.put(R.id.yes_button, 3);
    }
    /**
     * The constructor replaces -1 with 1, so afterwards the field is 1 or 0.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public LayoutUserDeleteDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Message 1, no 2 and yes 3 are passed in slot order.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexes)[1], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexes)[2], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexes)[3]);

        this.rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexes)[0];
        // Clears the root's plain tag only; the keyed tag set below is separate.
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial-bind bit only. executeBindings clears it and touches no view.
            this.dirtyFlags = 1;
        }
        // Schedules the pass that ends in executeBindings and sets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: with dirtyFlags at 0 after a pass, this makes hasPendingBindings true
            // again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
