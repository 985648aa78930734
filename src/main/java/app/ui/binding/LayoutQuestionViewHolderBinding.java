/*
 * Holds a binding base for a layout that wraps one SwitcherView, exposed as a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.SwitcherView;

public abstract class LayoutQuestionViewHolderBinding extends ViewDataBinding {
  public final SwitcherView switcherView;


  /**
   * LayoutQuestionViewHolderBindingImpl supplies this view from slot 1, with its FrameLayout root
   * at slot 0.
   */
  public LayoutQuestionViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , SwitcherView switcherView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    // Assigned only after the parent constructor has finished.
    this.switcherView = switcherView;
  }
}
