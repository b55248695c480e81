/*
 * Specializes BaseEntity with the base BaseItemDTO type rather than a specific item subtype.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class BundleSummaryEntity : BaseEntity<BaseItemDTO>()
