/*
 * Keeps a one-bit pending flag for the data binding framework. The constructor maps the root,
 * clears its tag, stores this binding on it and schedules a pass. executeBindings, invalidateAll
 * and hasPendingBindings then only write or read that flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.R;

/**
 * Binding whose only mapped view is the CoordinatorLayout root. With no expressions or indexes,
 * mapBindings gets null and one slot.
 */
public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    /**
     * Holds -1 until the constructor sets 1; any nonzero value reads as pending.
     */
    public long dirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;


    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, view, 0);

        // The root is cast to CoordinatorLayout, so a layout with another root type fails here
        // with a ClassCastException.
        this.coordinatorLayout = (CoordinatorLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
        this.coordinatorLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial-bind bit only. executeBindings clears it and touches no view.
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
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same single bit as the constructor, so a forced rebind repeats the empty first pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
