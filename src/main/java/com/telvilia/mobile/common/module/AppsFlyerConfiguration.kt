/*
 * Holds a log module's on switch, off by default, and an optional encryption key and version.
 */
package com.telvilia.mobile.common.module

class AppsFlyerConfiguration(
    override val enabled: Boolean = false,
    val encryptionKey: String? = null,
    val encryptionKeyVersion: String? = null
) : LogModuleConfiguration {

    companion object {
        const val NAME = "AppsFlyer"
    }
}
