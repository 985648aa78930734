/*
 * Request body serialized by Gson, carrying the email address under the field email.
 */
package com.zalvitia.mosdollet.network.requests

import com.google.gson.annotations.SerializedName

data class RestorePasswordRequestData(
    @SerializedName("email")
    val email: String
)
