/*
 * Holds a user's email and roles, reusing the login reply's role type.
 */
package com.zalvitia.mosdollet.network.responses

data class UserInfoResponse(val roles: List<LoginResponse.User.Role>, val email: String)
