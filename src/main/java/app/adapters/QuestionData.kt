/*
 * Pairs a feedback question with its current switch answer. The state is mutable so the row can
 * store the user's choice.
 */
package app.adapters

import app.database.feedback.FeedbackQuestion
import com.zalvitia.mosdollet.ui.views.SwitcherView

class QuestionData(
    val questionEntity: FeedbackQuestion,
    var state: SwitcherView.SwitchState
) : BaseListData()
