/*
 * Holds one product's fields for Firebase analytics, with optional extra parameters.
 */
package com.telvilia.mobile.common.logger

data class FirebaseAnalyticsItem(
    val id: String,
    val name: String,
    val category: String,
    val brand: String,
    val price: Double,
    val quantity: Long,
    val customParam: FirebaseCustomParam? = null
)
