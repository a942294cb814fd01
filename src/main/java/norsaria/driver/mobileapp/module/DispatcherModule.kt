/*
 * Supplies Hilt-injected coroutine contexts for the default, IO and main dispatchers, each
 * selected by its qualifier annotation. All three combine their dispatcher with one shared
 * SupervisorJob and a crash-reporting exception handler. As a result, a failing child coroutine
 * does not cancel its siblings, and its uncaught exception is recorded.
 */
package norsaria.driver.mobileapp.module

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@InstallIn(SingletonComponent::class)
@Module
object DispatcherModule {

    /**
     * One job for the whole app process: cancelling it would cancel every coroutine launched in
     * any of the three contexts.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()

    @DefaultDispatcher
    @Provides
    fun provideDefaultContext(): CoroutineContext = Dispatchers.Default + supervisorJob + exceptionHandler()

    @IoDispatcher
    @Provides
    fun provideIoContext(): CoroutineContext = Dispatchers.IO + supervisorJob + exceptionHandler()

    @MainDispatcher
    @Provides
    fun provideMainContext(): CoroutineContext = Dispatchers.Main + supervisorJob + exceptionHandler()

    @Singleton
    fun exceptionHandler() = CoroutineExceptionHandler { coroutineContext: CoroutineContext, throwable: Throwable ->
        //--------------------------------------------------
        // 예외 처리 핸들러
        // 처리되지 않은 예외가 발생 시 호출
        //--------------------------------------------------
        throwable.stackTrace.forEach {
            it.toString()
        }

        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}
