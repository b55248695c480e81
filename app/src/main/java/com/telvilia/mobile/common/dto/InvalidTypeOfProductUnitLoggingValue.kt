/*
 * Signals a non-String value found among logging extra values.
 */
package com.telvilia.mobile.common.dto

class InvalidTypeOfProductUnitLoggingValue(private val key: String, private val value: Any?) : Exception() {
    /**
     * Built on each read, so a null value prints as "null" for both its type and value.
     */
    override val message: String
        get() = "Only String type values are allowed in logging extra values. Found ${value?.javaClass?.simpleName} values: $value for Key: $key"
}
