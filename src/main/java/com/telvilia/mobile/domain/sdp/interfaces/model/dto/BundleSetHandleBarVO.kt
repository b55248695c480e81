/*
 * Groups one handle bar's header, items, summary, bottom buttons and quantity, as listed in
 * BundleSetHandleBarInfoVO.handleBars.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Each field is nullable with no default and must be passed explicitly.
 */
data class BundleSetHandleBarVO(
        val header: BundleSetHandleBarHeaderVO?,
        val items: List<BundleSetListItem.BundleListItemVO>?,
        val summary: BundleSetHandleBarSummaryVO?,
        val bottomButtons: List<BottomButtonVO>?,
        val quantity: BundleQuantityVO?
) : VO, Serializable
