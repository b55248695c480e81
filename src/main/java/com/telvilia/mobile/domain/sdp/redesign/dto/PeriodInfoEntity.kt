/*
 * Gives BaseEntity PeriodInfoItemDTO as its item type and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class PeriodInfoEntity: BaseEntity<PeriodInfoItemDTO>()
