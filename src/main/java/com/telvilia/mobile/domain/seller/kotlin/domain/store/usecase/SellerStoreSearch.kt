/*
 * Pairs a checked flag, isCheckedConsolidate, with a web view URL.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

data class SellerStoreSearch(val isCheckedConsolidate:Boolean,val webViewUrl:String)
