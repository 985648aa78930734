/*
 * Binds a layout whose root is itself the only TextView. With no id table, mapBindings returns a
 * one-slot array, and slot 0 goes to the base as pinNumberTextView. No variables or observables
 * exist. A single dirty flag, set by the constructor and by invalidateAll and cleared by
 * executeBindings, is the only state that hasPendingBindings reports.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LayoutPinNumberViewHolderBindingImpl extends LayoutPinNumberViewHolderBinding {


  /**
   * All bits are set here, and the constructor replaces the value with 1.
   */
  public long dirtyFlags = -1;


  public LayoutPinNumberViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // With no id map and count 1, bindings holds just the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private LayoutPinNumberViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (TextView) bindings[0]
);

    // Clears the plain tag of the root TextView; the dataBinding keyed tag below is unaffected.
    pinNumberTextView.setTag(null);
    // The root and pinNumberTextView are the same view, so this key tag sits on the TextView
    // itself.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized(this) {
      dirtyFlags = 1L;
    }
     // Schedules the first pass. hasPendingBindings is true until the pass runs.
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
      // Both reading and clearing the flag happen under this lock, so a pass finished on another
      // thread is seen here.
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
      // Sets the flag again, and the pass scheduled next clears it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
