package norsaria.driver.mobileapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.sound.SoundPlayService
import norsaria.driver.mobileapp.sound.TtsPlay
import norsaria.driver.mobileapp.sound.TtsPlayService

@Module
@InstallIn(SingletonComponent::class)
object SoundPlayModule {

    @Provides
    @Singleton
    fun provideSoundPlay(
        @ApplicationContext context: Context,
        preferencesService: PreferencesService,
        @Qualifier.IoDispatcher ioContext: CoroutineContext
    ): SoundPlayService = SoundPlay(context, preferencesService, ioContext)

    @Provides
    @Singleton
    fun provideTtsPlay(
        @ApplicationContext context: Context,
        preferencesService: PreferencesService,
        @Qualifier.IoDispatcher ioContext: CoroutineContext
    ): TtsPlayService = TtsPlay(context, preferencesService, ioContext)
}
