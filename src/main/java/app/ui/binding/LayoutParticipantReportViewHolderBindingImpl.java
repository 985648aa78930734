/*
 * Binds a ConstraintLayout-rooted list item that has two icons, an initials label and a visited
 * image. The constructor fills the five-slot array from viewIndexes through mapBindings, then
 * passes slots 3, 4, 2 and 1 to the base and keeps slot 0 as rootLayout. No expressions, variables
 * or observables exist, so the binding only tracks one flag. The constructor and invalidateAll set
 * it to 1, executeBindings sets it to 0, and hasPendingBindings tests it, all while holding
 * synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binding for a document list item with no binding expressions.
 */
public class LayoutParticipantReportViewHolderBindingImpl extends LayoutParticipantReportViewHolderBinding {

    /**
     * visited_image takes slot 1 even though it is the last base parameter. Slot 0 stays free for
     * the root, so the size is 5.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.visited_image, 1);
        viewIndexes.put(R.id.initials_text_view, 2);
        viewIndexes.put(R.id.barcode_icon, 3);
        viewIndexes.put(R.id.document_icon, 4);
    }
    /**
     * All bits are set at first, and the constructor writes 1 before the first pass.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public LayoutParticipantReportViewHolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The superclass order is barcode 3, document 4, initials 2, visited 1.
        super(bindingComponent, view, 0, (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[3], (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[4], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[2], (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[1]);

        // Slot 0 is the root, so it is cast to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes)[0];
        // Clears only the plain tag. The binding itself is stored under the dataBinding key on the
        // next line.
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial-bind bit only. executeBindings clears it and touches no view.
            this.dirtyFlags = 1;
        }
        // Schedules the first binding pass. Until that pass runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock used by every writer, so the answer reflects the
            // latest set or clear.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes the binding pending again, and the scheduled pass then sets the flag back to
            // 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id returns false.
        return false;
    }
}
