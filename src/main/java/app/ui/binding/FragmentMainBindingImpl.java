/*
 * Maps a two-slot layout, a FrameLayout root and one title text, onto FragmentMainBinding and
 * keeps one dirty flag. The constructor clears the root's mapping tag, stores itself on the root
 * and requests a rebind. executeBindings only clears the flag, and invalidateAll sets it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.app_name_title, 1);
  }

  public final FrameLayout rootLayout;
  /**
   * Holds all bits until the constructor writes 1, and afterwards only 0 and 1 are stored.
   */
  public long dirtyFlags = -1;


  public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 2 covers the FrameLayout root at slot 0 and the title at slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (TextView) bindings[1]
);
    rootLayout = (FrameLayout) bindings[0];
    // Slot 0 is the root, and its mapping tag is no longer needed once mapBindings has filled both
    // slots.
    rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key. The plain tag cleared above is
    // separate.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Starts dirty, so hasPendingBindings() returns true until executeBindings() resets it.
    synchronized(this) {
      dirtyFlags = 1L;
    }
     requestRebind();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from expressions, so resetting the flag is the whole pass.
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
    // No observable slots exist, so changes never cause a rebind.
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
    // No variables exist, so every id is refused.
    return false;
  }
}
