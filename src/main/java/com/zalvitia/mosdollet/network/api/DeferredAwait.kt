/*
 * Lets a coroutine wait on a deferred Retrofit response without it throwing. A job launched in the
 * given scope awaits the response and resumes the caller. A successful status gives Ok with the
 * body and the raw OkHttp response. Otherwise the caller gets Exception, wrapping an HttpException
 * or whatever await threw.
 */
package com.zalvitia.mosdollet.network.api

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T : Any> Deferred<Response<T>>.awaitResult(
    scope: CoroutineScope
): Result<T> = suspendCancellableCoroutine { continuation ->
    scope.launch {
        try {
            await()
                .run {
                    val result = if (isSuccessful) {
                        Result.Ok(body(), raw())
                    } else {
                        Result.Exception(HttpException(this))
                    }
                    continuation.resume(result)
                }
        } catch (ex: Throwable) {
            continuation.resume(Result.Exception(ex))
        }
    }
    registerOnCompletion(continuation)
}

/**
 * When the waiting caller is cancelled, the deferred is cancelled too; anything cancel throws is
 * only printed.
 */
private fun Deferred<Response<*>>.registerOnCompletion(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        if (continuation.isCancelled) {
            try {
                cancel()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
