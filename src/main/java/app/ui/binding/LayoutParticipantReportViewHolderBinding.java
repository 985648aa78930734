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

    public LayoutParticipantReportViewHolderBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3) {
        super(obj, view, i);
        this.barcodeIcon = imageView;
        this.documentIcon = imageView2;
        this.initialsTextView = textView;
        this.visitedImage = imageView3;
    }

}
