/*
 * Stores handle bar bundle sets per page number and a current page starting at 1.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarVO

class BundleSetHandleBarModel : SdpModel() {
    private val bundleSetsByPage = mutableMapOf<Int, List<BundleSetHandleBarVO>>()
    private var currentPage: Int = 1

}
