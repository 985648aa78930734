/*
 * Turns a Deferred Retrofit call into LiveData of Resource. networkCall runs the block that sets
 * client, and makeCall then publishes wait, awaits the call on the IO dispatcher and posts the
 * outcome on Main. Errors carry the HTTP code and the server's message, or 500 when no better
 * detail exists.
 */
package com.zalvitia.mosdollet.network.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvitia.mosdollet.network.responses.ErrorResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class CallHandler<T : Any> {
    lateinit var client: Deferred<Response<T>>

    fun makeCall(scope: CoroutineScope): LiveData<Resource<T>> {
        val result = MutableLiveData<Resource<T>>()

        // This is set synchronously, so observers see the waiting state before any result.
        // LiveData.setValue requires the main thread, so makeCall must be called from it.
        result.value = Resource.wait()

        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // An unset client throws here inside the try, and the general catch below
                    // reports it as a 500 error.
                    val response = client.awaitResult(scope).getOrThrow()

                    withContext(Dispatchers.Main) {
                        result.value = Resource.success(response.headers, response.result)
                    }
                } catch (e: HttpException) {
                    withContext(Dispatchers.Main) {
                        try {
                            val strErBody = e.response()?.errorBody()?.string()
                            val errorResponse = Gson().fromJson(
                                strErBody,
                                ErrorResponse::class.java
                            )
                            result.value = Resource.error(e.code(), errorResponse.message)
                        } catch (e: Exception) {
                            result.value = Resource.error(500, "Неизвестная ошибка")
                        }
                    }
                }
                catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                            result.value = Resource.error(500, e.message ?: "Неизвестная ошибка")
                    }
                }
            }
        }

        return result
    }
}

/**
 * The block must set client; the call then runs in scope.
 */
fun <T : Any> networkCall(scope: CoroutineScope, block: CallHandler<T>.() -> Unit): LiveData<Resource<T>> =
    CallHandler<T>().apply(block).makeCall(scope)
