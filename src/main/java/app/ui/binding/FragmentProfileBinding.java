/*
 * Keeps the profile screen's views as final fields, each assigned once from positional constructor
 * arguments. A subclass locates the views and passes them in. The constructor first calls
 * ViewDataBinding with the binding component, root and local field count, then stores six of the
 * eight views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.BottomNavigationView;

/**
 * Base binding for the profile screen. It exposes the toolbar, the text rows and the navigation
 * view.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    public final TextView conditionsButton;

    public final TextView emailTextView;

    public final TextView logOutButton;

    /**
     * This type comes from the project's own views package, not from a platform widget library.
     */
    public final BottomNavigationView navigationView;

    public final TextView roleTextView;

    public final Toolbar toolbar;

    /**
     * avatar and guideline are received but not stored. Four TextView arguments sit among the
     * rest, so a swap compiles silently. The order must match FragmentProfileBindingImpl.
     */
    public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatar, TextView conditionsButton, TextView emailText
            , Guideline guideline, TextView logOutButton
            , BottomNavigationView navigationView, TextView roleText
            , Toolbar toolbar
    ) {
        // The subclass passes 0 here, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.conditionsButton = conditionsButton;
        // The parameters emailText and roleText are stored under the longer names emailTextView
        // and roleTextView.
        this.emailTextView = emailText;
        this.logOutButton = logOutButton;
        this.navigationView = navigationView;
        this.roleTextView = roleText;
        this.toolbar = toolbar;
    }
}
