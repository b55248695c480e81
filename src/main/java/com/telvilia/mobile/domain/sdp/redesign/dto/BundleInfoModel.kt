/*
 * Pairs bundle info with a bundle set as a VO. Both fields are reassignable and start as null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.foundation.dto.VO

data class BundleInfoModel(
        var bundleInfo: BundleInfoVO? = null,
        var bundleSetVO: BundleSetVO? = null
) : VO
