/*
 * Concrete binding for a layout whose root view is the TextView itself. It maps that one view,
 * records itself on the root under the dataBinding key and requests a rebind. No data is bound, so
 * executeBindings only resets the dirty flag that the constructor and invalidateAll set to 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LayoutExitViewHolderBindingImpl extends LayoutExitViewHolderBinding {


  public long dirtyFlags = -1;


  public LayoutExitViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // No id map and count 1 mean the only slot is 0, the root itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private LayoutExitViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (TextView) bindings[0]
);

    // textView is the root, so this clears its plain tag. The keyed tag set next is stored
    // separately.
    textView.setTag(null);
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

  /**
   * Reads the flag under the same lock that executeBindings and invalidateAll use to write it, so
   * a check from another thread sees the latest value.
   */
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
