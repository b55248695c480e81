/*
 * Presenter-facing contract for the bundle set view, combining BundleSetViewInterface with
 * SdpView. In the implementation, showBundleSet binds the header, list and summary, while
 * updateBundleSetItem refreshes only the list items.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface SdpBundleSetViewInterface : BundleSetViewInterface, SdpView {

    fun updateBundleSetItem(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?)

    fun showBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?)

    fun hideBundleSet()

    fun toggleItemSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO)

    fun bindSummary(summary: BundleSummaryVO?)
}
