/*
 * Supplies a creation function for FeedbackEditViewModel that reads five positional parameters and
 * resolves the activity and participant repositories from the scope, which go to the constructor
 * ahead of the parameters.
 */
package app.di

import app.repository.ActivityRepository
import app.repository.ParticipantsRepository
import ui.viewmodels.participants.FeedbackEditViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FeedbackEditViewModelFactory {
    /**
     * INSTANCE is typed to return Any, so the view model type has to be named where it is
     * registered.
     */
    companion object {
        /**
         * The parameters must come in exactly this order and type: Long, Long, Int, String,
         * Boolean. Swapping the two Longs would not be caught.
         */
        val INSTANCE: (Scope, DefinitionParameters) -> Any = { s, p ->
            val participantId = p.component1<Long>()
            val activityId = p.component2<Long>()
            val rating = p.component3<Int>()
            val review = p.component4<String>()
            val isUpdating = p.component5<Boolean>()
            FeedbackEditViewModel(
                    s.get<ActivityRepository>(),
                    s.get<ParticipantsRepository>(),
                    participantId, activityId, rating, review, isUpdating
            )
        }
    }
}
