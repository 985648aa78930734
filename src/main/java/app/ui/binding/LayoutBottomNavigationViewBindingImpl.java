/*
 * Binds the bottom navigation layout without binding any data: it only finds the four buttons and
 * keeps the root. The public constructor maps the views once into a five-slot array, and the
 * private constructor casts each slot for the base class. After that, only a dirty bit changes.
 * That bit is set under the instance lock at construction and by invalidateAll, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.NavigationButtonView;
import com.zalvitia.mosdollet.ui.views.NotificationNavigationButton;

/**
 * Binds the navigation bar. A LinearLayout root takes slot 0 and four buttons take slots 1 to 4.
 */
public class LayoutBottomNavigationViewBindingImpl extends LayoutBottomNavigationViewBinding {

    /**
     * Maps each button's view id to its slot in the array filled by mapBindings; slot 0 is left to
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView0;
    /**
     * Starts at -1, every bit set, until the constructor stores 1.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activities_button, 1);
        sViewsWithIds.put(R.id.history_button, 2);
        sViewsWithIds.put(R.id.notification_button, 3);
        sViewsWithIds.put(R.id.profile_button, 4);
    }

    public LayoutBottomNavigationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, LayoutBottomNavigationViewBindingImpl.sViewsWithIds));
    }

    /**
     * Here slot order matches the base parameter order, so the casts run 1 to 4.
     */
    private LayoutBottomNavigationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (NavigationButtonView)bindings[1],
                (NavigationButtonView)bindings[2],
                (NotificationNavigationButton)bindings[3],
                (NavigationButtonView)bindings[4]);

        // Slot 0 holds the root; this cast fails if the layout root is not a LinearLayout.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under a tag key, separate from the plain tag cleared
        // above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 before requestRebind() is called.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        // Asks the binding to run executeBindings later, which clears the flag set just above.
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
        // No variables are declared, so every id is rejected.
        return false;
    }
}
