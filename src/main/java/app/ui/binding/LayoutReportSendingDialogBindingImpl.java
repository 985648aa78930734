/*
 * Wires a dialog layout with a title, a message and an OK button to its data-binding object. The
 * static id table tells mapBindings which slot each view lands in. The private constructor casts
 * those slots for the base class and keeps the root. The dirty flag then carries one pending pass
 * from construction to executeBindings, and invalidateAll sets it again. Nothing else sets it,
 * because no variable or field is bound.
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
 * Binding for the single-button dialog layout. It binds no expressions.
 */
public class LayoutReportSendingDialogBindingImpl extends LayoutReportSendingDialogBinding {

    /**
     * Slot 0 is the root, so three ids need an array of size 4.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.message_text_view, 2);
        viewIds.put(R.id.ok_button, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * After construction the field only holds 1 or 0: the constructor and invalidateAll store 1,
     * and executeBindings stores 0.
     */
    public long dirtyFlags = -1L;

    public LayoutReportSendingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LayoutReportSendingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order, not slot order: message (2), ok (3), title
        // (1).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];

        // Afterwards the root's plain tag is null; the keyed tag set on the next line is separate.
        this.rootLayout.setTag(null);

        // Lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Stays dirty until the scheduled executeBindings runs, so hasPendingBindings is true
        // right after construction.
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
            // This is the same value the constructor uses. For example, after executeBindings has
            // set 0, this call makes hasPendingBindings return true again until the scheduled pass
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers no variable was accepted, whatever id is given.
        return false;
    }
}
