/*
 * Product detail model that binds no entities and only answers whether ads may be shown.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref

class SimpleProductDetailModel(model: ProductDetailSharedViewModel?) : ProductDetailBaseModel(model) {
    override fun bindEntities() {
        // nothing
    }

    fun isAdAllowed(adSharedPref: AdSharedPref): Boolean {
        // Returns false when there is no shared view model.
        return sharedViewModel?.isNotBlacklistedBanner(adSharedPref) ?: false
    }
}
