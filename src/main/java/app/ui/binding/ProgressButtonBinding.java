package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class ProgressButtonBinding extends ProgressButtonBindingBase2 {
    /**
     * Slot 0 is the root LinearLayout and the two ids use slots 1 and 2, hence the 3 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.button_text_view, 2);
    }

    public ProgressButtonBinding(g.k.e bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sViewsWithIds));
    }

    private ProgressButtonBinding(g.k.e bindingComponent, View root, Object[] bindings) {
        // The text view (slot 2) comes before the progress bar (slot 1) to match the base
        // parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(g.k.k.a.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: with zero local fields there is nothing to observe.
     */
    @Override
    public boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
