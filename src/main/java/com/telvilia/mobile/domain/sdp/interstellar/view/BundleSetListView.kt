/*
 * Lists the calls the presenter makes to drive the bundle set screen. They render the set and its
 * summary, refresh the items or the selection, open the handle bar or option sheets, show an
 * unselected alert or a snackbar message, and close the screen. BundleSetListFragment implements
 * it, mostly by passing the call on to its bundle list layout.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface BundleSetListView: MvpView {

    fun showBundleSetInfo(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?)
    fun selectBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?)
    fun showBundleItems(bundleSetItem: BundleSetVO)
    fun showHandleBarSheet(bundleInfo: BundleInfoVO, handleBarInfo: BundleSetHandleBarInfoVO)
    fun close()
    fun showOptionSelectSheet(requestUrl: String, bundleInfo: BundleInfoVO, selectedItemId: Long)
    fun showUnselectedAlert()
    fun toggleItemSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO)
    fun updateSummary(summary: BundleSummaryVO?)
    fun showSnackBarMessage(message: String)
}
