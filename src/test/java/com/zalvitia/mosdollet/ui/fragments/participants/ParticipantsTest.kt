/*
 * Drives a lesson's participants through the LessonDriver helpers: the sectioned list, ticking
 * visits, the menu's delete, the hand-filled form, the barcode scanner and NFC card reads. Checks
 * read the data straight from the ParticipantsRepository in Koin. `visits` joins a lesson's group
 * and manual participants into a map from participant id to visited. Dialogs are child fragments
 * of the current screen, found by tag. `answer` presses a dialog's button and waits until that tag
 * no longer holds the same instance. A JUnit rule turns the NFC feature on for tests whose name
 * contains "Nfc" before the app starts; CardShadow supplies the card's reads.
 */
package com.zalvitia.mosdollet.ui.fragments.participants

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcA
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.activity.util.getFullName
import app.activity.util.ActivityStatus
import app.adapters.ActivityAdapter
import app.adapters.ActivityItemData
import app.adapters.ParticipantAdapter
import app.adapters.ParticipantItemData
import app.adapters.TitleData
import app.repository.ParticipantsRepository
import com.google.android.material.textfield.TextInputLayout
import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.activities.Activity
import com.zalvitia.mosdollet.database.models.participants.ParticipantFeedBack
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBasicTagTechnology

@RunWith(RobolectricTestRunner::class)
class ParticipantsTest : LessonDriver() {

    /** The card the device reads: sector 15's first block holds "SERIAL NUMBER". */
    @Implements(MifareClassic::class)
    class CardShadow : ShadowBasicTagTechnology() {
        /**
         * Only sector 15 with the MIFARE application-directory key A authenticates; any other
         * sector or key fails.
         */
        @Implementation fun authenticateSectorWithKeyA(sector: Int, key: ByteArray) =
            sector == 15 && key.contentEquals(MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY)
        /**
         * Block 60 is the first of sector 15, at four blocks per sector (15 × 4 = 60). Its text is
         * zero-padded to 16 bytes, and every other block reads as 16 zero bytes.
         */
        @Implementation fun readBlock(block: Int): ByteArray = (if (block == 60) "1001 000102" else "").toByteArray().copyOf(16)
    }

    /**
     * The cast is unchecked, so a wrong type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> current(): T = screen() as T

    /** The NFC tests run on a device that has NFC, from the app's start. */
    @get:Rule val nfcDevice = TestRule { base, test -> object : Statement() {
        override fun evaluate() {
            // Matches both "aCardReadByNfc…" and "withNfcOff…". The rule wraps the @Before launch,
            // so the feature exists when the activity starts.
            if ("Nfc" in test.methodName) shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
            base.evaluate()
        }
    } }

    private fun nfc() = shadowOf(NfcAdapter.getDefaultAdapter(activity))

    private fun nfcPrompt(button: Int) {
        // Read again on each call, because the dialog may appear or be replaced while waiting.
        val prompt = { (current<Fragment>().childFragmentManager.findFragmentByTag("ActivateNfcDialog") as? DialogFragment)?.dialog as? AlertDialog }
        waitFor("the NFC prompt") { prompt()?.isShowing == true }
        prompt()!!.getButton(button).performClick()
        waitFor { true }
    }

    private val walk = "Скандинавская ходьба"
    private val ivanova = "Иванова Анна Петровна"

    /**
     * Fetched from Koin on each call, so it always comes from the running app's context.
     */
    private fun repository() = KoinContextHandler.get().get<ParticipantsRepository>()

    /** participant id -> visited, for a lesson's participants, regular and manual. */
    private fun visits(lesson: Long) = repository().dataBase.participantDao()
        .run { getParticipantsByGroup(lesson) + getParticipants(lesson) }.associate { it.participantId to it.visited }

    private fun openList(title: () -> String = { walk }) {
        // The camera permission is granted first, so the scanner opens without asking for it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        logInWithPin()
        val lessons = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the lessons") { (lessons.adapter?.itemCount ?: 0) > 0 }
        // The title is read only after the lessons load, so a caller may choose it from the loaded
        // list.
        val lesson = title()
        for (i in 0 until lessons.adapter!!.itemCount) {
            // Scrolls one position at a time until the title is laid out and shown.
            lessons.scrollToPosition(i)
            waitFor { true }
            if (shown(lesson)) break
        }
        var row = views().first { it is TextView && it.isShown && it.text.toString() == lesson }
        // Climbs from the title's text to the list's row view, which takes the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        waitFor("the lesson") { at(R.id.activityFragment) }
        tap(activity.findViewById<View>(R.id.participants_view))
        waitFor("the participants") { at(R.id.participantsListFragment) && items().isNotEmpty() }
    }

    private fun openForm() {
        openList()
        tap(activity.findViewById<View>(R.id.add_button))
        waitFor("the form") { at(R.id.addParticipantFragment) }
    }

    private fun openScanner() {
        openList()
        tap(activity.findViewById<View>(R.id.scan_button))
        waitFor("the scanner") { at(R.id.scanCardFragment) }
    }

    /**
     * Valid only on the lessons list, where the adapter is an ActivityAdapter.
     */
    private fun todays() = (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as ActivityAdapter).items.map { (it.data as ActivityItemData).activity }

    /**
     * Empty when the current list is not the participants list.
     */
    private fun items() = (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ParticipantAdapter)?.items.orEmpty()

    /** Each section's title and count, in list order. */
    private fun sections() = items().mapNotNull { it.data as? TitleData }.map { activity.getString(it.count) + " " + it.ratio }

    private fun names() = items().mapNotNull { it.data as? ParticipantItemData }.map { it.participantData.getFullName().trim() }

    /**
     * The row is the parent of the view holding the initials and name.
     */
    private fun row(name: String) = views().first { it.id == R.id.initials_text_view && (it as TextView).text.trim() == name }.parent as View

    private fun tick(name: String) {
        // A single ACTION_DOWN at 0,0 is dispatched rather than a click.
        row(name).findViewById<View>(R.id.checkbox).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor("the tick") { true }
    }

    private fun dialogFragment(tag: String): DialogFragment {
        // Waits until the dialog's view exists, so its buttons can be found.
        waitFor("the dialog $tag") { current<Fragment>().childFragmentManager.findFragmentByTag(tag)?.view != null }
        return current<Fragment>().childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun answer(tag: String, button: Int) {
        val dialog = dialogFragment(tag)
        dialog.requireView().findViewById<View>(button).performClick()
        // Compares by identity, so a new dialog put up under the same tag also counts as this one
        // closed.
        waitFor("the dialog $tag closed") { current<Fragment>().childFragmentManager.findFragmentByTag(tag) !== dialog }
    }

    /**
     * The search view's first child is its EditText.
     */
    private fun search(text: String) = (activity.findViewById<ViewGroup>(R.id.context_search_view).getChildAt(0) as EditText).setText(text)

    private fun enter(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun fieldError(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    private fun fillForm(surname: String, name: String, patronymic: String, phone: String) {
        enter(R.id.surname_edit_text, surname)
        enter(R.id.name_edit_text, name)
        enter(R.id.patronymic_edit_text, patronymic)
        enter(R.id.phone_number_edit_text, phone)
    }

    private fun saveAndAgree() {
        // Saving asks twice in order, save and then agreement, before the list returns.
        answer("SaveParticipantDialog", R.id.yes_button)
        answer("AgreementParticipantDialogTag", R.id.yes_button)
        waitFor("the list again") { at(R.id.participantsListFragment) && items().isNotEmpty() }
    }

    /**
     * Hands a CODE128 result straight to the scanner screen, without the camera.
     */
    private fun scan(contents: String) = current<ScanCardFragment>().handleResult(Result().apply {
        this.contents = contents
        barcodeFormat = BarcodeFormat.CODE128
    })

    @Test
    fun aLessonsParticipantsAreListedBySectionSearchedAndTheirVisitsMarkedAndRemoved() {
        openList()
        // Section titles come from their string resource plus "visited/total": lesson 101 starts
        // with 3 active, 1 paused and 1 inactive, none visited.
        val active = activity.getString(R.string.record_status_type_active_title)
        assertEquals(listOf("$active 0/3", activity.getString(R.string.record_status_type_pause_title) + " 0/1",
            activity.getString(R.string.record_status_type_no_active_title) + " 0/1"), sections())

        tick(ivanova)
        // Ticking by hand asks to confirm a visit without a card.
        answer("NoSkmDialog", R.id.yes_button)
        waitFor("the visit counted") { sections()[0] == "$active 1/3" }
        // Participant 1 is Ivanova. When a manual row shares an id with a group row, the manual
        // row overwrites it in `visits`.
        assertEquals(true, visits(101)[1])

        tick(ivanova)
        // Ticking a visited participant asks to remove the visit.
        answer("RemoveParticipantDialogTag", R.id.yes_button)
        waitFor("the visit removed") { sections()[0] == "$active 0/3" }
        assertEquals(false, visits(101)[1])

        search("Соколов")
        waitFor("the search") { names() == listOf("Соколов Павел Олегович") }
    }

    @Test
    fun theMenusDeleteClearsTheLessonsMarksManualParticipantsAndReviews() {
        openList()
        tick(ivanova)
        answer("NoSkmDialog", R.id.yes_button)
        // A manual participant and a review are added, so the delete has marks, manual
        // participants and reviews to clear.
        repository().addManualParticipant(101, "Юрий", "Гусев", null, "+79160000001", null, null, true, false)
        repository().dataBase.participantDao().insertFeedback(ParticipantFeedBack().apply { activityId = 101; participantId = 1; assessmentInventory = 5 })

        shadowOf(activity).clickMenuItem(R.id.delete)
        answer("DeleteParticipantsDialog", R.id.yes_button)
        waitFor("the marks cleared") { visits(101).values.none { it } }
        // Six rows remain: the lesson's rows without the manual participant.
        assertEquals(6, visits(101).size)
        assertNull(repository().dataBase.participantDao().getFeedback(101, 1))
    }

    @Test
    fun aLessonNotInProgressCannotBeChanged() {
        lateinit var lesson: Activity
        openList {
            waitFor("today's lessons") { todays().size >= 3 }
            // Today's list holds at least three lessons here, and the first one not in progress is
            // opened.
            lesson = todays().first { !ActivityStatus.isInProgress(it) }
            lesson.name!!
        }
        waitFor("the snackbar") { shown(activity.getString(R.string.activity_edit_not_available)) }
        // Ticking, deleting, adding and scanning are all tried on the locked lesson.
        tick(names().first())
        shadowOf(activity).clickMenuItem(R.id.delete)
        tap(activity.findViewById<View>(R.id.add_button))
        tap(activity.findViewById<View>(R.id.scan_button))
        settle()
        // None of them opened a dialog or left the list.
        assertTrue(at(R.id.participantsListFragment) && current<Fragment>().childFragmentManager.fragments.isEmpty())
        assertFalse(visits(lesson.id!!).values.any { it })
    }

    @Test
    fun aParticipantsCardShowsTheDetailsAndItsMenuRemovesTheVisitOfThisLessonOnly() {
        openList()
        tick(ivanova)
        answer("NoSkmDialog", R.id.yes_button)
        waitFor("the visit") { visits(101)[1] == true }
        // Ivanova is also marked in lesson 103, to show the card's delete touches lesson 101 only.
        repository().dataBase.participantDao().getParticipantsByGroup(103).first { it.participantId == 1L }
            .also { it.visited = true }.let { repository().updateParticipant(it) }

        row(ivanova).performClick()
        waitFor("the card") { at(R.id.participantFragment) && shown(ivanova) }
        // The card shows the phone, the card series and the card number.
        assertTrue(shown("+79001234501") && shown("1001") && shown("000101"))
        assertTrue(shown(activity.getString(R.string.participant_present)) && shown(activity.getString(R.string.participant_no)))

        shadowOf(activity).clickMenuItem(R.id.delete)
        answer("RemoveParticipantDialogTag", R.id.yes_button)
        waitFor("the list") { at(R.id.participantsListFragment) && visits(101)[1] == false }
        assertEquals(true, visits(103)[1])
        settle()
        // Coming back to the list puts up no dialog again.
        assertTrue("the list asks nothing again", current<Fragment>().childFragmentManager.fragments.isEmpty())
        tick(ivanova)
        settle()
        // A new tick asks the usual question once.
        assertEquals(listOf("NoSkmDialog"), current<Fragment>().childFragmentManager.fragments.map { it.tag })
    }

    @Test
    fun aManualParticipantsCardDeletesTheParticipant() {
        openList()
        repository().addManualParticipant(101, "Юрий", "Гусев", null, "+79160000001", null, null, true, false)
        search("Гусев")
        waitFor("the manual participant") { names().contains("Гусев Юрий") }
        row("Гусев Юрий").performClick()
        waitFor("the card") { at(R.id.participantFragment) && shown("+79160000001") }
        shadowOf(activity).clickMenuItem(R.id.delete)
        answer("RemoveParticipantDialogTag", R.id.yes_button)
        waitFor("the participant deleted") { visits(101).size == 6 }
    }

    @Test
    fun aParticipantAddedByHandIsSavedMarkedVisitedAndListed() {
        openForm()
        fillForm("Гусев", "Юрий", "Павлович", "9160000001")
        // Digits are shown in the phone mask and stored as "+7" followed by the digits.
        assertEquals("+7 (916)000-00-01", activity.findViewById<EditText>(R.id.phone_number_edit_text).text.toString())
        tap(activity.findViewById<View>(R.id.add_button))
        dialogFragment("SaveParticipantDialog")
        // Turned while it asks: one dialog stays, and it still saves.
        controller.recreate()
        // After recreation exactly one save dialog exists, and it still saves.
        waitFor("one dialog") { current<Fragment>().childFragmentManager.fragments.count { it.tag == "SaveParticipantDialog" } == 1 }
        saveAndAgree()
        assertEquals(activity.getString(R.string.participant_manually_added) + " 1", sections().last())
        assertTrue(names().contains("Гусев Юрий Павлович"))
        // `single` requires exactly one participant added by hand.
        val saved = repository().getActivityParticipants(101).single()
        assertTrue(saved.visited)
        assertEquals("+79160000001", saved.participant?.phone)
    }

    @Test
    fun theFormChecksItsFieldsAndOffersAParticipantAlreadyKnown() {
        openForm()
        enter(R.id.skm_number_edit_text, "12345")
        // A number of the wrong length is rejected while typing.
        assertEquals(activity.getString(R.string.add_participant_skm_number_not_matches), fieldError(R.id.skm_number_input_view))
        enter(R.id.skm_number_edit_text, "")
        // With the form empty the surname is checked first.
        tap(activity.findViewById<View>(R.id.add_button))
        assertEquals(activity.getString(R.string.add_participant_surname_error), fieldError(R.id.surname_input_view))
        // Nine phone digits are too few.
        fillForm("Иванова", "Анна", "Петровна", "900123450")
        tap(activity.findViewById<View>(R.id.add_button))
        assertEquals(activity.getString(R.string.add_participant_phone_error), fieldError(R.id.phone_number_input_view))

        enter(R.id.phone_number_edit_text, "9001234501")
        tap(activity.findViewById<View>(R.id.add_button))
        // Ten digits match Ivanova's phone, so she is offered and marked instead of being added.
        answer("ParticipantFoundDialog", R.id.add_button)
        waitFor("the list again") { at(R.id.participantsListFragment) && visits(101)[1] == true }
        // No manual participant was created.
        assertTrue(repository().getActivityParticipants(101).isEmpty())
    }

    @Test
    fun aCardNumberNotInTheLessonIsConfirmedBeforeTheParticipantIsAdded() {
        openForm()
        fillForm("Гусев", "Юрий", "Павлович", "9160000001")
        enter(R.id.skm_series_edit_text, "7777")
        enter(R.id.skm_number_edit_text, "123456789012")
        tap(activity.findViewById<View>(R.id.add_button))
        // A card not in the lesson raises one save dialog first. `saveAndAgree` then answers a
        // second one under the same tag, found as a new instance.
        answer("SaveParticipantDialog", R.id.yes_button)
        saveAndAgree()
        val saved = repository().getActivityParticipants(101).single().participant!!
        // Series and number are stored as typed.
        assertEquals("7777" to "123456789012", saved.skmSerial to saved.skmNumber)
    }

    @Test
    fun aScannedCardMarksItsParticipantVisitedByCard() {
        openScanner()
        // Series and number, separated by a space, name participant 2.
        scan("1001 000102")
        answer("ParticipantFoundDialog", R.id.add_button)
        waitFor("the list again") { at(R.id.participantsListFragment) && items().isNotEmpty() }
        val petrov = repository().getActiveParticipants(101).first { it.participantId == 2L }
        // The visit is marked as made by card.
        assertTrue(petrov.visited && petrov.bySkm == true)
    }

    @Test
    fun anUnknownCardLeadsToAddingTheParticipantWithTheCardFilledIn() {
        openScanner()
        scan("2002 000999")
        answer("ParticipantNotFoundDialog", R.id.add_button)
        waitFor("the form") { at(R.id.addParticipantAfterScanFragment) }
        // Going back from the form returns to the scanner.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the scanner again") { at(R.id.scanCardFragment) }
        settle()
        // The scanner does not repeat its last dialog.
        assertTrue("the scanner asks nothing again", current<Fragment>().childFragmentManager.fragments.isEmpty())
        scan("2002 000999")
        settle()
        // Scanning again puts up exactly one dialog.
        assertEquals(listOf("ParticipantNotFoundDialog"), current<Fragment>().childFragmentManager.fragments.map { it.tag })
        answer("ParticipantNotFoundDialog", R.id.add_button)
        waitFor("the form") { at(R.id.addParticipantAfterScanFragment) }
        val series = activity.findViewById<EditText>(R.id.skm_series_edit_text)
        assertEquals("2002", series.text.toString())
        // The scanned series is filled in and locked; the number keeps its leading zeros when
        // saved.
        assertFalse(series.isEnabled)
        fillForm("Гусев", "Юрий", "Павлович", "9160000001")
        tap(activity.findViewById<View>(R.id.add_button))
        saveAndAgree()
        assertTrue(names().contains("Гусев Юрий Павлович"))
        val saved = repository().getActivityParticipants(101).single()
        assertEquals(listOf("Юрий", "Гусев", "Павлович", "+79160000001", "2002", "000999"),
            saved.participant!!.run { listOf(firstName, secondName, patronymic, phone, skmSerial, skmNumber) })
        // The participant added after a scan is marked visited by card.
        assertTrue(saved.visited && saved.bySkm == true)
    }

    @Test
    @Config(shadows = [CardShadow::class])
    fun aCardReadByNfcMarksItsParticipantVisitedByCard() {
        // The adapter is turned on before the scanner opens.
        nfc().setEnabled(true)
        openScanner()
        val nfcA = Bundle().apply { putShort(NfcA.EXTRA_SAK, 0x08); putByteArray(NfcA.EXTRA_ATQA, byteArrayOf(4, 0)) }
        // A mock tag offering NFC-A and MifareClassic; the card reads come from CardShadow.
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC), arrayOf(nfcA, Bundle()), 0)
        // Fires the scanner's foreground-dispatch PendingIntent with the tag.
        nfc().intent.send(activity, 0, Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        // The started activity's intent is delivered to the running activity as a new intent.
        controller.newIntent(shadowOf(activity).nextStartedActivity)
        answer("ParticipantFoundDialog", R.id.add_button)
        waitFor("the visit by card") { repository().getActiveParticipants(101).first { it.participantId == 2L }.run { visited && bySkm == true } }
    }

    @Test
    fun withNfcOffTheScanScreenOffersItsSettingsUntilDeclined() {
        openList()
        tap(activity.findViewById<View>(R.id.scan_button))
        // With NFC off, the positive button opens the NFC settings.
        nfcPrompt(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the list") { at(R.id.participantsListFragment) }
        tap(activity.findViewById<View>(R.id.scan_button))
        // Declining once stops the prompt from coming back on the next visit to the scanner.
        nfcPrompt(AlertDialog.BUTTON_NEGATIVE)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the list") { at(R.id.participantsListFragment) }
        tap(activity.findViewById<View>(R.id.scan_button))
        waitFor("the scanner") { at(R.id.scanCardFragment) }
        settle()
        assertNull(current<Fragment>().childFragmentManager.findFragmentByTag("ActivateNfcDialog"))
    }
}
