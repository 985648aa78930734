/*
 * Holds a binding base for a layout in which a LinearLayout contains an image and a text. It
 * exposes all three views as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutNavigationButtonBinding extends ViewDataBinding {
    public final ImageView image;
    public final LinearLayout containerLayout;
    public final TextView text;

    /**
     * In the shown subclass, containerLayout receives slot 0, so it doubles as the layout's root
     * view.
     */
    public LayoutNavigationButtonBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, LinearLayout containerLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        // The imageView and textView parameters are stored under the shorter field names image and
        // text.
        this.image = imageView;
        this.containerLayout = containerLayout;
        this.text = textView;
    }

}
