/*
 * Declares the views of a value list screen: an apply button, a search view, an empty-content
 * text, the list, a reset text and a toolbar. Each constructor argument is stored unchanged in the
 * field of the same name. No variable or observable is declared, so the binding holds nothing but
 * these six views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the search results screen's views, with no bound variables.
 */
public abstract class FragmentFiltersValueListBinding extends ViewDataBinding {
    public final com.zalvitia.mosdollet.ui.views.PrimaryButton applyButton;
    public final com.zalvitia.mosdollet.ui.views.ContextSearchView contextSearchView;
    public final android.widget.TextView emptyContent;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView resetFilters;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Parameter order must match the casts in FragmentFiltersValueListBindingImpl, which index by
     * slot number rather than by this order.
     */
    public FragmentFiltersValueListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalvitia.mosdollet.ui.views.PrimaryButton applyButton
        , com.zalvitia.mosdollet.ui.views.ContextSearchView contextSearchView
        , android.widget.TextView emptyContent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView resetFilters
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The observed-field count goes to ViewDataBinding exactly as given. This class adds no
        // state beyond the six views.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.contextSearchView = contextSearchView;
        this.emptyContent = emptyContent;
        this.recyclerView = recyclerView;
        this.resetFilters = resetFilters;
        this.toolbar = toolbar;
    }
}
