/*
 * Builds the filter-row binding in two steps. The public constructor asks mapBindings for a 3-slot
 * array using the static id table. The private one casts slots 1 and 2 for the base class and
 * keeps the root ConstraintLayout from slot 0. It then records itself on the root under the
 * dataBinding key and requests a rebind. The dirty flag is the only mutable state: it is set to 1
 * on creation and by invalidateAll, cleared by executeBindings, and always changed under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binding for one check box row. It binds no expressions.
 */
public class LayoutFilterValueViewHolderBindingImpl extends LayoutFilterValueViewHolderBinding {

    /**
     * Two ids plus the root in slot 0 give mapBindings a size of 3. A new id needs both a slot
     * here and a larger size.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.checkbox, 1);
        viewIds.put(R.id.name_text_view, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * After the initializer, this is read and written only inside synchronized(this) blocks, so
     * the thread running executeBindings and any thread calling invalidateAll agree on its value.
     */
    public long dirtyFlags = -1L;

    public LayoutFilterValueViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LayoutFilterValueViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (TextView) bindings[2]
        );


        // The root comes from slot 0. Its tag is cleared because mapping no longer needs it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        return false;
    }
}
