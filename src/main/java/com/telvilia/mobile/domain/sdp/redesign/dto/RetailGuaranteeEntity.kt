/*
 * Entity typed to RetailGuaranteeItemDTO items, declaring no members of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class RetailGuaranteeEntity : BaseEntity<RetailGuaranteeItemDTO>()
