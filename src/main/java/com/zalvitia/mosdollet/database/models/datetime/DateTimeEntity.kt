/*
 * Holds a date string and a time string; the filled constructor sets id to DEFAULT_ID, so all such
 * records share id 1.
 */
package com.zalvitia.mosdollet.database.models.datetime

class DateTimeEntity {
    var id: Long? = null


    var date: String? = null


    var time: String? = null

    constructor()
    constructor(date: String, time: String){
        id = DEFAULT_ID
        this.date = date
        this.time = time
    }

    companion object {

        const val DEFAULT_ID = 1L

    }

}
