package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionBaseBinding extends ViewDataBinding {
  public final TextView sectionNameTextView;


  /**
   * SectionBinding passes the section name view from slot 1 as textView.
   */
  public SectionBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , TextView textView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.sectionNameTextView = textView;
  }
}
