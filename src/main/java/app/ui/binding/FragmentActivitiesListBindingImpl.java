/*
 * Concrete binding for the date list layout. The public constructor has
 * ViewDataBinding.mapBindings walk the layout once into an 11-slot array, using viewIds to place
 * each id-tagged view. The private constructor casts those slots into the superclass's fields. It
 * then tags the root with this binding and schedules the first rebind. The dirty flag is read and
 * written only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.BottomNavigationView;

/**
 * Binding for the date list screen. It binds no expressions, so it only maps views and tracks the
 * dirty bit.
 */
public class FragmentActivitiesListBindingImpl extends FragmentActivitiesListBinding {

    /**
     * Ten ids occupy slots 1 to 10, and slot 0 is the root. That is why mapBindings below is
     * called with size 11.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot numbers are given explicitly, so they need not follow layout order, but each must
        // match the index cast in the private constructor.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.swipe_refresh_layout, 2);
        viewIds.put(R.id.date_content, 3);
        viewIds.put(R.id.today_mark, 4);
        viewIds.put(R.id.start_date_text_View, 5);
        viewIds.put(R.id.finish_date_text_view, 6);
        viewIds.put(R.id.recycler_view, 7);
        viewIds.put(R.id.progress_bar, 8);
        viewIds.put(R.id.empty_content, 9);
        viewIds.put(R.id.bottom_navigation_view, 10);
    }

    /**
     * Slot 0, the root view itself. The layout's root must be a CoordinatorLayout, or the cast
     * throws.
     */
    public final CoordinatorLayout rootLayout;

    /**
     * Starts with every bit set. The constructor narrows it to 0x1 before the first rebind.
     */
    public long dirtyFlags = -1L;

    public FragmentActivitiesListBindingImpl(DataBindingComponent bindingComponent, View root) {

        // mapBindings returns an array of length 11, and an id that is not found in the layout
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private FragmentActivitiesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order, not slot order. A cast that does not match
        // the layout's view type throws ClassCastException here. date_content (slot 3) is passed
        // as dateContent.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[10]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[4]
                , (Toolbar) bindings[1]
        );
        // The root comes from slot 0. Its tag is cleared once mapping has used it.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        // root is the constructor parameter, the same view as slot 0. The keyed tag lets
        // DataBindingUtil.getBinding find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves one bit dirty and schedules executeBindings. hasPendingBindings stays true until
        // that runs.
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
        // The lock is held while resetting, so a concurrent hasPendingBindings or invalidateAll
        // sees a consistent value.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * @return true if pending bindings
     */
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts. The result is true after construction or invalidateAll, and
        // false after executeBindings.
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

    /**
     * Sets the single dirty bit again and schedules another executeBindings pass, which here only
     * resets it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variableId, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
