/*
 * Maps role code strings to enum constants.
 */
package com.zalvitia.mosdollet.database.models.user

enum class Roles(
    val role: String
) {
    COORDINATOR("m_coordinator"),
    CONTROLLER("m_controller"),
    PROVIDER("m_provider"),
    SCANNER("m_scanner");

    companion object{
        /**
         * Scans every constant for an exact string match; a null string or an unmatched one, such
         * as a different letter case, returns null.
         */
        fun getByString(role: String?) : Roles?{
            for(roles in values()){
                if(roles.role == role){
                    return roles
                }
            }
            return null
        }
    }
}
