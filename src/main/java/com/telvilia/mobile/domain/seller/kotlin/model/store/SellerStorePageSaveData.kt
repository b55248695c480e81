/*
 * A Serializable keyword, list type and consolidate flag, defaulting to empty strings and false.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.store

import java.io.Serializable

data class SellerStorePageSaveData(
        val searchKeyword: String = "",
        val listType: String = "",
        val isCheckedConsolidate: Boolean = false
): Serializable
