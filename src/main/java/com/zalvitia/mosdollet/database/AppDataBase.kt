/*
 * Room database over eight entity tables at schema version 3, reachable two ways. getInstance
 * lazily builds one shared instance with the 1→2 and 2→3 migrations, main-thread queries allowed
 * and a LocaleCallback attached. getDatabase fetches whatever AppDataBase the running Koin graph
 * provides. Room's generated subclass implements the abstract DAO methods, and the other methods
 * and properties only forward to them under other names.
 */
package com.zalvitia.mosdollet.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.LocaleCallback
import app.database.Migrations
import app.activity.dao.ActivityDao
import app.activity.dao.OrganizationDao
import app.activity.dao.AddressDao
import app.activity.dao.TerritoryCenterDao
import app.activity.dao.GroupDao
import app.activity.dao.FeedbackDao
import app.activity.dao.ParticipantDao
import app.activity.dao.UserDao
import com.zalvitia.mosdollet.database.models.activities.ActivityEntity
import com.zalvitia.mosdollet.database.models.activities.AddressEntity
import com.zalvitia.mosdollet.database.models.activities.GroupEntity
import com.zalvitia.mosdollet.database.models.activities.OrganizationEntity
import com.zalvitia.mosdollet.database.models.activities.TerritoryCenterEntity
import com.zalvitia.mosdollet.database.models.participants.ParticipantEntity
import com.zalvitia.mosdollet.database.models.user.UserEntity
import app.database.feedback.FeedbackBase
import org.koin.core.context.KoinContextHandler

/**
 * Raising version needs a matching migration in getInstance, since Room compares the stored schema
 * version with this number when it opens the file.
 */
@Database(entities =
[
    AddressEntity::class,
    OrganizationEntity::class,
    TerritoryCenterEntity::class,
    GroupEntity::class,
    ActivityEntity::class,
    ParticipantEntity::class,
    UserEntity::class,
    FeedbackBase::class
],
    version = 3)
abstract class AppDataBase : RoomDatabase() {
    companion object {

        @Volatile
        private var instance: AppDataBase? = null

        /**
         * Double-checked locking: once the instance is built, the first null check returns without
         * locking. The repeated check inside synchronized stops two threads that both saw null
         * from each building a database.
         */
        fun getInstance(context: Context) =
                instance ?: synchronized(this) {
                    // A device still on version 1 passes through both migrations in order to reach
                    // 3.
                    instance ?: Room.databaseBuilder(
                            context,
                            AppDataBase::class.java,
                            "longevity_database.db"
                    )
                            .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3)
                            .allowMainThreadQueries()
                            .addCallback(LocaleCallback())
                            .build().apply {
                                // save database instance
                                instance = this
                            }
                }

        /**
         * The workers share the instance the app's Koin graph holds.
         */
        fun getDatabase(context: Context): AppDataBase = KoinContextHandler.get().get()
    }

    abstract fun addressDao(): AddressDao
    abstract fun organizationDao(): OrganizationDao
    fun territoryCenterDao() = tcsoDao()
    abstract fun groupDao(): GroupDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun activityDao(): ActivityDao
    abstract fun participantDao(): ParticipantDao
    abstract fun tcsoDao(): TerritoryCenterDao
    abstract fun userDao(): UserDao

    /**
     * These aliases add no logic; each forwards to one of the abstract DAO methods above.
     */
    val activityDao get() = activityDao()
    val participantDao get() = participantDao()
    val userDao get() = userDao()
    fun activitiesDao() = activityDao()
    fun participantsDao() = participantDao()
    fun getFeedbackDao() = participantDao()
    fun dao() = participantDao()
    fun getAddressDao() = addressDao()
}
