/*
 * Abstract holder for the views of the date list layout. It receives them by position from the
 * generated implementation and stores them in final public fields, so screen code can use them
 * without findViewById. Some field names differ from their parameter names: emptyContentText is
 * stored as emptyContent and startDateText as startDateTextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvitia.mosdollet.ui.views.BottomNavigationView;

/**
 * Base binding for the date list layout. It exposes the views that screen code reaches by field.
 */
public abstract class FragmentActivitiesListBinding extends ViewDataBinding {

    /**
     * Each view field is final: it is set once in the constructor and never reassigned.
     */
    public final BottomNavigationView bottomNavigationView;

    public final TextView emptyContent;

    public final TextView finishDateTextView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView startDateTextView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView todayMarkText;

    public final Toolbar toolbar;

    /**
     * Arguments are positional and four of them are TextView, so a swapped pair still compiles but
     * binds the wrong view. The order must match FragmentActivitiesListBindingImpl. dateContent is
     * received but kept in no field.
     */
    public FragmentActivitiesListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomNavigationView bottomNavigationView, LinearLayout dateContent
            , TextView emptyContentText, TextView finishDateText, ProgressBar progressBar
            , RecyclerView recyclerView, TextView startDateText
            , SwipeRefreshLayout swipeRefreshLayout, TextView todayMarkText
            , Toolbar toolbar
    ) {
        // The implementation passes 0 for _localFieldCount, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.bottomNavigationView = bottomNavigationView;
        // emptyContentText lands in emptyContent, so code that reaches the empty-state text uses
        // the field name.
        this.emptyContent = emptyContentText;
        this.finishDateTextView = finishDateText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.startDateTextView = startDateText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.todayMarkText = todayMarkText;
        this.toolbar = toolbar;
    }
}
