package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TextLabelBinding extends TextLabelBaseBinding {


  public long dirtyFlags = -1;


  public TextLabelBinding(g.k.e bindingComponent, View root) {

    // With no id map and count 1, bindings holds just the root at slot 0.
    final Object[] bindings = ViewDataBinding.j(bindingComponent, root, 1, null);
    super(bindingComponent, root, 0
, (TextView) bindings[0]
);

    // Clears the plain tag of the root TextView; the dataBinding keyed tag below is unaffected.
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
