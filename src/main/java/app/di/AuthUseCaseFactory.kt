/*
 * Holds a definition lambda that assembles the authentication use case from seven repositories and
 * sources taken from a scope. Unlike the provider objects beside it, it is a companion property
 * whose declared result type is Any. Callers therefore get an AuthUseCase only through a cast or a
 * registration that names the type.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.AddressRepository
import app.repository.GroupRepository
import app.repository.OrganizationRepository
import app.repository.TerritoryCenterSource
import app.repository.PinCodeRepository
import app.repository.UserRepository
import app.usecases.AuthUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AuthUseCaseFactory {
    companion object {
        /**
         * All seven scope lookups must resolve before AuthUseCase is built. A missing definition
         * for any repository or source fails the whole lookup. The parameters are ignored.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = {s,p ->
            AuthUseCase(
                    s.get<ActivityRepository>(),
                    s.get<AddressRepository>(),
                    s.get<GroupRepository>(),
                    s.get<OrganizationRepository>(),
                    s.get<TerritoryCenterSource>(),
                    s.get<UserRepository>(),
                    s.get<PinCodeRepository>()
            )
        }
    }
}
