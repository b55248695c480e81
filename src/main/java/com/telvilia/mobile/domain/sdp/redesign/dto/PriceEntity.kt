/*
 * Specializes BaseEntity to PriceItemDTO without adding any members of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class PriceEntity : BaseEntity<PriceItemDTO>()
