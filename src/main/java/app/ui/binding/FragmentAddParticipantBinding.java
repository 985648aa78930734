package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.AppEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a form of six text inputs, each an AppEditText paired with its TextInputLayout, plus a
 * submit button and a toolbar.
 */
public abstract class FragmentAddParticipantBinding extends ViewDataBinding {

    public final Button submitButton;
    public final AppEditText nameEditText;
    public final TextInputLayout nameInputView;
    public final AppEditText patronymicEditText;
    public final TextInputLayout patronymicInputView;
    public final AppEditText phoneNumberEditText;
    public final TextInputLayout phoneNumberInputView;
    public final AppEditText skmNumberEditText;
    public final TextInputLayout skmNumberInputView;
    public final AppEditText skmSeriesEditText;
    public final TextInputLayout skmSeriesInputView;
    public final AppEditText surnameEditText;
    public final TextInputLayout surnameInputView;
    public final Toolbar toolbar;

    /**
     * Parameters alternate edit text and input layout for each field, and the header TextView sits
     * between pair 1 and pair 2. Keep each pair adjacent, since same-typed neighbours can swap
     * unnoticed.
     */
    public FragmentAddParticipantBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton,
                           AppEditText editText1, TextInputLayout inputLayout1, TextView headerText,
                           AppEditText editText2, TextInputLayout inputLayout2, AppEditText editText3,
                           TextInputLayout inputLayout3, AppEditText editText4, TextInputLayout inputLayout4,
                           AppEditText editText5, TextInputLayout inputLayout5, AppEditText editText6,
                           TextInputLayout inputLayout6, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameEditText = editText1;
        this.nameInputView = inputLayout1;
        this.patronymicEditText = editText2;
        this.patronymicInputView = inputLayout2;
        this.phoneNumberEditText = editText3;
        this.phoneNumberInputView = inputLayout3;
        this.skmNumberEditText = editText4;
        this.skmNumberInputView = inputLayout4;
        this.skmSeriesEditText = editText5;
        this.skmSeriesInputView = inputLayout5;
        this.surnameEditText = editText6;
        this.surnameInputView = inputLayout6;
        this.toolbar = toolbar;
    }
}
