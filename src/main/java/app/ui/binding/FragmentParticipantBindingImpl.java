/*
 * Binds the participant details layout to its views with no data expressions. The static table
 * gives each layout id an array slot. The public constructor has mapBindings fill a 29-slot array
 * from the root. The private constructor casts those slots into the base class's positional
 * parameters, then stores itself on the root and sets one dirty bit. requestRebind() leads to
 * executeBindings(), which only clears that bit. invalidateAll() sets it again and repeats the
 * cycle, hasPendingBindings() reports it, and all three hold the object's lock while touching the
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Beyond the base class's view fields, the only state kept here is the dirty flag. No layout
 * variables are declared and no observable fields are tracked.
 */
public class FragmentParticipantBindingImpl extends FragmentParticipantBinding {
    /**
     * Maps 28 layout ids to slots 1 to 28 of the views array. Slot 0 is the root CoordinatorLayout
     * and has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 in the constructor. executeBindings() is the only place that clears it.
     */
    public long mDirtyFlags = -1;

    static {
        // Each slot number must be unique and fall within 1 to 28 to fit the 29-slot array. The
        // private constructor reads every slot by these exact numbers, so a renumbering here must
        // be matched there.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.name_text_view, 2);
        sViewsWithIds.put(R.id.phone_hint_text_view, 3);
        sViewsWithIds.put(R.id.phone_text_view, 4);
        sViewsWithIds.put(R.id.phone_divider, 5);
        sViewsWithIds.put(R.id.skm_series_hint_text_view, 6);
        sViewsWithIds.put(R.id.skm_series_text_view, 7);
        sViewsWithIds.put(R.id.skm_series_divider, 8);
        sViewsWithIds.put(R.id.skm_number_hint_text_view, 9);
        sViewsWithIds.put(R.id.skm_number_text_view, 10);
        sViewsWithIds.put(R.id.skm_number_divider, 11);
        sViewsWithIds.put(R.id.status_hint_text_view, 12);
        sViewsWithIds.put(R.id.status_text_view, 13);
        sViewsWithIds.put(R.id.status_divider, 14);
        sViewsWithIds.put(R.id.documents_hint_text_view, 15);
        sViewsWithIds.put(R.id.documents_text_view, 16);
        sViewsWithIds.put(R.id.feedback_block, 17);
        sViewsWithIds.put(R.id.upper_review_divider, 18);
        sViewsWithIds.put(R.id.review_title_text_view, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.update_review_icon, 21);
        sViewsWithIds.put(R.id.delete_review_icon, 22);
        sViewsWithIds.put(R.id.calendar_review_icon, 23);
        sViewsWithIds.put(R.id.review_date_text_view, 24);
        sViewsWithIds.put(R.id.rating_bar, 25);
        sViewsWithIds.put(R.id.review_text_view, 26);
        sViewsWithIds.put(R.id.down_review_divider, 27);
        sViewsWithIds.put(R.id.add_review_button, 28);
    }

    /**
     * Chaining through this(...) lets the mapped array be built inside the argument list. Java
     * allows no statement before the super call, so the views could not be looked up first in a
     * single constructor.
     */
    public FragmentParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 = 28 mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private FragmentParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are picked to match the base constructor's parameter order, not numeric order. For
        // example, addReviewButton comes from slot 28 and coordinatorLayout from slot 0. Moving an
        // id to another slot number requires changing the matching index here.
        super(bindingComponent, root,0, (PrimaryButton) views[28],
                (ImageView) views[23],
                (ImageButton) views[22],
                (TextView) views[15],
                (TextView) views[16],
                (View) views[27],
                (ConstraintLayout) views[17],
                (Guideline) views[20],
                (TextView) views[2],
                (View) views[5],
                (TextView) views[3],
                (TextView) views[4],
                (RatingBar) views[25],
                (TextView) views[24],
                (TextView) views[26],
                (TextView) views[19],
                (CoordinatorLayout) views[0],
                (View) views[11],
                (TextView) views[9],
                (TextView) views[10],
                (View) views[8],
                (TextView) views[6],
                (TextView) views[7],
                (View) views[14],
                (TextView) views[12],
                (TextView) views[13],
                (Toolbar) views[1],
                (ImageButton) views[21],
                (View) views[18]);
        // coordinatorLayout is slot 0, the root, so its plain tag is cleared before the binding
        // tag is set on the root view.
        this.coordinatorLayout.setTag(null);
        // The keyed tag is stored apart from the plain tag cleared above, so clearing one leaves
        // the other in place, and lookups from the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The write to the long field is made under the same monitor that executeBindings(),
        // hasPendingBindings() and invalidateAll() use. Without it, Java may let another thread
        // see a long written in two halves.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flags are 1 at this point, so hasPendingBindings() returns true until executeBindings() runs.
        requestRebind();
    }

    /**
     * Nothing is copied into views, because the layout has no expressions. Clearing the flag is
     * what ends the pending state that the constructor and invalidateAll() begin.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }


    /**
     * Returns true while the flags are nonzero, from construction until executeBindings() sets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is consulted here.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since localFieldCount is 0 and no fields are observed.
        return false;
    }

    /**
     * Sets the same single bit as the constructor rather than all bits. Any nonzero value makes
     * hasPendingBindings() return true, and requestRebind() again leads to executeBindings()
     * clearing it.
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
