/*
 * Binds BaseEntity to the plain BaseItemDTO item type and declares nothing of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class DividerEntity : BaseEntity<BaseItemDTO>()
