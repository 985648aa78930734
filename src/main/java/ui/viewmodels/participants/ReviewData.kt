package ui.viewmodels.participants

import app.activities.base.BaseViewModel

/**
 * Pairs a rating with its review text as a BaseViewModel.
 */
class ReviewData(val rating: Int, val review: String) : BaseViewModel()
