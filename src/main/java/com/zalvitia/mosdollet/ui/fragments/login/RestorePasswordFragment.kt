/*
 * Asks for an e-mail address and starts a password-reset request. setupObservers gets a
 * RestorePasswordViewModel with empty parameters and observes its error and success LiveData. The
 * input field and the send button both lead to validateEmail. A true success value starts a
 * network call built from SendPasswordEmailHandlerSetup, and RestorePasswordResultObserver
 * observes its result. The toolbar's back arrow navigates up.
 */
package com.zalvitia.mosdollet.ui.fragments.login

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentRestorePasswordBinding
import app.common.NavigationUtils
import app.repository.SendPasswordEmailHandlerSetup
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.login.RestorePasswordResultObserver
import app.ui.login.viewmodel.RestorePasswordViewModel
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.network.api.networkCall
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class RestorePasswordFragment : BaseBindingFragment<FragmentRestorePasswordBinding>() {

  companion object {

    const val INITIAL_INDEX = 0

    fun getViewModel(fragment: RestorePasswordFragment) : RestorePasswordViewModel {
      return fragment.viewModel
    }

    fun getBinding(fragment: RestorePasswordFragment) : FragmentRestorePasswordBinding {
      return fragment.binding
    }
  }

  private lateinit var viewModel: RestorePasswordViewModel

  override fun setupObservers(context: Context) {
    viewModel = getViewModel(parameters = RestorePasswordParametersProvider.emptyParams)

    viewModel.apply {
      emailErrorLiveData.observe(this@RestorePasswordFragment) { errorMessage ->
        if (errorMessage != null) {
          // Null errors are ignored; typing clears a shown error through the text listener.
          binding.inputView.showError(errorMessage)
        }
      }

      restoreSuccessLiveData.observe(this@RestorePasswordFragment) { state ->
        if (state == true) {
          NavigationUtils.hideKeyboard(activity)

          // email!! throws if no text was entered before success is emitted.
          networkCall(
            viewModelScope,
            SendPasswordEmailHandlerSetup(
              userRepository,
              email!!
            )
          ).observe(this@RestorePasswordFragment, RestorePasswordResultObserver(this@RestorePasswordFragment))
        }
      }
    }
  }

  override fun setupViews(context: Context) {
    binding.inputView.apply {
      // Each edit stores the text as the view model's email and clears any shown error at once.
      textChangeListener = { text ->
        viewModel.email = text

        binding.inputView.setError(null)
      }

      setImeOptions(EditorInfo.IME_ACTION_DONE)

      // The e-mail input type lets the keyboard offer address-friendly keys.
      setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

      setActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
          EditorInfo.IME_ACTION_DONE -> {
            // DONE and the send button both call validateEmail, so both take the same validation
            // and network path. Other IME actions return false and are not consumed.
            getViewModel(this@RestorePasswordFragment).validateEmail()

            return@OnEditorActionListener true
          }
        }

        return@OnEditorActionListener false
      })
    }

    binding.sendButton.setClickListener(
      object: View.OnClickListener {
        override fun onClick(v: View?) {
          getViewModel(this@RestorePasswordFragment).validateEmail()
        }
      }
    )
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_restore_password
  }

  override fun setupToolbar(context: Context) {
    binding.toolbar.apply {
      // The back arrow navigates up the navigation stack, returning to the login screen when that
      // screen opened this one.
      setNavigationIcon(R.drawable.ic_back)

      setNavigationOnClickListener(
        object: View.OnClickListener {
          override fun onClick(v: View?) {
            NavHostFragment.findNavController(this@RestorePasswordFragment).navigateUp()
          }
        }
      )
    }
  }

  override fun onBindingReady() {
  }

  override fun isToolbarVisible(): Boolean {
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * invoke always returns an empty parametersOf(), so the view model is resolved with no extra
   * arguments.
   */
  private class RestorePasswordParametersProvider : Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters {
      return parametersOf()
    }
    companion object {
      val emptyParams = RestorePasswordParametersProvider()
    }
  }
}
