/*
 * Keypad entry holding an order, a hash number and an optional original number.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class KeypadNumber(
    val order: Int,
    val hashNumber: String,
    val originalNumber: String? = null,
) {
    companion object {
        /**
         * Order is read only as a Double (3.0 gives 3, while an Int gives 0); a missing or
         * non-string hashNumber becomes empty.
         */
        fun fromMap(map: Map<String, Any?>) = KeypadNumber(
            order = (map["order"] as? Double)?.toInt() ?: 0,
            hashNumber = map["hashNumber"] as? String ?: "",
            originalNumber = map["originalNumber"] as? String,
        )
    }
}
