/*
 * Mutable state for a cart reminder list, with fields that callers fill in and read back. The
 * three live-data holders and pendingIds are created once per instance and keep their references.
 * The add and remove cart endpoints default to fixed relative API paths but can be reassigned.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.FixedListLiveData
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.TotalSummaryData
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.TrackCardData
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary

class CartReminderListModel {
    var totalSummary : CartTotalSummary? = null
    var checkedIds : Set<Long>? = null
    var removedIds : Set<Long>? = null

    var freshReco : CartFreshRecoVO? = null
    var listEntities: List<CommonListEntity>? = null
    /**
     * The field is typed as a read-only Set but backed by a LinkedHashSet, so iteration keeps
     * insertion order. It starts empty, and the val reference cannot be replaced.
     */
    val pendingIds : Set<Long> = LinkedHashSet()
    var addCartUrl: String = "/api/cart/v2/recofeed/addcart"
    var removeCartUrl: String = "/api/cart/v2/recofeed/removecart"
    var title              : String? = null
    var ctaText            : String? = null
    var subTitle           : String? = null
    var defaultText        : String? = ""
    var footerText         : String? = null
    var messages           : List<String>? = null
    var description        : String? = null
    /**
     * This is nullable but starts as false rather than null.
     */
    var expanded           : Boolean? = false
    var bannerEntity       : CartInterstitialBannerEntity? = null
    val trackCardData      = TrackCardData()
    val totalSummaryData   = TotalSummaryData()
    val fixedListData      = FixedListLiveData()
}
