/*
 * A one-argument Kotlin function that passes a list and the stored filters to the view model's
 * filterActivities, then returns that same list object.
 */
package com.zalvitia.mosdollet.ui.fragments.activities;

import app.activities.viewmodels.ActivitiesListViewModel;
import app.feedback.filters.AbsFiltersViewModel.FiltersData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListProcessor extends Lambda implements Function1 {
    // Selects which of the two captured lambdas this instance stands for
    public final int variant;
    public final ActivitiesListViewModel viewModel;
    public final FiltersData filters;

    public ListProcessor(int variant, ActivitiesListViewModel viewModel, FiltersData filters) {
        // Passing 1 tells Kotlin's Lambda base class that this function takes one argument.
        super(1);
        this.variant = variant;
        this.viewModel = viewModel;
        this.filters = filters;
    }

    /**
     * Expects a List; another type fails the cast.
     */
    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        // Variants 0 and 1 follow identical steps: cast the argument to List, filter it with the
        // stored filters, and return the same reference.
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            List list = (List) o;
            this.viewModel.filterActivities(list, this.filters);
            return list;
        }
        List list = (List) o;
        this.viewModel.filterActivities(list, this.filters);
        return list;
    }
}
