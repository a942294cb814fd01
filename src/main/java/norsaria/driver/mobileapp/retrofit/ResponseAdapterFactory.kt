/*
 * Lets service functions return ResultApi instead of throwing. get() accepts only
 * Call<ResultApi<T>> return types, and the adapter has the converters decode T. ResultApiCall then
 * maps each finished response or enqueue failure to Success, NullResult or ApiError.
 */
package norsaria.driver.mobileapp.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import org.json.JSONObject
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * suspend 함수가 ResultApi<T> 를 돌려주도록 하는 CallAdapter. 예외 없이 실패를 ApiError 로 바꾼다.
 */
class ResponseAdapterFactory : CallAdapter.Factory() {

    /**
     * Retrofit hands a suspend function's result over as Call<R>, and other shapes get null so
     * another factory can serve them. Example: ResultApi<BrandInfo> arrives as
     * Call<ResultApi<BrandInfo>>, giving bodyType BrandInfo.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != ResultApi::class.java) return null
        val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
        return ResultApiCallAdapter<Any>(bodyType)
    }

    private class ResultApiCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Call<ResultApi<T>>> {
        /**
         * Converters decode the body as this type, the inner T, not the wrapper.
         */
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ResultApi<T>> = ResultApiCall(call)
    }

    private class ResultApiCall<T>(private val delegate: Call<T>) : Call<ResultApi<T>> {

        /**
         * Failures also go to onResponse as a successful Response, so the awaiting coroutine
         * resumes with ApiError. It carries the throwable's message, or toString() if that is
         * null.
         */
        override fun enqueue(callback: Callback<ResultApi<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultApiCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultApiCall, Response.success(ResultApi.ApiError(t.message ?: t.toString())))
                }
            })
        }

        /**
         * Mapped the same way, but an exception from delegate.execute() reaches the caller
         * unchanged.
         */
        override fun execute(): Response<ResultApi<T>> = Response.success(toResult(delegate.execute()))

        private fun toResult(response: Response<T>): ResultApi<T> {
            // Example: a 500 with an empty body gives the code and status message, such as "500
            // Internal Server Error", and a plain-text or keyless JSON body gives that raw text.
            if (!response.isSuccessful) {
                val error = response.errorBody()?.string()
                // A refusal's body is {"error_msg": ...}: the message is shown as it is.
                val message = error?.let { runCatching { JSONObject(it).optString("error_msg") }.getOrNull() }?.takeIf { it.isNotBlank() } ?: error
                return ResultApi.ApiError(if (message.isNullOrBlank()) "${response.code()} ${response.message()}" else message)
            }
            // A 2xx without a body, such as a 204, yields NullResult.
            val body = response.body() ?: return ResultApi.NullResult()
            return ResultApi.Success(body)
        }

        override fun clone(): Call<ResultApi<T>> = ResultApiCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
