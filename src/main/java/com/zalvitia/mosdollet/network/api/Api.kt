/*
 * Declares the Retrofit endpoints of the mobile API. Login and password restore send only a JSON
 * body, and every other call passes the session token in a "token" header. Each method returns a
 * Deferred Response, so the caller awaits it inside a coroutine and checks the HTTP status itself,
 * as CallHandler does.
 */
package com.zalvitia.mosdollet.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.zalvitia.mosdollet.network.requests.LoginRequestData
import com.zalvitia.mosdollet.network.requests.RestorePasswordRequestData
import com.zalvitia.mosdollet.network.requests.SendLessonRequestData
import com.zalvitia.mosdollet.network.responses.DateTimeResponse
import com.zalvitia.mosdollet.network.responses.FeedbackParamsResponse
import com.zalvitia.mosdollet.network.responses.LessonsResponse
import com.zalvitia.mosdollet.network.responses.LoginResponse
import com.zalvitia.mosdollet.network.responses.UserInfoResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface Api {

    @POST("/api/mobile/v1.1/login")
    fun login(@Body loginRequestData: LoginRequestData): Deferred<Response<LoginResponse>>

    /**
     * Void means only the status and headers matter here; no response body is converted.
     */
    @POST(" /api/mobile/v1.1/restpassword")
    fun sendEmail(@Body restorePasswordRequestData: RestorePasswordRequestData): Deferred<Response<Void>>

    @GET("/api/mobile/v1.1/userinfo")
    fun getUserInfo(@Header("token") token: String): Deferred<Response<UserInfoResponse>>

    @GET("/api/mobile/v1.1/datetime")
    fun getDateTime(@Header("token") token: String): Deferred<Response<DateTimeResponse>>

    @GET("/api/mobile/v1.1/lessons")
    fun getLessons(@Header("token") token: String, @Query("role") role: String?): Deferred<Response<LessonsResponse>>

    /**
     * The id is put into the {id} segment of the path, for example 42 gives lessons/42.
     */
    @POST("/api/mobile/v1.1/lessons/{id}")
    fun sendLesson(@Header("token") token: String, @Path ("id") id: Long, @Body body: SendLessonRequestData): Deferred<Response<Void>>

    @GET("/api/mobile/v1.1/feedbackparams")
    fun getQuestions(@Header("token") token: String): Deferred<Response<FeedbackParamsResponse>>

}
