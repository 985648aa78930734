/*
 * Holds the participant list screen's views as final fields, each set once from positional
 * constructor arguments. A subclass looks the views up and passes them in. The constructor hands
 * the binding component, root and local field count to ViewDataBinding first, then stores eight of
 * the nine views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.ui.views.ContextSearchView;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Base binding for the search screen layout. It exposes its views as final fields.
 */
public abstract class FragmentParticipantsListBinding extends ViewDataBinding {

    public final Button addButton;

    public final ContextSearchView contextSearchView;

    public final TextView participantsNotFound;

    public final RecyclerView recyclerView;

    /**
     * The root CoordinatorLayout. The subclass clears its plain tag through this field right after
     * this constructor returns.
     */
    public final CoordinatorLayout rootLayout;

    public final Button scanButton;

    public final PrimaryButton sendReportButton;

    public final Toolbar toolbar;

    /**
     * Arguments are positional, and addButton and scanButton are both Button, so swapping them
     * compiles silently. guideline is received but not stored. The order must match
     * FragmentParticipantsListBindingImpl.
     */
    public FragmentParticipantsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button addButton, ContextSearchView contextSearchView
            , Guideline guideline, TextView participantsNotFoundText
            , RecyclerView recyclerView, CoordinatorLayout rootLayout
            , Button scanButton, PrimaryButton sendReportButton
            , Toolbar toolbar
    ) {
        // The subclass passes 0 for the local field count, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.addButton = addButton;
        this.contextSearchView = contextSearchView;
        // The field drops the "Text" suffix that the parameter carries; both refer to the same
        // TextView, taken from slot 7 by the subclass.
        this.participantsNotFound = participantsNotFoundText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.scanButton = scanButton;
        this.sendReportButton = sendReportButton;
        this.toolbar = toolbar;
    }
}
