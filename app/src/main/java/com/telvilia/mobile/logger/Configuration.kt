/*
 * Gathers the logger's settings into one immutable value: batching limits, app code, optional
 * providers for identifiers, language, time and session metadata, on/off and debug flags, the
 * protocol and an HTTP event listener factory. Each optional provider defaults to null, and
 * logging and debug both default to on. The last three properties are functions rather than
 * values, so a caller can return a different answer on each call instead of fixing it at
 * construction.
 */
package com.telvilia.mobile.logger

import com.telvilia.mobile.logger.network.HttpEventListener

data class Configuration(
    val version: Version = Version.V1,
    val batchSetting: BatchSetting = BatchSetting(),
    val appCode: String = "",
    val clientIdProvider: IdentifierProvider? = null,
    val deviceIdProvider: IdentifierProvider? = null,
    val languageProvider: IdentifierProvider? = null,
    val regionProvider: IdentifierProvider? = null,
    val availableSessionProvider: IdentifierProvider? = null,
    val systemLanguageProvider: SystemLanguageProvider? = null,
    val isEnabled: Boolean = true,
    val isDebug: Boolean = true,
    val protocol: String = "https",
    val httpEventListenerFactory: HttpEventListener.Factory? = null,
    val customAppVersionName: String? = null,
    val timeProvider: CurrentTimeProvider? = null, 
    val sessionMetaDataProvider: SessionMetaDataProvider? = null,
    val isMollyPreLoadEnabled: () -> Boolean = ::defaultMollyPreLoadEnabled, 
    val requestHeader: () -> Map<String, String>? = ::defaultRequestHeader,
    val isMemberSrlRemoved: () -> Boolean = ::defaultMemberSrlRemoved,
) {
    class Builder {
        
    }

    /**
     * Default bodies for the function-typed properties, passed as function references: both flags
     * answer false and the header supplier returns an empty map.
     */
    companion object {
        private fun defaultMollyPreLoadEnabled(): Boolean {
            return false
        }

        private fun defaultRequestHeader(): Map<String, String> {
            return emptyMap()
        }

        private fun defaultMemberSrlRemoved(): Boolean {
            return false
        }
    }
}
