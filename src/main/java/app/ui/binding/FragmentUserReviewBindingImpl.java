/*
 * Builds the user review binding from an inflated layout. Twelve layout ids map to slots 1 to 12,
 * and mapBindings returns a thirteen-element array with the CoordinatorLayout root at slot 0. The
 * private constructor casts each slot into the base constructor. The root is tagged with this
 * binding and a first pass is scheduled; with no variables or observables, every pass only clears
 * the pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.AppEditText;
import com.zalvitia.mosdollet.ui.views.PrimaryButton;

public class FragmentUserReviewBindingImpl extends FragmentUserReviewBinding {
  public static final SparseIntArray viewIds;
  static {
    // The empty view at slot 9 is cast to plain View; every other slot has a narrower type.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.mark_text_view, 2);
    viewIds.put(R.id.rating_bar, 3);
    viewIds.put(R.id.review_text_view, 4);
    viewIds.put(R.id.input_number_text_view, 5);
    viewIds.put(R.id.slash_text_view, 6);
    viewIds.put(R.id.input_constraint_text_view, 7);
    viewIds.put(R.id.review_edit_text, 8);
    viewIds.put(R.id.empty_view, 9);
    viewIds.put(R.id.buttons_view, 10);
    viewIds.put(R.id.add_review_button, 11);
    viewIds.put(R.id.update_review_button, 12);
  }

  /**
   * Kept here because the base class stores no root field.
   */
  public final CoordinatorLayout rootLayout;
  /**
   * Starts at -1 and is narrowed to 1 by the constructor; executeBindings sets 0.
   */
  public long dirtyFlags = -1;


  public FragmentUserReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 13 is the root at slot 0 plus slots 1–12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
  }

  private FragmentUserReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base's name order: slots 11, 10, 9, 7, 5, 2, 3, 8, 4, 6, 1, 12. Slots
    // 11 and 12 are the add and update buttons, both PrimaryButton.
    super(bindingComponent, root, 0
, (PrimaryButton) bindings[11]
, (RelativeLayout) bindings[10]
, (View) bindings[9]
, (TextView) bindings[7]
, (TextView) bindings[5]
, (TextView) bindings[2]
, (RatingBar) bindings[3]
, (AppEditText) bindings[8]
, (TextView) bindings[4]
, (TextView) bindings[6]
, (Toolbar) bindings[1]
, (PrimaryButton) bindings[12]
);
    rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the plain tag on the root before the binding is stored under its own dataBinding key.
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Starts dirty, so hasPendingBindings() is true until executeBindings() clears it.
    synchronized(this) {
      dirtyFlags = 1L;
    }
     requestRebind();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the base was given 0 local fields and nothing is registered.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets to the constructor's value rather than ORing, since only one bit is used.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every id; this binding has no variables to set.
    return false;
  }
}
