/*
 * Holds one page of Product entries, a next-page key and two nullable switch states; only total
 * has a default, zero.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.foundation.dto.DTO

data class ProductSubscribePageDto(
    val total: Int = 0,
    val entityList: List<Product>?,
    val nextPageKey: String?,
    val userPushOneKeySwitchState: Boolean?,
    val productSubscribeUserPushOneKeySwitchState: Boolean?
) : DTO
