/*
 * Pairs a page list with the group index that needs scrolling.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

data class UpdatableAttributePages(
    val pages: List<Page>,
    val needToScrollGroupIndex: Int
)
