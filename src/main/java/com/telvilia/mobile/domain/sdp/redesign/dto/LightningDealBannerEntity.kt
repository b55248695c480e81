/*
 * BaseEntity specialized to LightningDealBannerItemDTO items, adding no members of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class LightningDealBannerEntity : BaseEntity<LightningDealBannerItemDTO>()
