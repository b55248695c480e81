/*
 * Groups a primary vendor item with its bundle items, along with selected items, item counts, page
 * name, visit key and page number, each optional and null unless given.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class BundleProductPostDTO(
        val primaryItem: BundleVendorItemVO?,
        val bundleItems: List<BundleProductPostItemVO>?,
        val selectedBundleItems: List<BundleProductPostItemVO>? = null,
        val returnItemCount: Int? = null,
        val totalItemCount: Int? = null,
        val pageName: String? = null,
        val sdpVisitKey: String? = null,
        val pageNumber: Int? = null
): DTO
