/*
 * Builds list rows and view state for participants: a title row with a count followed by one row
 * per participant, a space-joined name, visibility flags, a status background and a bold style.
 * ParticipantViews only forwards two of the top-level functions. None of the helpers keep state.
 */
package app.activity.util

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.zalvitia.mosdollet.R
import com.zalvitia.mosdollet.database.models.participants.ParticipantData
import com.zalvitia.mosdollet.network.responses.RecordStatusType

import app.adapters.ListItem
import app.adapters.ParticipantItemData
import app.adapters.TitleData

import java.util.Locale

fun addParticipantItems(
    listParticipant: List<ParticipantData>,
    list: MutableList<ListItem<*>>,
    titleRes: Int,
    countIsRatio: Boolean,

) {
    // An empty list adds nothing, not even the title. With 3 participants, 2 visited and
    // countIsRatio set, the text is "2/3".
    if (listParticipant.isNotEmpty()) {
        // Either "visited/total" or just the total count
        val text = if (countIsRatio) String.format(
            Locale.getDefault(),
            "%d/%d",
            listParticipant.filter { it.visited }.size,
            listParticipant.size
        ) else listParticipant.size.toString()
        // The title uses view type 1 and each participant row uses type 2.
        list.add(ListItem(TitleData(titleRes, text), 1))
        listParticipant.forEach {
            list.add(ListItem(ParticipantItemData(it), 2))
        }
    }
}

/**
 * Only an explicit false shows the view; null data, participant or flag hides it.
 */
fun ParticipantData?.documentsVisibility(): Int =
    if (this?.participant?.requireDocuments == false) View.VISIBLE else View.INVISIBLE

/**
 * Parts go in the order secondName, firstName, patronymic. A trailing space remains when
 * patronymic is empty.
 */
fun ParticipantData?.getFullName(): String = if (this?.participant != null) {
    val fullName = StringBuilder()
    this.participant!!.run {
        if (!secondName.isNullOrEmpty())
            fullName.append("$secondName ")
        if (!firstName.isNullOrEmpty())
            fullName.append("$firstName ")
        if (!patronymic.isNullOrEmpty())
            fullName.append("$patronymic")
    }
    fullName.toString()
} else ""

fun ParticipantData?.skmVisibility(): Int =
    if (this?.bySkm == true) View.VISIBLE else View.INVISIBLE

fun setStatusBackground(view: View, itemData: ParticipantData) {
    // A null status id falls back to R.color.white as the lookup key. When findByType returns
    // null, the current background stays.
    val id = itemData.participant?.classRecordStatusId ?: R.color.white
    val type = RecordStatusType.findByType(id)
    if (type != null) view.setBackgroundResource(type.background)
}

fun TextView.setBoldIfBySkm(data: ParticipantData?) {
    if (data != null) {
        // Bold keeps the current typeface, but NORMAL passes a null typeface, which resets the
        // font family to the default.
        val (style, baseTypeface) = if (data.bySkm == true) Pair(Typeface.BOLD, typeface) else Pair(Typeface.NORMAL, null)
        setTypeface(baseTypeface, style)
    }
}

object ParticipantViews {
    fun addParticipantItems(listParticipant: List<ParticipantData>, list: MutableList<ListItem<*>>, titleRes: Int, countIsRatio: Boolean) =
        app.activity.util.addParticipantItems(listParticipant, list, titleRes, countIsRatio)

    fun getFullName(data: ParticipantData?) = data.getFullName()
}
