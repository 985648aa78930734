package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class AppTitleBinding extends AppTitleBaseBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.app_name_title, 1);
  }

  public final FrameLayout rootLayout;
  public long dirtyFlags = -1;


  public AppTitleBinding(g.k.e bindingComponent, View root) {

    // Count 2 covers the FrameLayout root at slot 0 and the title at slot 1.
    final Object[] bindings = ViewDataBinding.j(bindingComponent, root, 2, viewIds);
    super(bindingComponent, root, 0
, (TextView) bindings[1]
);
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key. The plain tag cleared above is
    // separate.
    root.setTag(g.k.k.a.dataBinding, this);

    // Starts dirty, so g() returns true until e() resets it.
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
