/*
 * Declares the binding for a PIN setup screen: the error and hint texts, the pins indicator and
 * the keypad list, plus a view model reference. A subclass finds the views in the inflated layout
 * and passes them here; the logo image is received but not stored. The view model reaches the
 * views only through setViewModel, whose subclass version records the change and schedules a
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.pincode.viewmodel.PinCodeViewModel;

/**
 * Holds the PIN entry screen's views plus the PinCodeViewModel they are bound to.
 */
public abstract class FragmentSetupPincodeBinding extends ViewDataBinding {
    /**
     * Set only through setViewModel, which subclasses implement.
     */
    public PinCodeViewModel mViewModel;


    public final android.widget.TextView errorTextView;
    public final android.widget.TextView hintTextView;
    public final com.zalvitia.mosdollet.ui.views.PinsView pinsView;
    public final androidx.recyclerview.widget.RecyclerView pinPadRecycler;
    /**
     * Views arrive in the order error text, logo, hint, pins, list; subclasses must pass them in
     * that order.
     */
    public FragmentSetupPincodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorTextView
        , android.widget.ImageView logoImageView
        , android.widget.TextView hintTextView
        , com.zalvitia.mosdollet.ui.views.PinsView pinsView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorTextView = errorTextView;
        this.hintTextView = hintTextView;
        this.pinsView = pinsView;
        this.pinPadRecycler = recyclerView;
    }

    /**
     * Returns whatever was last stored in mViewModel, which may be null.
     */
    public PinCodeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The shown implementation stores the model, marks bit 0x20 dirty and requests a rebind.
     */
    public abstract void setViewModel(PinCodeViewModel viewModel);
}
