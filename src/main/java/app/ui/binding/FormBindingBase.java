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
public abstract class FormBindingBase extends ViewDataBinding {

    public final Button submitButton;
    public final AppEditText editText1;
    public final TextInputLayout inputLayout1;
    public final AppEditText editText2;
    public final TextInputLayout inputLayout2;
    public final AppEditText editText3;
    public final TextInputLayout inputLayout3;
    public final AppEditText editText4;
    public final TextInputLayout inputLayout4;
    public final AppEditText editText5;
    public final TextInputLayout inputLayout5;
    public final AppEditText editText6;
    public final TextInputLayout inputLayout6;
    public final Toolbar toolbar;

    /**
     * Parameters alternate edit text and input layout for each field, and the header TextView sits
     * between pair 1 and pair 2. Keep each pair adjacent, since same-typed neighbours can swap
     * unnoticed.
     */
    public FormBindingBase(Object bindingComponent, View root, int localFieldCount, Button submitButton,
                           AppEditText editText1, TextInputLayout inputLayout1, TextView headerText,
                           AppEditText editText2, TextInputLayout inputLayout2, AppEditText editText3,
                           TextInputLayout inputLayout3, AppEditText editText4, TextInputLayout inputLayout4,
                           AppEditText editText5, TextInputLayout inputLayout5, AppEditText editText6,
                           TextInputLayout inputLayout6, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.editText1 = editText1;
        this.inputLayout1 = inputLayout1;
        this.editText2 = editText2;
        this.inputLayout2 = inputLayout2;
        this.editText3 = editText3;
        this.inputLayout3 = inputLayout3;
        this.editText4 = editText4;
        this.inputLayout4 = inputLayout4;
        this.editText5 = editText5;
        this.inputLayout5 = inputLayout5;
        this.editText6 = editText6;
        this.inputLayout6 = inputLayout6;
        this.toolbar = toolbar;
    }
}
