/*
 * Inflates every layout listed in the generated DataBinderMapperImpl and checks its binding. For
 * each layout id, it compares the class that DataBindingUtil.inflate returns with the class the
 * mapper picks for a plainly inflated view. It also checks the mapper's reverse lookup by the
 * layout/<name>_0 tag and looks for View fields the binding left null. Failures are collected
 * instead of thrown, so one run reports every broken layout.
 */
package com.zalvitia.mosdollet

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    // Every layout the mapper knows inflates, in an activity in the app's theme, to the class the
    // mapper names, with every view its binding holds found.
    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create so that theme attributes used in the layouts resolve.
        controller.get().setTheme(R.style.AppTheme)
        val context = controller.create().get()
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        val failures = mutableListOf<String>()
        // INTERNAL_LAYOUT_ID_LOOKUP is a sparse array, so entries are walked by index and keyAt
        // gives each layout id.
        for (i in 0 until DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size()) {
            val layout = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i)
            val name = context.resources.getResourceEntryName(layout)
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
                // A plain inflate gives the tagged root view that the mapper reads to choose the
                // binding class.
                val expected = mapper.getDataBinder(null, inflater.inflate(layout, null, false), layout)!!.javaClass
                assertEquals(name, expected, binding.javaClass)
                assertEquals(name, layout, mapper.getLayoutId("layout/${name}_0"))
                val missing = binding.javaClass.fields
                    .filter { View::class.java.isAssignableFrom(it.type) && it.get(binding) == null }
                    .map { it.name }
                assertEquals(name, emptyList<String>(), missing)
            } catch (e: Throwable) {
                // Each nested cause is listed so that the innermost error shows.
                failures += "$name: ${generateSequence(e) { it.cause }.toList()}"
            }
        }
        // The joined failures serve as the message, so a failing run prints every broken layout.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
