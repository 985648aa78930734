/*
 * Binds a ConstraintLayout-rooted layout that holds initials text, phone text and two buttons. The
 * constructor calls mapBindings with the viewIndexes table and reads slots 4, 1, 2 and 3 for the
 * base class and slot 0 for rootLayout. There are no variables or observables, so the state is one
 * dirty flag: the constructor and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reads it, each inside synchronized(this).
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
 * Binding for a contact request view with no binding expressions.
 */
public class LayoutParticipantFoundDialogBindingImpl extends LayoutParticipantFoundDialogBinding {

    /**
     * Slot numbers run from 1 to 4, and slot 0 is reserved for the root, so every mapBindings call
     * below uses a size of 5.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.initials_text_view, 1);
        viewIndexes.put(R.id.phone_text_view, 2);
        viewIndexes.put(R.id.reject_button, 3);
        viewIndexes.put(R.id.add_button, 4);
    }
    /**
     * The initializer sets all bits, and the constructor replaces the value with 1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public LayoutParticipantFoundDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The superclass order is add 4, initials 1, phone 2, reject 3.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[4], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[1], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[2], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[3]);

        // Slot 0 holds the root, which is why the cast is to ConstraintLayout rather than
        // TextView.
        this.rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[0];
        this.rootLayout.setTag(null);

        // Stores this binding under the dataBinding key, which setTag keeps apart from the plain
        // tag cleared above.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial-bind bit only. executeBindings clears it without touching any view.
            this.dirtyFlags = 1;
        }
        // Requests the first pass. hasPendingBindings stays true until executeBindings sets the
        // flag to 0.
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
            // The lock is held while the flag is read, so a clear made by executeBindings on
            // another thread is seen here.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag back to 1, and the pass scheduled next resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so the binding rejects every id.
        return false;
    }
}
