/*
 * Concrete binding for a layout whose root view is the AppEditText itself. The constructor maps
 * that single view, registers itself on the root and requests one rebind. The layout declares no
 * variables and observes no fields, so the binding cycle only sets and clears a dirty bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.AppEditText;

/**
 * The AppEditText is the root and the only slot of the mapBindings array.
 */
public class LayoutContextSearchViewBindingImpl extends LayoutContextSearchViewBinding  {

    public long dirtyFlags = -1L;


    public LayoutContextSearchViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // With count 1 and no id map, mapBindings returns a one-element array whose slot 0 is the
        // root. If the root is not an AppEditText, the cast throws ClassCastException here.
        super(bindingComponent, view, 0, (AppEditText) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);

        // The tag is needed only for lookup by mapBindings.
        this.searchEditText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial-bind bit only. It is cleared on the first executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
