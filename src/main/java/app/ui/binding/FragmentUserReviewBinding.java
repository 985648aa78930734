/*
 * Exposes the views of a user review screen: add and update buttons, a buttons container, the
 * input number text, a rating bar, an edit text and a toolbar. The constructor receives twelve
 * views from a subclass and keeps seven of them as fields. It passes the component, root and
 * observed-field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.AppEditText;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

public abstract class FragmentUserReviewBinding extends ViewDataBinding {
  public final PrimaryButton addReviewButton;
  public final RelativeLayout buttonsView;
  public final TextView inputNumberTextView;
  public final RatingBar ratingBar;
  public final AppEditText reviewEditText;
  public final Toolbar toolbar;
  public final PrimaryButton updateReviewButton;


  /**
   * Parameters come in name order. Five TextViews and two PrimaryButtons share types, so a
   * misplaced argument from a subclass still compiles.
   */
  public FragmentUserReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , PrimaryButton addReviewButton
    , RelativeLayout buttonsView
    , View emptyView
    , TextView inputConstraintTextView
    , TextView inputNumberTextView
    , TextView markTextView
    , RatingBar ratingBar
    , AppEditText reviewEditText
    , TextView reviewTextView
    , TextView slashTextView
    , Toolbar toolbar
    , PrimaryButton updateReviewButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    // This and updateReviewButton are both PrimaryButton. FragmentUserReviewBindingImpl passes slot
    // 11 first and slot 12 last.
    this.addReviewButton = addReviewButton;
    this.buttonsView = buttonsView;
    // Of the five TextView parameters, only inputNumberTextView is kept.
    this.inputNumberTextView = inputNumberTextView;
    this.ratingBar = ratingBar;
    this.reviewEditText = reviewEditText;
    this.toolbar = toolbar;
    this.updateReviewButton = updateReviewButton;
  }
}
