/*
 * Exposes the Java Class object of SellerCommonString through a singleton.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.module

object SellerModule {
    val commonStringClass = SellerCommonString::class.java
}
