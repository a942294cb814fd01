/*
 * Declares the preference and login bindings for Hilt's singleton component. PreferencesService is
 * built over the PrefDataStoreService binding, so both reach one underlying store.
 */
package norsaria.driver.mobileapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PrefDataStoreService
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.LoginInfo

/**
 * One preference store, one PreferencesService over it, and one LoginInfo that login fills in and
 * every other user reads.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * Given the application context, so the store outlives any single screen.
     */
    @Singleton
    @Provides
    fun providePrefDataStore(@ApplicationContext context: Context): PrefDataStoreService = PrefDataStore(context)

    /**
     * IoDispatcher picks which of the qualified CoroutineContext bindings is injected, and
     * PreferencesService runs every read and write on it.
     */
    @Singleton
    @Provides
    fun providePreferences(
        prefDataStore: PrefDataStoreService,
        @Qualifier.IoDispatcher ioContext: CoroutineContext
    ): PreferencesService = PreferencesService(prefDataStore, ioContext)

    @Singleton
    @Provides
    fun provideLoginInfo(): LoginInfo = LoginInfo()
}
