/*
 * Concrete binding for a card row whose root is a CardView. The public constructor maps a 12-slot
 * array from the static id table. The private one casts the eleven mapped views into the base
 * constructor's order and keeps the root from slot 0. It then clears the root's plain tag, records
 * itself under the dataBinding key and requests a rebind. The layout declares no variables and
 * observes no fields, so executeBindings, hasPendingBindings and invalidateAll only manage a dirty
 * flag guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Binds a lesson card whose root is a CardView. Eleven id-mapped views plus the root give 12
 * slots.
 */
public class LayoutHistoryViewHolderBindingImpl extends LayoutHistoryViewHolderBinding {

    /**
     * Slot numbers here must match the casts in the private constructor. Adding a view means
     * raising the 12 as well.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Held here because the root CardView is not one of the base constructor's parameters.
     */
    public final CardView mboundView0;
    /**
     * All bits stay set until the constructor stores 1.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.start_time_text_view, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.send_time_text_view, 4);
        sViewsWithIds.put(R.id.group_text_view, 5);
        sViewsWithIds.put(R.id.name_text_view, 6);
        sViewsWithIds.put(R.id.address_text_view, 7);
        sViewsWithIds.put(R.id.participant_count_text_view, 8);
        sViewsWithIds.put(R.id.organisation_text_view, 9);
        sViewsWithIds.put(R.id.button_navigate, 10);
        sViewsWithIds.put(R.id.return_button, 11);
    }

    /**
     * Size check: the highest id slot is 11 (return_button), so the array needs at least 12
     * entries, covering slots 0 to 11.
     */
    public LayoutHistoryViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, LayoutHistoryViewHolderBindingImpl.sViewsWithIds));
    }

    /**
     * Casts follow the base order: address (slot 7) comes first and start time (slot 2) comes
     * last.
     */
    private LayoutHistoryViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 7, 1, 10, 5, 3, 6, 9, 8, 11, 4, 2. Slots 1, 3 and 10 (bg,
        // guideline, button_navigate) reach the base class but are not stored there.
        super(bindingComponent, root, 0,
                (TextView)bindings[7],
                (ConstraintLayout)bindings[1],
                (ImageView)bindings[10],
                (TextView)bindings[5],
                (Guideline)bindings[3],
                (TextView)bindings[6],
                (TextView)bindings[9],
                (TextView)bindings[8],
                (PrimaryButton)bindings[11],
                (TextView)bindings[4],
                (TextView)bindings[2]);

        // A card layout with any other root type fails this cast.
        this.mboundView0 = (CardView)bindings[0];
        this.mboundView0.setTag(null);
        // Keeps the binding on the root under a key separate from the plain tag just cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Marked dirty under the lock before requestRebind() is called.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
