/*
 * Holds one page of coupons plus member and push-switch flags; with no input the list is empty,
 * nextPageKey is null and nextPageType is empty.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class CouponPage(
        val entityList: List<Coupon> = arrayListOf()
        , val isWowMember: Boolean = false
        , val userPushOneKeySwitchState: Boolean = false
        , val productSubscribeUserPushOneKeySwitchState: Boolean = false
        , val nextPageKey: String? = null
        , val nextPageType: String = ""
) : DTO
