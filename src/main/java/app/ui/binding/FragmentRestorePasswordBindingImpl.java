/*
 * Connects the password-restore layout to its base binding without data expressions. mapBindings
 * fills a 7-slot array using the static table. The private constructor casts the slots in base
 * parameter order, clears the root's plain tag, stores itself under the dataBinding key and sets
 * one dirty bit. executeBindings() clears that bit when the pass scheduled by requestRebind()
 * runs, and invalidateAll() sets it again, always under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.InputView;
import com.zalvitia.mosdollet.ui.views.InverseButton;

/**
 * Binds the email input screen. The CoordinatorLayout root takes slot 0 and six id-mapped views
 * take slots 1 to 6, which makes 7 slots.
 */
public class FragmentRestorePasswordBindingImpl extends FragmentRestorePasswordBinding {

    /**
     * Three of the six entries here are guidelines, which the base class receives but does not
     * store.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set until the constructor stores 1.
     */
    public long mDirtyFlags = -1;
    static {
        // Slot numbers must stay unique and within 1 to 6 to fit the 7-slot array that the private
        // constructor indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.left_gd, 2);
        sViewsWithIds.put(R.id.right_gd, 3);
        sViewsWithIds.put(R.id.horizontal_gl, 4);
        sViewsWithIds.put(R.id.email_input_view, 5);
        sViewsWithIds.put(R.id.send_button, 6);
    }

    public FragmentRestorePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, FragmentRestorePasswordBindingImpl.sViewsWithIds));
    }

    /**
     * The guidelines go in as horizontal (slot 4), left (slot 2), then right (slot 3), following
     * the base order rather than slot order.
     */
    private FragmentRestorePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (InputView)bindings[5],
                (Guideline)bindings[4],
                (Guideline)bindings[2],
                (Guideline)bindings[3],
                (CoordinatorLayout)bindings[0],
                (InverseButton)bindings[6],
                (Toolbar)bindings[1]);

        // The root is the coordinator, so its tag is cleared through that field.
        this.coordinatorLayout.setTag(null);
        // The keyed tag is stored apart from the plain tag cleared just above, and lookups from
        // the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marked dirty under the lock before requestRebind() is called.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * Nothing is copied into views. The method only ends the pending state begun by the
     * constructor or invalidateAll().
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero flag returns true, whether it is the constructor's 1 or a later one from
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every field id, since no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the same single bit as the constructor and schedules another pass. Repeated calls
     * before that pass leave the flag at 1.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
