/*
 * Builds the participants list view model for one activity from an id passed at creation and two
 * repositories from the Koin scope.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.ParticipantsListFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ParticipantsListViewModelFactory {
    companion object {
        /**
         * The id is read from the first definition parameter. It goes last in this constructor,
         * while ActivityViewModelFactory passes it first.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            val activityId = p.component1<Long>()
            ParticipantsListFragmentViewModel(
                    s.get<ActivityRepository>(),
                    s.get<ParticipantsRepository>(),
                    activityId
            )
        }
    }
}
