/*
 * Lets the user choose one of the roles carried in the "navigation_data_extra" argument, then on
 * OK runs UpdateUserCoroutine and navigates wherever navigationResult points. The role rows live
 * in viewModel.roleItems. They are built once in setupRecyclerView, changed in place by
 * onRoleChanged and republished through rolesLiveData, while roleSelectedLiveData gates the OK
 * button. Both the toolbar arrow and the system back button go to the login screen. The adapter
 * field is set in setupRecyclerView and read by the roles observer, so the list must be set up
 * before roles emits.
 */
package com.zalvitia.mosdollet.ui.fragments.login

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvitia.mosdollet.R
import app.adapters.ListItem
import app.adapters.RoleAdapter
import app.adapters.RoleItemData
import com.zalvitia.mosdollet.database.models.user.Roles
import app.ui.binding.FragmentChooseRoleBinding
import com.zalvitia.mosdollet.network.responses.LoginResponse
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.login.viewmodel.ChooseRoleViewModel
import app.common.navigate
import app.common.setBackArrow
import app.ui.login.viewmodel.UpdateUserCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChooseRoleFragment : BaseBindingFragment<FragmentChooseRoleBinding>() {
    override fun getLayoutResId() = R.layout.fragment_choose_role
    /**
     * Created lazily on first use, with the serialized navigation data as its parameter.
     */
    val viewModel: ChooseRoleViewModel by viewModel {
        parametersOf(arguments?.getSerializable("navigation_data_extra"))
    }
    override fun setupViews(context: Context) {
        binding.toolbar.setBackArrow { findNavController().navigate(R.id.action_chooseRoleFragment_to_loginFragment) }
    }
    override fun observeViewModel(context: Context) = viewModel.run {
        roles.observe(this@ChooseRoleFragment, Observer { adapter.items = it })
        // True only while some role is selected, so it enables the OK button.
        roleSelectedLiveData.observe(this@ChooseRoleFragment, Observer { binding.okButton.isEnabled = it })
        navigationResult.observe(this@ChooseRoleFragment, Observer(this@ChooseRoleFragment::navigate))
        // Tied to this fragment's lifecycle, so the override is removed with it, and while active
        // it replaces the default back action.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this@ChooseRoleFragment, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.action_chooseRoleFragment_to_loginFragment)
                }
            })
    }
    lateinit var adapter: RoleAdapter
    override fun setupRecyclerView(context: Context)
    = binding.list.run {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The qualifier is needed because inside run a bare adapter names the RecyclerView's
        // property, which the next line sets.
        this@ChooseRoleFragment.adapter = RoleAdapter().apply {
            onRoleClick = this@ChooseRoleFragment::onRoleChanged
        }
        adapter = this@ChooseRoleFragment.adapter
        binding.okButton.apply {
            isEnabled = false
            // Builds an UpdateUserCoroutine and invokes it as a function inside the view model's
            // scope.
            setOnClickListener { viewModel.viewModelScope.launch { UpdateUserCoroutine(viewModel)() } }
        }
        // Both the navigation data and its role list are required, and either being null aborts
        // setup with an exception.
        val navigationData = viewModel.navigationData
            ?: throw IllegalArgumentException("Navigation data is null")
        val roles = navigationData.data
            ?: throw IllegalArgumentException("Roles list is null")
        // A view built again (the screen turned) keeps the roles already listed and their choice.
        if (viewModel.roleItems.isEmpty()) (roles as ArrayList<LoginResponse.User.Role>).forEach {
            viewModel.roleItems.add(ListItem(RoleItemData(Roles.getByString(it.role), false), 0))
        }
        viewModel.rolesLiveData.value =  viewModel.roleItems
    }
    // Toggles the clicked role, deselects all others and enables the OK button when a role is selected
    private fun onRoleChanged(role: Roles) {
        viewModel.roleItems.forEach {
            val item = it.data as RoleItemData
            // Example: with A checked, clicking A leaves none checked, while clicking B checks B
            // and clears A, so at most one role is ever checked.
            item.checked = if (item.role == role) !item.checked else false
        }
        // Since at most one item is checked, this is true exactly when the clicked role ended up
        // checked.
        viewModel.roleSelectedLiveData.value = viewModel.roleItems.count { (it.data as RoleItemData).checked } != 0
        viewModel.rolesLiveData.value = viewModel.roleItems
    }
    override fun clearBindings() { }
    override fun onDestroyView() { super.onDestroyView() }
}
