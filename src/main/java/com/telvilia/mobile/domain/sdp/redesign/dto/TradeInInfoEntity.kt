/*
 * Specializes BaseEntity with TradeInInfoItemDTO as its item type, adding no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class TradeInInfoEntity : BaseEntity<TradeInInfoItemDTO>()
