/*
 * Maps a JSON error body through Gson into five fields: error, message, path, status code and
 * timestamp.
 */
package com.zalvitia.mosdollet.network.responses

import com.google.gson.annotations.SerializedName

data class ErrorResponse (
    @SerializedName("error") val error: String,
    @SerializedName("message") val message: String,
    @SerializedName("path") val path: String,
    @SerializedName("status") val status: Int,
    @SerializedName("timestamp") val timestamp: String
)
