package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a selectable list row: avatar, checkbox, icon and label.
 */
public abstract class CheckableItemBaseBinding extends ViewDataBinding  {

    public final ImageView avatarImage;
    public final CheckBox selectionCheckBox;
    public final ImageView iconImage;
    public final TextView labelText;

    public CheckableItemBaseBinding(Object obj, View view, int i, ImageView imageView, CheckBox checkBox, ImageView imageView2, ImageView imageView3, TextView textView) {
        super(obj, view, i);
        this.avatarImage = imageView;
        this.selectionCheckBox = checkBox;
        this.iconImage = imageView2;
        this.labelText = textView;
    }

}
