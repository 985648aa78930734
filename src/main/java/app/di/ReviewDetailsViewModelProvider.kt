/*
 * Builds a ReviewDetailsViewModel from two injection parameters alone, a rating and a review text,
 * with nothing resolved from the scope.
 */
package app.di

import ui.viewmodels.participants.ReviewDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewDetailsViewModelProvider : Function2<Scope, DefinitionParameters, ReviewDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReviewDetailsViewModel {
        // The rating is narrowed to Int, so 4.9 becomes 4; the review text must be the second
        // parameter.
        val rating = parameters.component1<Number>().toInt()
        val review = parameters.component2<String>()
        // The scope argument goes unused; the constructor takes the rating first.
        return ReviewDetailsViewModel(rating, review)
    }
}
