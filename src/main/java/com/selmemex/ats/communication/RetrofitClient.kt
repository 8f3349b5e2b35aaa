package com.selmemex.ats.communication

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit services of one SDK base URL. The system property "selmemex.ats.server" (e.g.
 * http://127.0.0.1:8080) replaces the scheme and host of every base URL, so all of them are sent
 * to that server with their paths prefixed by the original host name.
 */
class RetrofitClient(baseUrl: String) {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(resolve(baseUrl))
        .addConverterFactory(JsonConverterFactory)
        .build()

    val configurationService: ConfigurationService by lazy { retrofit.create(ConfigurationService::class.java) }

    val geolocationService: GeolocationService by lazy { retrofit.create(GeolocationService::class.java) }

    fun getEnvelopeService(): EnvelopeService = retrofit.create(EnvelopeService::class.java)

    fun getBloomFilterService(): BloomFilterService = retrofit.create(BloomFilterService::class.java)

    fun getECSTService(): ECSTService = retrofit.create(ECSTService::class.java)

    private companion object {
        fun resolve(baseUrl: String): String {
            // Without the property, the base URL is used unchanged. A trailing slash on the server
            // is removed before joining.
            val server = System.getProperty("selmemex.ats.server")?.trimEnd('/') ?: return baseUrl
            val hostAndPath = baseUrl.substringAfter("://")
            return "$server/" + hostAndPath.substringBefore('/') + "/" + hostAndPath.substringAfter('/', "")
        }
    }

    /** kotlinx.serialization converter for the @Serializable models; Void and raw bodies pass by. */
    private object JsonConverterFactory : Converter.Factory() {
        /**
         * Extra fields in server responses are skipped instead of failing the decode.
         */
        private val json = Json { ignoreUnknownKeys = true }

        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            // Returning null makes Retrofit try its other converters for these types.
            if (type == Void::class.java || type == ResponseBody::class.java) return null
            val serializer = serializer(type)
            // use closes the body after it is read, whether decoding succeeds or fails.
            return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            // A prepared RequestBody is sent as it is, through Retrofit's other converters.
            if (type == RequestBody::class.java) return null
            val serializer = serializer(type)
            return Converter<Any?, RequestBody> { RequestBody.create(MediaType.parse("application/json"), json.encodeToString(serializer, it)) }
        }
    }
}
