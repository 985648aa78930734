/*
 * Base for PIN entry screens that share one layout and a numeric pad. observeViewModel creates the
 * view model, so it must run before setupRecyclerView, which binds that view model into the
 * layout. Each pad key calls an abstract hook, and each navigation event stores a timestamp before
 * navigating.
 */
package ui.pincode

import android.content.Context
import com.zalvitia.mosdollet.R
import app.adapters.ListSpacingDecoration
import app.adapters.PinPadAdapter
import app.common.NavigationUtils
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.binding.FragmentSetupPincodeBinding
import app.ui.pincode.viewmodel.PinCodeViewModel

abstract class BasePinCodeFragment : BaseBindingFragment<FragmentSetupPincodeBinding>() {

    lateinit var viewModel: PinCodeViewModel
    private lateinit var pinPadAdapter: PinPadAdapter

    abstract fun createViewModel(): PinCodeViewModel
    abstract fun onNumberEntered(number: Int) // используется только для реализации PinPadAdapter
    abstract fun onClearPin() // используется только для реализации PinPadAdapter
    abstract fun onForgotPin() // используется только для реализации PinPadAdapter

    override fun getLayoutId() = R.layout.fragment_setup_pincode

    override fun observeViewModel(context: Context) {
        viewModel = createViewModel()

        // Every navigation event overwrites the stored time with the current milliseconds, then
        // hands the event to NavigationUtils.
        viewModel.navigation.observe(this) { navigationData ->
            // remember when the PIN code was last entered
            context.getSharedPreferences("LONGEVITY_SP", Context.MODE_PRIVATE).edit()
                .putLong("pin_code_enter_time_sp", System.currentTimeMillis()).apply()

            NavigationUtils.navigate(this, navigationData)
        }
    }

    override fun setupRecyclerView(context: Context) {
        // Setting the lifecycle owner lets the layout's LiveData bindings update while the view is
        // alive.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The backspace key clears the last digit, and the exit key leads to the forgot-PIN hook.
        pinPadAdapter = PinPadAdapter().apply {
            onNumberClick = {
                onNumberEntered(it)
            }
            onBackspaceClick = {
                onClearPin()
            }
            onExitClick = {
                onForgotPin()
            }
        }
        // The spacing decoration is added each time this setup runs.
        binding.pinPadRecycler.adapter = pinPadAdapter
        binding.pinPadRecycler.addItemDecoration(ListSpacingDecoration(context))
    }

    override fun clearState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
    }

    /**
     * Back navigation is turned off for every PIN screen built on this base.
     */
    override fun isBackEnabled() = false
}
