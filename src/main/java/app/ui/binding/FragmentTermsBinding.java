package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout that exposes only a Toolbar.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding  {

    public final Toolbar toolbar;

    public FragmentTermsBinding(Object obj, View view, int i, Toolbar toolbar2) {
        super(obj, view, i);
        this.toolbar = toolbar2;
    }

}
