/*
 * Ties BaseEntity to MultiNudgeBarItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class MultiNudgeBarEntity : BaseEntity<MultiNudgeBarItemDTO>()
