/*
 * Binds BaseEntity to AssuranceSectionItemDTO as the type of its entity.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class AssuranceEntity : BaseEntity<AssuranceSectionItemDTO>()
