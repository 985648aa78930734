/*
 * Holds the state of a loaded value for callers: a status, optional data and headers, and for
 * failures an error type code and message. The companion factories choose the matching
 * constructor, and a bare Resource starts in WAIT with an empty message.
 */
package com.zalvitia.mosdollet.network.api

import okhttp3.Headers

open class Resource<T> {
    var data: T? = null
    var message: String = ""
    var headers: Headers? = null
    var status: Status = Status.WAIT

    var errorType: Int? = null

    companion object {
        fun <T> success(headers: Headers?, data: T?): Resource<T> =
            Resource(Status.SUCCESS, data, headers)

        fun <T> error(errorType: Int, message: String) = Resource<T>(errorType, message)

        fun <T> wait(): Resource<T> = Resource()
    }

    constructor(status: Status, data: T?, headers: Headers?) {
        this.status = status
        this.data = data
        this.headers = headers
    }

    /**
     * Data and headers stay null on this error path.
     */
    constructor(errorType: Int, message: String) {
        this.status = Status.ERROR
        this.errorType = errorType
        this.message = message
    }

    constructor()
}
