/*
 * Passes the component, root and observed-field count to ViewDataBinding for an action view
 * holder; the two buttons and the guideline it receives are kept in no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActionViewHolderBinding extends ViewDataBinding {


  /**
   * LayoutActionViewHolderBindingImpl passes slots 3, 2, 1 here: add button, guideline, scan
   * button.
   */
  public LayoutActionViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , Button addButton
    , Guideline guideline
    , Button scanButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);

  }
}
