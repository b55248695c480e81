/*
 * Binds BaseEntity to DiscountBannerItemDTO as its item type and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class DiscountBannerEntity : BaseEntity<DiscountBannerItemDTO>()
