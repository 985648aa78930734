/*
 * Abstract binding that keeps one TextView, supplied by its Impl subclass from the mapped views,
 * in a final field set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout whose single bound view is a TextView, exposed as textView.
 */
public abstract class LayoutExitViewHolderBinding extends ViewDataBinding {
  public final TextView textView;


  public LayoutExitViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , TextView textView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.textView = textView;
  }
}
