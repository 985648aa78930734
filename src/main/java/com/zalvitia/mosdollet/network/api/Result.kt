/*
 * Closed set of outcomes for a network call. Ok holds a possibly null value and the raw response,
 * Error holds both a response and a throwable, and Exception holds only a throwable.
 */
package com.zalvitia.mosdollet.network.api

import okhttp3.Response

sealed class Result<out T : Any> {

    class Ok<out T : Any>(
        val value: T?,
        override val response: Response
    ) : Result<T>(), ResponseResultInterface

    class Error(
        override val response: Response,
        override val exception: Throwable
    ) : Result<Nothing>(), ErrorResultInterface, ResponseResultInterface

    class Exception(
        override val exception: Throwable
    ) : Result<Nothing>(), ErrorResultInterface

}
