/*
 * Carries four share strings, each nullable and so possibly absent.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

data class SellerStoreShare(val shareImage:String?,val shareScheme:String?, val shareMobileWeb: String?, val shareWeb: String?)
