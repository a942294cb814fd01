package norsaria.driver.mobileapp.di

/**
 * Hilt qualifiers that select the three CoroutineContexts DispatcherModule provides.
 */
object Qualifier {
    @javax.inject.Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MainDispatcher

    @javax.inject.Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class IoDispatcher

    @javax.inject.Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DefaultDispatcher
}
