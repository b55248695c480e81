/*
 * Specializes BaseEntity with HandlebarBenefitItemDTO as its type argument, adding no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class HandlebarBenefitEntity: BaseEntity<HandlebarBenefitItemDTO>()
