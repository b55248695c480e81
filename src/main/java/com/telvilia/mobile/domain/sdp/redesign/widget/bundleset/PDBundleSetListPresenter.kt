/*
 * Shows a paged list of bundle items on a product detail page and changes item selection through
 * server requests made by BundleSetInteractor. The presenter is its own callback. Page 0 becomes
 * the model's bundle set, and later pages append their items to it. Selection results are mirrored
 * into bundleInfo.selectedOptionItemIds. That shared, mutable bundleInfo feeds the selection-limit
 * check, the bottom bar and option swaps. Paging, the option sheet and the handle bar all rely on
 * page 0 having loaded into model.bundleSet.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bundleset

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.getLastPageIndex
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetListModel
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetLogInteractor
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetListView
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.BottomButtonExtension
import com.telvilia.mobile.domain.sdp.redesign.utility.PDBundleSetParams
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.UrlUtil

class PDBundleSetListPresenter(
    private val bundleSetInteractor: BundleSetInteractor,
    private val bundleSetLogInteractor: BundleSetLogInteractor,
    private val bundleInfo: BundleInfoVO?,
    private val requestUrl: String,
    private val sharedViewModel: ProductDetailSharedViewModel?
) : MvpBasePresenterModel<BundleSetListView, BundleSetListModel>(),
    BundleSetInteractor.BundleSetListCallback,
    BundleSetInteractor.BundleSetItemSelectCallback {

    override fun createModel(): BundleSetListModel {
        return BundleSetListModel()
    }

    /**
     * Page 0 replaces the stored bundle set and sends the impression log. Any other page only
     * appends items, and only when a bundle set is already stored, but the view shows them either
     * way.
     */
    override fun onSuccess(response: BundleSetVO, page: Int) {
        if (page == 0) {
            model.bundleSet = response
            view.showBundleSetInfo(response, bundleInfo)

            response.logging?.let {
                bundleSetLogInteractor.sendImpressionLog(it)
            }
        } else {
            response.bundleItems?.let {
                model.bundleSet?.bundleItems?.addAll(it)
            }

            view.showBundleItems(response)
        }
    }

    override fun onBundleSetItemSelectSuccess(response: BundleSetVO, bundleListItem: BundleSetListItem.BundleListItemVO) {
        // The bar info gets the final price from the shared data store before it is stored below,
        // so the handle bar sheet shows that price.
        response.bundleHandleBarInfo?.let { BottomButtonExtension.applyPriceToBarInfo(it, sharedViewModel?.getDataStore()?.getProperty()?.itemDetail?.finalPrice) }
        // The selected flag is the item's state after the toggle. Deselecting removes every entry
        // with that vendor item id, so duplicates go together.
        if (bundleListItem.selected) {
            bundleInfo?.selectedOptionItemIds?.add(BundleSetParams.createBundleProductPostItem(bundleInfo, bundleListItem.vendorItemId))
        } else {
            bundleInfo?.selectedOptionItemIds?.removeAll { it?.vendorItemId == bundleListItem.vendorItemId }
        }
        bundleListItem.logging?.let {
            // Only the first click schema's mandatory map receives isSelected, and nothing is
            // added when there are no schemas.
            it.clickSchemas?.getOrNull(0)?.mandatory?.put(
                "isSelected",
                bundleListItem.selected
            )

            bundleSetLogInteractor.sendClickLog(it)
        }

        model.bundleSet?.summary = response.summary
        model.bundleSet?.bundleHandleBarInfo = response.bundleHandleBarInfo
        view.updateSummary(response.summary)
    }

    /**
     * The selection request failed, so the view toggles the item again to show its earlier state.
     */
    override fun onError(throwable: Throwable?, bundleListItem: BundleSetListItem.BundleListItemVO) {
        view.toggleItemSelection(bundleListItem)
    }

    private fun buildRequestUrl(localUrl: String): String {
        val encodedUrl = UrlUtil.encodeUrl(localUrl)
        val params = mapOf(
                "metaData" to UrlUtil.encodeParameter(getMetaData())

        )

        // The page key from the shared view model is sent as the encoded metaData query parameter.
        // If appending fails, the URL becomes an empty string.
        return UrlUtil.appendQueryParameters(encodedUrl, params) ?: ""
    }

    private fun getMetaData(): String? {
        return sharedViewModel?.getDataStore()?.getPageKey()
    }

    /**
     * A failed load closes the view only while nothing has been loaded, so a failed later page
     * keeps the shown list.
     */
    override fun onError(throwable: Throwable?) {
        if (model.bundleSet == null) {
            view.close()
        }
    }

    fun loadBundleSet() {
        bundleInfo ?: return

        bundleSetInteractor.fetchBundleSetList(
                buildRequestUrl(requestUrl),
                PDBundleSetParams.createSeeMorePageParams(bundleInfo, model.page),
                model.page,
                this
        )
    }

    fun toggleBundleItem(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        // A missing maxSelectableItemCount counts as 0, which refuses every selection. For
        // example, with a max of 3 and 3 selected ids, selecting a fourth item shows the limit
        // message and sends no request. Deselecting always reaches the server.
        val bundleItemMaxSize = bundleInfo.maxSelectableItemCount ?: 0
        if (bundleItemMaxSize <= bundleInfo.selectedOptionItemIds.size && bundleSetListItem.selected) {
            logBundleItemSelected(bundleSetListItem)
            return
        }
        bundleSetInteractor.selectBundleItem(
                buildRequestUrl(bundleInfo.bundleUrl),
                PDBundleSetParams.getPostParamsForBundleSelect(bundleInfo, bundleSetListItem),
                bundleSetListItem,
                this
        )
    }

    fun loadNextPageIfNeeded() {
        // For example, with a last page index of 2: at page 0 it moves to page 1 and loads; at
        // page 2 nothing happens. The page is raised before the request and is not lowered if the
        // request fails.
        val maxPageNumber = bundleInfo?.getLastPageIndex() ?: 0
        if (maxPageNumber > model.page) {
            model.page += 1
            loadBundleSet()
        }
    }

    // Called when the maximum number of selectable items has been reached
    private fun logBundleItemSelected(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        view.showSnackBarMessage(bundleInfo?.maxSelectableItemMessage ?: "")
        view.toggleItemSelection(bundleSetListItem)
        // -1 and an empty visit key are logged when the primary item or its fields are missing.
        val parentProductId: Long = bundleInfo?.primaryItem?.productId ?: -1
        val parentItemId: Long = bundleInfo?.primaryItem?.itemId ?: -1
        val parentVendorId: Long = bundleInfo?.primaryItem?.vendorItemId ?: -1
        val parentVisitKey = bundleInfo?.visitKey ?: ""
        bundleSetLogInteractor.logBundleSetImpression(parentProductId, parentItemId, parentVendorId, parentVisitKey)
    }

    /**
     * Unlike toggleBundleItem, this ignores the item's selected flag, because after a swap the new
     * item is already marked selected.
     */
    private fun applyBundleItemSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        val bundleItemMaxSize = bundleInfo.maxSelectableItemCount ?: 0
        if (bundleItemMaxSize <= bundleInfo.selectedOptionItemIds.size) {
            logBundleItemSelected(bundleSetListItem)
            return
        }
        bundleInfo?.let { bundleInfoVO ->
            bundleSetInteractor.selectBundleItem(
                buildRequestUrl(bundleInfoVO.bundleUrl),
                PDBundleSetParams.getPostParamsForBundleSelect(bundleInfoVO, bundleSetListItem),
                bundleSetListItem,
                this
            )
        }
    }

    fun updateBottomBar() {
        val currentBundleInfo = bundleInfo
        // Only a non-null, empty selection list shows the alert. A null list goes to the sheet
        // branch, which also needs a loaded handle bar info.
        if (currentBundleInfo != null && currentBundleInfo.selectedOptionItemIds != null && currentBundleInfo.selectedOptionItemIds!!.isEmpty()) {
            view.showUnselectedAlert()
        } else {
            currentBundleInfo ?: return
            val bundleHandleBarInfo = model.bundleSet?.bundleHandleBarInfo ?: return

            view.showHandleBarSheet(currentBundleInfo, bundleHandleBarInfo)
        }
    }

    fun showBundleOptionPage(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        val bundleSet = model.bundleSet ?: return
        // A missing option URL is passed as an empty string.
        view.showOptionSelectSheet(bundleSet.bundleOptionUrl ?: "", bundleInfo, bundleSetListItem.vendorItemId)
    }

    fun updateBundleSetItem(bundleListItem: BundleSetListItem.BundleListItemVO, beforeItemId: Long) {
        // The option matched is the bundle product whose current item, selected or else default,
        // equals beforeItemId. It is then pointed at the new vendor item.
        val bundleOption = bundleInfo?.bundleProducts?.firstOrNull { (it.selectedBundleItemId ?: it.defaultBundleItemId) == beforeItemId }

        bundleOption?.let {
            it.selectedBundleItemId = bundleListItem.vendorItemId
        }

        model.bundleSet?.bundleItems?.let {
            val index = it.indexOfFirst { baseBundleListItem ->
                baseBundleListItem.vendorItemId == beforeItemId
            }
            bundleListItem.selected = true
            // beforeItemId must be in the loaded list, since an index of -1 here would make the
            // assignment throw.
            it[index] = bundleListItem
            view.selectBundleSet(model.bundleSet!!, bundleInfo)
        }
        // The old id leaves the selections first, so its slot is free for the limit check. A
        // successful request then adds the new item.
        bundleInfo?.selectedOptionItemIds?.removeAll { it?.vendorItemId == beforeItemId }
        applyBundleItemSelection(bundleListItem)
    }
}
