/*
 * Ties BaseEntity to OptionBannerItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class OptionBannerEntity : BaseEntity<OptionBannerItemDTO>()
