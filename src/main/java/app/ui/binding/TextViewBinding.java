package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TextViewBinding extends TextViewBaseBinding {


  public long dirtyFlags = -1;


  public TextViewBinding(g.k.e bindingComponent, View root) {

    // No id map and count 1 mean the only slot is 0, the root itself.
    final Object[] bindings = ViewDataBinding.j(bindingComponent, root, 1, null);
    super(bindingComponent, root, 0
, (TextView) bindings[0]
);

    // textView is the root, so this clears its plain tag. The keyed tag set next is stored
    // separately.
    textView.setTag(null);
    root.setTag(g.k.k.a.dataBinding, this);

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
