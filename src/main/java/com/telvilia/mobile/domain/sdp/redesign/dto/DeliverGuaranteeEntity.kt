/*
 * Specialises BaseEntity with DeliverGuaranteeItemDTO as its item type and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class DeliverGuaranteeEntity: BaseEntity<DeliverGuaranteeItemDTO>()
