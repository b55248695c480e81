/*
 * Builds the Retrofit instance for the address and convenience-store APIs. createAddressRetrofit
 * resolves the base URL and wraps the given interceptors in a fresh OkHttpClient. It then hands
 * both to createRetrofit, which sets up RxJava3 call adapting and Gson conversion.
 */
package com.telvilia.mobile.domain.address.data.network

import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.domain.intro.common.entrance.model.NetworkService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AddressRetrofitFactory {
    private fun createOkHttpClient(interceptors: List<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Interceptors are added in list order, so earlier ones see each request first.
        interceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    private fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.d())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun createAddressRetrofit(
        entranceService: EntranceService,
        interceptors: List<Interceptor>
    ): Retrofit {
        // When the entrance service has no ecommerce URL, the fixed fallback host is used instead.
        val baseUrl = entranceService.getBaseUrl(NetworkService.ECOMMERCE) ?: "https://api.store.example"
        val client = createOkHttpClient(interceptors)
        val retrofit = createRetrofit(baseUrl, client)
        return retrofit
    }
}
