/*
 * Holds a binding base for a selectable list row. It exposes a checkbox, barcode and document
 * icons, and an initials label as public final fields.
 */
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

    /**
     * The barcode, document and icon parameters are all ImageView, so a reordered call still
     * compiles. The field each view lands in depends only on its position in the argument list.
     */
    public LayoutParticipantViewHolderBinding(Object bindingComponent, View root, int localFieldCount, ImageView barcodeIcon, CheckBox checkbox, ImageView documentIcon, ImageView icon, TextView initialsTextView) {
        super(bindingComponent, root, localFieldCount);
        this.barcodeIcon = barcodeIcon;
        this.checkbox = checkbox;
        this.documentIcon = documentIcon;
        this.initialsTextView = initialsTextView;
    }

}
