package com.zalvitia.mosdollet.network.api

import l.k0

/**
 * Implemented by Ok and Error, the results that hold a response.
 */
interface ResponseResultInterface {
    val response: k0
}
