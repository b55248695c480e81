/*
 * Holds a popup's texts, two button labels and follow and subscribe coupon data; every field is
 * mutable, nullable and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class BenefitPop(
    var title: String? = null,
    var message: String? = null,
    var widgetPopupTitle: String? = null,
    var positiveButton: String? = null,
    var negativeButton: String? = null,
    var followCoupon: BenefitData? = null,
    var subscribeCoupon: BenefitData? = null
) : DTO
