/*
 * Serializable page state, so SavedStateHandle can store and restore it.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import java.io.Serializable

data class SellerStorePageMvvmSaveData(
    val searchKeyword: String = "",
    val isCheckedConsolidate: Boolean = true,
) : Serializable
