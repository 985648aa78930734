/*
 * Abstract binding that keeps a reference to one AppEditText. The Impl subclass finds that view
 * and passes it to the constructor, and the final field never changes after that.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.AppEditText;

/**
 * Base binding for a layout whose bound view is one AppEditText.
 */
public abstract class LayoutContextSearchViewBinding extends ViewDataBinding {

    public final AppEditText searchEditText;

    public LayoutContextSearchViewBinding(Object bindingComponent, View root, int localFieldCount, AppEditText searchEditText) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
    }

}
