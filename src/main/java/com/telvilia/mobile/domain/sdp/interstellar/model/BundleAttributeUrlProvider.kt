/*
 * Supplies bundle attribute URLs: a base URL, one built from selected items plus optional bundle
 * ids, and a given base extended with selected items.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.SelectedBundleParams

interface BundleAttributeUrlProvider {
    fun getBaseUrl(): String?
    fun buildAttributeUrl(selectedItems: List<SelectedBundleParams>, bundleIds: Map<String, Long>?): String?
    fun buildUrlWithItems(baseUrl: String?, selectedItems: List<SelectedBundleParams>): String?
}
