/*
 * Binds a dialog layout made of a title, a message and cancel and send buttons, with no
 * expressions to evaluate. The id table places four views in slots 1 to 4. The private constructor
 * hands them to the base in its parameter order and keeps the root from slot 0, and the dirty flag
 * then tracks one pending pass. executeBindings only clears that flag, and invalidateAll sets it
 * and schedules another pass.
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
 * Binding for the text dialog layout. It binds no expressions.
 */
public class LayoutReportWarningDialogBindingImpl extends LayoutReportWarningDialogBinding {

    /**
     * Four ids plus the root in slot 0 give mapBindings a size of 5.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_text_view, 1);
        viewIds.put(R.id.message_text_view, 2);
        viewIds.put(R.id.cancel_button, 3);
        viewIds.put(R.id.send_button, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor overwrites it with 1 under the lock.
     */
    public long dirtyFlags = -1L;

    public LayoutReportWarningDialogBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LayoutReportWarningDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order: cancel (3), message (2), send (4), title
        // (1). All are TextView, so a wrong slot compiles silently.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // The root comes from slot 0. Its tag is cleared because mapping no longer needs it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Keyed under the library's dataBinding id, so DataBindingUtil.getBinding(root) returns
        // this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves one bit dirty and schedules executeBindings. hasPendingBindings reports true
        // until it runs.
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
            // Any nonzero value counts: 1 right after construction or invalidateAll, and 0 once
            // executeBindings has run.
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
            // Resetting to 1 means the next scheduled executeBindings is the call that returns
            // hasPendingBindings to false.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores every variable id and reports it as not set.
        return false;
    }
}
