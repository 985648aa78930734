/*
 * Holds a binding base for a list-item layout with barcode and document icons, an initials label
 * and a visited marker. Each view is exposed as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a document list item: barcode and document icons, initials text and a visited
 * marker.
 */
public abstract class LayoutParticipantReportViewHolderBinding extends ViewDataBinding  {

    public final ImageView barcodeIcon;
    public final ImageView documentIcon;
    public final TextView initialsTextView;
    public final ImageView visitedImage;

    /**
     * barcodeIcon, documentIcon and visitedImage are all ImageView, so only the argument order
     * decides which view ends up in which field.
     */
    public LayoutParticipantReportViewHolderBinding(Object bindingComponent, View root, int localFieldCount, ImageView barcodeIcon, ImageView documentIcon, TextView initialsTextView, ImageView visitedImage) {
        super(bindingComponent, root, localFieldCount);
        this.barcodeIcon = barcodeIcon;
        this.documentIcon = documentIcon;
        this.initialsTextView = initialsTextView;
        this.visitedImage = visitedImage;
    }

}
