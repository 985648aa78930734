package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class ToolbarLayoutBinding extends ToolbarBaseBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
  }

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;


  public ToolbarLayoutBinding(g.k.e bindingComponent, View root) {

    // Count 2 covers the LinearLayout root at slot 0 and the toolbar at slot 1.
    final Object[] bindings = ViewDataBinding.j(bindingComponent, root, 2, viewIds);
    super(bindingComponent, root, 0
, (Toolbar) bindings[1]
);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    // Stores this binding on the root view under the dataBinding key. This is kept apart from the
    // plain tag cleared above.
    root.setTag(g.k.k.a.dataBinding, this);

    // Starts dirty, so g() returns true until e() runs.
    synchronized(this) {
      dirtyFlags = 1L;
    }
     n();
  }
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
