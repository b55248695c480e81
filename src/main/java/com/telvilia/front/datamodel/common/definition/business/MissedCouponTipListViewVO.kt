/*
 * Wraps an optional list of missed-coupon tips as a serializable payload.
 */
package com.telvilia.front.datamodel.common.definition.business

import java.io.Serializable

open class MissedCouponTipListViewVO (
    var couponTipList: List<MissedCouponTipVO>? = null
) : Serializable
