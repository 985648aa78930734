/*
 * Connects the PIN pad layout to a PinCodeViewModel through a bit mask of dirty flags. Field
 * changes reported to onFieldChange and calls to setViewModel each set a bit and request a rebind.
 * executeBindings then takes and clears the mask under the lock and re-reads only the observables
 * whose bits are set. It re-registers them in their slots and writes text, visibility, active
 * count or a shake animation to the views. The constructor maps the views, tags the root with this
 * binding and schedules the first full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ObservableValue;
import app.ui.pincode.viewmodel.PinCodeViewModel;
import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.PinsView;
import androidx.databinding.ObservableField;

/**
 * Binding for the PIN pad layout. Five view-model observables drive the error text, hint and pins
 * indicator. The logo and keypad list are mapped only.
 */
public class FragmentSetupPincodeBindingImpl extends FragmentSetupPincodeBinding  {

    /**
     * Maps ids of views without binding expressions to their slot in the mapBindings array. Slots
     * 0-3 are the tagged root, hint, pins and error views.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.logo, 4);
        viewIndexes.put(R.id.pin_pad_recycler, 5);
    }
    /**
     * Starts at -1 and is replaced by 64 in the constructor. onFieldChange, setViewModel and
     * invalidateAll only OR in or reset bits, and executeBindings is the only place that clears
     * them.
     */
    public long dirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept because the base has no field for it.
     */
    public final ConstraintLayout rootLayout;


    public FragmentSetupPincodeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Slots are error text 3, logo 4, hint 1, pins 2 and recycler 5. The 5 passed to super is
        // the number of observable slots, ids 0-4 in updateRegistration.
        super(bindingComponent, view, 5, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes)[3], (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes)[4], (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes)[1], (PinsView) ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes)[2], (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes)[5]);

        // Tagged views carry their tag only for lookup by mapBindings, so it is cleared once they
        // are mapped.
        this.errorTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes)[0];
        this.rootLayout.setTag(null);
        this.hintTextView.setTag(null);
        this.pinsView.setTag(null);

        // Stores this binding on the root view so it can be found from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit 0x40 is set. It is part of every mask below, so the first
            // pass reads and applies all five values.
            this.dirtyFlags = 64;
        }
        // Schedules the first pass instead of running it inside the constructor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets a bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bits 0-4 track the observable fields, 0x20 the view model, 0x40 the initial bind.
        boolean viewModelPinErrorEventGetValue = false;
        int viewModelHintResGetValue = 0;
        int viewModelClearResGetValue = 0;
        int viewModelErrorResGetValue = 0;
        boolean viewModelWrongPinEventGetValue = false;
        ObservableField viewModelPinErrorEvent = null;
        ObservableField viewModelHintRes = null;
        ObservableField viewModelWrongPinEvent = null;
        ObservableField viewModelClearRes = null;
        ObservableField viewModelErrorRes = null;
        // Read once into a local, so one pass works with a single view model throughout.
        PinCodeViewModel viewModel = this.mViewModel;

        // 127 is 0x7F, every tracked bit. Each inner mask is one field bit plus 0x60, e.g. 97 =
        // 0x40|0x20|0x01. A first bind or a new view model therefore refreshes every field.
        if ((dirtyFlags & 127) != 0) {
            // Example: after pinErrorEvent changes, the mask is 0x01. 0x01 & 127 passes the outer
            // test and 0x01 & 97 is nonzero, while masks 98, 100, 104 and 112 give zero, so only
            // this block and the shake check run.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelPinErrorEvent = viewModel.pinErrorEvent;
                }
                // This runs even with a null view model, so the slot always follows the current
                // observable or none.
                updateRegistration(0, viewModelPinErrorEvent);
                // A null holder or null value keeps the default false.
                Boolean pinErrorEvent = viewModelPinErrorEvent != null ? (Boolean) viewModelPinErrorEvent.get() : null;
                if (pinErrorEvent != null) {
                    viewModelPinErrorEventGetValue = pinErrorEvent;
                }
            }
            // 98 is 0x40|0x20|0x02, the wrongPinEvent bit plus the two shared ones.
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelWrongPinEvent = viewModel.wrongPinEvent;
                }
                updateRegistration(1, viewModelWrongPinEvent);
                Boolean wrongPinEvent = viewModelWrongPinEvent != null ? (Boolean) viewModelWrongPinEvent.get() : null;
                if (wrongPinEvent != null) {
                    viewModelWrongPinEventGetValue = wrongPinEvent;
                }
            }
            // 100 pairs the shared bits with the hintRes bit 0x04.
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelHintRes = viewModel.hintRes;
                }
                updateRegistration(2, viewModelHintRes);
                // safeUnbox turns a null Integer into 0.
                viewModelHintResGetValue = safeUnbox(viewModelHintRes != null ? (Integer) viewModelHintRes.get() : null);
            }
            // 104 pairs the shared bits with the clearRes bit 0x08.
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    viewModelClearRes = viewModel.clearRes;
                }
                updateRegistration(3, viewModelClearRes);
                viewModelClearResGetValue = safeUnbox(viewModelClearRes != null ? (Integer) viewModelClearRes.get() : null);
            }
            // 112 pairs the shared bits with the errorRes bit 0x10.
            if ((dirtyFlags & 112) != 0) {
                if (viewModel != null) {
                    viewModelErrorRes = viewModel.errorRes;
                }
                updateRegistration(4, viewModelErrorRes);
                viewModelErrorResGetValue = safeUnbox(viewModelErrorRes != null ? (Integer) viewModelErrorRes.get() : null);
            }
        }
        // These tests reuse the same masks as the reads above, so a view is written only when its
        // value was just read; an unread value would still hold its default of 0 or false.
        if ((dirtyFlags & 112) != 0) {
            // The text comes from errorRes while visibility follows wrongPinEvent. The two update
            // independently.
            this.errorTextView.setText(viewModelErrorResGetValue);
        }
        if ((dirtyFlags & 98) != 0) {
            this.errorTextView.setVisibility(viewModelWrongPinEventGetValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 100) != 0) {
            // As with the error text, setText with an int treats the value as a string resource
            // id.
            this.hintTextView.setText(viewModelHintResGetValue);
        }
        if ((dirtyFlags & 104) != 0) {
            // The integer from clearRes is handed to setActiveCount unchanged.
            this.pinsView.setActiveCount(viewModelClearResGetValue);
        }
        if ((dirtyFlags & 97) != 0) {
            // Only true starts the shake. False does not stop one already running.
            if (viewModelPinErrorEventGetValue) {
                // The animation is loaded again on every true value, so each new event starts a
                // fresh shake.
                this.pinsView.startAnimation(AnimationUtils.loadAnimation(this.pinsView.getContext(), R.anim.shaking));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a field, the view model or the first bind, counts as
            // pending.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Called when a registered observable notifies; returning true marks the change as handled so
     * a rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 pinErrorEvent, 1 wrongPinEvent,
        // 2 hintRes, 3 clearRes, 4 errorRes.
        if (localFieldId == 0) {
            return onChangeViewModelPinErrorEvent((ObservableValue) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelWrongPinEvent((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelHintRes((ObservableField) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelClearRes((ObservableField) object, fieldId);
        }
        // Ids outside 0 to 4 are never registered by this binding and are reported as not handled.
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelErrorRes((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelPinErrorEvent(ObservableValue observableValue, int fieldId) {
        // Only fieldId 0 marks the field dirty. Other property ids from the same observable return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x01 is tested by masks 97 and 127 in executeBindings.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelWrongPinEvent(ObservableField observableReference, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x02 pairs with mask 98.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelHintRes(ObservableField observableReference, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x04 pairs with mask 100.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelClearRes(ObservableField observableReference, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x08 pairs with mask 104.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelErrorRes(ObservableField observableReference, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x10 pairs with mask 112.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setViewModel(PinCodeViewModel pinCodeViewModel) {
        this.mViewModel = pinCodeViewModel;
        synchronized (this) {
            // Bit 0x20 also makes executeBindings move every registration slot from the old
            // model's observables to the new one's, or clear them when the model is null.
            this.dirtyFlags |= 32;
        }
        // Property id 1 is notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending field bits with the initial-bind bit,
            // which covers all of them anyway.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable accepted; any other id returns false and leaves the view model
        // unchanged.
        if (variableId == 1) {
            setViewModel((app.ui.pincode.viewmodel.PinCodeViewModel) variable);
            return true;
        }
        return false;
    }
}
