/*
 * Binds BaseEntity to AlternativesItemDTO as the type of its entity.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class AlternativesEntity : BaseEntity<AlternativesItemDTO>()
