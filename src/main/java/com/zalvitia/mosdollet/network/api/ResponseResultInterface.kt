/*
 * Common view of results that keep their OkHttp response, namely Result.Ok and Result.Error.
 */
package com.zalvitia.mosdollet.network.api

import okhttp3.Response

interface ResponseResultInterface {
    val response: Response
}
