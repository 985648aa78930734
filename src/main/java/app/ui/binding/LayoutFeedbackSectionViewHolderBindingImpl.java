/*
 * Concrete binding for a section header row. Following the static table, mapBindings places the
 * root LinearLayout in slot 0 and the section_name_text_view view in slot 1, and the constructor
 * passes slot 1 up to the base class. It then registers itself on the root and requests a rebind.
 * No variables or fields are bound, so the only state is a dirty flag, set to 1 on creation or by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

public class LayoutFeedbackSectionViewHolderBindingImpl extends LayoutFeedbackSectionViewHolderBinding {
  /**
   * Static and shared by every instance. It is built once when the class loads, before any
   * constructor reads it.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.section_name_text_view, 1);
  }

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;


  public LayoutFeedbackSectionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 2 means a LinearLayout root at slot 0 and the section name at slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private LayoutFeedbackSectionViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (TextView) bindings[1]
);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    // The keyed tag on the root points back to this binding, apart from the plain tag cleared
    // above.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // hasPendingBindings() reports true from here until executeBindings() resets the flags to 0.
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
