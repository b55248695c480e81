/*
 * Binds BaseEntity to WowBenefitItemDTO items and adds no members of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class WowBenefitEntity : BaseEntity<WowBenefitItemDTO>()
