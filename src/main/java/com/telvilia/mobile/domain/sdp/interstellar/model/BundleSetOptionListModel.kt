/*
 * Holds a nullable list of bundle list items that setItems replaces wholesale; passing null clears
 * it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem

class BundleSetOptionListModel {
    private var items: List<BundleSetListItem.BundleListItemVO>? = null

    fun setItems(items: List<BundleSetListItem.BundleListItemVO>?) {
        this.items = items
    }
}
