/*
 * Holds a fetched bundle set and its page number, starting at zero.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO

class BundleSetListModel {
    var bundleSet: BundleSetVO? = null
    var page = 0
}
