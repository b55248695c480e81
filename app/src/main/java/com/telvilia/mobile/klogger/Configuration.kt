/*
 * Holds the logger's setup values as an immutable data class, created through the fluent Builder
 * returned by builder(). Each setter stores one value and returns the same Builder so calls can
 * chain, and build() copies the current values into a new Configuration. Molly.configure then
 * hands the two identifier providers from it to the identifier manager.
 */
package com.telvilia.mobile.klogger

import com.telvilia.mobile.logger.IdentifierProvider

data class Configuration(
    val serviceName: String,
    val clientIdProvider: IdentifierProvider?,
    val deviceIdProvider: IdentifierProvider?,
    val isEnabled: Boolean,
    val isDebug: Boolean,
    val protocol: String,
    val customUrl: String?
) {

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder {
        /**
         * Has no default, so build() throws UninitializedPropertyAccessException unless
         * setServiceName was called first.
         */
        private lateinit var serviceName: String
        private var clientIdProvider: IdentifierProvider? = null
        private var deviceIdProvider: IdentifierProvider? = null
        /**
         * Builder has no setter for this field, so build() always passes its default of true.
         */
        private var isEnabled = true
        /**
         * These are the values used when the matching setter is never called: debug on, plain http
         * and no custom URL.
         */
        private var isDebug = true
        private var protocol: String = "http"
        private var customUrl: String? = null

        fun setServiceName(serviceName: String): Builder {
            this.serviceName = serviceName
            return this
        }

        fun setClientIdProvider(clientIdProvider: IdentifierProvider?): Builder {
            this.clientIdProvider = clientIdProvider
            return this
        }

        fun setDeviceIdProvider(deviceIdProvider: IdentifierProvider?): Builder {
            this.deviceIdProvider = deviceIdProvider
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            this.isDebug = debug
            return this
        }

        fun setProtocol(protocol: String): Builder {
            this.protocol = protocol
            return this
        }

        fun setCustomUrl(customUrl: String?): Builder {
            this.customUrl = customUrl
            return this
        }

        fun build(): Configuration {
            return Configuration(
                serviceName,
                clientIdProvider,
                deviceIdProvider,
                isEnabled,
                isDebug,
                protocol,
                customUrl
            )
        }
    }

    override fun toString(): String {
        return "Configuration(serviceName=$serviceName, clientIdProvider=$clientIdProvider, deviceIdProvider=$deviceIdProvider, isEnabled=$isEnabled, isDebug=$isDebug, protocol=$protocol, customUrl=$customUrl)"
    }
}
