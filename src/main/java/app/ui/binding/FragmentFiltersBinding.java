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
    public final ContextNavigationView firstNavigationView;
    public final TextView finishDateTextView;
    public final TextView foundTextView;
    public final ContextNavigationView secondNavigationView;
    public final AppEditText nameInputView;
    public final ContextNavigationView thirdNavigationView;
    public final TextView resetFilters;
    public final PrimaryButton confirmButton;
    public final TextView startDateTextView;
    public final ContextNavigationView fourthNavigationView;
    public final Toolbar toolbar;

    /**
     * Thirteen views bind by position. firstTitleText and guideline are accepted but not stored,
     * yet they still occupy their places in the order.
     */
    public FragmentFiltersBinding(Object bindingComponent, View root, int localFieldCount,
            ContextNavigationView firstNavigationView, TextView firstTitleText, TextView secondTitleText,
            TextView thirdTitleText, ContextNavigationView secondNavigationView, Guideline guideline,
            AppEditText searchInputEditText, ContextNavigationView thirdNavigationView, TextView searchText,
            PrimaryButton confirmButton, TextView fourthTitleText, ContextNavigationView fourthNavigationView,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.firstNavigationView = firstNavigationView;
        this.finishDateTextView = secondTitleText;
        this.foundTextView = thirdTitleText;
        this.secondNavigationView = secondNavigationView;
        this.nameInputView = searchInputEditText;
        this.thirdNavigationView = thirdNavigationView;
        this.resetFilters = searchText;
        this.confirmButton = confirmButton;
        this.startDateTextView = fourthTitleText;
        this.fourthNavigationView = fourthNavigationView;
        this.toolbar = toolbar;
    }

    /**
     * Left to subclasses; the base only declares the viewModel field.
     */
    public androidx.fragment.app.Fragment fragment;
    public ActivitiesFilterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ActivitiesFilterViewModel viewModel);

}
