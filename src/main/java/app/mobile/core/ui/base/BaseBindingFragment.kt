/*
 * Base for data-binding fragments. It inflates the layout, calls a fixed chain of empty hooks at
 * view creation, resume and view destruction, and offers snackbar helpers and the PIN lock
 * callbacks. Subclasses override only the hooks they need, and the call order in onViewCreated and
 * onDestroyView is the contract between this class and them. The layout id comes from a chain of
 * three overridable getters. The snackbar field holds only the indefinite snackbar from
 * showSnackbar.
 */
package app.mobile.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.NavigationData
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.zalvitia.mosdollet.R
import ui.pincode.PinCodeCallbacks

/**
 * Inflates the layout into [binding], then runs the hooks in the order the screens rely on:
 * toolbar, view model, observers, list, views.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment(), PinCodeCallbacks {

    /**
     * Reassigned on every onCreateView, since the view is built again after each onDestroyView.
     * Reading it before the first inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    var snackbar: Snackbar? = null

    /**
     * A subclass may override any one of the three getters. The chain ends in getLayout(), which
     * returns 0, so one of them must return a real layout id.
     */
    open fun getLayoutId(): Int = getLayoutResId()
    open fun getLayoutResId(): Int = getLayout()
    open fun getLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Both hooks run before onViewCreated: binding already exists, but no view model or
        // observer has been set up yet.
        onBindingReady()
        onViewBound()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        onInitialize()
        initializeNothing()
        setupToolbar(context)
        setupViewModel(context)
        onViewCreated(context)
        observeViewModel(context)
        observeData(context)
        setupObservers(context)
        bindObservers(context)
        setupRecyclerView(context)
        setupViews(context)
        bindViews(context)
        setupInputs(context)
        // Last hook, called once every setup step above has run.
        onViewReady()
    }

    override fun onResume() {
        super.onResume()
        onFragmentResume()
        onResumeHook()
    }

    override fun onDestroyView() {
        // The snackbar is dropped first, so it is not held past the view it was made on. The
        // subclass clear hooks then run before super.onDestroyView().
        snackbar = null
        clearState()
        clearViews()
        clearBindings()
        releaseBinding()
        releaseResources()
        super.onDestroyView()
    }

    open fun setupToolbar(context: Context) {}
    open fun setupViewModel(context: Context) {}
    open fun onViewCreated(context: Context) {}
    open fun observeViewModel(context: Context) {}
    open fun observeData(context: Context) {}
    open fun setupObservers(context: Context) {}
    open fun bindObservers(context: Context) {}
    open fun setupRecyclerView(context: Context) {}
    open fun setupViews(context: Context) {}
    open fun bindViews(context: Context) {}
    open fun setupInputs(context: Context) {}

    open fun onBindingReady() {}
    open fun onViewBound() {}
    open fun onInitialize() {}
    open fun initializeNothing() {}
    open fun onViewReady() {}
    open fun onEmpty() {}
    open fun onFragmentResume() {}
    open fun onResumeHook() {}
    open fun clearState() {}
    open fun clearViews() {}
    open fun clearBindings() {}
    open fun releaseBinding() {}
    open fun releaseResources() {}

    open fun isToolbarVisible() = true
    open fun hasBottomNavigation() = true
    open fun isBackEnabled() = true

    /**
     * Indefinite: the screens show it while their activity is not editable and dismiss it
     * themselves. A snackbar already up stays.
     */
    fun showSnackbar(view: View, @StringRes message: Int, callback: BaseTransientBottomBar.BaseCallback<Snackbar>) {
        if (snackbar?.isShownOrQueued == true) return
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).addCallback(callback).apply { show() }
    }

    fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    fun hideSnackbar() = dismissSnackbar()

    fun showError(message: String?) {
        // Falls back to the generic error string when message is null. This snackbar is not stored
        // in snackbar, so dismissSnackbar never affects it.
        Snackbar.make(binding.root, message ?: getString(R.string.errors_unexpected_error), Snackbar.LENGTH_LONG).show()
    }

    /** Screens behind the PIN: not the splash, login or PIN screens. */
    override fun isBehindPinCode() = isBackEnabled() && isToolbarVisible() && hasBottomNavigation()

    /** Re-lock: PIN entry, which pops back to this screen once the PIN is right. */
    override fun askForPinCode() {
        // The current destination id, or null when there is none, goes into NavigationData under
        // EXTRA_KEY. The first NavigationData argument is null.
        val navController = findNavController()
        navController.navigate(R.id.enterPinCodeFragment, bundleOf(
                NavigationData.EXTRA_KEY to NavigationData(null, navController.currentDestination?.id)))
    }
}
