/*
 * Concrete binding for a participant row. mapBindings fills a 6-slot array from the static id
 * table, with the root ConstraintLayout at slot 0. The private constructor reorders those slots
 * into the base constructor's parameter order, then tags the root with this binding and requests a
 * rebind. There are no variables or observed fields, so the bind cycle is only a dirty flag, set
 * by the constructor and invalidateAll and cleared by executeBindings.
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
 * Binding for one document row. It binds no expressions.
 */
public class LayoutHistoryParticipantViewHolderBindingImpl extends LayoutHistoryParticipantViewHolderBinding {

    /**
     * Five ids occupy slots 1 to 5, and slot 0 is the root, so mapBindings is called with size 6.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.visited_image, 1);
        viewIds.put(R.id.initials_text_view, 2);
        viewIds.put(R.id.barcode_icon, 3);
        viewIds.put(R.id.document_icon, 4);
        viewIds.put(R.id.button_navigate, 5);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Non-zero means pending. The constructor replaces -1 with 1, and executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    public LayoutHistoryParticipantViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    /**
     * Traced mapping: barcodeIcon gets slot 3 (barcode_icon), navigateButton slot 5, documentIcon
     * slot 4, initialsText slot 2 and visitedImage slot 1. Each pair must stay in step with the
     * put calls in the static block.
     */
    private LayoutHistoryParticipantViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order, not slot order. button_navigate (slot 5)
        // goes in second as navigateButton. Four of the casts are ImageView, so a wrong slot still
        // compiles.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );

        // The root comes from slot 0. Its tag is cleared once mapping has used it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Stays dirty until the scheduled executeBindings runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * @return true if pending bindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    // This layout observes no fields.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
