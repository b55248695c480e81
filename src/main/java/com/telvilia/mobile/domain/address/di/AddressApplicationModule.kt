/*
 * Hilt module in the singleton component that wires the address feature. It builds the Retrofit
 * stack with host rewriting and headers, creates the AddressApi and CvsApi services from it, and
 * binds interfaces to their implementations. Bindings marked @Singleton give one instance per
 * application component, while unscoped ones yield a new instance at each injection.
 */
package com.telvilia.mobile.domain.address.di

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.address.common.CvsListActivityIntentBuilderFactory
import com.telvilia.mobile.domain.address.common.IAddressRepository
import com.telvilia.mobile.domain.address.common.location.LocationRequester
import com.telvilia.mobile.domain.address.data.AddressRepository
import com.telvilia.mobile.domain.address.data.CvsRepository
import com.telvilia.mobile.domain.address.data.ICvsRepository
import com.telvilia.mobile.domain.address.data.network.AddressApi
import com.telvilia.mobile.domain.address.data.network.AddressRetrofitFactory
import com.telvilia.mobile.domain.address.data.network.CvsApi
import com.telvilia.mobile.domain.address.data.network.HeaderProvider
import com.telvilia.mobile.domain.address.data.network.INetworkResponseMapper
import com.telvilia.mobile.domain.address.data.network.NetworkHostInterceptor
import com.telvilia.mobile.domain.address.data.network.NetworkResponseMapper
import com.telvilia.mobile.domain.address.location.LocationRequesterImpl
import com.telvilia.mobile.domain.address.monitoring.LogInteractor
import com.telvilia.mobile.domain.address.monitoring.LogInteractorImpl
import com.telvilia.mobile.domain.address.presentation.landing.CvsListActivityIntentBuilderFactoryImpl
import com.telvilia.mobile.domain.address.presentation.landing.deeplink.BranchLoggingSchemeHandler
import com.telvilia.mobile.domain.address.presentation.mapper.AddressHomeViewDataSearchMapper
import com.telvilia.mobile.domain.address.presentation.mapper.CvsViewDataMapper
import com.telvilia.mobile.domain.address.presentation.mapper.IAddressHomeViewDataSearchMapper
import com.telvilia.mobile.domain.address.presentation.mapper.ICvsViewDataMapper
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface AddressApplicationModule {
    companion object {
        /**
         * Unscoped, so each injection of Retrofit, including the one for each API provider below,
         * builds a new Retrofit and OkHttpClient.
         */
        @Provides
        fun provideAddressRetrofit(
            entranceService: EntranceService,
            networkUtilProvider: NetworkUtilProvider
        ): Retrofit {
            // Headers are fetched from networkUtilProvider on every provideHeader call, and the
            // interceptor makes that call once per request, so each request gets freshly created
            // headers.
            val helperProvider = object : HeaderProvider {
                override fun provideHeader(): HashMap<String, String> {
                    return networkUtilProvider.createHeaderInfo()
                }
            }
            // The host interceptor is the only one in the list, so every request from this client
            // goes through host rewriting and header merging.
            return AddressRetrofitFactory.createAddressRetrofit(
                entranceService,
                listOf(NetworkHostInterceptor(entranceService, helperProvider))
            )
        }

        /**
         * Both API services are built from a Retrofit supplied by provideAddressRetrofit, so they
         * share the same base URL, interceptor and Gson/RxJava setup.
         */
        @Provides
        fun createAddressApi(retrofit: Retrofit) : AddressApi {
            return retrofit.create(AddressApi::class.java)
        }

        @Provides
        fun createCvsApi(retrofit: Retrofit) : CvsApi {
            return retrofit.create(CvsApi::class.java)
        }
    }

    /**
     * Exposes LocationRequesterImpl through the LocationRequester interface, with no scope on this
     * binding.
     */
    @Binds
    fun bindLocationRequester(
        locationRequesterImpl: LocationRequesterImpl
    ) : LocationRequester

    /**
     * Adds this handler to the multibound map of SchemeAction under the key branchLogging, so any
     * injected map of that type contains it.
     */
    @SchemeHandler.SchemeHandlerClassKey("branchLogging")
    @IntoMap
    @Binds
    fun bindBranchLoggingSchemeHandler(branchLoggingSchemeHandler: BranchLoggingSchemeHandler) : SchemeAction

    /**
     * Scoped to the component, so every consumer of LogInteractor shares one LogInteractorImpl.
     */
    @Singleton
    @Binds
    fun bindLogInteractor(logInteractorImpl: LogInteractorImpl) : LogInteractor

    /**
     * The repositories are singletons, so any state they hold is shared by every consumer of the
     * feature.
     */
    @Singleton
    @Binds
    fun bindAddressRepository(addressRepository: AddressRepository) : IAddressRepository

    @Singleton
    @Binds
    fun bindCvsRepository(cvsRepository: CvsRepository) : ICvsRepository

    @Singleton
    @Binds
    fun bindAddressHomeViewDataSearchMapper(mapper: AddressHomeViewDataSearchMapper) : IAddressHomeViewDataSearchMapper

    @Singleton
    @Binds
    fun bindCvsViewDataMapper(mapper: CvsViewDataMapper) : ICvsViewDataMapper

    @Singleton
    @Binds
    fun bindCvsListActivityIntentBuilderFactory(factory: CvsListActivityIntentBuilderFactoryImpl) : CvsListActivityIntentBuilderFactory

    /**
     * NetworkResponseMapper holds no fields, and this scoped binding shares one instance among all
     * consumers.
     */
    @Singleton
    @Binds
    fun bindNetworkResponseMapper(networkResponseMapper: NetworkResponseMapper) : INetworkResponseMapper
}
