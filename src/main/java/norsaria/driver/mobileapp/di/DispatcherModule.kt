/*
 * Supplies coroutine contexts for the Default, IO and Main dispatchers under separate qualifiers.
 * All three share one SupervisorJob, and uncaught exceptions are handled by printing their stack
 * trace.
 */
package norsaria.driver.mobileapp.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {
    /**
     * One job backs every provided context. A failing child does not cancel its siblings, but
     * cancelling this job would cancel work on all three dispatchers.
     */
    private val supervisorJob = SupervisorJob()

    @Singleton
    fun exceptionHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    @Provides
    @Qualifier.DefaultDispatcher
    fun provideDefaultContext() = Dispatchers.Default + supervisorJob + exceptionHandler()

    @Provides
    @Qualifier.IoDispatcher
    fun provideIoContext() = Dispatchers.IO + supervisorJob + exceptionHandler()

    @Provides
    @Qualifier.MainDispatcher
    fun provideMainContext() = Dispatchers.Main + supervisorJob + exceptionHandler()

}
