/*
 * Configures the shared HTTP stack at startup. An A/B check may first enable connection-reuse
 * tracking. RequestManager is then initialized with an anonymous NetworkConfigurator whose
 * provider methods supply the serializer, URL rewriter, response parser, OkHttp interceptors,
 * event-listener factory and callback interceptors, drawing their parts from a Hilt entry point.
 * applyConfigurator runs only after init has received that configurator, and afterwards network
 * connectivity is bound to the Application and signal monitoring starts.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.ApiUrlValidationInterceptor
import com.telvilia.mobile.common.network.AuthorizationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.HttpEventListenerFactory
import com.telvilia.mobile.common.network.Interceptor.AmpNetworkErrorInterceptor
import com.telvilia.mobile.common.network.Interceptor.NetworkBodyMonitorInterceptor
import com.telvilia.mobile.common.network.Interceptor.RequestUrlVerificationInterceptor
import com.telvilia.mobile.common.network.Interceptor.SignatureHeaderOkHttpInterceptor
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.gson.GsonSerializer
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.url.ApiUrlValidator
import com.telvilia.mobile.common.network.url.CoupangUrlRewriter
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.member.login.common.AuthorizationTokenUpdater
import com.telvilia.mobile.domain.member.login.common.LoginAccessTokenVerifier
import com.telvilia.mobile.domain.member.login.common.LoginSessionKeyUpdater
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.NetworkConnectivity
import com.telvilia.mobile.monitoring.AMP
import com.telvilia.mobile.network.core.EventListenerFactoryDelegate
import com.telvilia.mobile.network.core.NetworkConfigurator
import com.telvilia.mobile.network.core.UrlRewriter
import com.telvilia.mobile.network.core.parser.ResponseParser
import com.telvilia.mobile.network.core.serializer.JsonSerializer
import com.telvilia.mobile.network.core.RequestManager
import com.telvilia.mobile.network.http2.ConnectionReuseTracker
import com.telvilia.mobile.platform.member.cache.OAuthToken
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlin.random.Random
import okhttp3.EventListener
import okhttp3.Interceptor

class NetworkInitializer: DependentInitializer() {
    override fun create(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, NetworkInitializerEntryPoint::class.java)
        val abTestMap = entryPoint.abTestMap

        // http Connection Reuse Logging
        if (abTestMap.isB(CommonABTestMap.TC_HTTP_CONNECTION_REUSE_LOGGING)) {
            // This runs only when the connection-reuse logging experiment reports variant B, and
            // the check is made once, before RequestManager is initialized.
            ConnectionReuseTracker.INSTANCE.enable()
        }

        // The methods of this object are callbacks, so anything they read, such as the member
        // token, is read when RequestManager calls them and not at this point.
        RequestManager.getInstance().init(context, object : NetworkConfigurator {
            override fun provideJsonSerializer(): JsonSerializer = GsonSerializer()

            // This always returns a rewriter, even though the return type allows null.
            override fun provideUrlRewriter(): UrlRewriter? = CoupangUrlRewriter(entryPoint.network)

            override fun provideResponseParser(): ResponseParser<*> = entryPoint.jsonExtractorManager.responseParser

            override fun provideOkHttpInterceptor(): Interceptor? = AMP.networkInterceptor

            // This builds its own ApiUrlValidationInterceptor, and the list from
            // provideOkHttpNetworkInterceptors creates a separate instance of the same type.
            override fun provideOkHttpNetworkInterceptor(): Interceptor = ApiUrlValidationInterceptor(ApiUrlValidator(entryPoint.networkUtilProvider))

            override fun provideOkHttpNetworkInterceptors(): List<Interceptor?> {
                // A lambda is passed instead of a token, so the token is read from the member
                // cache each time the lambda runs rather than once here.
                val currentOAuth: () -> OAuthToken = {
                    Member.getMemberInfoCache().token
                }
                // Each call builds a new list in this order: body monitoring, URL validation,
                // authorization, then the signature header interceptor from the entry point.
                return buildList {
                    add(NetworkBodyMonitorInterceptor(entryPoint.timeProvider))
                    add(ApiUrlValidationInterceptor(ApiUrlValidator(entryPoint.networkUtilProvider)))
                    add(AuthorizationInterceptor(currentOAuth))
                    add(entryPoint.signatureHeaderOkHttpInterceptor)
                }
            }

            override fun provideEventListenerFactory(): EventListener.Factory? {
                // About 1 in 100 calls get a delegate that combines the HTTP event listener
                // factory with the AMP one, and the rest get the AMP factory alone. The draw
                // happens on every call, not once per process.
                return if(isWithinPercent(1)) {
                    val delegate = EventListenerFactoryDelegate()
                    delegate.addFactory(HttpEventListenerFactory())
                    delegate.addFactory(AMP.getEventListenerFactory())
                    delegate
                } else {
                    AMP.getEventListenerFactory()
                }
            }

            // Each call returns a new mutable list in this fixed order, with every interceptor
            // typed on Any.
            override fun provideGlobalInterceptors(): List<com.telvilia.mobile.network.core.callback.Interceptor<*>>? {
                return mutableListOf(
                    LoginAccessTokenVerifier<Any>(),
                    LoginSessionKeyUpdater<Any>(),
                    AuthorizationTokenUpdater<Any>(context),
                    AmpNetworkErrorInterceptor<Any>(),
                    RequestUrlVerificationInterceptor<Any>()
                )
            }

            override fun isVerbose(): Boolean = L.isLoggable()
        }, false)

        // This runs only after init has been handed the configurator above.
        RequestManager.getInstance().applyConfigurator()

        // The result of getInstance is discarded. The call runs before startSignalMonitoring, and
        // the cast throws ClassCastException for a non-Application context.
        NetworkConnectivity.getInstance(context as Application)
        NetworkConnectivity.startSignalMonitoring()
    }

    /**
     * AppMonitoringPlatformInitializer needs no import because it is in this same package.
     */
    override fun dependencies(): List<Class<out SingletonInitializer>> {
        return listOf<Class<out SingletonInitializer>>(
                LogcatInitializer::class.java,
            AppMonitoringPlatformInitializer::class.java,
            )
    }

    /**
     * Random.nextInt(100) yields 0 to 99. For percent 1 only 0 passes, a 1% chance, while 0 or a
     * negative value never passes and 100 or more always passes.
     */
    private fun isWithinPercent(percent: Int): Boolean {
        return Random.nextInt(100) < percent
    }

    /**
     * Hilt supplies these bindings from SingletonComponent when create looks them up through
     * EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface NetworkInitializerEntryPoint {
        val network: CoupangNetwork
        val abTestMap: ABTestMap
        val featureFlagMap: FeatureFlagMap
        val jsonExtractorManager: JsonExtractorManager
        val networkUtilProvider: NetworkUtilProvider
        val signatureHeaderOkHttpInterceptor: SignatureHeaderOkHttpInterceptor
        val timeProvider: CurrentTimeProvider
    }
}
