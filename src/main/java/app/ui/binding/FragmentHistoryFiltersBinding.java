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
    public final ContextNavigationView startContextView;
    public final TextView resetFilters;
    public final PrimaryButton searchButton;
    public final TextView startDateTextView;
    public final ContextNavigationView endContextView;
    public final Toolbar toolbar;

    /**
     * Set it through setViewModel, which also marks it dirty and schedules a rebind. Assigning the
     * field directly does neither.
     */
    public HistoryFiltersViewModel baseViewModel;

    /**
     * Views are matched by position. Reordering parameters requires the same change in every
     * subclass call.
     */
    public FragmentHistoryFiltersBinding(Object obj, View view, int i, ContextNavigationView contextNavigationView, TextView textView, TextView textView2, TextView textView3, ContextNavigationView contextNavigationView2, Guideline guideline, AppEditText appEditText, ContextNavigationView contextNavigationView3, TextView textView4, PrimaryButton primaryButton, TextView textView5, ContextNavigationView contextNavigationView4, Toolbar toolbar2) {
        super(obj, view, i);
        this.addressButton = contextNavigationView;
        this.finishDateTextView = textView2;
        this.foundTextView = textView3;
        this.groupButton = contextNavigationView2;
        this.nameInputView = appEditText;
        this.startContextView = contextNavigationView3;
        this.resetFilters = textView4;
        this.searchButton = primaryButton;
        this.startDateTextView = textView5;
        this.endContextView = contextNavigationView4;
        this.toolbar = toolbar2;
    }

    /**
     * Implementations must mark the view model dirty and request a rebind.
     */
    public HistoryFiltersViewModel getViewModel() {
        return baseViewModel;
    }

    public abstract void setViewModel(HistoryFiltersViewModel historyFiltersViewModel);

}
