package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class SectionBinding extends SectionBaseBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.section_name_text_view, 1);
  }

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;


  public SectionBinding(g.k.e bindingComponent, View root) {

    // Count 2 means a LinearLayout root at slot 0 and the section name at slot 1.
    final Object[] bindings = ViewDataBinding.j(bindingComponent, root, 2, viewIds);
    super(bindingComponent, root, 0
, (TextView) bindings[1]
);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    // The keyed tag on the root points back to this binding, apart from the plain tag cleared
    // above.
    root.setTag(g.k.k.a.dataBinding, this);

    // g() reports true from here until e() resets the flags to 0.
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
