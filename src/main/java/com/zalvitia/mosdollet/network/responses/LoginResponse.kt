/*
 * Gson maps the login reply to a token and a nested user holding an email and a list of roles,
 * where each role wraps one string.
 */
package com.zalvitia.mosdollet.network.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoginResponse(
        @SerializedName("token") val token: String,
        @SerializedName("user") val user: User
) {
        data class User(
                @SerializedName("email") val email: String,
                @SerializedName("roles") val roles: List<Role>
        ) {

                data class Role(@SerializedName("role") val role: String) : Serializable
        }
}
