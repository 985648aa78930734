/*
 * Binds a context navigation row whose ConstraintLayout root holds an image, guideline, title,
 * count text, navigation arrow and divider, without binding any data. The one constructor takes
 * each view by slot number from mapBindings over the seven-slot table and passes them to the base
 * class. It then keeps the root. After that, a single dirty bit guarded by the instance lock
 * tracks whether executeBindings still has to run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binding for a context list item. It has no binding expressions, so it only maps views and
 * observes nothing.
 */
public class LayoutContextNavigationViewBindingImpl extends LayoutContextNavigationViewBinding {

    /**
     * Slot 0 is the root. Slots 1-6 are the views looked up by id.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.context_image_view, 1);
        viewIndexes.put(R.id.guideline, 2);
        viewIndexes.put(R.id.title_text_view, 3);
        viewIndexes.put(R.id.count_text_view, 4);
        viewIndexes.put(R.id.navigation_arrow, 5);
        viewIndexes.put(R.id.divider, 6);
    }
    /**
     * Starts at -1, every bit set, until the constructor stores 1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public LayoutContextNavigationViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The superclass takes a different order than the slots: image 1, count 4, divider 6,
        // guideline 2, arrow 5, title 3. The 0 means no observable slots.
        super(bindingComponent, view, 0, (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexes)[1], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexes)[4], (View) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexes)[6], (Guideline) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexes)[2], (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexes)[5], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexes)[3]);

        // Slot 0 is the root; the cast fails if the layout root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexes)[0];
        // Clears the root's plain tag; the binding itself is stored under a separate key below.
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial bind. hasPendingBindings reports true until executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the bit set above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply. Clearing the flags is what lets hasPendingBindings return
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is handled.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Restores the single bit the constructor sets, so hasPendingBindings is true again
            // until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
