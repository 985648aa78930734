/*
 * Supplies a creation function for ParticipantFragmentViewModel: two ids from the definition
 * parameters and the activity and participant repositories from the scope.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.ParticipantFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ParticipantViewModelFactory {
    /**
     * The ids are read as Long, not widened from Number as the providers do, so callers pass Long
     * values.
     */
    companion object {
        /**
         * This expects two Long parameters in order: the participant id, then the activity id.
         * Swapping them at the call site would still compile.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            val participantId = p.component1<Long>()
            val activityId = p.component2<Long>()
            ParticipantFragmentViewModel(
                    s.get<ActivityRepository>(),
                    s.get<ParticipantsRepository>(),
                    participantId,
                    activityId
            )
        }
    }
}
