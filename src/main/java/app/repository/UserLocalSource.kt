package app.repository

/**
 * Locally kept user data: token and role, cleared together.
 */
interface UserLocalSource {
    suspend fun getToken(): String
    suspend fun clearUserData()
    suspend fun updateRole(role: String)
}
