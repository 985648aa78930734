/*
 * Shows the terms screen, whose toolbar gets a title, a title color and a back arrow.
 */
package com.zalvitia.mosdollet.ui.fragments.login

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentTermsBinding
import app.common.NavigationUtils
import app.mobile.core.ui.base.BaseBindingFragment
import com.zalvitia.mosdollet.R

class TermsFragment : BaseBindingFragment<FragmentTermsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_terms
    }

    override fun setupToolbar(context: Context) {
        NavigationUtils.setTitle(binding.toolbar, R.string.terms_fragment_title, R.color.toolbar_title_color)

        // The back arrow navigates up one level, which returns to the login screen when that
        // screen opened this one.
        NavigationUtils.setBackArrow(binding.toolbar) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onBindingReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
