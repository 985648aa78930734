/*
 * Concrete binding for the comment row. A static table assigns the counter and the edit text to
 * slots 1 and 2, mapBindings fills a 3-slot array with the root ConstraintLayout at slot 0, and
 * the private constructor hands the two views to the base class in its parameter order. After
 * tagging the root with this binding, it sets one dirty bit and requests a rebind. executeBindings
 * later clears that bit without touching any view, because the layout binds no expressions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.AppEditText;

public class LayoutFeedbakCommentViewHolderBindingImpl extends LayoutFeedbakCommentViewHolderBinding {
    /**
     * counter_text_view is slot 1 and comment_edit_text slot 2. Slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Any non-zero value counts as pending in hasPendingBindings. Both the initial -1 and the
     * later 1 therefore mean a rebind is due.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout root;

    static {
        viewIds.put(R.id.counter_text_view, 1);
        viewIds.put(R.id.comment_edit_text, 2);
    }

    public LayoutFeedbakCommentViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 = two mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private LayoutFeedbakCommentViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The edit text comes first in the base constructor, so slot 2 is passed before slot 1.
        super(bindingComponent, root,0, (AppEditText) views[2],
                (TextView) views[1]);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        // The parameter root shadows the field, so the tag goes on the View passed in.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // hasPendingBindings() returns true from here until executeBindings() sets the flags to 0.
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

    /**
     * When the flag is dirty, this returns from inside the lock. The false path leaves the lock
     * first, which gives the same result as returning the comparison directly.
     */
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
