/*
 * Connects the review editing layout to its base binding without data expressions. mapBindings
 * fills a 9-slot array from the static table. The private constructor casts the slots in base
 * parameter order and keeps the root ConstraintLayout. It then marks itself on the root and sets
 * one dirty bit. executeBindings() clears that bit when the scheduled pass runs, and
 * invalidateAll() sets it again, always under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.AppEditText;

/**
 * No layout variables are declared and no fields are observed. The dirty flag and the root layout
 * are the only state added to the base class.
 */
public class FragmentReviewDetailsBindingImpl extends FragmentReviewDetailsBinding {
    /**
     * Slot 0 is the root, and ids 1 to 8 make up the 9 slots requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set (-1), and the constructor replaces it with 1. Only
     * executeBindings() sets it to 0.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root from slot 0. It is held here because the base constructor has no parameter for it.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Slot numbers must stay unique and within 1 to 8. The private constructor reads each slot
        // by these exact numbers.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mark_text_view, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        sViewsWithIds.put(R.id.review_text_view, 4);
        sViewsWithIds.put(R.id.input_number_text_view, 5);
        sViewsWithIds.put(R.id.slash_text_view, 6);
        sViewsWithIds.put(R.id.input_constraint_text_view, 7);
        sViewsWithIds.put(R.id.review_edit_text, 8);
    }

    public FragmentReviewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentReviewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers. Five of the arguments are
        // TextViews, so a swap compiles and binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (RatingBar) bindings[3]
                , (AppEditText) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (Toolbar) bindings[1]
                );
        // This is assigned after super returns, since Java allows no field assignment before the
        // super call.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the binding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The single initial bit marks the first pass as pending until executeBindings() clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Copies nothing into views, because the layout has no expressions. It only clears the pending
     * bit.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    /**
     * Any nonzero flag returns true, so this reports pending from construction until the first
     * executeBindings().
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
     * Returns false for every field id, since no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the same single bit as the constructor and schedules another pass through
     * requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
