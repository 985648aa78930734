/*
 * Shows the profile screen inside the bottom navigation. It fills in the stored user's email and
 * role, offers logout and a terms link, and routes bottom-bar taps to other destinations. The user
 * data comes from a LiveData built on the database's invalidation tracker. That LiveData re-runs a
 * single-row query whenever the user table changes and is observed for the view's lifetime. Logout
 * confirms through LogoutDialog and launches the view model's logOut, and logOutResultLive then
 * navigates to login. Back press closes the activity instead of popping the stack.
 */
package com.zalvitia.mosdollet.ui.fragments.profile

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.room.RoomSQLiteQuery
import app.activity.dao.UserDaoImpl
import app.activity.dao.UserQueryCallable
import app.ui.binding.FragmentProfileBinding
import app.mobile.core.ui.base.BaseBindingFragment
import app.ui.dialogs.logout.LogoutDialog
import app.ui.profile.viewmodel.ProfileViewModel
import app.ui.profile.viewmodel.logOut
import app.common.NavigationUtils
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.user.Roles
import com.zalvitia.mosdollet.database.models.user.UserEntity
import com.zalvitia.mosdollet.ui.views.BottomNavigationView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>(), BottomNavigationView.NavigationClickListener {

    val viewModel: ProfileViewModel by viewModel()

    override fun onActivitiesClick() {
        // Pops back to the existing activities list and keeps it on the stack (inclusive is
        // false), rather than pushing a new copy.
        findNavController().popBackStack(R.id.activitiesListFragment, false)
    }

    override fun onHistoryClick() {
        findNavController().navigate(R.id.historyFragment)
    }

    override fun setupToolbar(context: Context) {
        binding?.toolbar?.apply {
            NavigationUtils.setTitle(this, R.string.profile_fragment_title, R.color.white)
        }
    }

    override fun setupObservers(context: Context) {
        // Observed with viewLifecycleOwner, so the observer ends with the view and is not added
        // twice when the view is recreated.
        viewModel.logOutResultLive.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_profileFragment_to_loginFragment)
        }
    }

    override fun onViewCreated(context: Context) {
        binding?.apply {
            navigationView.navigationClickListener = this@ProfileFragment
            navigationView.binding.profileButton.setImageResource(R.drawable.ic_profile_active)
            navigationView.binding.profileButton.setTextColor(R.color.colorPrimary)
            // Live query for the single stored user
            val userDao = viewModel.userRepository.database.userDao() as UserDaoImpl
            // The argument count is zero because the SQL has no placeholders, and LIMIT 1 means
            // only the first row is ever shown.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0)
            // Watches the "user" table outside a transaction. Every insert, update or delete there
            // re-runs UserQueryCallable and pushes the new row, or null, to the observer.
            userDao.db.invalidationTracker
                .createLiveData(arrayOf("user"), false, UserQueryCallable(userDao, query))
                .observe(viewLifecycleOwner) { user ->
                    (user as UserEntity?)?.also {
                        emailTextView.text = user.email
                        // Each known role maps to its own string resource. If getByString yields
                        // null, the role text is set to empty.
                        roleTextView.text = Roles.getByString(user.role)?.let { role ->
                            when (role) {
                                Roles.SCANNER -> context.resources.getString(R.string.profile_role_scanner)
                                Roles.PROVIDER -> context.resources.getString(R.string.profile_role_provider)
                                Roles.COORDINATOR -> context.resources.getString(R.string.profile_role_coordinator)
                                Roles.CONTROLLER -> context.resources.getString(R.string.profile_role_controller)
                            }
                        } ?: ""
                    }
                }
            logOutButton.setOnClickListener {
                val dialog = LogoutDialog().apply {
                    // logOut is launched in viewModelScope, so it continues independently of this
                    // view, and its outcome reaches the screen only through logOutResultLive.
                    dismissCallback = {
                        viewModel.viewModelScope.launch {
                            viewModel.logOut()
                        }
                    }
                }
                dialog.show(childFragmentManager, "LogoutDialogTag")
            }
            conditionsButton.setOnClickListener {
                findNavController().navigate(R.id.termsFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from creation and is tied to this fragment. It takes every back
        // press while the fragment exists and finishes the hosting activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }

    override fun onNotificationsClick() {

    }

    override fun onSettingsClick() {

    }

    override fun clearState() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
