/*
 * Binds the swipeable review row. Ten ids are mapped into slots 1 to 10 and the root lands in slot
 * 0, and the private constructor passes those slots to the base in its parameter order. The root
 * is the SwipeLayout itself, so it gets no separate field here. As in the dialog bindings,
 * mDirtyFlags holds 1 while a pass is pending and 0 afterwards, and every access happens under the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zalvitia.mosdollet.R;

public class LayoutReviewItemBindingImpl extends LayoutReviewItemBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids numbered
     * 1 to 10 need the 11 slots requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a pass is pending. The constructor replaces this with the single initial bit.
     */
    public long mDirtyFlags = -1L;

    static {
        // button_container in slot 1 is passed as containerLayout, while item_container in slot 4
        // is passed as itemLayout.
        sViewsWithIds.put(R.id.button_container, 1);
        // update_button in slot 2 becomes editButton and remove_button in slot 3 becomes
        // deleteButton, by their position in the super call.
        sViewsWithIds.put(R.id.update_button, 2);
        sViewsWithIds.put(R.id.remove_button, 3);
        sViewsWithIds.put(R.id.item_container, 4);
        sViewsWithIds.put(R.id.calendar_review_icon, 5);
        sViewsWithIds.put(R.id.rating_bar, 6);
        sViewsWithIds.put(R.id.review_date_text_view, 7);
        sViewsWithIds.put(R.id.name_text_view, 8);
        sViewsWithIds.put(R.id.review_text_view, 9);
        sViewsWithIds.put(R.id.down_review_divider, 10);
    }

    public LayoutReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LayoutReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, so this order must follow the base parameter list,
        // not slot numbers.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[5]
                , (View) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[8]
                , (RatingBar) bindings[6]
                , (ImageButton) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (SwipeLayout) bindings[0]
                , (ImageButton) bindings[2]
                );
        // The root arrives as swipeLayout, so this clears the root's plain tag; the keyed
        // dataBinding tag set next is not affected.
        swipeLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing to 0 ends the pending state; no view is updated, because the row binds
                // no expressions.
                mDirtyFlags = 0x0L;
        }
    }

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
     * Always false. Zero local fields are passed to the base, so there is nothing to observe.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after a pass has left 0, this stores 1, so hasPendingBindings answers true
            // until the scheduled pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
