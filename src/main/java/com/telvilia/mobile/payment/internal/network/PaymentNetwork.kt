/*
 * Holds one process-wide Retrofit instance for payment services. configure stores a
 * PaymentConfiguration, and the first createService call builds the instance from it through
 * Builder: the mobile API base URL, an optional header interceptor, an optional extra interceptor
 * and the network interceptors feed an OkHttpClient, which backs a Retrofit with RxJava3 call
 * adapters and Gson conversion. configure must run before the first createService, otherwise the
 * lateinit read fails, and calling it again afterwards does not rebuild the existing instance.
 */
package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.configuration.IdentifierProvider
import com.telvilia.mobile.payment.configuration.PaymentConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class PaymentNetwork private constructor(
    private val args: StartArgs,
) {
    private val retrofit: Retrofit

    init {
        // retrofit is a val, so it must be assigned here in init once the client exists.
        validateArgs()
        retrofit = createRetrofit(createClient())
    }

    private fun createClient(): OkHttpClient {
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
        val requestHeadersProvider = args.requestHeadersProvider
        // The header interceptor is added first, so it runs before any other application
        // interceptor, because OkHttp runs them in the order they were added.
        if (requestHeadersProvider != null) {
            client.addInterceptor(NetworkHeaderInterceptor(requestHeadersProvider))
        }
        for (mInterceptor in args.interceptors) {
            client.addInterceptor(mInterceptor)
        }
        for (nwInterceptor in args.networkInterceptors) {
            // Network interceptors run only for requests that go to the network, unlike
            // application interceptors.
            client.addNetworkInterceptor(nwInterceptor)
        }
        return client.build()
    }

    private fun createRetrofit(client: OkHttpClient?): Retrofit {
        val r: Retrofit.Builder = Retrofit.Builder()
        r.baseUrl(args.baseUrl ?: "")
        // Retrofit tries call adapter factories in the order they were added, so any factory here
        // takes precedence over RxJava3.
        for (callAdapterFactory in args.callAdapterFactories) {
            r.addCallAdapterFactory(callAdapterFactory)
        }
        r.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        r.addConverterFactory(GsonConverterFactory.create())
        r.client(client)
        return r.build()
    }

    // Only reads the arguments; nothing is checked.
    private fun validateArgs() {
        args.baseUrl
        args.requestHeadersProvider
    }

    internal class Builder {
        /**
         * build() passes this same StartArgs object to the constructor, not a copy.
         */
        private val args: StartArgs = StartArgs()

        fun withBaseUrl(baseUrl: String): Builder {
            args.baseUrl = baseUrl
            return this
        }

        fun withRequestHeadersProvider(requestHeadersProvider: IdentifierProvider<Map<String, String>>): Builder {
            args.requestHeadersProvider = requestHeadersProvider
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            args.interceptors.add(interceptor)
            return this
        }

        fun withNetworkInterceptors(networkInterceptors: List<Interceptor>): Builder {
            // Replaces the whole list, unlike addInterceptor, which appends.
            args.networkInterceptors = networkInterceptors
            return this
        }

        fun build(): PaymentNetwork {
            return PaymentNetwork(args)
        }
    }

    private data class StartArgs(
        var baseUrl: String? = null,
        var requestHeadersProvider: IdentifierProvider<Map<String, String>>? = null,
        val interceptors: ArrayList<Interceptor> = ArrayList(),
        val callAdapterFactories: ArrayList<CallAdapter.Factory> = arrayListOf(),
        var networkInterceptors: List<Interceptor> = emptyList(),
    )

    companion object {
        /**
         * Reading this before configure throws UninitializedPropertyAccessException, which
         * surfaces from the first createService call.
         */
        private lateinit var configuration: PaymentConfiguration
        /**
         * Synchronized lazy: createInstance runs once, and later configure calls leave the built
         * instance as it is.
         */
        private val instanceLazy: kotlin.Lazy<PaymentNetwork> = kotlin.lazy {
            createInstance()
        }

        private fun createInstance(): PaymentNetwork {
            return Builder()
                .withBaseUrl(configuration.paymentBaseUrl.getMobileAPIURL())
                .withRequestHeadersProvider(
                    configuration.clientInfoProvider.requestHeadersProvider,
                ).apply {
                    // Adds at most one configured interceptor, placed after the header
                    // interceptor.
                    if (null != configuration.interceptor) addInterceptor(configuration.interceptor!!)
                }
                .withNetworkInterceptors(configuration.networkInterceptors)
                .build()
        }

        private fun getInstance(): PaymentNetwork {
            return instanceLazy.value
        }

        fun createService(clazz: Class<*>): Any {
            // Returns Any, so callers cast the result to the interface they asked for.
            return getInstance().retrofit.create(clazz)
        }

        fun configure(configuration: PaymentConfiguration) {
            this.configuration = configuration
        }
    }
}
