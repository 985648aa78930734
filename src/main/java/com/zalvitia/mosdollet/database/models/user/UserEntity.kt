/*
 * Stores a user's email, token and optional role string; both filled constructors assign
 * DEFAULT_ID, so each such record shares id 1.
 */
package com.zalvitia.mosdollet.database.models.user

class UserEntity {

    var id: Long? = null

    var email: String? = null

    var token: String? = null

    var role: String? = null


    constructor(){}
    constructor(email: String, role: String, token: String){
        this.id = DEFAULT_ID
        this.email = email
        this.role = role
        this.token = token

    }
    /**
     * Leaves role null, which Roles.getByString turns into null.
     */
    constructor(email: String, token: String){
        id = DEFAULT_ID
        this.email = email
        this.token = token
    }

    companion object{

        const val DEFAULT_ID = 1L

    }

}
