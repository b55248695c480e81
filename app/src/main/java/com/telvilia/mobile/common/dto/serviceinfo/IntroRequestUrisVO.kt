/*
 * Carries a set of optional string entries as mutable nullable properties that start at null and
 * can pass through Java serialization.
 */
package com.telvilia.mobile.common.dto.serviceinfo

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * There are no constructor parameters, so an instance starts empty and each value is set one by
 * one afterwards.
 */
class IntroRequestUrisVO : Serializable, VO {

    /**
     * Any entry that is never set stays null, so every reader must check for null before using it.
     */
    var firstReviewNudging: String? = null
    var onBoarding: String? = null

    var noticePopup: String? = null
    var refreshCutOffInfo: String? = null

    var redirectKeyword: String? = null
    var optInConsent: String? = null

    var optInPopupNudging: String? = null
    var floatingBarBanner: String? = null

    var productDetailContents: String? = null
    var promotionProductList: String? = null

    var categoryTypePromotion: String? = null
    var messageBoxNudgingUrl: String? = null

    var bestCategories: String? = null
    var brandShop: String? = null

    var brandWish: String? = null
    var brandShopSubCategory: String? = null

    var brandShopSearchBox: String? = null
    var brandShopCollection: String? = null

    var categoriesHome: String? = null
    var categoryList: String? = null

    var addressStore: String? = null
    var homeRelatedProduct: String? = null

    var retailLaunchNotice: String? = null
    var travelCalendarOffdays: String? = null
    var targetPromotionNudging: String? = null

    var options: String? = null

    var mainLiteConfig: String? = null

    companion object {
        /**
         * A fixed value lets Java serialization read back older stored copies: added fields come
         * back null and removed ones are dropped.
         */
        private const val serialVersionUID = 1L
    }
}
