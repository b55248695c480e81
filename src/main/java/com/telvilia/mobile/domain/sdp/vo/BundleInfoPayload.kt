/*
 * Wraps a mutable list of bundle info items as a VO.
 */
package com.telvilia.mobile.domain.sdp.vo

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.foundation.dto.VO

data class BundleInfoPayload(
    val bundleInfo: MutableList<BundleInfoVO>
) : VO
