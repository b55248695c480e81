/*
 * Holds a list of coupon groups, a membership flag and two next-page fields. Only the next-page
 * fields lack defaults, so callers must always pass them.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class SpecialCouponPage(val entityList : List<SpecialCouponGroup> = ArrayList(),
                             val isWowMember : Boolean = false,
                             val nextPageKey : String?,
                             val nextPageType : String) : DTO
