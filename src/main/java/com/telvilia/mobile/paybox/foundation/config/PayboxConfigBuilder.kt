/*
 * Collects a payment-box configuration's dependencies through setter methods and assembles them
 * into a PayboxConfig. Setters ending in Factory run their block at once and store the result,
 * while setters ending in Fn store the function itself for later calls. The object from build()
 * reads the builder's fields on every getter call. Each lateinit field therefore must be set
 * before its getter runs, and a later setter call changes what an already built config returns.
 */
package com.telvilia.mobile.paybox.foundation.config

import android.app.Activity
import com.telvilia.mobile.paybox.foundation.data.network.HttpClient

class PayboxConfigBuilder {

    lateinit var _httpClient: HttpClient

    lateinit var _preferenceProvider: PreferenceProvider

    lateinit var _logger: Logger

    lateinit var _schemeHandler: (Activity, String) -> Unit

    lateinit var _ttiLoggerFactory: () -> TtiLogger

    lateinit var _webEventStoreOwnerFactory: () -> IWebEventStoreOwner?

    lateinit var _apiUrlProvider: (PayboxEndpoint) -> String

    lateinit var _abTest: PayboxAbTest

    fun build(): PayboxConfig {
        return object : PayboxConfig {
            override fun getHttpClient(): HttpClient = _httpClient
            override fun getPreferenceProvider(): PreferenceProvider = _preferenceProvider
            /**
             * Created once per build() call and returned by every getDebugProvider call on that
             * object; no setter can replace it.
             */
            private val debugProvider: DebugProvider = DefaultDebugProvider()
            override fun getDebugProvider(): DebugProvider = debugProvider
            override fun getLogger(): Logger = _logger
            override fun getSchemeHandler(): (Activity, String) -> Unit = _schemeHandler
            override fun getLazyTtiLogger(): () -> TtiLogger = _ttiLoggerFactory
            override fun getLazyWebEventStoreOwner(): () -> IWebEventStoreOwner? = _webEventStoreOwnerFactory
            override fun getAbTest(): PayboxAbTest = _abTest

            override fun getApiUrl(endpoint: PayboxEndpoint): String {
                // The URL is computed afresh on each call.
                return this@PayboxConfigBuilder._apiUrlProvider(endpoint)
            }
        }
    }

    fun setHttpClientFactory(block: () -> HttpClient) {
        // The block runs here exactly once, and getHttpClient returns this same instance
        // afterwards.
        _httpClient = block()
    }

    fun setPreferenceProviderFactory(block: () -> PreferenceProvider) {
        _preferenceProvider = block()
    }

    fun setLoggerFactory(block: () -> Logger) {
        _logger = block()
    }

    fun setSchemeHandlerFn(block: (Activity, String) -> Unit) {
        _schemeHandler = block
    }

    fun setTtiLoggerFactoryFn(block: () -> TtiLogger) {
        // Stored without being called, so the TTI logger is only created when the caller invokes
        // it.
        _ttiLoggerFactory = block
    }

    fun setWebEventStoreOwnerFactoryFn(block: () -> IWebEventStoreOwner?) {
        _webEventStoreOwnerFactory = block
    }

    fun setApiUrlProviderFn(block: (PayboxEndpoint) -> String) {
        _apiUrlProvider = block
    }

    fun setAbTestFactory(block: () -> PayboxAbTest) {
        _abTest = block()
    }
}
