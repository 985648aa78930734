/*
 * Abstract base for the participant details layout that receives all 29 mapped views and keeps
 * fifteen as public fields. The kept fields cover the personal detail texts, the review block with
 * its controls, the coordinator and the toolbar. Dividers, hint texts and other layout-only views
 * arrive only so the subclass can pass every slot by position. The subclass supplies dirty
 * tracking and any rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Keeps 15 of the layout's views as fields. The rest are passed in but not stored.
 */
public abstract class FragmentParticipantBinding extends ViewDataBinding {
    public final PrimaryButton addReviewButton;
    /**
     * deleteReviewIcon and updateReviewIcon share the type ImageButton, so swapping them in a
     * subclass call still compiles and silently exchanges the two fields.
     */
    public final ImageButton deleteReviewIcon;
    public final TextView documentsTextView;
    public final ConstraintLayout feedbackBlock;
    public final TextView nameTextView;
    public final TextView phoneTextView;
    public final RatingBar ratingBar;
    public final TextView reviewDateTextView;
    public final TextView reviewTextView;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView skmNumberTextView;
    public final TextView skmSeriesTextView;
    public final TextView statusTextView;
    public final Toolbar toolbar;
    public final ImageButton updateReviewIcon;

    /**
     * Takes 29 views, one per slot of the layout. Hints, dividers, the guideline,
     * calendarReviewIcon and reviewTitleTextView are dropped after the call. Subclasses must pass
     * the views in this parameter order, which differs from the slot numbering.
     */
    public FragmentParticipantBinding(Object bindingComponent, View root, int localFieldCount, PrimaryButton addReviewButton,
                                       ImageView calendarReviewIcon, ImageButton deleteReviewIcon, TextView documentsHintTextView,
                                       TextView documentsTextView, View downReviewDivider, ConstraintLayout feedbackBlock,
                                       Guideline guideline, TextView nameTextView, View phoneDivider, TextView phoneHintTextView,
                                       TextView phoneTextView, RatingBar ratingBar, TextView reviewDateTextView, TextView reviewTextView,
                                       TextView reviewTitleTextView, CoordinatorLayout coordinatorLayout,
                                       View skmNumberDivider, TextView skmNumberHintTextView, TextView skmNumberTextView, View skmSeriesDivider,
                                       TextView skmSeriesHintTextView, TextView skmSeriesTextView, View statusDivider, TextView statusHintTextView,
                                       TextView statusTextView, Toolbar toolbar, ImageButton updateReviewIcon, View upperReviewDivider) {
        // localFieldCount is forwarded unchanged; FragmentParticipantBindingImpl passes 0.
        super(bindingComponent,root,localFieldCount);
        // Many parameters share the types TextView or View, so a subclass call with two of them
        // swapped still compiles and puts the wrong view in a field. Only the position of an
        // argument links a slot to a field.
        this.addReviewButton = addReviewButton;
        this.deleteReviewIcon = deleteReviewIcon;
        this.documentsTextView = documentsTextView;
        this.feedbackBlock = feedbackBlock;
        this.nameTextView = nameTextView;
        this.phoneTextView = phoneTextView;
        this.ratingBar = ratingBar;
        this.reviewDateTextView = reviewDateTextView;
        this.reviewTextView = reviewTextView;
        // Filled from the parameter that sits between reviewTitleTextView and the divider views,
        // not from the first position, so a subclass must put the coordinator there.
        this.coordinatorLayout = coordinatorLayout;
        this.skmNumberTextView = skmNumberTextView;
        this.skmSeriesTextView = skmSeriesTextView;
        this.statusTextView = statusTextView;
        this.toolbar = toolbar;
        this.updateReviewIcon = updateReviewIcon;
    }
}
