package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class ImageTextItemBinding extends ImageTextItemBindingBase {
    /**
     * The image and text take slots 1 and 2. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public ImageTextItemBinding(g.k.e bindingComponent, View root) {
        // collects the layout's views, indexed as registered above
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sViewsWithIds));
    }

    private ImageTextItemBinding(g.k.e bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes containerLayout in the base, so the root is reached through that field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                );
        // Uses the base field because no separate root field is kept here.
        this.containerLayout.setTag(null);
        root.setTag(g.k.k.a.dataBinding, this);
        // The single initial bit stays set until e() clears it.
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

    @Override
    public boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
