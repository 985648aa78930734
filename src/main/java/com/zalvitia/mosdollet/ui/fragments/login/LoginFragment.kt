/*
 * Runs the sign-in screen, where the user enters a login and password and then validates them,
 * opens password recovery or opens the terms. setupObservers gets a LoginViewModel and a
 * ProfileViewModel from Koin and observes the login view model's LiveData. setupViews reads both
 * view models, which only setupObservers assigns, so setupObservers must run first. When
 * validation succeeds, the success LiveData starts a network login whose result goes to
 * LoginResultObserver. The small nested classes use a kind code to choose which field or action
 * they serve: 0 for login or restore, 1 for password or terms, 2 for sign-in.
 */
package com.zalvitia.mosdollet.ui.fragments.login

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentLoginBinding
import app.common.NavigationUtils
import app.repository.LoginCallHandlerSetup
import app.repository.LoginResultHandler
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.login.LoginResultObserver
import app.ui.login.viewmodel.LoginViewModel
import app.ui.profile.viewmodel.ProfileViewModel
import app.ui.profile.viewmodel.logOut
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.network.api.networkCall
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>() {

  companion object {

    /**
     * Base for the kind codes that the nested classes switch on. The codes run 0, 1 and 2, and
     * only these three are used.
     */
    const val INITIAL_INDEX = 0

    /**
     * Nested private classes reach the private lateinit view model and binding through these
     * accessors. Calling either one before its property is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun getViewModel(fragment: LoginFragment) : LoginViewModel {
      return fragment.viewModel
    }

    fun getBinding(fragment: LoginFragment) : FragmentLoginBinding {
      return fragment.binding
    }
  }

  private lateinit var viewModel: LoginViewModel

  private lateinit var viewModelLogOut: ProfileViewModel

  // to notice when the e-mail text is copied
  private var clipboardManager: ClipboardManager? = null

  // The view's clipboard listener, removed with the view.
  private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

  override fun setupObservers(context: Context) {
    // Both providers are Function0 instances that yield empty parameter lists, so Koin resolves
    // each view model with no extra arguments.
    viewModel = getViewModel(parameters = LoginParametersProvider.viewModelParams)
    viewModelLogOut = getViewModel(parameters = LoginParametersProvider.logOutParams)

    viewModel.apply {
      loginErrorLiveData.observe(viewLifecycleOwner, LoginErrorObserver(INITIAL_INDEX, this@LoginFragment))

      passwordErrorLiveData.observe(viewLifecycleOwner, LoginErrorObserver(INITIAL_INDEX + 1, this@LoginFragment))

      // Each true emission starts a new network call and a new observer. The observers above and
      // below live with the view, so a view built again (back from the terms) adds no second one.
      loginSuccessLiveData.observe(viewLifecycleOwner) { success ->
        if (success == true) {
          NavigationUtils.hideKeyboard(activity)

          // The non-null assertions throw if login or password is still null when success is
          // emitted. LiveData map passes each network emission through LoginResultHandler before
          // LoginResultObserver sees it.
          networkCall(
            viewModelScope,
            LoginCallHandlerSetup(
              userRepository,
              login!!,
              password!!
            )
          ).map(
            LoginResultHandler(userRepository)
          ).observe(this@LoginFragment, LoginResultObserver(this@LoginFragment))
        }
      }

      // Each emitted state is handed to NavigationUtils.navigate, which chooses the next
      // destination.
      loginStateLiveData.observe(viewLifecycleOwner) { data ->
        NavigationUtils.navigate(this@LoginFragment, data)
      }
    }

    //init clipboardManager
    clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
  }

  override fun setupViews(context: Context) {
    // logOut is launched in the ProfileViewModel's own scope each time the views are set up. That
    // scope belongs to the view model, so the call is not tied to the view.
    viewModelLogOut.apply {
      viewModelScope.launch {
        logOut()
      }
    }

    binding.loginInputView.apply {
      textChangeListener = LoginTextChangeListener(INITIAL_INDEX, this@LoginFragment)

      // NEXT on the login field moves focus to the password field, and DONE on the password field
      // validates. Returning true consumes the action; any other action returns false and falls
      // through.
      setImeOptions(EditorInfo.IME_ACTION_NEXT)

      setActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
          EditorInfo.IME_ACTION_NEXT -> {
            binding.passwordInputView.editText?.requestFocus()

            return@OnEditorActionListener true
          }
        }

        return@OnEditorActionListener false
      })
    }

    binding.passwordInputView.apply {
      textChangeListener = LoginTextChangeListener(INITIAL_INDEX + 1, this@LoginFragment)

      setImeOptions(EditorInfo.IME_ACTION_DONE)

      setActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
          EditorInfo.IME_ACTION_DONE -> {
            NavigationUtils.hideKeyboard(activity)

            getViewModel(this@LoginFragment).validateInput()

            return@OnEditorActionListener true
          }
        }

        return@OnEditorActionListener false
      })
    }

    // Text is put back from the view model, so typed values survive when the view is rebuilt.
    binding.loginInputView.setText(viewModel.login)

    binding.passwordInputView.setText(viewModel.password)

    binding.restorePasswordTextView.apply {
      setOnClickListener(LoginClickListener(INITIAL_INDEX, this@LoginFragment))
    }

    binding.termsTextView.apply {
      setOnClickListener(LoginClickListener(INITIAL_INDEX + 1, this@LoginFragment))
    }

    binding.signInButton.apply {
      setClickListener(LoginClickListener(INITIAL_INDEX + 2, this@LoginFragment))
    }

    // Called on every clipboard change. It shows a snackbar only when the first clip item's text
    // equals emailTextView's text exactly. Copying an address that differs by even one character
    // shows nothing.
    clipboardManager?.addPrimaryClipChangedListener(
      object : ClipboardManager.OnPrimaryClipChangedListener {

        override fun onPrimaryClipChanged() {
          val clipboardText = clipboardManager?.primaryClip?.getItemAt(0)?.text.toString()

          val emailText = binding.emailTextView.text.toString()

          if (emailText == clipboardText) {
            binding.apply {
              Snackbar.make(root, root.context.getString(R.string.snackbar_text_success_copy, clipboardText), Snackbar.LENGTH_LONG)
                .apply {
                  setBackgroundTint(ContextCompat.getColor(root.context, R.color.login_snackbar_background_color))
                }.show()
            }
          }
        }
      }.also { clipListener = it }
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The callback is tied to the fragment's lifecycle and always enabled. Back on this screen
    // finishes the activity instead of popping the navigation stack.
    requireActivity().onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          activity?.finish()
        }
      }
    )
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_login
  }

  override fun onBindingReady() {
  }

  override fun isToolbarVisible(): Boolean {
    return false
  }

  override fun onDestroyView() {
    // The listener captures binding. It is removed before super tears the view down, so a later
    // clipboard change cannot reach a destroyed view.
    clipboardManager?.removePrimaryClipChangedListener(clipListener)
    super.onDestroyView()
  }

  /**
   * kind 0 shows the error on the login field and any other kind on the password field. A null
   * value is ignored, so an error already shown stays until the text listener clears it.
   */
  private class LoginErrorObserver(private val kind: Int, private val fragment: LoginFragment) : Observer<Int?> {

    override fun onChanged(errorMessage: Int?) {
      if (errorMessage != null) {
        if (kind == INITIAL_INDEX) {
          getBinding(fragment).loginInputView.showError(errorMessage)
        } else {
          getBinding(fragment).passwordInputView.showError(errorMessage)
        }
      }
    }
  }

  /**
   * Every edit clears the field's error and stores the text in the view model: kind 0 goes to
   * login, any other kind to password.
   */
  private class LoginTextChangeListener(private val kind: Int, private val fragment: LoginFragment) : Function1<String?, Unit> {

    override fun invoke(text: String?) {
      if (kind == INITIAL_INDEX) {
        getBinding(fragment).loginInputView.setError(null)
        getViewModel(fragment).login = text
      } else {
        getBinding(fragment).passwordInputView.setError(null)
        getViewModel(fragment).password = text
      }
    }
  }

  /**
   * Kind 0 opens restore password, 1 opens terms and 2 runs validation. Any other kind does
   * nothing.
   */
  private class LoginClickListener(private val kind: Int, private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
      when (kind) {
        INITIAL_INDEX -> { NavHostFragment.findNavController(fragment).navigate(R.id.restorePasswordFragment, null) }
        INITIAL_INDEX + 1 -> { NavHostFragment.findNavController(fragment).navigate(R.id.termsFragment, null) }
        INITIAL_INDEX + 2 -> { getViewModel(fragment).validateInput() }
      }
    }
  }

  /**
   * Every branch returns an empty parametersOf(), so the two instances differ only in kind. The
   * private constructor limits them to the two companion instances.
   */
  private class LoginParametersProvider private constructor(private val kind: Int) : Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters {
      return when (kind) {
        INITIAL_INDEX -> parametersOf()

        INITIAL_INDEX + 1 -> parametersOf()

        else -> parametersOf()
      }
    }
    companion object {
      val viewModelParams = LoginParametersProvider(0)

      val logOutParams = LoginParametersProvider(1)
    }
  }
}
