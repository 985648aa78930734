/*
 * Builds the Retrofit instance that backs Api. Its OkHttp client uses an interceptor that stamps
 * every outgoing request with fixed headers and a timestamp, a Gson converter reads JSON, and a
 * coroutine call adapter turns calls into Deferred. create always builds and caches a new
 * Retrofit, while get reuses the cached one once it exists.
 */
package com.zalvitia.mosdollet.network.api

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

object ApiClient {

    private var retrofit: Retrofit? = null

    fun create(): Api {

        val httpBuilder = OkHttpClient.Builder().apply {
            this.interceptors().add(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()

                    // Headers are added rather than set, so a header the request already has gains
                    // a second value.
                    val headersBuilder = request.headers
                        .newBuilder()
                        .apply {
                            add("User-Agent", "Android/1.4")
                            // Epoch milliseconds taken when each request passes through, not when
                            // the client is built.
                            add("Timestamp", Date().time.toString())
                            add("Content-Type", "application/json")
                        }

                    val headers = headersBuilder.build()

                    return chain.proceed(
                        request.newBuilder().headers(headers).build()
                    )
                }
            })

            // Read and write wait up to 60 seconds, and the connect timeout keeps its default.
            this.readTimeout(60L, TimeUnit.SECONDS)
            this.writeTimeout(60L, TimeUnit.SECONDS)
        }

        val gson = Gson()

        retrofit = Retrofit.Builder()
            .client(httpBuilder.build())
            .baseUrl(System.getProperty("mosdollet.api.url") ?: "https://api.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

        return retrofit!!.create(Api::class.java)
    }

    /**
     * This returns a new Api proxy on each call, but the Retrofit built by the first create is
     * reused.
     */
    fun get(): Api = retrofit?.create(Api::class.java) ?: create()
}
