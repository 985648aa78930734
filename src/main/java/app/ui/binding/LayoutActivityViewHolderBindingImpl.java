/*
 * Binds the activity row layout: a CardView root with a background layout, six text views and a
 * navigate image. The public constructor maps the views into a nine-slot array in one pass, and
 * the private constructor reorders those slots into the base class parameter order. Construction
 * and invalidateAll set one dirty bit under the instance lock and ask for a rebind.
 * executeBindings only clears that bit, since nothing is bound to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutActivityViewHolderBindingImpl extends LayoutActivityViewHolderBinding {
    /**
     * Slots 1 to 8 hold the mapped views; slot 0 is the root CardView.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final CardView cardView;
    /**
     * Starts at -1, so every bit reads dirty until the constructor stores 1.
     */
    public long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.bg, 1);
        viewIds.put(R.id.start_time_text_view, 2);
        viewIds.put(R.id.group_text_view, 3);
        viewIds.put(R.id.name_text_view, 4);
        viewIds.put(R.id.duration_text_view, 5);
        viewIds.put(R.id.address_text_view, 6);
        viewIds.put(R.id.organisation_text_view, 7);
        viewIds.put(R.id.button_navigate, 8);
    }

    public LayoutActivityViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 = 8 mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private LayoutActivityViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices follow the base constructor's parameter order, not numeric order: address is
        // slot 6, background slot 1, navigate button slot 8.
        super(bindingComponent, root,0, (TextView) views[6],
                (ConstraintLayout) views[1],
                (ImageView) views[8],
                (TextView) views[5],
                (TextView) views[3],
                (TextView) views[4],
                (TextView) views[7],
                (TextView) views[2]);
        // Slot 0 is the layout root; the cast fails if that root is not a CardView.
        this.cardView = (CardView) views[0];
        // Clears the root's plain tag now that mapping has read it; the binding itself is stored
        // under a separate tag key below.
        this.cardView.setTag(null);
        // root is the view passed in; the binding is tagged on it, not on a child.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 before requestRebind(), so hasPendingBindings() reports true until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never handled here.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
