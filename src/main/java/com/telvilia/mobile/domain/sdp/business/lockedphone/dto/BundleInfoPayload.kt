/*
 * Wraps the BundleInfoVO list in one VO-typed object with value equality.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.foundation.dto.VO

data class BundleInfoPayload(
    val bundleInfo: List<BundleInfoVO>
) : VO
