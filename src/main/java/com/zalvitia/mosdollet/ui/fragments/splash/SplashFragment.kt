/*
 * Shows the splash screen briefly, then picks the first destination from the session and PIN state
 * held by PinCodeViewModel. Setting the view model's mutableState fires the state observer, which
 * passes the NavigationData to navigate.
 */
package com.zalvitia.mosdollet.ui.fragments.splash

import android.content.Context
import androidx.lifecycle.Observer
import app.ui.binding.FragmentSplashBinding
import app.common.NavigationData
import app.common.navigate
import app.mobile.core.ui.base.BaseBindingFragment
import app.auth.viewmodel.PinCodeViewModel
import com.zalvitia.mosdollet.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SplashFragment : BaseBindingFragment<FragmentSplashBinding>() {

    private lateinit var viewModel: PinCodeViewModel

    override fun initializeNothing() {
    }

    override fun setupViewModel(context: Context) {
        viewModel = getViewModel { parametersOf() }
        viewModel.state.observe(this, Observer {
            navigate(it)
        })
    }

    override fun setupViews(context: Context) {
        view?.let {
            // The choice runs 400 ms after setup on the view's handler; if there is no view yet,
            // nothing is posted and no navigation happens.
            it.postDelayed({
                viewModel.apply {
                    // Route to PIN entry or login depending on session and PIN state
                    when {
                        // Each of the four combinations matches exactly one branch. PIN set and
                        // logged in goes to enterPinCodeFragment, and every other case goes to
                        // loginFragment. activitiesListFragment is the third argument in all four.
                        authUseCase.isLoggedIn() && this.pinCodeUseCase.isPinSet() ->
                            mutableState.value = NavigationData(null, R.id.enterPinCodeFragment, R.id.activitiesListFragment)
                        !authUseCase.isLoggedIn() && pinCodeUseCase.isPinSet() ->
                            mutableState.value = NavigationData(null, R.id.loginFragment, R.id.activitiesListFragment)
                        !authUseCase.hasToken() && !pinCodeUseCase.isPinSet() ->
                            mutableState.value = NavigationData(null, R.id.loginFragment, R.id.activitiesListFragment)
                        authUseCase.hasToken() && !pinCodeUseCase.isPinSet() ->
                            mutableState.value = NavigationData(null, R.id.loginFragment, R.id.activitiesListFragment)
                    }
                }
            }, 400L)
        }
    }

    override fun hasBottomNavigation() = false

    override fun getLayout() = R.layout.fragment_splash

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
