/*
 * Qualifier marking the coroutine context built on the IO dispatcher.
 */
package norsaria.driver.mobileapp.module

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
