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

public abstract class NavigationScreenBindingBase extends ViewDataBinding {
    /**
     * Not final: this is the only member that can change after construction, through setViewModel.
     */
    public ActivitiesFilterViewModel viewModel;
    public final ContextNavigationView firstNavigationView;
    public final TextView secondTitleText;
    public final TextView thirdTitleText;
    public final ContextNavigationView secondNavigationView;
    public final AppEditText searchInputEditText;
    public final ContextNavigationView thirdNavigationView;
    public final TextView searchText;
    public final PrimaryButton confirmButton;
    public final TextView fourthTitleText;
    public final ContextNavigationView fourthNavigationView;
    public final Toolbar toolbar;

    /**
     * Thirteen views bind by position. firstTitleText and guideline are accepted but not stored,
     * yet they still occupy their places in the order.
     */
    public NavigationScreenBindingBase(Object bindingComponent, View root, int localFieldCount,
            ContextNavigationView firstNavigationView, TextView firstTitleText, TextView secondTitleText,
            TextView thirdTitleText, ContextNavigationView secondNavigationView, Guideline guideline,
            AppEditText searchInputEditText, ContextNavigationView thirdNavigationView, TextView searchText,
            PrimaryButton confirmButton, TextView fourthTitleText, ContextNavigationView fourthNavigationView,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.firstNavigationView = firstNavigationView;
        this.secondTitleText = secondTitleText;
        this.thirdTitleText = thirdTitleText;
        this.secondNavigationView = secondNavigationView;
        this.searchInputEditText = searchInputEditText;
        this.thirdNavigationView = thirdNavigationView;
        this.searchText = searchText;
        this.confirmButton = confirmButton;
        this.fourthTitleText = fourthTitleText;
        this.fourthNavigationView = fourthNavigationView;
        this.toolbar = toolbar;
    }

    /**
     * Left to subclasses; the base only declares the viewModel field.
     */
    public abstract void setViewModel(ActivitiesFilterViewModel viewModel);

}
