/*
 * Binds a FrameLayout-rooted layout that contains a single SwitcherView. mapBindings builds a
 * two-slot array from viewIds, slot 1 goes to the base, and slot 0 is kept as rootLayout. The
 * binding has no variables or observables. One dirty flag, set by the constructor and by
 * invalidateAll and cleared by executeBindings, drives hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.SwitcherView;

public class LayoutQuestionViewHolderBindingImpl extends LayoutQuestionViewHolderBinding {
  /**
   * Registers only the switcher view, at slot 1. The root fills slot 0 without an entry here.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.switcher_view, 1);
  }

  public final FrameLayout rootLayout;
  /**
   * Every bit is set at first, and the constructor writes 1 before any pass runs.
   */
  public long dirtyFlags = -1;


  public LayoutQuestionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 2 means a FrameLayout root at slot 0 and the switcher view at slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private LayoutQuestionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (SwitcherView) bindings[1]
);
    rootLayout = (FrameLayout) bindings[0];
    // Clears the root's plain tag. The dataBinding key set next is not affected.
    rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key, separate from the plain tag.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized(this) {
      dirtyFlags = 1L;
    }
     // Requests the first pass, which sets the flag to 0.
     requestRebind();
  }
  /**
   * executeBindings() and hasPendingBindings() both lock on this, so flags cleared on one thread are seen by hasPendingBindings() on another.
   */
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
    // No observables are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks the binding pending again, and the scheduled pass clears the flag.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    return false;
  }
}
