package unnamed;

import app.activities.viewmodels.ActivitiesListViewModel;
import app.feedback.filters.AbsFiltersViewModel.FiltersData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListProcessor extends Lambda implements Function1 {
    // Selects which of the two captured lambdas this instance stands for
    public final int variant;
    public final Object $context;
    public final Object $visitor;

    public ListProcessor(int variant, Object context, Object visitor) {
        super(1);
        this.variant = variant;
        this.$context = context;
        this.$visitor = visitor;
    }

    /**
     * Expects a List, an ActivitiesListViewModel context and FiltersData visitor; other types fail
     * the casts.
     */
    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                // Variants other than 0 or 1 throw NullPointerException.
                throw null;
            }
            List list = (List) o;
            ((ActivitiesListViewModel) this.$context).filterActivities(list, (FiltersData) this.$visitor);
            return list;
        }
        // Variants 0 and 1 behave identically, returning the received list itself.
        List list = (List) o;
        ((ActivitiesListViewModel) this.$context).filterActivities(list, (FiltersData) this.$visitor);
        return list;
    }
}
