/*
 * Binds BaseEntity to HandlebarEgiftItemDTO as its type argument and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class HandlebarEgiftEntity : BaseEntity<HandlebarEgiftItemDTO>()
