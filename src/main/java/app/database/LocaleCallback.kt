/*
 * Room callback that sets the database connection's locale to ru-RU each time it opens, for
 * locale-aware text handling.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

class LocaleCallback : RoomDatabase.Callback() {
    override fun onOpen(db: SupportSQLiteDatabase) {
        val appLocale = Locale("ru", "RU")
        db.setLocale(appLocale)
    }

}
