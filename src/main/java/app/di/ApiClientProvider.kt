/*
 * Koin definition function that ignores its scope and parameters and returns whatever
 * ApiClient.create gives on every call.
 */
package app.di

import com.zalvitia.mosdollet.network.api.Api
import com.zalvitia.mosdollet.network.api.ApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiClientProvider : Function2<Scope, DefinitionParameters, Api> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Api {
        return ApiClient.create()
    }
}
