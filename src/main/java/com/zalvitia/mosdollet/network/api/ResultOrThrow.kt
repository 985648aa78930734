/*
 * Unwraps a Result into its response headers plus value, rethrowing the stored throwable for Error
 * and Exception; Java sees it in class ResultKt.
 */
@file:JvmName("ResultKt")

package com.zalvitia.mosdollet.network.api

import com.zalvitia.mosdollet.network.responses.ResponseResult

fun <T : Any> Result<T>.getOrThrow(): ResponseResult<T?> {
    return when (this) {
        is Result.Ok -> ResponseResult(response.headers, value)
        is Result.Error -> throw exception
        is Result.Exception -> throw exception
    }
}
