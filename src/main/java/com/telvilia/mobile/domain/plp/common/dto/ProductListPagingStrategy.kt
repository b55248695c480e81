/*
 * Paging strategies, each paired with an integer value, plus the lazyLoadStrategy parameter key.
 */
package com.telvilia.mobile.domain.plp.common.dto

enum class ProductListPagingStrategy(val value: Int) {
    SEPARATE_RESPONSE(0),
    FULL_RESPONSE(1);

    companion object {
        const val PARAMETER_KEY = "lazyLoadStrategy"
    }
}
