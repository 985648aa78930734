/*
 * Builds the participant form binding. The static table gives each of 15 view ids a slot,
 * mapBindings fills a 16-slot array from the root view, and the private constructor casts those
 * slots into the base fields in the base's parameter order. After wiring, the constructor tags the
 * root with this binding and schedules a first pass. With no variables or expressions, every pass
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.AppEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentAddParticipantBindingImpl extends FragmentAddParticipantBinding {
    /**
     * Slot 0 is the root layout and the 15 view ids take slots 1 to 15, hence the 16 slots below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a pass is pending. Once the views are wired, the constructor sets it to the
     * single initial bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds slot 0. The cast throws at construction if the inflated layout's root is not a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.surname_input_view, 2);
        sViewsWithIds.put(R.id.surname_edit_text, 3);
        sViewsWithIds.put(R.id.name_input_view, 4);
        sViewsWithIds.put(R.id.name_edit_text, 5);
        sViewsWithIds.put(R.id.patronymic_input_view, 6);
        sViewsWithIds.put(R.id.patronymic_edit_text, 7);
        sViewsWithIds.put(R.id.phone_number_input_view, 8);
        sViewsWithIds.put(R.id.phone_number_edit_text, 9);
        sViewsWithIds.put(R.id.optional_fields_text_view, 10);
        sViewsWithIds.put(R.id.skm_series_input_view, 11);
        sViewsWithIds.put(R.id.skm_series_edit_text, 12);
        sViewsWithIds.put(R.id.skm_number_input_view, 13);
        sViewsWithIds.put(R.id.skm_number_edit_text, 14);
        sViewsWithIds.put(R.id.add_button, 15);
    }

    public FragmentAddParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentAddParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to the base constructor, so the slot numbers here run
        // out of order. Swapping two AppEditText or two TextInputLayout slots would compile and
        // run but bind the wrong field.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (AppEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[10]
                , (AppEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (AppEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (AppEditText) bindings[14]
                , (TextInputLayout) bindings[13]
                , (AppEditText) bindings[12]
                , (TextInputLayout) bindings[11]
                , (AppEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (Toolbar) bindings[1]
                );
        // The base class does not take the root view, so it is kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The keyed tag set next is a separate slot on the view,
        // which this binding is stored under.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the first pass. Until it runs, hasPendingBindings returns true because the flag
        // is 1.
        requestRebind();
    }

    /**
     * Does not copy the flags first, since no bit selects any work. Clearing them is the whole
     * pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    /**
     * Reads under the same lock that executeBindings() and the constructor use to write the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is registered for observation, so every change notification is declined.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigning 1 instead of OR-ing gives the same result, because bit 0 is the only bit this
     * class ever uses.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id. The value passed is dropped, and only the false result shows it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
