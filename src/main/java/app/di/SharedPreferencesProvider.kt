/*
 * Koin definition function giving the SharedPreferences file named LONGEVITY_SP, taken from the
 * application context.
 */
package app.di

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedPreferencesProvider : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        // MODE_PRIVATE keeps the file to this app, and Android returns one shared instance per
        // name.
        return scope.androidApplication().getSharedPreferences("LONGEVITY_SP", MODE_PRIVATE)
    }
}
