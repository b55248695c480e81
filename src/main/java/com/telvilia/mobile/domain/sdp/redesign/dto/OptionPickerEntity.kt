/*
 * Specializes BaseEntity with OptionPickerItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class OptionPickerEntity : BaseEntity<OptionPickerItemDTO>()
