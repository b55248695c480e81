/*
 * Specializes BaseEntity with BottomButtonItemDTO as its item type and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class BottomButtonEntity : BaseEntity<BottomButtonItemDTO>()
