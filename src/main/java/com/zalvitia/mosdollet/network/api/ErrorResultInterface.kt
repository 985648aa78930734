/*
 * Common view of results that carry a throwable, namely Result.Error and Result.Exception.
 */
package com.zalvitia.mosdollet.network.api

interface ErrorResultInterface {
    val exception: Throwable
}
