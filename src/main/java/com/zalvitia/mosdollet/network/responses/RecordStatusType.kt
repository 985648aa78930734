/*
 * Turns numeric record status codes into three display states, each carrying a drawable background
 * resource id and a string title resource id.
 */
package com.zalvitia.mosdollet.network.responses

import com.zalvitia.mosdollet.R

enum class RecordStatusType(val background: Int, val title: Int) {
    ACTIVE(R.drawable.background_record_status_active, R.string.record_status_type_active_title),
    NO_ACTIVE(R.drawable.background_record_status_no_active, R.string.record_status_type_no_active_title),
    PAUSE(R.drawable.background_record_status_pause, R.string.record_status_type_pause_title);

    companion object {
        private val listActive = listOf(1, 3, 6, 7)
        private val listPause = listOf(2)
        private val listNoActive = listOf(4, 5, 8, 9)

        /**
         * The lists are checked in the order active, no-active, pause. For example, 3 gives ACTIVE
         * and 2 gives PAUSE, while null or 10 give null because no list holds them.
         */
        fun findByType(type: Int?): RecordStatusType? {
            return when {
                listActive.contains(type) -> ACTIVE
                listNoActive.contains(type) -> NO_ACTIVE
                listPause.contains(type) -> PAUSE
                else -> null
            }
        }
    }
}
