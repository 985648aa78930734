/*
 * Abstract base for the login layout that keeps the two inputs, the sign-in button and three texts
 * as public fields. The four guidelines are accepted so that the subclass can pass every mapped
 * view by position, but none of them is stored. Dirty tracking is left to
 * FragmentLoginBindingImpl.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.InputView;
import com.zalvitia.mosdollet.ui.views.InverseButton;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final TextView emailTextView;
  public final TextView restorePasswordTextView;
  public final InputView loginInputView;
  public final InputView passwordInputView;
  public final InverseButton signInButton;
  public final TextView termsTextView;


  /**
   * Parameters come in name order. Three TextViews and four Guidelines share types, so a subclass
   * passing one into the wrong position still compiles.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount
    , Guideline bottomGuidLine
    , TextView emailTextView
    , TextView forgotPasswordText
    , Guideline horizontalGuidingLine
    , Guideline leftGuidingLine
    , InputView loginInputView
    , InputView passwordInputView
    , Guideline rightGuidingLine
    , InverseButton signInButton
    , TextView termsTextView
  ) {
    // Forwards the observable slot count, and FragmentLoginBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);

    this.emailTextView = emailTextView;
    // The field name differs from its parameter, forgotPasswordText.
    this.restorePasswordTextView = forgotPasswordText;
    this.loginInputView = loginInputView;
    this.passwordInputView = passwordInputView;
    this.signInButton = signInButton;
    this.termsTextView = termsTextView;
  }
}
