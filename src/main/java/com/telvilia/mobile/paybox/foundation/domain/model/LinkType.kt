/*
 * Three link kinds, each carrying its own string tag.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

enum class LinkType(val value: String) {
    APP("APP"),
    WEB("WEB"),
    BROWSER("BROWSER");

    companion object {
        /**
         * Case-sensitive exact match; null if none match.
         */
        fun find(value: String): LinkType? = values().find { it.value == value }
    }
}
