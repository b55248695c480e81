/*
 * Throwable that carries a code string and an optional message, compared by value.
 */
package com.telvilia.mobile.domain.plp.common.data.datasource.exception

data class InvalidCategoryErrorException(
    val rCode: String,
    override val message: String?
) : Throwable()
