/*
 * Drives the filter screen's two button visibilities from the view model. setViewModel and the two
 * observable-field callbacks add bits to mDirtyFlags and request a rebind. executeBindings then
 * copies and clears the flags under the lock, and re-reads only the values whose masks match. It
 * also re-registers each observed field, so later changes come back through onFieldChange, and
 * writes the matching button's visibility. The constructor and invalidateAll set the full-rebind
 * bit, so both values are evaluated on those passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feedback.filters.AbsFiltersViewModel;
import app.feedback.filters.ActivitiesFilterViewModel;

import com.zalvitia.mosdollet.R;

/**
 * Binding for the filter screen. Two observable filter values drive the visibility of the
 * organisations and territory centres buttons, and mDirtyFlags records which inputs changed since
 * the last pass.
 */
public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {
    // bit 0: organizationsVisibility, bit 1: territoriesVisibility, bit 2: view model, bit 3: full rebind
    public long mDirtyFlags = -1;
    
    /**
     * The root from slot 0. The constructor clears its tag.
     */
    public final ConstraintLayout mRoot;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Each entry maps a layout id to a slot in the bindings array. Slots 0 to 2 hold the root
        // and two navigation views, so numbering starts at 3, and every slot must stay below 14.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.reset_filters, 4);
        VIEW_IDS.put(R.id.chose, 5);
        VIEW_IDS.put(R.id.guideline, 6);
        VIEW_IDS.put(R.id.start_date_text_View, 7);
        VIEW_IDS.put(R.id.finish_date_text_view, 8);
        VIEW_IDS.put(R.id.name_input_view, 9);
        VIEW_IDS.put(R.id.found_text_view, 10);
        VIEW_IDS.put(R.id.group_button, 11);
        VIEW_IDS.put(R.id.address_button, 12);
        VIEW_IDS.put(R.id.search_button, 13);
    }
    
    
    public FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent component,
            View root) {
        // 14 is the slot count: indices 0 to 13, matching the highest entry in VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, VIEW_IDS));
    }

    private FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent component, View root,
            Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange dispatches
        // on. Each cast index must point at the view the matching super parameter expects.
        super(component, root, 2, (com.zalvitia.mosdollet.ui.views.ContextNavigationView) bindings[12], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[10], (com.zalvitia.mosdollet.ui.views.ContextNavigationView) bindings[11], (androidx.constraintlayout.widget.Guideline) bindings[6], (com.zalvitia.mosdollet.ui.views.AppEditText) bindings[9], (com.zalvitia.mosdollet.ui.views.ContextNavigationView) bindings[1], (android.widget.TextView) bindings[4], (com.zalvitia.mosdollet.ui.views.PrimaryButton) bindings[13], (android.widget.TextView) bindings[7], (com.zalvitia.mosdollet.ui.views.ContextNavigationView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The two visibility-bound buttons sit in slots 1 and 2, outside VIEW_IDS. Their tags are
        // cleared here just like the root's.
        this.organizationsButton.setTag(null);
        this.territoryCentersButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 3 falls inside every mask used in executeBindings (0xf, 0xd, 0xe), so the
                // first pass evaluates both filter values.
                mDirtyFlags = 0x8L;
        }
        // Queues the first pass. If no view model is set before it runs, both fields read as null,
        // safeUnbox yields 0 (View.VISIBLE), and both buttons are shown.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the local field id given to updateRegistration in executeBindings: 0 is the
     * organisations field and 1 the territories field. A true result tells the library that a
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrganizationsVisibility((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTerritoriesVisibility((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrganizationsVisibility(androidx.databinding.ObservableField ViewModelOrganizationsVisibility, int fieldId) {
        // Only property id 0 marks the value dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the organisations handler but sets bit 1. For example, flags of 0x2
     * skip the 0xd mask and recompute only the territory centres button.
     */
    private boolean onChangeViewModelTerritoriesVisibility(androidx.databinding.ObservableField ViewModelTerritoriesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during
            // this pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelOrganizationsVisibilityGet = null;
        int viewModelOrganizationsVisibilityGetValue = 0;
        java.lang.Integer viewModelTerritoriesVisibilityGet = null;
        androidx.databinding.ObservableField viewModelTerritoriesVisibility = null;
        androidx.databinding.ObservableField viewModelOrganizationsVisibility = null;
        int viewModelTerritoriesVisibilityGetValue = 0;
        // Read once outside the lock. A setViewModel call made during this pass is picked up by
        // the pass that its own bit schedules.
        AbsFiltersViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so any pending bit enters this block.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3: third value changed, view model replaced, or full rebind.
            // Bit 1 is excluded, so a change to the fourth value alone skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.organizationsVisibility
                    viewModelOrganizationsVisibility = viewModel.organizationsVisibility;
                }
                // Registering the observable as local field 0 routes its changes to onFieldChange.
                // When the view model is null this registers null, which drops any observation of
                // an earlier view model's field.
                updateRegistration(0, viewModelOrganizationsVisibility);


                if (viewModelOrganizationsVisibility != null) {
                    // The cast assumes the field holds an Integer, and any other type throws here.
                    viewModelOrganizationsVisibilityGet = (java.lang.Integer) viewModelOrganizationsVisibility.get();
                }


                // With no view model or no value object, the boxed value stays null before
                // conversion.
                viewModelOrganizationsVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelOrganizationsVisibilityGet);
            }
            // 0xe is bits 1, 2 and 3, the mirror of the 0xd check for the fourth value.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.territoriesVisibility
                    viewModelTerritoriesVisibility = viewModel.territoriesVisibility;
                }
                // Same registration as above, under local field 1, so its changes reach the
                // territories handler.
                updateRegistration(1, viewModelTerritoriesVisibility);


                if (viewModelTerritoriesVisibility != null) {
                    viewModelTerritoriesVisibilityGet = (java.lang.Integer) viewModelTerritoriesVisibility.get();
                }


                // A null value from a missing view model or empty field becomes 0 here.
                viewModelTerritoriesVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelTerritoriesVisibilityGet);
            }
        }
        // Views are written only under the same masks they were computed under. For example, flags
        // of 0x1 update the organisations button and leave the territory centres button alone.
        if ((dirtyFlags & 0xdL) != 0) {

            // The unboxed value goes straight to setVisibility, so the field must hold one of
            // View's visibility constants, such as VISIBLE or GONE.
            this.organizationsButton.setVisibility(viewModelOrganizationsVisibilityGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.territoryCentersButton.setVisibility(viewModelTerritoriesVisibilityGetValue);
        }
    }

    /**
     * Stores the new view model before marking bit 2, so the pass that bit triggers reads it.
     * Since 0x4 falls inside both 0xd and 0xe, both values are re-read and both fields
     * re-registered. A null argument shows both buttons.
     */
    @Override
    public void setViewModel(ActivitiesFilterViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 1, the same id that setVariable accepts for the view
        // model.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits instead of adding to them. Nothing is lost,
            // because the full-rebind bit makes both values recompute.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 routes to setViewModel, and the cast throws if the value is not an
        // ActivitiesFilterViewModel. Any other id is ignored and returns false.
        if (variableId == 1) {
            setViewModel((app.feedback.filters.ActivitiesFilterViewModel) variable);
            return true;
        }
        return false;
    }
}
