/*
 * Credentials body serialized by Gson with the JSON field names login and password.
 */
package com.zalvitia.mosdollet.network.requests

import com.google.gson.annotations.SerializedName

data class LoginRequestData(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String
)
