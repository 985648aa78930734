/*
 * Concrete binding for the activity details layout. The public constructor has mapBindings walk
 * the layout once into a 19-slot array keyed by sViewsWithIds. The private constructor casts each
 * slot to its view type and passes them to the superclass in that class's parameter order. It then
 * tags the root with this binding and schedules the first rebind. The layout binds no expressions,
 * so executeBindings, hasPendingBindings and invalidateAll only reset, test and set mDirtyFlags
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.BottomNavigationView;
import com.zalvitia.mosdollet.ui.views.ContextNavigationView;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Binds the lesson report layout. The root takes slot 0 and the 18 id-mapped views take slots 1 to
 * 18, so there are 19 slots in all.
 */
public class FragmentActivityDetailsBindingImpl extends FragmentActivityDetailsBinding {

    /**
     * Maps each view id to its slot in the bindings array. The root has no entry, and every slot
     * must stay unique and below the 19 passed to the mapping call.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0, the root ConstraintLayout. It is kept only in this field and is not passed to the
     * superclass.
     */
    public final ConstraintLayout mboundView0;
    /**
     * -1 sets all 64 bits. The constructor replaces it with 1 before requestRebind() is called.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // info_view, slot 3, is cast to CardView and stored as cardView.
        sViewsWithIds.put(R.id.info_view, 3);
        sViewsWithIds.put(R.id.date_time_text_view, 4);
        // The Guideline slots 5, 15 and 16 are mapped and cast, then dropped by the superclass.
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.duration_text_view, 6);
        sViewsWithIds.put(R.id.group_text_view, 7);
        sViewsWithIds.put(R.id.title_text_view, 8);
        sViewsWithIds.put(R.id.teacher_text_view, 9);
        sViewsWithIds.put(R.id.address_text_view, 10);
        sViewsWithIds.put(R.id.organisation_text_view, 11);
        sViewsWithIds.put(R.id.participants_view, 12);
        sViewsWithIds.put(R.id.reviews_view, 13);
        sViewsWithIds.put(R.id.feedback_view, 14);
        sViewsWithIds.put(R.id.left_gd, 15);
        sViewsWithIds.put(R.id.right_gd, 16);
        sViewsWithIds.put(R.id.send_report_button, 17);
        sViewsWithIds.put(R.id.bottom_navigation_view, 18);
    }

    public FragmentActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, FragmentActivityDetailsBindingImpl.sViewsWithIds));
    }

    /**
     * Arguments follow the superclass parameter order, not slot order, so address (slot 10) goes
     * first. Moving a slot means changing its cast here too.
     */
    private FragmentActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which matches onFieldChange always returning false. Example of
        // the position rule: the fourth argument, dateTimeTextView, reads slot 4
        // (date_time_text_view), and the fifth, durationTextView, reads slot 6.
        super(bindingComponent, root, 0,
                (TextView)bindings[10],
                (BottomNavigationView)bindings[18],
                (CoordinatorLayout)bindings[1],
                (TextView)bindings[4],
                (TextView)bindings[6],
                (ContextNavigationView)bindings[14],
                (TextView)bindings[7],
                (Guideline)bindings[5],
                (CardView)bindings[3],
                (Guideline)bindings[15],
                (TextView)bindings[11],
                (ContextNavigationView)bindings[12],
                (ContextNavigationView)bindings[13],
                (Guideline)bindings[16],
                (PrimaryButton)bindings[17],
                (TextView)bindings[9],
                (TextView)bindings[8],
                (Toolbar)bindings[2]);

        // A layout whose root is not a ConstraintLayout fails this cast with ClassCastException.
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears only the plain tag. The binding is stored next under a keyed tag, which Android
        // holds apart from it.
        this.mboundView0.setTag(null);
        // The keyed dataBinding tag goes on the root parameter, which is the view at slot 0.
        // DataBindingUtil.getBinding reads it back from there.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Uses the same lock that executeBindings() and hasPendingBindings() take.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses every change, since no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the one dirty bit again and schedules a rebind, which only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No layout variables exist, so every variableId is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
