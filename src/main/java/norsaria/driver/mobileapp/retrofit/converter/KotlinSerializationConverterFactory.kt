/*
 * Converts Retrofit request and response bodies to and from JSON with the given Json instance,
 * looking up a serializer for each reflective Type through its serializers module. Outgoing bodies
 * carry the given content type, and instances come only from create().
 */
package norsaria.driver.mobileapp.retrofit.converter

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * kotlinx.serialization 으로 요청/응답 본문을 바꾸는 Retrofit 컨버터
 */
class KotlinSerializationConverterFactory private constructor(
    private val json: Json,
    private val contentType: MediaType
) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // Looked up once when Retrofit asks for this method's converter, not on every call, so a
        // type with no serializer fails at that point.
        val loader = json.serializersModule.serializer(type)
        // use() closes the response body even when decoding throws.
        return Converter<ResponseBody, Any> { body -> body.use { json.decodeFromString(loader, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val saver = json.serializersModule.serializer(type)
        return Converter<Any, RequestBody> { value -> json.encodeToString(saver, value).toRequestBody(contentType) }
    }

    companion object {
        fun create(json: Json, contentType: MediaType): Converter.Factory = KotlinSerializationConverterFactory(json, contentType)
    }
}
