/*
 * Runs a paged bundle-set list screen: it asks BundleSetInteractor for pages and for select
 * requests, and the results come back through the two callback interfaces this presenter
 * implements. The first page is stored in BundleSetListModel and later pages are appended to it.
 * The selected ids in bundleInfo.selectedOptionItemIds are checked against maxSelectableItemCount
 * before a select request and updated after a successful response. Each request URL carries the
 * shared landing url as metaData. Handle-bar display, item clicks and item swaps do nothing with
 * the list until page 0 has stored a bundleSet.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.viewmodels.presenter

import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractor
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetListView
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetListModel
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.getPageCount
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.util.BottomButtonExtension
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.domain.sdp.util.PDBundleSetParams
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.UrlUtil

/**
 * When bundleInfo is null, loading, selecting and opening option selection all return without
 * doing anything.
 */
class PDBundleSetListPresenter(private val bundleSetInteractor: BundleSetInteractor,
                               private val bundleSetLogInteractor: BundleSetLogInteractor,
                               private val bundleInfo: BundleInfoVO?,
                               private val requestUrl: String,
                               private val sharedViewModel: ProductDetailSharedViewModel?):
    MvpBasePresenterModel<BundleSetListView, BundleSetListModel>(), BundleSetInteractor.BundleSetListCallback,
                                                                    BundleSetInteractor.BundleSetItemSelectCallback {
    // Appends the encoded page metadata to the given url as a query parameter
    private fun buildRequestUrl(url: String): String {
        val baseUrl = UrlUtil.decodeUrl(url)
        val paramMap = mapOf(
            Pair("metaData", UrlUtil.encodeUrl(getMetaData())),
        )
        // If appendMapParams yields null, the request is sent with an empty url.
        return UrlUtil.appendMapParams(baseUrl, paramMap) ?: ""
    }

    private fun getMetaData() = sharedViewModel?.dataStore?.landingUrl

    private fun showMaxSelectableItemError(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        getView().showSnackBar(bundleInfo?.maxSelectableItemMessage ?: "")
        getView().failedUpdate(bundleSetListItem)
        bundleSetLogInteractor.bundleMaxImpression(bundleInfo?.primaryItem?.productId ?: -1,
            bundleInfo?.primaryItem?.itemId ?: -1,
            bundleInfo?.primaryItem?.vendorItemId ?: -1,
            bundleInfo?.visitKey ?: "")
    }

    private fun selectBundleItem(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        // A null maxSelectableItemCount counts as 0, so every selection is rejected. With a max of
        // 3 and 3 ids already selected, 3 <= 3 shows the error.
        if ((bundleInfo.maxSelectableItemCount ?: 0) <= bundleInfo.selectedOptionItemIds.size) {
            showMaxSelectableItemError(bundleSetListItem)
            return
        }
        // The selected ids are not changed here; onBundleSetItemSelectSuccess adds the id once the
        // server accepts it.
        bundleSetInteractor.requestBundleSetSelect(buildRequestUrl(bundleInfo.bundleUrl),
            PDBundleSetParams.buildBundleListParams(bundleInfo, bundleSetListItem), bundleSetListItem, this)
    }

    fun showBundleHandleBar() {
        val selectedOptionItemIds = bundleInfo?.selectedOptionItemIds
        // A null id list falls through to the handle bar; only an empty list shows the unselected
        // alert.
        if (selectedOptionItemIds != null && selectedOptionItemIds.isEmpty()) {
            getView().alertUnSelectItem()
        } else {
            val bundleHandleBarInfo = getModel().bundleSet?.bundleHandleBarInfo
            if (bundleHandleBarInfo != null && bundleInfo != null) {
                getView().showBundleSetHandleBar(bundleInfo, bundleHandleBarInfo)
            }
        }
    }

    override fun createModel() = BundleSetListModel()

    /**
     * Only the view is reverted; the selected ids were never changed for this request, so nothing
     * needs rolling back.
     */
    override fun onBundleSetItemsSelectFail(error: Throwable?, bundleListItem: BundleSetListItem.BundleListItemVO) {
        getView().failedUpdate(bundleListItem)
    }

    fun onBundleItemClick(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        getModel().bundleSet?.let {
            if (bundleInfo != null) {
                getView().moveToOptionSelect(it.bundleOptionUrl ?: "", bundleInfo, bundleSetListItem.vendorItemId)
            }
        }
    }

    override fun onBundleSetItemSelectSuccess(response: BundleSetVO, bundleListItem: BundleSetListItem.BundleListItemVO) {
        response.bundleHandleBarInfo?.let {
            BottomButtonExtension.applyPriceToBarList(it,
                sharedViewModel?.dataStore?.property?.itemDetail?.i18nFinalPrice)
        }
        bundleInfo?.let { info ->
            if (bundleListItem.selected)
                info.selectedOptionItemIds?.add(BundleSetParams.createBundleProductPostItem(info, bundleListItem.vendorItemId))
            else
                info.selectedOptionItemIds?.removeAll {
                    isSameVendorItem(bundleListItem, it)
                }
        }
        bundleListItem.logging?.run {
            // Writes the new selection state into the first click schema before the click event is
            // logged.
            clickSchemas?.getOrNull(0)?.mandatory?.set("isSelected", bundleListItem.selected)
            bundleSetLogInteractor.clickLoggingBypass(this)
        }
        // The summary and handle bar are copied into the stored page, so a later
        // showBundleHandleBar shows the prices from this response.
        getModel().bundleSet?.run {
            summary = response.summary
        }
        getModel().bundleSet?.run {
            bundleHandleBarInfo = response.bundleHandleBarInfo
        }
        getView().updateSummary(response.summary)
    }

    override fun onBundleSetListSuccess(response: BundleSetVO, page: Int) {
        // Page 0 replaces the stored set. Later pages append items to it, and the view still
        // appends them even if no set was stored.
        if (page == 0) {
            getModel().bundleSet = response
            getView().bindData(response, bundleInfo)
            response.logging?.let {
                bundleSetLogInteractor.impressionLoggingBypass(it)
            }
        } else {
            response.bundleItems?.let {
                getModel().bundleSet?.bundleItems?.addAll(it)
            }
            getView().appendList(response)
        }
    }

    override fun onBundleSetListFail(error: Throwable?) {
        // The screen closes only when no page has loaded yet. A failed later page leaves the list
        // as it is, with position already advanced.
        if (getModel().bundleSet == null) {
            getView().close()
        }
    }

    fun loadBundleSetList() {
        bundleInfo?.let {
            // model.position is used as the page index passed to the callback and as the input to
            // the paging params.
            bundleSetInteractor.requestBundleSetList(buildRequestUrl(requestUrl),
                PDBundleSetParams.buildSeeMorePageParams(it, getModel().position), getModel().position, this)
        }
    }

    fun toggleItemSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        // At the limit, only items flagged selected are blocked, so deselecting still goes
        // through.
        if ((bundleInfo.maxSelectableItemCount ?: 0) <= bundleInfo.selectedOptionItemIds.size) {
            if (bundleSetListItem.selected) {
                showMaxSelectableItemError(bundleSetListItem)
                return
            }
        }
        bundleSetInteractor.requestBundleSetSelect(buildRequestUrl(bundleInfo.bundleUrl),
            PDBundleSetParams.buildBundleListParams(bundleInfo, bundleSetListItem), bundleSetListItem, this)
    }

    fun loadNextPage() {
        val model = getModel()
        val pageCount = if (bundleInfo != null) getPageCount(bundleInfo) else 0
        // With a pageCount of 2, calls at position 0 and 1 advance to 1 and 2 and load. At
        // position 2 nothing more is requested.
        if (pageCount > model.position) {
            model.position++
            loadBundleSetList()
        }
    }

    fun updateSelectedBundleItem(bundleListItem: BundleSetListItem.BundleListItemVO, selectedItemId: Long) {
        bundleInfo?.let {
            // Finds the bundle product whose current item (or its default, if none is selected) is
            // the old id, and repoints it to the new vendor item.
            it.bundleProducts?.find { bundleProductVO ->
                (bundleProductVO.selectedBundleItemId ?: bundleProductVO.defaultBundleItemId) == selectedItemId
            }?.selectedBundleItemId = bundleListItem.vendorItemId
        }
        getModel().bundleSet?.bundleItems?.let { list ->
            val itemPosition = list.indexOfFirst { it.vendorItemId == selectedItemId }
            // The new item is marked selected and replaces the old entry at the same position.
            bundleListItem.selected = true
            list[itemPosition] = bundleListItem
            getView().updateList(getModel().bundleSet!!, bundleInfo)
        }
        // The old id is removed before selectBundleItem, so swapping does not count against the
        // selection limit. The new id is added only when the select request succeeds.
        bundleInfo?.selectedOptionItemIds?.removeAll {
            matchesVendorItemId(selectedItemId, it)
        }
        selectBundleItem(bundleListItem)
    }

    companion object {
        /**
         * isSameVendorItem removes deselected items in the success callback, and
         * matchesVendorItemId removes the replaced id during a swap.
         */
        private fun isSameVendorItem(bundleSetListItem: BundleSetListItem.BundleListItemVO, postItem: BundleProductPostItemVO?)
                = postItem?.vendorItemId == bundleSetListItem.vendorItemId

        private fun matchesVendorItemId(vendorItemId: Long, postItem: BundleProductPostItemVO?)
                = postItem?.vendorItemId == vendorItemId
    }
}
