package app.di

import ui.viewmodels.participants.ReviewData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewDataProvider : Function2<Scope, DefinitionParameters, ReviewData> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReviewData {
        // The rating is narrowed to Int, so 4.9 becomes 4; the review text must be the second
        // parameter.
        val rating = parameters.component1<Number>().toInt()
        val review = parameters.component2<String>()
        return ReviewData(rating, review)
    }
}
