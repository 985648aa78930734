/*
 * Abstract holder for the views of the activity details layout. The generated implementation fills
 * it by position, and the views are exposed as final public fields. It passes the binding
 * component, root and observed-field count on to ViewDataBinding and stores fifteen views. The
 * guideline arguments only fill out the signature. A field bound to the wrong view raises no error
 * and simply shows its data in the wrong place.
 */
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
public abstract class FragmentActivityDetailsBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigationView;

    public final TextView addressTextView;

    public final TextView durationTextView;

    /**
     * One of three ContextNavigationView fields, with participantsView and reviewsView. The
     * implementation fills each one from its own slot: 14, 12 and 13.
     */
    public final ContextNavigationView feedbackView;

    public final TextView groupTextView;

    /**
     * The implementation fills this field from the info_view slot, cast to CardView.
     */
    public final CardView cardView;

    public final CoordinatorLayout coordinator;

    public final ContextNavigationView participantsView;

    public final TextView teacherTextView;

    public final TextView titleTextView;

    public final ContextNavigationView reviewsView;

    public final TextView organisationTextView;

    public final PrimaryButton sendReportButton;

    public final TextView dateTimeTextView;

    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order; for example, addressTextView comes before
     * bottomNavigationView. Many neighbouring arguments share a type, such as dateTimeTextView and
     * durationTextView, or the three ContextNavigationView arguments, so a swap compiles and binds
     * the wrong view. The three Guideline arguments are not stored.
     */
    public FragmentActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addressTextView, BottomNavigationView bottomNavigationView
            , CoordinatorLayout coordinator, TextView dateTimeTextView, TextView durationTextView
            , ContextNavigationView feedbackView, TextView groupTextView
            , Guideline guideline, CardView cardView, Guideline leftGd
            , TextView organisationTextView, ContextNavigationView participantsView
            , ContextNavigationView reviewsView, Guideline rightGd
            , PrimaryButton sendReportButton, TextView teacherTextView, TextView titleTextView
            , Toolbar toolbar
    ) {
        // The implementation passes 0 for _localFieldCount, so no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);

        // Assignments follow field order, which is independent of parameter order. Each parameter
        // goes to the field of the same name.
        this.bottomNavigationView = bottomNavigationView;
        this.addressTextView = addressTextView;
        this.durationTextView = durationTextView;
        this.feedbackView = feedbackView;
        this.groupTextView = groupTextView;
        this.cardView = cardView;
        this.coordinator = coordinator;
        this.participantsView = participantsView;
        this.teacherTextView = teacherTextView;
        this.titleTextView = titleTextView;
        this.reviewsView = reviewsView;
        this.organisationTextView = organisationTextView;
        this.sendReportButton = sendReportButton;
        this.dateTimeTextView = dateTimeTextView;
        this.toolbar = toolbar;
    }
}
