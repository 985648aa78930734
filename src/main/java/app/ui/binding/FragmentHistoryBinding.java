/*
 * Abstract base that receives the main list layout's ten mapped views and keeps seven of them as
 * public fields for fragments to use. The container, the date layout and the progress bar arrive
 * as arguments but are not stored. Dirty tracking and rebinding are left to the subclass and to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the main list screen's views: the date range texts, the list, the refresh layout, the
 * empty state and the bottom navigation.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
    public final com.zalvitia.mosdollet.ui.views.BottomNavigationView bottomNavigationView;
    public final android.widget.TextView emptyContent;
    public final android.widget.TextView finishDateTextView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView startDateTextView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Parameter order is not slot order. For example, the bottom navigation view comes first but
     * occupies slot 10, so the Impl's casts must follow this list.
     */
    public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalvitia.mosdollet.ui.views.BottomNavigationView bottomNavigationView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.LinearLayout dateContentLayout
        , android.widget.TextView emptyContent
        , android.widget.TextView finishDateText
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView startDateText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The local field count tells ViewDataBinding how many observable slots to allocate, and
        // FragmentHistoryBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.emptyContent = emptyContent;
        // The field is named differently from its parameter, finishDateText, and startDateTextView
        // below likewise comes from startDateText.
        this.finishDateTextView = finishDateText;
        this.recyclerView = recyclerView;
        this.startDateTextView = startDateText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
