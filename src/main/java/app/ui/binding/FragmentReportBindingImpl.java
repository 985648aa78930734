/*
 * Connects the report layout to its base binding without data expressions. mapBindings fills a
 * 9-slot array from the static table. The private constructor casts the slots in base parameter
 * order and keeps the root ConstraintLayout itself. It then marks itself on the root and sets one
 * dirty bit. executeBindings() clears that bit when the scheduled pass runs, and invalidateAll()
 * sets it again, always under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Binds the list screen layout. The root takes slot 0 and eight id-mapped views take slots 1 to 8,
 * which makes 9 slots.
 */
public class FragmentReportBindingImpl extends FragmentReportBinding {

    /**
     * Maps view id to slot. The highest slot, 8, plus one gives the 9 passed to the mapping call.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0. It is held here because the base class has no field
     * for it.
     */
    public final ConstraintLayout mboundView0;
    /**
     * All bits stay set until the constructor stores 1.
     */
    public long mDirtyFlags = -1;
    static {
        // Slot numbers must stay unique and within 1 to 8. The private constructor reads each slot
        // by these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.info_view, 2);
        sViewsWithIds.put(R.id.date_time_text_view, 3);
        sViewsWithIds.put(R.id.duration_text_view, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.count_text_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.send_button, 8);
    }

    public FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, FragmentReportBindingImpl.sViewsWithIds));
    }

    /**
     * infoView is slot 2 but the fourth argument, because the casts follow the base constructor
     * order.
     */
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In order, these are count (slot 6), date-time (slot 3) and duration (slot 4), then the
        // card, list, button, title (slot 5) and toolbar.
        super(bindingComponent, root, 0,
                (TextView)bindings[6],
                (TextView)bindings[3],
                (TextView)bindings[4],
                (CardView)bindings[2],
                (RecyclerView)bindings[7],
                (PrimaryButton)bindings[8],
                (TextView)bindings[5],
                (Toolbar)bindings[1]);

        // This is assigned after super returns, since Java allows no field assignment before the
        // super call.
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's plain tag. The keyed tag set next holds the binding.
        this.mboundView0.setTag(null);
        // The keyed tag is stored apart from the plain tag cleared just above, and lookups from
        // the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty under the lock before requestRebind() is called.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * Copies nothing into views, because the layout has no expressions. It only clears the flag
     * that the constructor or invalidateAll() set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero flag returns true, so this reports pending from construction until the first
     * executeBindings().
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
     * Returns false for every field id, since this layout observes no fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the same single bit as the constructor and schedules another pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variable id is accepted, so the value passed in is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
