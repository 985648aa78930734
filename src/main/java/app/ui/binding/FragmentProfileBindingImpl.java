/*
 * Connects the profile layout to its base binding without data expressions. The static table
 * assigns slots 1 to 8. The public constructor has mapBindings fill a 9-slot array and chains to
 * the private constructor. That constructor passes eight slots to the base class, keeps the root
 * ConstraintLayout itself, marks itself on the root and sets one dirty bit. requestRebind() then
 * leads to executeBindings(), which clears the bit, and invalidateAll() sets it again, always
 * under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.BottomNavigationView;

/**
 * Binding for the profile screen. It binds no expressions, so it only maps views and tracks the
 * dirty bit.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Slots 1 to 8 follow the root in slot 0, so mapBindings is called with size 9.
     */
    public static final SparseIntArray viewIds;

    static {
        // The table is filled once, when the class loads, and every instance shares it read-only
        // through mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.avatar, 2);
        viewIds.put(R.id.email_text_view, 3);
        viewIds.put(R.id.role_text_view, 4);
        viewIds.put(R.id.conditions_button, 5);
        viewIds.put(R.id.guideline, 6);
        viewIds.put(R.id.log_out_button, 7);
        viewIds.put(R.id.navigation_view, 8);
    }

    /**
     * Held here because the base constructor has no parameter for the root. It is assigned from
     * slot 0 only after super returns.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1 with all bits set, and the constructor replaces it with 1. Only
     * executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1L;

    /**
     * Chaining through this(...) lets mapBindings run inside the argument list, ahead of the super
     * call that Java requires to come first.
     */
    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order: avatar (2), conditions (5), email (3),
        // guideline (6), log out (7), navigation (8), role (4), toolbar (1).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (Guideline) bindings[6]
                , (TextView) bindings[7]
                , (BottomNavigationView) bindings[8]
                , (TextView) bindings[4]
                , (Toolbar) bindings[1]
        );


        // The root comes from slot 0. Its tag is cleared because mapping no longer needs it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // This keyed tag is separate from the plain tag cleared above. Lookups from the root view
        // then return this binding.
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
        // Runs when the scheduled pass executes. It copies nothing into views and only ends the
        // pending state.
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
            // Any nonzero flag returns true, whether it came from the constructor or from
            // invalidateAll().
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
     * Sets the single bit again and schedules one more pass. Repeated calls before that pass runs
     * leave the flag at 1.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is rejected, so the value passed in is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
