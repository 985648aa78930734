/*
 * Starts the Koin dependency graph once, when the process creates this class, giving it the
 * application context and five modules. It also hands WorkManager a default configuration through
 * Configuration.Provider.
 */
package com.zalvitia.mosdollet

import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import app.main.core.di.dataSourceModule
import app.main.core.di.domainModule
import app.main.core.di.useCaseModule
import app.main.core.di.utilsModule
import app.main.core.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : MultiDexApplication(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()

        // AppDataBase.getDatabase reads the database out of the graph started here, so Koin has to
        // be running before any worker calls it.
        startKoin {
            androidContext(this@App)
            modules(arrayListOf(
                dataSourceModule,
                viewModelModule,
                useCaseModule,
                domainModule,
                utilsModule
            ))
        }
    }

    // WorkManager starts on demand with this configuration; no manifest provider starts it.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
