package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.BottomNavigationView;
import com.zalvitia.mosdollet.ui.views.ContextNavigationView;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Base binding for the main screen. The three ContextNavigationView fields and the several
 * TextView fields can be told apart only by argument position.
 */
public abstract class MainScreenBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigationView;

    public final TextView nameText;

    public final TextView emailText;

    public final ContextNavigationView firstContextNavigationView;

    public final TextView statusText;

    public final CardView cardView;

    public final CoordinatorLayout rootLayout;

    public final ContextNavigationView secondContextNavigationView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final ContextNavigationView thirdContextNavigationView;

    public final TextView titleText;

    public final PrimaryButton primaryButton;

    public final TextView roleText;

    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order; for example, nameText comes before
     * bottomNavigationView. Many neighbouring arguments share a type, such as roleText and
     * emailText, or the three ContextNavigationView arguments, so a swap compiles and binds the
     * wrong view. The three Guideline arguments are not stored.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText, BottomNavigationView bottomNavigationView
            , CoordinatorLayout rootLayout, TextView roleText, TextView emailText
            , ContextNavigationView firstContextNavigationView, TextView statusText
            , Guideline startGuideline, CardView cardView, Guideline endGuideline
            , TextView titleText, ContextNavigationView secondContextNavigationView
            , ContextNavigationView thirdContextNavigationView, Guideline topGuideline
            , PrimaryButton primaryButton, TextView firstTextView, TextView secondTextView
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bottomNavigationView = bottomNavigationView;
        this.nameText = nameText;
        this.emailText = emailText;
        this.firstContextNavigationView = firstContextNavigationView;
        this.statusText = statusText;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.secondContextNavigationView = secondContextNavigationView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdContextNavigationView = thirdContextNavigationView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.roleText = roleText;
        this.toolbar = toolbar;
    }
}
