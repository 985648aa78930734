/*
 * Holds a binding base for a layout made of a single TextView. That view is exposed as
 * pinNumberTextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a single-TextView layout; the subclass hands that view in as textView.
 */
public abstract class LayoutPinNumberViewHolderBinding extends ViewDataBinding {
  public final TextView pinNumberTextView;


  public LayoutPinNumberViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , TextView textView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    // The textView parameter is stored under the field name pinNumberTextView.
    this.pinNumberTextView = textView;
  }
}
