/*
 * Lists the calls the bundle-set presenter makes on its view: hide all children, show a full set,
 * refresh only its items, or flip one item's selection.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bundleset

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductDetailBundleSetViewInterface : MvpView {
    fun hideAllViews()
    fun showBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?)
    fun updateBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?)
    fun toggleSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO)
}
