/*
 * Wraps a nullable list of bundle list items with their logging data, serializable as one object.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleOptionListVO(
  val bundleItems: List<BundleSetListItem.BundleListItemVO>?,
  val logging: LoggingVO?,
) : VO, Serializable
