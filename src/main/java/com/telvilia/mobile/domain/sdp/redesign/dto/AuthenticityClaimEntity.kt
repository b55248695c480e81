/*
 * Binds BaseEntity to AuthenticityClaimItemDTO as the type of its entity.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class AuthenticityClaimEntity : BaseEntity<AuthenticityClaimItemDTO>()
