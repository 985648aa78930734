/*
 * Keeps the review editing screen's views as final fields, assigned once when constructed. After
 * ViewDataBinding is initialised, only the input counter, rating bar, edit text and toolbar are
 * stored. The other four views are accepted and dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.AppEditText;

/**
 * Keeps four of the eight views passed in. Arguments bind by position, so the parameter order is
 * part of the contract with subclasses.
 */
public abstract class FragmentReviewDetailsBinding extends ViewDataBinding {
    /**
     * Stored from the second view argument. Its neighbours inputConstraintTextView and
     * markTextView are not kept.
     */
    public final TextView inputNumberTextView;
    public final RatingBar ratingBar;
    public final AppEditText reviewEditText;
    public final Toolbar toolbar;

    public FragmentReviewDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView inputConstraintTextView, TextView inputNumberTextView, TextView markTextView,
            RatingBar ratingBar, AppEditText reviewEditText, TextView reviewTextView, TextView slashTextView,
            Toolbar toolbar) {
        // The subclass passes 0 for the local field count, since it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.inputNumberTextView = inputNumberTextView;
        this.ratingBar = ratingBar;
        this.reviewEditText = reviewEditText;
        this.toolbar = toolbar;
    }

}
