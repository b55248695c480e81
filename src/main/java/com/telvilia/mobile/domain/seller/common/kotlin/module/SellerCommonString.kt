/*
 * Declares one nullable, read-only text property that implementers supply.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.module

interface SellerCommonString {
    val commonText: String?
}
