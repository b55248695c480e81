/*
 * Specialises BaseEntity with DeliveryBenefitItemDTO as its item type and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class DeliveryBenefitEntity: BaseEntity<DeliveryBenefitItemDTO>()
