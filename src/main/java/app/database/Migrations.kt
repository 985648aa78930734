/*
 * Room schema migrations, each run when a database at its from-version is upgraded to the next.
 * Version 1 to 2 drops the reviews table if present; version 2 to 3 adds two participant columns.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migrations {

    companion object {
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.run {
                    execSQL("DROP TABLE IF EXISTS `reviews`")
                }
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.run {
                    // The DEFAULT is required for a NOT NULL column added by ALTER TABLE, so
                    // existing rows get 0.
                    execSQL("ALTER TABLE participants add column agreement INTEGER DEFAULT 0 NOT NULL")
                    execSQL("ALTER TABLE participants add column classRecordStatusId INTEGER")
                }
            }
        }
    }

}
