/*
 * Specialises BaseEntity with DeliveryItemDTO as its item type and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class DeliveryEntity: BaseEntity<DeliveryItemDTO>()
