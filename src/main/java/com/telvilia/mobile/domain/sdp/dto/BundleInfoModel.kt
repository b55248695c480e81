/*
 * Pairs an optional BundleInfoVO with an optional BundleSetVO; both are mutable and default to
 * null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.foundation.dto.VO

data class BundleInfoModel(var bundleInfo: BundleInfoVO? = null, var bundleSetVO: BundleSetVO? = null): VO
