/*
 * Binds a ConstraintLayout-rooted list row with a checkbox, an initials label and three
 * ImageViews. mapBindings fills a six-slot array from viewIds, and the private constructor passes
 * slots 3, 1, 4, 5 and 2 to the base in parameter order. It keeps slot 0 as rootLayout. There are
 * no variables or observables, so one dirty flag, guarded by synchronized(this), records only
 * whether a binding pass is still pending.
 */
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
public class LayoutParticipantViewHolderBindingImpl extends LayoutParticipantViewHolderBinding {
  /**
   * Slots 1 to 5 hold the row's views, and slot 0 is the root, which gives the size of 6 used
   * below.
   */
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
  /**
   * The -1 initializer has every bit set. The constructor overwrites it with 1.
   */
  public long dirtyFlags = -1;


  public LayoutParticipantViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 6 is the root plus slots 1–5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  private LayoutParticipantViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order differs from slot order: barcode icon 3, checkbox 1, document icon 4, icon 5,
    // initials 2.
    super(bindingComponent, root, 0
, (ImageView) bindings[3]
, (CheckBox) bindings[1]
, (ImageView) bindings[4]
, (ImageView) bindings[5]
, (TextView) bindings[2]
);
    // Slot 0 is the root and the only ConstraintLayout in the array.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // Stores this binding under the dataBinding key, which setTag keeps apart from the plain tag
    // cleared above.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Starts dirty, so hasPendingBindings() is true until executeBindings() clears it.
    synchronized(this) {
      dirtyFlags = 1L;
    }
     requestRebind();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on data, so a pass only sets the flag back to 0.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true after the constructor or invalidateAll, and false once a pass has run.
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks the row pending, and requestRebind schedules the pass that clears the flag.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }
}
