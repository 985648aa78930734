/*
 * Drives the app's screens under Robolectric the way a user would: it finds views by walking the
 * window's view tree, taps them, and waits on navigation destinations. It then checks participant
 * reviews and the lesson questionnaire. LessonDriver holds helpers that other tests share. The
 * flat view walk feeds every lookup, and tap climbs to a clickable ancestor. The lesson helpers
 * assume a fixed order: log in, open a lesson, then go to the participants or questionnaire
 * screens. ReviewsTest chains these helpers into three scenarios that add, edit, delete and count
 * reviews, and that save and then clear questionnaire answers.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CommentData
import app.adapters.MixedItemAdapter
import app.adapters.QuestionData
import com.daimajia.swipe.SwipeLayout
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.ui.fragments.login.AuthScreensTest
import com.zalvitia.mosdollet.ui.views.SwitcherView.SwitchState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reaches a lesson's screens the way a user does. */
abstract class LessonDriver : AuthScreensTest() {

    /**
     * Walks the tree depth-first with each parent before its children, so a lookup with first
     * returns the outermost, earliest match. A non-ViewGroup gives a one-element list. The list is
     * rebuilt on every call, so it reflects the hierarchy after navigation.
     */
    fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Only shown views count, so a view with the same id on a hidden screen is skipped. If nothing
     * matches, first throws NoSuchElementException, which fails at once instead of waiting.
     */
    fun shownView(id: Int) = views().first { it.id == id && it.isShown }

    /**
     * Throws ClassCastException if the shown view with that id is not a TextView; an EditText
     * qualifies.
     */
    fun text(id: Int) = (shownView(id) as TextView).text.toString()

    /**
     * True only when the destination matches and the current screen already has its view, so a
     * check made before the fragment's view exists stays false.
     */
    fun at(id: Int) = navController.currentDestination?.id == id && screen()?.view != null

    /**
     * Rethrows a timeout with the awaited thing named in front of the original message.
     */
    fun waitFor(what: String, condition: () -> Boolean) = try { waitFor(condition) } catch (e: AssertionError) { throw AssertionError("$what: ${e.message}") }

    /** PrimaryButton takes clicks on its inflated content. */
    fun tap(v: View) {
        (if (v is ViewGroup && !v.hasOnClickListeners() && v.childCount > 0) v.getChildAt(0) else v).performClick()
        waitFor { true }
    }

    /** Taps the row or button that shows this text. */
    fun tap(text: String) {
        // Matches the full text of a shown TextView exactly; if the text appears twice, the first
        // one in tree order wins.
        var v = views().first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs to the nearest ancestor with a click listener, since a row often listens on its
        // container rather than its label. If none has one, it stops at the top view whose parent
        // is not a View.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        tap(v)
    }

    /** Yes in the dialog on screen. */
    fun confirmDialog() {
        // Only the latest dialog is checked, so the dialog to confirm must be the most recently
        // created one.
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog must hold a yes_button view; otherwise findViewById returns null and the
        // click throws.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_button).performClick()
        waitFor { true }
    }

    /**
     * Logs in as coordinator, selects the first role in the chooser and presses OK only once the
     * button becomes enabled after the selection.
     */
    fun logInAsCoordinator() {
        logInAndSetUpPin("coordinator", "coordinator123")
        assertScreen(R.id.chooseRoleFragment)
        listItem(R.id.list, 0).findViewById<View>(R.id.state_selected).performClick()
        waitFor { shownView(R.id.ok_button).isEnabled }
        press(R.id.ok_button)
        assertScreen(R.id.activitiesListFragment)
        // Runs while the lessons list is still on screen, because the questions are stored only
        // while that list observes the fetch.
        waitForQuestions()
    }

    /** The list stores the questionnaire's questions from a fetch it observes only while it is shown. */
    fun waitForQuestions() = waitFor("the questions") { koin<AppDataBase>().feedbackDao().getQuestions().size == 4 }

    /**
     * Needs the lessons list on screen, and ends on the lesson screen.
     */
    fun openLesson(title: String = "Скандинавская ходьба") {
        val list = view(R.id.recycler_view) as RecyclerView
        // Needs more than one item, so a list holding a single item is not yet taken as loaded.
        waitFor("the lessons") { (list.adapter?.itemCount ?: 0) > 1 }
        // Each position is scrolled to before it is read so that the recycler binds its row. The
        // sequence is lazy, so scrolling stops at the first row holding the exact title.
        val row = (0 until list.adapter!!.itemCount).asSequence().map { list.scrollToPosition(it); listItem(R.id.recycler_view, it) }
            .first { row -> views(row).any { it is TextView && it.text.toString() == title } }
        tap(row)
        waitFor("the lesson") { at(R.id.activityFragment) }
    }

    /**
     * Works from the lesson screen or the participants list; it opens the list only when it is not
     * already there.
     */
    fun markVisited(name: String) {
        if (!at(R.id.participantsListFragment)) {
            tap(shownView(R.id.participants_view))
            waitFor("the participants") { at(R.id.participantsListFragment) && shown(name) }
        }
        var row = views().first { it is TextView && it.isShown && it.text.toString() == name }
        // Climbs to the RecyclerView's direct child, the row, because the checkbox lives in the
        // row rather than under the name.
        while (row.parent !is RecyclerView) row = row.parent as View
        // The checkbox gets a single ACTION_DOWN at its origin, with no ACTION_UP or click; the
        // confirmation dialog awaited next has to follow from that touch.
        row.findViewById<View>(R.id.checkbox).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        confirmDialog()
    }

    /** From the participants list: the participant's card, then a new review. */
    fun review(name: String, rating: Int, text: String) {
        // Must start on the participants list with the name shown.
        tap(name)
        waitFor("the card") { at(R.id.participantFragment) }
        tap(shownView(R.id.add_review_button))
        waitFor("the review screen") { at(R.id.participantReviewFragment) }
        (shownView(R.id.rating_bar) as RatingBar).rating = rating.toFloat()
        (shownView(R.id.review_edit_text) as EditText).setText(text)
        // The counter must equal the typed text's length: for example, the 17-character review in
        // the tests must show 17.
        assertEquals(text.length.toString(), text(R.id.input_number_text_view))
        // The same add_review_button id on the review screen saves the review.
        tap(shownView(R.id.add_review_button))
        // Done only when the card is back and the new text appears on it.
        waitFor("the card again") { at(R.id.participantFragment) && shown(text) }
    }

    /**
     * The casts throw unless the shown recycler_view carries a MixedItemAdapter, so call this only
     * on the questionnaire screen.
     */
    fun questionnaire() = (shownView(R.id.recycler_view) as RecyclerView).adapter as MixedItemAdapter

    /**
     * Finds the question's row by its exact title and taps the row's yes_button; the questionnaire
     * test then reads that question as ON.
     */
    fun answer(question: String) {
        var row = views().first { it.id == R.id.title_text_view && (it as TextView).text.toString() == question }
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row.findViewById<View>(R.id.yes_button))
    }

    /**
     * The comment field is the list's last item, so the list scrolls to the end to get it bound.
     * The EditText returned is the first one found within comment_edit_text, which may be that
     * view itself.
     */
    fun commentInput(): EditText {
        val list = shownView(R.id.recycler_view) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the comment") { views().any { it.id == R.id.comment_edit_text && it.isShown } }
        return views(shownView(R.id.comment_edit_text)).first { it is EditText } as EditText
    }

    /**
     * Waits for the stored questions first, then opens the questionnaire; it counts as ready only
     * once two section titles are shown.
     */
    fun openQuestionnaire() {
        waitForQuestions()
        tap(shownView(R.id.feedback_view))
        waitFor("the questionnaire") { at(R.id.activityFeedbackFragment) && shown("Помещение") && shown("Занятие") }
    }

    /**
     * Maps each question's name to its switch state and skips non-question items; if two questions
     * share a name, toMap keeps the later state.
     */
    fun answers() = questionnaire().items.mapNotNull { (it.data as? QuestionData)?.let { q -> q.questionEntity.name to q.state } }.toMap()

    /**
     * Reads the first comment item's text, with null read as an empty string; throws if the
     * adapter has no comment item.
     */
    fun comment() = questionnaire().items.firstNotNullOf { it.data as? CommentData }.text.orEmpty()

}

/** Participants' reviews and the lesson's questionnaire, from the lessons list on. */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest : LessonDriver() {

    private val anna = "Иванова Анна Петровна"
    private val sergey = "Петров Сергей Иванович"

    /**
     * Reads the count badge inside the reviews block. A hidden badge gives an empty string instead
     * of whatever text it last held.
     */
    private fun reviewsCount() = views(shownView(R.id.reviews_view)).first { it.id == R.id.count_text_view }.let { if (it.isShown) (it as TextView).text.toString() else "" }

    /**
     * Returns the RecyclerView's direct child that holds the shown name, which is the swipeable
     * row.
     */
    private fun reviewRow(name: String): View {
        var row = views().first { it.id == R.id.name_text_view && it.isShown && (it as TextView).text.toString() == name }
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Drags the row to the left, as a finger would. */
    private fun swipe(name: String): SwipeLayout {
        // Swipes left from 10 px inside the right edge, moving 40 px and then to x = 10 before
        // lifting. For a 300 px row that is 290, 250, then 10: a 280 px drag. All events share
        // time 0 and y = 20.
        val row = reviewRow(name) as SwipeLayout
        val x = row.width - 10f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x - 40, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f))
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 20f, 0))
        waitFor { true }
        return row
    }

    @Test
    fun theLessonsReviewsAreListedSwipedToEditOrDeleteOpenedAndCounted() {
        logInWithPin()
        openLesson()
        markVisited(anna)
        review(anna, 4, "Хорошо занималась")
        // The first toolbar back returns from the card to the participants list.
        toolbarBack()
        waitFor("the participants") { at(R.id.participantsListFragment) }
        markVisited(sergey)
        review(sergey, 5, "Старался")
        toolbarBack()
        waitFor("the participants") { at(R.id.participantsListFragment) }
        // A second toolbar back reaches the lesson screen, where the counter is read.
        toolbarBack()
        waitFor("the lesson's counter") { at(R.id.activityFragment) && reviewsCount() == "2" }

        tap(shownView(R.id.reviews_view))
        waitFor("the reviews") { at(R.id.reviewsFragment) && shown(anna) && shown(sergey) && shown("Старался") }
        // The swipe must leave the row open so that its update_button is reachable.
        assertTrue(swipe(anna).isOpen)
        tap(views(reviewRow(anna)).first { it.id == R.id.update_button })
        waitFor("the review to edit") { at(R.id.participantReviewFragment) }
        assertEquals("Хорошо занималась", text(R.id.review_edit_text))
        (shownView(R.id.review_edit_text) as EditText).setText("Отлично")
        tap(shownView(R.id.update_review_button))
        waitFor("the edited review") { at(R.id.reviewsFragment) && shown("Отлично") }

        assertTrue(swipe(sergey).isOpen)
        // remove_button asks for confirmation before the review goes away.
        tap(views(reviewRow(sergey)).first { it.id == R.id.remove_button })
        confirmDialog()
        waitFor("the review deleted") { !shown(sergey) && shown(anna) }

        // Tapping the name opens the review's details, which show the edited text.
        tap(anna)
        waitFor("the details") { at(R.id.reviewDetailsFragment) }
        assertEquals("Отлично", text(R.id.review_edit_text))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the reviews") { at(R.id.reviewsFragment) }
        toolbarBack()
        waitFor("the lesson's counter") { at(R.id.activityFragment) && reviewsCount() == "1" }
    }
    @Test
    fun aReviewIsAddedEditedShownAndDeletedFromTheCard() {
        logInWithPin()
        openLesson()
        markVisited(anna)
        review(anna, 4, "Хорошо занималась")
        assertEquals(4f, (shownView(R.id.rating_bar) as RatingBar).rating)

        tap(shownView(R.id.update_review_icon))
        waitFor("the review to edit") { at(R.id.participantReviewFragment) }
        assertEquals("Хорошо занималась", text(R.id.review_edit_text))
        assertFalse(views().any { it.id == R.id.add_review_button && it.isShown })
        (shownView(R.id.review_edit_text) as EditText).setText("Отлично")
        tap(shownView(R.id.update_review_button))
        waitFor("the edited review") { at(R.id.participantFragment) && shown("Отлично") }

        tap(shownView(R.id.feedback_block))
        waitFor("the details") { at(R.id.reviewDetailsFragment) }
        assertEquals("Отлично", text(R.id.review_edit_text))
        assertEquals("7", text(R.id.input_number_text_view))
        assertFalse(shownView(R.id.review_edit_text).isFocusable)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the card") { at(R.id.participantFragment) }

        tap(shownView(R.id.delete_review_icon))
        confirmDialog()
        // After the deletion the card offers add_review_button again.
        waitFor("the review gone") { !shown("Отлично") && views().any { it.id == R.id.add_review_button && it.isShown } }
    }

    @Test
    fun theQuestionnaireIsSavedShownAgainAndClearedByTheMenu() {
        logInAsCoordinator()
        openLesson()
        openQuestionnaire()
        assertEquals(4, answers().size)
        answer("Инвентаря достаточно")
        commentInput().setText("Всё хорошо")
        tap(shownView(R.id.save_button))
        waitFor("the lesson") { at(R.id.activityFragment) }

        openQuestionnaire()
        assertEquals(SwitchState.ON, answers()["Инвентаря достаточно"])
        assertEquals(3, answers().values.count { it == SwitchState.OFF })
        assertEquals("Всё хорошо", comment())

        // Fires the options menu's delete item directly, without opening the menu.
        shadowOf(activity).clickMenuItem(R.id.delete)
        confirmDialog()
        waitFor("the lesson") { at(R.id.activityFragment) }
        openQuestionnaire()
        assertTrue(answers().values.all { it == SwitchState.OFF })
        assertEquals("", comment())
    }
}
