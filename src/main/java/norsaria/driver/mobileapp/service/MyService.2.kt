package norsaria.driver.mobileapp.service

import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.retrofit.ResultApi

@AndroidEntryPoint
class MyService : Hilt_MyService() {

    @Inject
    lateinit var repository: ServiceRepository

    // Reports the current location for the given order, if a location is known.
    private fun sendOrderCurrentLocation(orderId: Long) {
        lifecycleScope.launch(ioContext) {
            val location = locationManager.currentLocationFlow.value
            location?.let {
                // Only the first emission is awaited; its result is ignored.
                repository.setOrderLocate(loginInfo.login_key, orderId, it.longitude, it.latitude).firstOrNull()
            }
        }
    }

    // Fetches the order, retrying every 2 seconds; gives an empty order once retryCount reaches 3.
    private suspend fun fetchOrderWithRetry(orderId: Long, retryCount: Int): OrderModel.Order {
        return withContext(ioContext) {
            // An empty in-memory key falls back to the stored one; with neither, an empty order
            // returns without retrying.
            val loginKey = loginInfo.login_key.takeIf { it.isNotEmpty() }
                ?: preferencesService.loginKey.firstOrNull()?.takeIf { it.isNotEmpty() }
            if(loginKey == null) return@withContext OrderModel.Order()

            // A flow that emits nothing becomes an error, so it is retried too.
            val result = repository.getOrderObject(loginKey, orderId).firstOrNull()
                ?: ResultApi.ApiError("\ub124\ud2b8\uc6cc\ud06c \uc5d0\ub7ec")

            when (result) {
                is ResultApi.Success -> {
                    result.data
                }

                else -> {
                    // From retryCount 0 this makes up to four calls with three 2-second waits,
                    // about 6 seconds before an empty order.
                    if (retryCount >= 3) {
                        OrderModel.Order()
                    } else {
                        delay(2000L)
                        fetchOrderWithRetry(orderId, retryCount + 1)
                    }
                }
            }
        }
    }
}
