/*
 * Log module configuration, disabled by default, used as the parser's default subtype.
 */
package com.telvilia.mobile.common.module

class UnknownConfiguration(override val enabled: Boolean = false) : LogModuleConfiguration {
    companion object {
        const val NAME = "Unknown"
    }
}
