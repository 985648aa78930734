package com.zalvitia.mosdollet.network.responses

import l.y

/**
 * Holds the parsed result together with the headers of the same response.
 */
class ResponseResult<T>(public val headers: y, val result: T)
