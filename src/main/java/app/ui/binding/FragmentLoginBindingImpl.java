/*
 * Maps the eleven-slot login layout onto FragmentLoginBinding and keeps one dirty flag for the
 * runtime. Construction runs mapBindings once and casts the slots into the base constructor in its
 * parameter order. It then keeps the root CoordinatorLayout, clears its mapping tag, stores itself
 * on the root and requests a rebind. executeBindings only clears the flag, because no view takes a
 * value from an expression.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.InputView;
import com.zalvitia.mosdollet.ui.views.InverseButton;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // The guidelines take slots 1–3 and 8; inputs, buttons and texts fill the rest.
    viewIds.put(R.id.left_gd, 1);
    viewIds.put(R.id.right_gd, 2);
    viewIds.put(R.id.horizontal_gl, 3);
    viewIds.put(R.id.login_input_view, 4);
    viewIds.put(R.id.password_input_view, 5);
    viewIds.put(R.id.sign_in_button, 6);
    viewIds.put(R.id.forgot_password_text_view, 7);
    viewIds.put(R.id.bottom_guid_line, 8);
    viewIds.put(R.id.email_text_view, 9);
    viewIds.put(R.id.terms_and_conditions_text_view, 10);
  }

  public final CoordinatorLayout rootLayout;
  /**
   * Holds all bits until the constructor writes 1, and afterwards only 0 and 1 are used.
   */
  public long dirtyFlags = -1;


  public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 11 is the root at slot 0 plus slots 1–10. Adding an id means raising this.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base's name order, so slots run 8, 9, 7, 3, 1, 4, 5, 2, 6, 10. For
    // example, forgot password is slot 7 and goes third.
    super(bindingComponent, root, 0
, (Guideline) bindings[8]
, (TextView) bindings[9]
, (TextView) bindings[7]
, (Guideline) bindings[3]
, (Guideline) bindings[1]
, (InputView) bindings[4]
, (InputView) bindings[5]
, (Guideline) bindings[2]
, (InverseButton) bindings[6]
, (TextView) bindings[10]
);
    // The root CoordinatorLayout is slot 0 and is not passed to the base.
    rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the mapping tag on slot 0 now that mapBindings has found every view.
    rootLayout.setTag(null);
    // Lets the runtime look this binding up from the root view under the dataBinding key.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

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
      // True from construction or invalidateAll until executeBindings has run.
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable slots were passed to the base, so this never requests a rebind.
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
    // No variable ids are handled, so every call returns false.
    return false;
  }
}
