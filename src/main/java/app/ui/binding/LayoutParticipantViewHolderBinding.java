package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a selectable list row: avatar, checkbox, icon and label.
 */
public abstract class LayoutParticipantViewHolderBinding extends ViewDataBinding  {

    public final ImageView barcodeIcon;
    public final CheckBox checkbox;
    public final ImageView documentIcon;
    public final TextView initialsTextView;

    public LayoutParticipantViewHolderBinding(Object obj, View view, int i, ImageView imageView, CheckBox checkBox, ImageView imageView2, ImageView imageView3, TextView textView) {
        super(obj, view, i);
        this.barcodeIcon = imageView;
        this.checkbox = checkBox;
        this.documentIcon = imageView2;
        this.initialsTextView = textView;
    }

}
