/*
 * Load states for a Resource; LOADING is only another name for WAIT, not a fourth value.
 */
package com.zalvitia.mosdollet.network.api

enum class Status {
    SUCCESS, ERROR, WAIT;

    companion object {
        val LOADING = WAIT
    }
}
