package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.SwitcherView;

public class SwitcherBinding extends SwitcherBaseBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.switcher_view, 1);
  }

  public final FrameLayout rootLayout;
  public long dirtyFlags = -1;


  public SwitcherBinding(g.k.e bindingComponent, View root) {

    // Count 2 means a FrameLayout root at slot 0 and the switcher view at slot 1.
    final Object[] bindings = ViewDataBinding.j(bindingComponent, root, 2, viewIds);
    super(bindingComponent, root, 0
, (SwitcherView) bindings[1]
);
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key, separate from the plain tag.
    root.setTag(g.k.k.a.dataBinding, this);

    synchronized(this) {
      dirtyFlags = 1L;
    }
     n();
  }
  /**
   * e() and g() both lock on this, so flags cleared on one thread are seen by g() on another.
   */
  @Override
  public void e() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean g() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean k(int id, Object  obj, int mask) {
    return false;
  }

}
