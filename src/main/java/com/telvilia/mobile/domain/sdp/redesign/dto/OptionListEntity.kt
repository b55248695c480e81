/*
 * Specializes BaseEntity with OptionListItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class OptionListEntity : BaseEntity<OptionListItemDTO>()
