/*
 * Builds an ActivityViewModel for one activity, taking the activity id from the definition
 * parameters and both repositories from the Koin scope.
 */
package app.di

import app.activities.viewmodels.ActivityViewModel
import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ActivityViewModelFactory {
    companion object {
        /**
         * The first definition parameter must be a Long, and it is passed on unchanged as the
         * activity id.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            val activityId = p.component1<Long>()
            ActivityViewModel(
                    activityId,
                    s.get<ActivityRepository>(),
                    s.get<ParticipantsRepository>()
            )
        }
    }
}
