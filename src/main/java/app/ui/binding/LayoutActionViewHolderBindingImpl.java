/*
 * Binds a layout of two buttons and a guideline under a ConstraintLayout root; it holds no
 * variables and binds no expressions. The public constructor maps the views into one array, and
 * the private constructor casts each slot and hands the views to the base binding. One dirty bit,
 * read and written under the instance lock, is set at construction and by invalidateAll and
 * cleared by executeBindings. That bit is all hasPendingBindings checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutActionViewHolderBindingImpl extends LayoutActionViewHolderBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slot numbers run opposite to the base constructor's order: scan 1, guideline 2, add 3.
    viewIds.put(R.id.scan_button, 1);
    viewIds.put(R.id.guideline, 2);
    viewIds.put(R.id.add_button, 3);
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1;


  public LayoutActionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 4 is the root plus slots 1–3. A new id here needs the count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  private LayoutActionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (Button) bindings[3]
, (Guideline) bindings[2]
, (Button) bindings[1]
);
    // Slot 0 is always the root view, so this cast fails unless the layout root is a
    // ConstraintLayout.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Starts dirty, so hasPendingBindings() returns true until executeBindings() runs.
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
    // No observable fields are registered, so nothing ever triggers a rebind from here.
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
