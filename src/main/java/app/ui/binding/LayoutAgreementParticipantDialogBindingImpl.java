/*
 * Binds the yes/no dialog layout, whose ConstraintLayout root holds a message and two button text
 * views. The public constructor maps all views into a four-slot array once and hands it to the
 * private constructor. That constructor casts the slots for the base class and keeps the root. A
 * single dirty bit, guarded by the instance lock, is set at construction and by invalidateAll and
 * cleared by executeBindings; hasPendingBindings only tests whether it is non-zero.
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
 * Binding for the yes/no dialog layout. It binds no expressions.
 */
public class LayoutAgreementParticipantDialogBindingImpl extends LayoutAgreementParticipantDialogBinding {

    /**
     * Slots 1 to 3 follow slot 0, which is the root, so mapBindings is called with size 4.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.message, 1);
        viewIds.put(R.id.no_button, 2);
        viewIds.put(R.id.yes_button, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, every bit set, until the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public LayoutAgreementParticipantDialogBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutAgreementParticipantDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. The slot order here happens to match the parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        // Slot 0 is always the root, so a different root type in the layout fails this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];

        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);

        // Stores this binding on the root under the data binding key, so the binding can be found
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One bit stays set until the scheduled executeBindings clears it.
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
            // Resets to the single bit the constructor uses; executeBindings clears it again on
            // the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is reported as unhandled.
        return false;
    }
}
