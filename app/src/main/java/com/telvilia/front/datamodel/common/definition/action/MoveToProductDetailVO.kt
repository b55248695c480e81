/*
 * Holds the data used to move to a product detail screen: identifiers, search context, prices,
 * rating, ranking, source and logging fields. It has no logic. Every property is a mutable var
 * with a default, so callers can build it empty and fill fields in any order.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * The class is open, so it can be subclassed. adzerkLog and logging are typed Any?, so whatever
 * they hold must itself be Serializable, or Java serialization of the instance throws
 * NotSerializableException. Numeric fields default to zero, except searchRank, which starts at -1.
 */
open class MoveToProductDetailVO(
    var id: String? = null,
    var itemId: String? = null,
    var itemProductId: String? = null,
    var vendorItemId: String? = null,
    var vendorId: String? = null,
    var vendorItemPackageId: String? = null,
    var divisionType: String? = null,
    var searchKeyword: String? = null,
    var searchId: String? = null,
    var categoryId: String? = null,
    var sdpMvp: Int = 0,

    var productTitle: String? = null,
    var originalPrice: Double = 0.0,
    var salesPrice: Double = 0.0,
    var discountRate: String? = null,
    var ratingAverage: Double = 0.0,
    var ratingCount: String? = null,
    var unitPrice: String? = null,

    var sourceType: String? = null,
    var subSourceType: String? = null,
    var trAid: String? = null,
    var adzerkLog: Any? = null,

    var pickType: String? = null,
    var promotionId: String? = null,
    var adultAuthPolicy: String? = null,
    var soldOut: Boolean = false,
    var landingType: String? = null,
    var sdpNavigationType: String? = null,
    var egiftPromotion: Boolean = false,
    var rank: Int = 0,
    var searchRank: Int = -1,
    var feedId: String? = null,
    var omsPageId: String? = null,
    var thumbnailSquare: String? = null,
    var recentKeywordImage: String? = null,
    var benefitBadge: String? = null,
    var filterKey: String? = null,
    var searchCount: Int = 0,
    var subscribeSalesPrice: Long = 0,
    var subscribeDiscountRate: Double = 0.0,
    var familyAndFriends: Boolean = false,

    var logging: Any? = null,
    var bestReviewTagType: String? = null,
    var isSimilarItemRecommendationProduct: Boolean = false,
    var clickedItemViewType: String? = null,

    var salesPriceText: String? = null,
    var originalPriceText: String? = null,
    var theme: String? = null,
    var scaleTypeForSDP: String? = null
) : Serializable
