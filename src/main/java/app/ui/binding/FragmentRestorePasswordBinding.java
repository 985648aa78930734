/*
 * Holds the password-restore screen's views as final fields, assigned once from positional
 * constructor arguments. The subclass passes seven views. After ViewDataBinding is initialised,
 * the input, coordinator, button and toolbar are kept, and the three guidelines are not.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.InputView;
import com.zalvitia.mosdollet.ui.views.InverseButton;

/**
 * Holds the email entry screen: the input view, send button, toolbar and the coordinator that
 * callers pass as root.
 */
public abstract class FragmentRestorePasswordBinding extends ViewDataBinding {

    /**
     * Stored from the emailInputView parameter, which the subclass reads from slot 5.
     */
    public final InputView inputView;
    /**
     * The root layout from slot 0. The subclass clears its plain tag through this field.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final InverseButton sendButton;
    public final Toolbar toolbar;

    /**
     * The three Guideline parameters share a type, so the compiler cannot check their order
     * against the caller.
     */
    public FragmentRestorePasswordBinding(Object bindingComponent, View root, int localFieldCount, InputView emailInputView,
                                 Guideline horizontalGl, Guideline leftGd, Guideline rightGd,
                                 CoordinatorLayout coordinatorLayout, InverseButton sendButton, Toolbar toolbar) {
        // The subclass passes 0 for the local field count, since no fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.inputView = emailInputView;
        this.coordinatorLayout = coordinatorLayout;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
}
