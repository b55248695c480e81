/*
 * Specializes BaseEntity with BestSellerNudgeItemDTO as its type argument and adds no members of
 * its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class BestSellerNudgeEntity : BaseEntity<BestSellerNudgeItemDTO>()
