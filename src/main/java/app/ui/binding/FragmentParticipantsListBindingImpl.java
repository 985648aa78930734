/*
 * Connects the participant list layout to its base binding without data expressions. Class loading
 * fills the id-to-slot table. The public constructor asks mapBindings for a 9-slot array and
 * chains to the private constructor. That constructor casts the slots into base parameters, clears
 * the root's plain tag, stores itself on the root under the dataBinding key and sets one dirty
 * bit. requestRebind() leads to executeBindings(), which only clears that bit, and invalidateAll()
 * repeats the cycle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.ContextSearchView;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Binding for the search screen. It binds no expressions, so it only maps views and tracks a
 * single dirty bit.
 */
public class FragmentParticipantsListBindingImpl extends FragmentParticipantsListBinding {

    /**
     * Slot 0 belongs to the root and has no entry here. The highest slot is 8, which is why
     * mapBindings below is called with size 9.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 3 holds the guideline. It is passed to the base constructor, which does not keep it
        // in a field.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.scan_button, 2);
        viewIds.put(R.id.guideline, 3);
        viewIds.put(R.id.add_button, 4);
        viewIds.put(R.id.context_search_view, 5);
        viewIds.put(R.id.recycler_view, 6);
        viewIds.put(R.id.participants_not_found, 7);
        viewIds.put(R.id.send_report_button, 8);
    }

    /**
     * Starts with every bit set (-1), and the constructor overwrites it with 1. executeBindings()
     * is the only method that sets it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Chaining through this(...) lets the mapped array be built in the argument list, because Java
     * allows no statement before the super call.
     */
    public FragmentParticipantsListBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private FragmentParticipantsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order. rootLayout comes from slot 0 and is stored
        // by the superclass, not by this class.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (ContextSearchView) bindings[5]
                , (Guideline) bindings[3]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (Button) bindings[2]
                , (PrimaryButton) bindings[8]
                , (Toolbar) bindings[1]
        );

        // mapBindings locates views partly through their tags. Once mapping is done, the root's
        // tag is cleared.
        this.rootLayout.setTag(null);

        // The keyed tag is stored apart from the plain tag cleared just above, and lookups from
        // the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves one bit dirty and schedules executeBindings. Until that runs, hasPendingBindings
        // reports true.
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
        // This runs when the pass scheduled by requestRebind() executes. With no expressions,
        // there is nothing to copy into views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * @return true if pending bindings
     */
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value returns true, whether it is the initial 1 or the 1 set by
        // invalidateAll().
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

    /**
     * Sets the same single bit as the constructor and schedules another pass. Repeated calls
     * before that pass runs leave the flag at 1.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable id is accepted, so the value is ignored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
