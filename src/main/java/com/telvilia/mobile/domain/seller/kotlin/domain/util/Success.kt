/*
 * Success case of SellerResponse, carrying untyped data and a loadNext flag.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.util

data class Success<out T : Any>(var data: Any?, var loadNext: Boolean) : SellerResponse<T>()
