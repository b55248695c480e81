package com.telvilia.mobile.domain.sdp.redesign.dto

/**
 * Specializes BaseEntity with BenefitItemDTO as its type argument and adds no members of its own.
 */
class BenefitEntity : BaseEntity<BenefitItemDTO>()
