package app.repository

import com.zalvitia.mosdollet.database.AppDataBase
import com.zalvitia.mosdollet.network.api.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepository(
    api: Api,
    dataBase: AppDataBase
) : BaseRepository(api, dataBase) {

    suspend fun deleteUserData() {
        // Runs the delete on Dispatchers.IO, off the caller's thread.
        withContext(Dispatchers.IO) {
            // Only attendanceDao data is removed here.
            dataBase.attendanceDao().deleteAll()
        }
    }
}
