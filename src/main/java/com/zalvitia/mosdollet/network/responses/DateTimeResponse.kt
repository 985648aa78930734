/*
 * Carries the JSON "datetime" value from Gson as a raw, unparsed string.
 */
package com.zalvitia.mosdollet.network.responses

import com.google.gson.annotations.SerializedName

data class DateTimeResponse(
   @SerializedName("datetime") val dateTime: String
)
