/*
 * Ties BaseEntity to MessageBoxItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class MessageBoxEntity : BaseEntity<MessageBoxItemDTO>()
