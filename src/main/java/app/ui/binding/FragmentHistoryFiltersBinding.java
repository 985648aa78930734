/*
 * Abstract base for the history filter screen that holds eleven of the thirteen mapped views as
 * public fields, plus the view model reference. The concrete binding passes the views in parameter
 * order, reads mViewModel while binding and implements setViewModel so that a new model triggers a
 * rebind. The chose text and the guideline are accepted by the constructor but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.feedback.filters.HistoryFiltersViewModel;
import com.zalvitia.mosdollet.ui.views.AppEditText;
import com.zalvitia.mosdollet.ui.views.ContextNavigationView;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Base for the history filter screen. It holds the mapped views and the view model that the
 * concrete binding reads.
 */
public abstract class FragmentHistoryFiltersBinding extends ViewDataBinding  {

    public final ContextNavigationView addressButton;
    public final TextView finishDateTextView;
    public final TextView foundTextView;
    public final ContextNavigationView groupButton;
    public final AppEditText nameInputView;
    public final ContextNavigationView organizationsButton;
    public final TextView resetFilters;
    public final PrimaryButton searchButton;
    public final TextView startDateTextView;
    public final ContextNavigationView territoryCentersButton;
    public final Toolbar toolbar;

    /**
     * Set it through setViewModel, which also marks it dirty and schedules a rebind. Assigning the
     * field directly does neither.
     */
    public HistoryFiltersViewModel mViewModel;

    /**
     * Views are matched by position. Reordering parameters requires the same change in every
     * subclass call.
     */
    public FragmentHistoryFiltersBinding(Object bindingComponent, View root, int localFieldCount, ContextNavigationView addressButton, TextView chose, TextView finishDateTextView, TextView foundTextView, ContextNavigationView groupButton, Guideline guideline, AppEditText nameInputView, ContextNavigationView organizationsButton, TextView resetFilters, PrimaryButton searchButton, TextView startDateTextView, ContextNavigationView territoryCentersButton, Toolbar toolbar) {
        // localFieldCount becomes the number of observable slots, and
        // FragmentHistoryFiltersBindingImpl passes 2 for its two visibility holders.
        super(bindingComponent, root, localFieldCount);
        this.addressButton = addressButton;
        this.finishDateTextView = finishDateTextView;
        this.foundTextView = foundTextView;
        this.groupButton = groupButton;
        this.nameInputView = nameInputView;
        this.organizationsButton = organizationsButton;
        this.resetFilters = resetFilters;
        this.searchButton = searchButton;
        this.startDateTextView = startDateTextView;
        this.territoryCentersButton = territoryCentersButton;
        this.toolbar = toolbar;
    }

    /**
     * Implementations must mark the view model dirty and request a rebind.
     */
    public HistoryFiltersViewModel getViewModel() {
        // Returns the field as last assigned, which is null until setViewModel has run.
        return mViewModel;
    }

    /**
     * In FragmentHistoryFiltersBindingImpl this stores the model, sets dirty bit 4, notifies
     * property 1 and schedules a rebind.
     */
    public abstract void setViewModel(HistoryFiltersViewModel historyFiltersViewModel);

}
