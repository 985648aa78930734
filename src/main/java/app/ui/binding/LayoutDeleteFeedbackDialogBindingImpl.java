/*
 * Concrete binding for the delete-feedback dialog. A static id-to-slot table tells mapBindings
 * where to put the message and the two buttons, and the root ConstraintLayout fills slot 0. The
 * constructor then tags the root with this binding and requests a rebind. There are no variables
 * or observed fields, so executeBindings only clears the dirty bit that the constructor and
 * invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * The message and both buttons are all TextViews, so swapping two of the casts below would still
 * compile.
 */
public class LayoutDeleteFeedbackDialogBindingImpl extends LayoutDeleteFeedbackDialogBinding {
  /**
   * Maps each view id to its slot in the array from mapBindings. Slots 1 to 3 must agree with the
   * casts in the private constructor, or a button ends up in the wrong field.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.message, 1);
    viewIds.put(R.id.no_button, 2);
    viewIds.put(R.id.yes_button, 3);
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1;


  public LayoutDeleteFeedbackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 4 is the root at slot 0, then message, no button and yes button at slots 1–3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private LayoutDeleteFeedbackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because this layout tracks no observable fields, which is also why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
, (TextView) bindings[1]
, (TextView) bindings[2]
, (TextView) bindings[3]
);
    // The root is slot 0, which viewIds never lists.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
