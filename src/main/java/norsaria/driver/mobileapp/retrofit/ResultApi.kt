package norsaria.driver.mobileapp.retrofit

/**
 * REST 호출 결과. Success 만 data 를 가진다.
 */
sealed class ResultApi<out T>(open val data: T? = null, val message: String = "") {

    class Success<out T>(override val data: T) : ResultApi<T>(data)

    class ApiError(message: String?) : ResultApi<Nothing>(message = message ?: "")

    class Loading : ResultApi<Nothing>()

    // 성공 했지만 본문이 없음
    class NullResult : ResultApi<Nothing>()
}
