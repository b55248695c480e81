/*
 * Error raised when a lite configuration response reports failure or carries no data.
 */
package com.telvilia.mobile.domain.home.data.datasource

sealed class LiteConfigurationError : Exception() {
    data class Failed(override val message: String) : LiteConfigurationError()
}
