package app.di

import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.FeedbackEditViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FiveArgFactory {
    companion object {
        /**
         * The parameters must come in exactly this order and type: Long, Long, Int, String,
         * Boolean. Swapping the two Longs would not be caught.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            val pId = p.component1<Long>()
            val aId = p.component2<Long>()
            val ivt = p.component3<Int>()
            val rId = p.component4<String>()
            val edit = p.component5<Boolean>()
            FeedbackEditViewModel(
                    s.get<ActivityRepository>(),
                    s.get<ParticipantsRepository>(),
                    pId, aId, ivt, rId, edit
            )
        }
    }
}
