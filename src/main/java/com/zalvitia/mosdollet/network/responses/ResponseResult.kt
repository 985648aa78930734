/*
 * Pairs a parsed response body of any type with its OkHttp headers.
 */
package com.zalvitia.mosdollet.network.responses

import okhttp3.Headers

class ResponseResult<T>(public val headers: Headers, val result: T)
