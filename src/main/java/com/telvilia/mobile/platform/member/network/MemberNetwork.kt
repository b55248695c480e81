/*
 * Builds one shared Retrofit client for member API calls and hands out service implementations
 * from it. The first createService call sets everything up lazily: the singleton, then Retrofit,
 * whose OkHttpClient is built first and reads configuration from Member's header provider and API
 * host. Each step is cached, so what Member returns at that first call is kept, and later changes
 * there are not seen.
 */
package com.telvilia.mobile.platform.member.network

import com.telvilia.mobile.platform.member.init.Member
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class MemberNetwork private constructor() {
    private val retrofit by lazy { createRetrofit(createOkHttpClient()) }
    private val configArgs by lazy { createConfigArgs() }

    private data class NetworkConfigurationArgs(
        var baseUrl: String? = null,
        var requestHeadersProvider: () -> Map<String, Any?>? = { emptyMap() },
        val callAdapterFactories: ArrayList<CallAdapter.Factory> = ArrayList()
    )

    private fun createOkHttpClient(): OkHttpClient {
        // Connect, write and read each time out after 5000 ms; application interceptors run in the
        // order added, so the header interceptor handles a request before the timeout interceptor.
        return OkHttpClient.Builder()
            .connectTimeout(5000L, TimeUnit.MILLISECONDS)
            .writeTimeout(5000L, TimeUnit.MILLISECONDS)
            .readTimeout(5000L, TimeUnit.MILLISECONDS)
            .addInterceptor(MemberNetworkHeaderInterceptor(getConfigArgs().requestHeadersProvider))
            .addInterceptor(RetrofitTimeOutInterceptor())
            .apply { Member.getNetworkInterceptorsValue().forEach { addNetworkInterceptor(it) } }
            .build()
    }

    private fun createRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .apply { getConfigArgs().baseUrl?.let { baseUrl(it) } }
            .apply { getConfigArgs().callAdapterFactories.forEach { addCallAdapterFactory(it) } }
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Member.getGson()))
            .client(client)
            .build()
    }

    private fun getConfigArgs(): NetworkConfigurationArgs = configArgs

    private fun getRetrofit(): Retrofit = retrofit

    companion object {
        private val instance: MemberNetwork by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MemberNetwork() }

        fun <T> createService(clazz: Class<T>): T = instance.getRetrofit().create(clazz)

        private fun createConfigArgs() = NetworkConfigurationArgs().also {
            it.requestHeadersProvider = Member.getRequestHeaderProvider()
            it.baseUrl = Member.getApiHost2()
        }
    }
}
