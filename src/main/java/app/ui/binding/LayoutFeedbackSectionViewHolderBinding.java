/*
 * Abstract binding for the section-name TextView. The constructor parameter is named textView but
 * is stored as sectionNameTextView, which is the only field this class exposes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutFeedbackSectionViewHolderBinding extends ViewDataBinding {
  public final TextView sectionNameTextView;


  /**
   * LayoutFeedbackSectionViewHolderBindingImpl passes the section name view from slot 1 as
   * textView.
   */
  public LayoutFeedbackSectionViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , TextView textView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.sectionNameTextView = textView;
  }
}
