/*
 * Binds a ConstraintLayout-rooted layout with a title, a message and no and yes buttons. The
 * public constructor gathers the views with mapBindings and viewIds, and the private one passes
 * slots 2, 3, 1 and 4 to the base and keeps slot 0 as rootLayout. Since nothing is bound, the only
 * state is a dirty flag. The constructor and invalidateAll set it to 1, and executeBindings sets
 * it to 0, all under synchronized(this).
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
 * Binding for a layout with a title, a message and two buttons. It binds no expressions, so its
 * only jobs are finding the views and tracking the dirty flag.
 */
public class LayoutRemoveParticipantDialogBindingImpl extends LayoutRemoveParticipantDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the highest slot
     * here is 4 and mapBindings is called with size 5.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.message, 2);
        viewIds.put(R.id.no_button, 3);
        viewIds.put(R.id.yes_button, 4);
    }

    /**
     * Slot 0 of the bindings array is the only ConstraintLayout, and it is stored here.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, and the constructor replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    public LayoutRemoveParticipantDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 5 comes from the root at slot 0 plus the four registered views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LayoutRemoveParticipantDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, not slot order: message (2), no (3),
        // title (1), yes (4).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];

        // Clears the plain tag on the root. The keyed tag set next holds the binding itself.
        this.rootLayout.setTag(null);

        // Registers this binding on the root view so the library can look it up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the first pass. Until it runs, hasPendingBindings returns true.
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
            // Any nonzero value counts as pending, including the initial 1.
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
            // Sets the same single bit as the constructor, so the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
