/*
 * Holds the parts of a bundle handle bar as one serializable value: a header, list items, a
 * summary, bottom buttons and a quantity, each nullable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleSetHandleBarVO(
   val header: BundleSetHandleBarHeaderVO?,
   val items: List<BundleSetListItem.BundleListItemVO>?,
   val summary: BundleSetHandleBarSummaryVO?,
   val bottomButtons: List<BottomButtonVO>?,
   val quantity: BundleQuantityVO?
) : VO, Serializable
