/*
 * Builds the Room database from the application context held by the Koin scope, with schema
 * migrations and a locale callback attached.
 */
package app.di

import androidx.room.Room
import com.zalvitia.mosdollet.database.AppDataBase
import app.database.LocaleCallback
import app.database.Migrations
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppDatabaseProvider : Function2<Scope, DefinitionParameters, AppDataBase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppDataBase {
        val context = scope.androidApplication()
        return Room.databaseBuilder(context, AppDataBase::class.java, "longevity_database.db")
            .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3)
            .allowMainThreadQueries()
            .addCallback(LocaleCallback())
            .build()
    }
}
