/*
 * Abstract base for a two-slot layout that receives the title TextView but keeps no field for it,
 * so no views are reachable through this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {


  /**
   * FragmentMainBindingImpl passes slot 1, the app name title, as appNameTitle.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , TextView appNameTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);

  }
}
