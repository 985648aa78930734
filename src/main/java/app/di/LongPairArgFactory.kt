package app.di

import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.ParticipantFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LongPairArgFactory {
    companion object {
        /**
         * This expects two Long parameters in order: the activity id, then the user id. Swapping
         * them at the call site would still compile.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            val activityId = p.component1<Long>()
            val userId = p.component2<Long>()
            ParticipantFragmentViewModel(
                    s.get<ActivityRepository>(),
                    s.get<ParticipantsRepository>(),
                    activityId,
                    userId
            )
        }
    }
}
