package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * The three ImageViews share a type, so passing them in the wrong order to the base compiles
 * without error.
 */
public class SelectableItemBinding extends CheckableItemBaseBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.checkbox, 1);
    viewIds.put(R.id.initials_text_view, 2);
    viewIds.put(R.id.barcode_icon, 3);
    viewIds.put(R.id.document_icon, 4);
    viewIds.put(R.id.icon, 5);
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1;


  public SelectableItemBinding(g.k.e bindingComponent, View root) {

    // Count 6 is the root plus slots 1–5.
    final Object[] bindings = ViewDataBinding.j(bindingComponent, root, 6, viewIds);
    // The base order differs from slot order: barcode icon 3, checkbox 1, document icon 4, icon 5,
    // initials 2.
    super(bindingComponent, root, 0
, (ImageView) bindings[3]
, (CheckBox) bindings[1]
, (ImageView) bindings[4]
, (ImageView) bindings[5]
, (TextView) bindings[2]
);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(g.k.k.a.dataBinding, this);

    // Starts dirty, so g() is true until e() clears it.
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
