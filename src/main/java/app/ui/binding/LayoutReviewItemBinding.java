/*
 * Base type for the review row binding. Its constructor takes eleven views by position, forwards
 * the component, root and field count to ViewDataBinding, and stores nine of the views in public
 * final fields. The calendar icon and divider arguments are accepted but have no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

/**
 * Holds the views of a swipeable list row: layouts, name, subtitle, price, rating, and the edit
 * and delete buttons.
 */
public abstract class LayoutReviewItemBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final ConstraintLayout itemLayout;
    public final TextView nameTextView;
    public final RatingBar ratingBar;
    public final ImageButton deleteButton;
    public final TextView reviewDateTextView;
    public final TextView reviewTextView;
    /**
     * In LayoutReviewItemBindingImpl this is the root view from slot 0, so the row's root is the
     * SwipeLayout.
     */
    public final SwipeLayout swipeLayout;
    public final ImageButton editButton;

    /**
     * The two ConstraintLayouts and the two ImageButtons, with delete before edit, can swap
     * without a compile error. Keep the order callers use.
     */
    public LayoutReviewItemBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout containerLayout, ImageView calendarReviewIcon,
                                View divider, ConstraintLayout itemLayout, TextView nameText,
                                RatingBar ratingBar, ImageButton deleteButton, TextView reviewDateTextView,
                                TextView reviewTextView, SwipeLayout swipeLayout, ImageButton editButton) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.itemLayout = itemLayout;
        // The parameter is nameText but the field is nameTextView; both hold the same view.
        this.nameTextView = nameText;
        this.ratingBar = ratingBar;
        // In LayoutReviewItemBindingImpl, delete receives the remove_button view and edit receives
        // update_button.
        this.deleteButton = deleteButton;
        this.reviewDateTextView = reviewDateTextView;
        this.reviewTextView = reviewTextView;
        this.swipeLayout = swipeLayout;
        this.editButton = editButton;
    }
}
