/*
 * Abstract binding for a participant row that keeps three ImageViews and an initials TextView in
 * final fields. Each is assigned once in the constructor from views that the Impl subclass maps,
 * and nothing here changes them later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHistoryParticipantViewHolderBinding extends ViewDataBinding {

    public final ImageView barcodeIcon;

    public final ImageView documentIcon;

    public final TextView initialsTextView;

    /**
     * Filled by the subclass from slot 1 (visited_image), passed as the last constructor argument.
     */
    public final ImageView visitedImage;

    /**
     * navigateButton is received but not stored. Four of the five arguments are ImageView, so the
     * order must match LayoutHistoryParticipantViewHolderBindingImpl exactly.
     */
    public LayoutHistoryParticipantViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView barcodeIcon, ImageView navigateButton
            , ImageView documentIcon, TextView initialsText
            , ImageView visitedImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.barcodeIcon = barcodeIcon;
        this.documentIcon = documentIcon;
        this.initialsTextView = initialsText;
        this.visitedImage = visitedImage;
    }
}
