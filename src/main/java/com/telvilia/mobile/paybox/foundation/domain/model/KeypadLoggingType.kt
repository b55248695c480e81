/*
 * Logging event types whose string value selects the matching PinLoggingInfo entry.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

enum class KeypadLoggingType(
    val value: String,
) {
    VIEW("VIEW"),
    INPUT("INPUT"),
    DELETE("DELETE"),
    SUBMIT("SUBMIT"),
    ;

    companion object {
        /**
         * Returns the first entry whose loggingType equals type.value, or null when the list is
         * null or nothing matches.
         */
        fun findLoggingInfo(list: List<PinLoggingInfo>?, type: KeypadLoggingType): PinLoggingInfo? {
            return list?.find {
                it.loggingType == type.value
            }
        }
    }
}
