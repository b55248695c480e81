/*
 * Uses CEBenefitItemDTO as its item type instead of an option-specific DTO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class OptionBenefitEntity : BaseEntity<CEBenefitItemDTO>()
