package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.SwitcherView;

public abstract class SwitcherBaseBinding extends ViewDataBinding {
  public final SwitcherView switcherView;


  /**
   * SwitcherBinding supplies this view from slot 1, with its FrameLayout root at slot 0.
   */
  public SwitcherBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , SwitcherView switcherView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.switcherView = switcherView;
  }
}
