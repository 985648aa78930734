/*
 * Declares the views of a participant entry form: six text fields, each with its wrapping input
 * layout, plus a submit button and a toolbar, for the generated subclass to supply. That subclass
 * maps the layout, casts each slot and passes the views through this constructor, which only
 * stores them. The optional fields text view is taken as a parameter but gets no field, so it
 * cannot be reached through this binding.
 */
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

    /**
     * The subclass fills this with the view whose id is add_button, not one named after submit.
     */
    public final Button submitButton;
    public final AppEditText nameEditText;
    public final TextInputLayout nameInputView;
    public final AppEditText patronymicEditText;
    public final TextInputLayout patronymicInputView;
    public final AppEditText phoneNumberEditText;
    public final TextInputLayout phoneNumberInputView;
    /**
     * The two skm pairs are stored as passed. The subclass takes them from slots 11 to 14, with
     * each edit text one slot after its input layout.
     */
    public final AppEditText skmNumberEditText;
    public final TextInputLayout skmNumberInputView;
    public final AppEditText skmSeriesEditText;
    public final TextInputLayout skmSeriesInputView;
    public final AppEditText surnameEditText;
    public final TextInputLayout surnameInputView;
    /**
     * Comes from slot 1, the first id the subclass registers.
     */
    public final Toolbar toolbar;

    /**
     * Parameters alternate edit text and input layout for each field, and the optional fields
     * TextView sits between the name pair and the patronymic pair. Keep each pair adjacent, since
     * same-typed neighbours can swap unnoticed.
     */
    public FragmentAddParticipantBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton,
                           AppEditText nameEditText, TextInputLayout nameInputView, TextView optionalFieldsTextView,
                           AppEditText patronymicEditText, TextInputLayout patronymicInputView, AppEditText phoneNumberEditText,
                           TextInputLayout phoneNumberInputView, AppEditText skmNumberEditText, TextInputLayout skmNumberInputView,
                           AppEditText skmSeriesEditText, TextInputLayout skmSeriesInputView, AppEditText surnameEditText,
                           TextInputLayout surnameInputView, Toolbar toolbar) {
        // The subclass passes 0 here, since the form observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameEditText = nameEditText;
        this.nameInputView = nameInputView;
        this.patronymicEditText = patronymicEditText;
        this.patronymicInputView = patronymicInputView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberInputView = phoneNumberInputView;
        this.skmNumberEditText = skmNumberEditText;
        this.skmNumberInputView = skmNumberInputView;
        this.skmSeriesEditText = skmSeriesEditText;
        this.skmSeriesInputView = skmSeriesInputView;
        this.surnameEditText = surnameEditText;
        this.surnameInputView = surnameInputView;
        this.toolbar = toolbar;
    }
}
