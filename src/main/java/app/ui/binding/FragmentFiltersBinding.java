/*
 * Declares the activities filter screen's views and its one variable, a view model, for the
 * generated subclass to fill. The subclass casts thirteen mapped views into the constructor, which
 * keeps eleven of them. The subclass also implements setViewModel, so storing a view model marks
 * it dirty and schedules a pass that sets the organisations and territory centres buttons'
 * visibility. getViewModel returns whatever was last stored, which is null before the first set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.feedback.filters.ActivitiesFilterViewModel;

import com.zalvitia.mosdollet.ui.views.AppEditText;
import com.zalvitia.mosdollet.ui.views.ContextNavigationView;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

public abstract class FragmentFiltersBinding extends ViewDataBinding {
    /**
     * Not final: this is the only member that can change after construction, through setViewModel.
     */
    public ActivitiesFilterViewModel mViewModel;
    public final ContextNavigationView addressButton;
    public final TextView finishDateTextView;
    public final TextView foundTextView;
    public final ContextNavigationView groupButton;
    public final AppEditText nameInputView;
    /**
     * The subclass sets this button's visibility from the view model's organizationsVisibility
     * value.
     */
    public final ContextNavigationView organizationsButton;
    public final TextView resetFilters;
    public final PrimaryButton confirmButton;
    public final TextView startDateTextView;
    /**
     * The subclass sets this button's visibility from the view model's territoriesVisibility
     * value.
     */
    public final ContextNavigationView territoryCentersButton;
    public final Toolbar toolbar;

    /**
     * Thirteen views bind by position. chose and guideline are accepted but not stored,
     * yet they still occupy their places in the order.
     */
    public FragmentFiltersBinding(Object bindingComponent, View root, int localFieldCount,
            ContextNavigationView addressButton, TextView chose, TextView finishDateTextView,
            TextView foundTextView, ContextNavigationView groupButton, Guideline guideline,
            AppEditText nameInputView, ContextNavigationView organizationsButton, TextView resetFilters,
            PrimaryButton confirmButton, TextView startDateTextView, ContextNavigationView territoryCentersButton,
            Toolbar toolbar) {
        // The subclass passes 2 here, one local field for each observable it registers.
        super(bindingComponent, root, localFieldCount);
        this.addressButton = addressButton;
        this.finishDateTextView = finishDateTextView;
        this.foundTextView = foundTextView;
        this.groupButton = groupButton;
        this.nameInputView = nameInputView;
        this.organizationsButton = organizationsButton;
        this.resetFilters = resetFilters;
        this.confirmButton = confirmButton;
        this.startDateTextView = startDateTextView;
        this.territoryCentersButton = territoryCentersButton;
        this.toolbar = toolbar;
    }

    /**
     * Left to subclasses; the base only declares the viewModel field.
     */
    public androidx.fragment.app.Fragment fragment;
    public ActivitiesFilterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * An implementation has to store the value in mViewModel and request a rebind. The filter
     * implementation does both, and also marks its view model bit and notifies property 1.
     */
    public abstract void setViewModel(ActivitiesFilterViewModel viewModel);

}
