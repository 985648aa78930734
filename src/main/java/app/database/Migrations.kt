package app.database

import g.u.o.a
import g.w.a.b

class Migrations {

    companion object {
        val MIGRATION_1_2: a = object : a(1, 2) {
            override fun a(database: b) {
                (database as g.w.a.f.a).d.run {
                    // IF EXISTS keeps this step from failing when the reviews table is already
                    // absent.
                    execSQL("DROP TABLE IF EXISTS `reviews`")
                }
            }
        }

        val MIGRATION_2_3: a = object : a(2, 3) {
            override fun a(database: b) {
                (database as g.w.a.f.a).d.run {
                    // SQLite needs the DEFAULT 0 to add a NOT NULL column, and existing rows get
                    // 0.
                    execSQL("ALTER TABLE participants add column agreement INTEGER DEFAULT 0 NOT NULL")
                    // Nullable with no default, so existing rows get NULL.
                    execSQL("ALTER TABLE participants add column classRecordStatusId INTEGER")
                }
            }
        }
    }

}
