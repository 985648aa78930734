/*
 * Connects the history filter layout to a HistoryFiltersViewModel and keeps two observable
 * integers in step with the visibility of two buttons. A four-bit dirty mask drives everything:
 * field listeners set bits 1 and 2, setViewModel sets 4, and construction and invalidateAll set 8,
 * each followed by a rebind request that ends in executeBindings. executeBindings takes and clears
 * the mask under the lock, re-reads only the holders whose masks match, re-registers listeners on
 * them and applies the values with setVisibility. Listener registrations use the two local field
 * slots declared to the base: slot 0 for organisations and slot 1 for territories.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.filters.AbsFiltersViewModel;
import app.feedback.filters.HistoryFiltersViewModel;
import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.AppEditText;
import com.zalvitia.mosdollet.ui.views.ContextNavigationView;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;
import androidx.databinding.ObservableField;

/**
 * Binds the history filter screen. Only the visibility of the organisations and territory centres
 * buttons comes from the view model.
 */
public class FragmentHistoryFiltersBindingImpl extends FragmentHistoryFiltersBinding {

    /**
     * Ids of views without expressions. Slots 0, 1 and 2 are the tagged root, organisations and
     * territory centres buttons.
     */
    public static final SparseIntArray viewIndexes;
    static {
        // These views have no binding tag, so they are found by id, and mapBindings puts each at
        // the given slot in an array of 14.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.toolbar, 3);
        viewIndexes.put(R.id.reset_filters, 4);
        viewIndexes.put(R.id.chose, 5);
        viewIndexes.put(R.id.guideline, 6);
        viewIndexes.put(R.id.start_date_text_View, 7);
        viewIndexes.put(R.id.finish_date_text_view, 8);
        viewIndexes.put(R.id.name_input_view, 9);
        viewIndexes.put(R.id.found_text_view, 10);
        viewIndexes.put(R.id.group_button, 11);
        viewIndexes.put(R.id.address_button, 12);
        viewIndexes.put(R.id.search_button, 13);
    }
    /**
     * Holds all bits until the constructor writes 8. After that only bits 1, 2, 4 and 8 are ever
     * set, which is why mask 15 covers every case.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public FragmentHistoryFiltersBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 2 passed to super is the number of observable slots. Slot 1 becomes
        // organizationsButton and slot 2 territoryCentersButton.
        super(bindingComponent, view, 2, (ContextNavigationView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[12], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[5], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[8], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[10], (ContextNavigationView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[11], (Guideline) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[6], (AppEditText) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[9], (ContextNavigationView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[1], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[4], (PrimaryButton) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[13], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[7], (ContextNavigationView) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[2], (Toolbar) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[3]);

        this.rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIndexes)[0];
        this.rootLayout.setTag(null);
        // These tags exist only for lookup by mapBindings and are cleared once mapped.
        this.organizationsButton.setTag(null);
        this.territoryCentersButton.setTag(null);

        // Stores this binding on the root under the dataBinding id, so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 8 is the initial-bind bit. It is part of masks 13 and 14, so the first pass applies
            // both visibilities.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bits 0-1 track the observable fields, 0x4 the view model, 0x8 the initial bind.
        int viewModelTerritoriesVisibilityGetValue = 0;
        int viewModelOrganizationsVisibilityGetValue = 0;
        ObservableField viewModelOrganizationsVisibility = null;
        ObservableField viewModelTerritoriesVisibility = null;
        // Only the two visibility holders are read from the view model.
        AbsFiltersViewModel viewModel = this.mViewModel;

        // 15 is all four bits. 13 = 0x8|0x4|0x1 and 14 = 0x8|0x4|0x2, so each visibility follows
        // its own field bit, a new view model or the first bind.
        if ((dirtyFlags & 15) != 0) {
            // Example: a change to territoriesVisibility alone leaves dirtyFlags at 2, and 2 & 13
            // is 0, so this block is skipped and organizationsButton keeps its current visibility.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelOrganizationsVisibility = viewModel.organizationsVisibility;
                }
                // Moves the slot-0 listener to the current holder. With a null view model the
                // holder is null, so no holder stays registered in that slot.
                updateRegistration(0, viewModelOrganizationsVisibility);
                // A null holder or value unboxes to 0, which is View.VISIBLE, so a missing value
                // shows the view.
                viewModelOrganizationsVisibilityGetValue = safeUnbox(viewModelOrganizationsVisibility != null ? (Integer) viewModelOrganizationsVisibility.get() : null);
            }
            // Example: after setViewModel, dirtyFlags is 4, and 4 & 14 is 4, so
            // territoriesVisibility is read from the new model even though neither field has
            // changed.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelTerritoriesVisibility = viewModel.territoriesVisibility;
                }
                updateRegistration(1, viewModelTerritoriesVisibility);
                viewModelTerritoriesVisibilityGetValue = safeUnbox(viewModelTerritoriesVisibility != null ? (Integer) viewModelTerritoriesVisibility.get() : null);
            }
        }
        // Uses the same mask as the read above, so the default 0 is applied only when the value
        // was actually re-read in this pass.
        if ((dirtyFlags & 13) != 0) {
            // The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
            // GONE.
            this.organizationsButton.setVisibility(viewModelOrganizationsVisibilityGetValue);
        }
        if ((dirtyFlags & 14) != 0) {
            // territoryCentersButton follows territoriesVisibility.
            this.territoryCentersButton.setVisibility(viewModelTerritoriesVisibilityGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the four bits is waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for organisations and 1 for
        // territories, and any other id is ignored.
        if (localFieldId == 0) {
            // A true result makes the base schedule a rebind.
            return onChangeViewModelOrganizationsVisibility((ObservableField) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelTerritoriesVisibility((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelOrganizationsVisibility(ObservableField observableReference, int fieldId) {
        // Only fieldId 0 marks the field dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is only in mask 13, so the next pass re-reads and applies just the
            // organisations value.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Mirrors the organisations handler but sets bit 2, which only mask 14 contains, so only the
     * territory centres button is updated.
     */
    private boolean onChangeViewModelTerritoriesVisibility(ObservableField observableReference, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(HistoryFiltersViewModel historyFiltersViewModel) {
        // The model is assigned before the flag is set, so any pass that sees bit 4 already reads
        // the new model.
        this.mViewModel = historyFiltersViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so both holders are re-read from the new model and
            // re-registered.
            this.dirtyFlags |= 4;
        }
        // Notifies listeners of property id 1, the same id that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing it. Nothing is lost, because 8 is in both masks
            // and the next pass re-applies both visibilities.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable handled. A null passes through the cast to setViewModel, while
        // an object of another type makes the cast throw ClassCastException.
        if (variableId == 1) {
            setViewModel((app.feedback.filters.HistoryFiltersViewModel) variable);
            return true;
        }
        return false;
    }
}
