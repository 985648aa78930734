/*
 * Creates the terms screen binding by mapping a LinearLayout root and a toolbar from the layout,
 * then tags the root with this binding and schedules a first pass. With nothing observed and no
 * variables, that pass and every later one only clear a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class FragmentTermsBindingImpl extends FragmentTermsBinding {
  /**
   * Only the toolbar is registered, at slot 1; the root needs no entry because mapBindings puts it
   * at slot 0.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
  }

  public final LinearLayout rootLayout;
  /**
   * Holds -1 before the constructor replaces it with 1.
   */
  public long dirtyFlags = -1;


  public FragmentTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 2 covers the LinearLayout root at slot 0 and the toolbar at slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private FragmentTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since nothing is registered for observation.
    super(bindingComponent, root, 0
, (Toolbar) bindings[1]
);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    // Stores this binding on the root view under the dataBinding key. This is kept apart from the
    // plain tag cleared above.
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
    // No observable is registered, so no change is handled.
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
