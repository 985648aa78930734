/*
 * Holds a review's rating and text, both fixed at construction.
 */
package ui.viewmodels.participants

import app.activities.base.BaseViewModel

class ReviewDetailsViewModel(val rating: Int, val review: String) : BaseViewModel()
