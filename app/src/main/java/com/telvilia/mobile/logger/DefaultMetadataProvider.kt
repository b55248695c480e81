/*
 * Builds the common session parameter map on each call from the locale manager's current
 * identifiers and system language, the app session id and the collected metadata, leaving the key
 * layout to buildSessionParams.
 */
package com.telvilia.mobile.logger

class DefaultMetadataProvider(
    private val localeManager: SessionLocaleManager,
    private val appSessionProvider: IdentifierProvider,
    private val metaDataCollector: SessionMetaDataCollector
) : MetadataProvider {

    override fun provide(): Map<String?, Any?> {
        return buildSessionParams(localeManager.identifier, localeManager.fallbackIdentifier, appSessionProvider.provide(), localeManager.systemLanguage, metaDataCollector.metaData)
    }
}
