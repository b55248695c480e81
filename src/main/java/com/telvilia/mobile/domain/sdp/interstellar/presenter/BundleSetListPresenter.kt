/*
 * Drives a paged list of bundle items offered with a primary product, and the user's selection
 * among them. requestBundleSet fetches one page through the interactor with this presenter as
 * callback: the page 0 result becomes the model's bundleSet and fills the header view, and later
 * pages are appended to its bundleItems. Selection changes post to a server URL, and on success
 * the shared bundleInfo.selectedBundleProductIds map is updated and the summary and handle bar are
 * refreshed. Selection, handle bar and option list calls do nothing until a first page has been
 * stored in the model.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.getLastPageIndex
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetListModel
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetLogInteractor
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetListView
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

internal class BundleSetListPresenter(
        private val bundleSetInteractor: BundleSetInteractor,
        private val bundleSetLogInteractor: BundleSetLogInteractor,
        private val bundleInfo: BundleInfoVO?,
        private val requestUrl: String) :
    MvpBasePresenterModel<BundleSetListView, BundleSetListModel>(),
    BundleSetInteractor.BundleSetListCallback,
    BundleSetInteractor.BundleSetItemSelectCallback {

    /**
     * On a failed list fetch the screen closes only if no first page was ever stored; a failed
     * later page leaves the list already shown in place.
     */
    override fun onError(throwable: Throwable?) {
        if (getModel().bundleSet == null) {
            getView().close()
        }
    }

    override fun onSuccess(response: BundleSetVO, page: Int) {
        if (page == 0) {
            getModel().bundleSet = response
            getView().showBundleSetInfo(response, bundleInfo)

            // The impression log is sent once per first-page load, never for later pages.
            response.logging?.run {
                bundleSetLogInteractor.sendImpressionLog(this)
            }
        } else {
            response.bundleItems?. run {
                // Appending to the model's list lets replaceSelectedItem find items from every
                // page loaded so far.
                getModel().bundleSet?.bundleItems?.addAll(this)
            }
            getView().showBundleItems(response)
        }
    }

    /**
     * The selection request failed, so the view toggles the item's selection back to undo the tap.
     */
    override fun onError(throwable: Throwable?, bundleListItem: BundleSetListItem.BundleListItemVO) {
        getView().toggleItemSelection(bundleListItem)
    }

    override fun onSuccess(response: BundleSetVO, bundleListItem: BundleSetListItem.BundleListItemVO) {
        // The item's selected flag decides whether its vendorItemId is added to or removed from
        // selectedBundleProductIds, the map whose size updateSelection and selectItem check
        // against the limit.
        if (bundleListItem.selected) {
            bundleInfo?.selectedBundleProductIds?.put(bundleListItem.vendorItemId,
                    BundleSetParams.createPostItem(bundleInfo, bundleListItem.vendorItemId))
        } else {
            bundleInfo?.selectedBundleProductIds?.remove(bundleListItem.vendorItemId)
        }
        // log
        bundleListItem.logging?.run {
            // Records the item's new state in the first click schema before the click log is sent.
            clickSchemas?.getOrNull(0)?.mandatory?.put("isSelected", bundleListItem.selected)
            bundleSetLogInteractor.sendClickLog(this)
        }
        // update
        getModel().bundleSet?.summary = response.summary
        getModel().bundleSet?.handleBarInfo = response.handleBarInfo
        getView().updateSummary(response.summary)
    }

    override fun createModel(): BundleSetListModel {
        return BundleSetListModel()
    }

    fun requestBundleSet() {
        bundleInfo ?: return
        // The model page is used to build the params and is also passed back, so onSuccess can
        // tell the first page from later ones.
        bundleSetInteractor.fetchBundleSetList(requestUrl,
                BundleSetParams.createListParams(bundleInfo, getModel().page),
                getModel().page,
                this)
    }

    fun loadNextPage() {
        // A null bundleInfo counts as 0, so paging never advances. Example: if the last page index
        // is 2 and the page is 1, page 2 is requested; at page 2 nothing happens.
        if ((bundleInfo?.getLastPageIndex() ?: 0) > getModel().page) {
            getModel().page += 1
            requestBundleSet()
        }
    }

    fun updateSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        // A missing limit counts as 0, which refuses every new selection.
        val maxSelect = bundleInfo.maxSelectableItemCount ?: 0
        // selecting one more item is refused once the limit is reached
        if (maxSelect <= bundleInfo.selectedBundleProductIds.size
                && bundleSetListItem.selected) {
            // Only selecting is blocked. With a limit of 3 and 3 ids selected, ticking a fourth
            // item is refused, but unticking one still sends the request.
            notifyItemSelected(bundleSetListItem)
            return
        }
        getModel().bundleSet?.run {
            // A null selectionUpdateUrl returns from updateSelection without sending anything.
            bundleSetInteractor.selectBundleItem(selectionUpdateUrl ?: return,
                    BundleSetParams.createItemSelectParams(bundleInfo, bundleSetListItem),
                    bundleSetListItem,
                    this@BundleSetListPresenter)
        }
    }

    /**
     * Shows the limit message, reverts the toggle and logs an impression, using -1 or an empty
     * string for any missing primary item field.
     */
    private fun notifyItemSelected(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // show message
        getView().showSnackBarMessage(bundleInfo?.maxSelectableItemMessage ?: "")

        // restore state
        getView().toggleItemSelection(bundleSetListItem)

        // logging
        bundleSetLogInteractor.logBundleSetImpression(bundleInfo?.primaryItem?.productId ?: -1,
                bundleInfo?.primaryItem?.itemId ?: -1,
                bundleInfo?.primaryItem?.vendorItemId ?: -1,
                bundleInfo?.visitKey ?: "")
    }

    /**
     * Unlike updateSelection, this checks the limit whatever the selected flag says and posts to
     * changeOptionUrl. It is reached only from replaceSelectedItem.
     */
    private fun selectItem(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        val maxSelect = bundleInfo.maxSelectableItemCount ?: 0
        if (maxSelect <= bundleInfo.selectedBundleProductIds.size) {
            notifyItemSelected(bundleSetListItem)
            return
        }
        getModel().bundleSet?.run {
            bundleSetInteractor.selectBundleItem(changeOptionUrl ?: return,
                    BundleSetParams.createItemSelectParams(bundleInfo, bundleSetListItem),
                    bundleSetListItem,
                    this@BundleSetListPresenter)
        }
    }

    fun updateHandleBar() {
        // An empty selection shows an alert. A null bundleInfo skips the alert and returns at the
        // next check.
        if (bundleInfo?.selectedBundleProductIds?.isEmpty() == true) {
            getView().showUnselectedAlert()
            return
        }
        bundleInfo ?: return
        getModel().bundleSet?.run {
            handleBarInfo?.run {
                getView().showHandleBarSheet(bundleInfo, this)
            }
        }
    }

    fun showOptionList(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleInfo ?: return
        getModel().bundleSet?.run {
            // A null optionListUrl is passed on as an empty string.
            getView().showOptionSelectSheet(
                this.optionListUrl ?: "",
                bundleInfo,
                bundleSetListItem.vendorItemId
            )
        }
    }

    /**
     * Swaps the item chosen in the option sheet in for the one whose vendorItemId is beforeItemId.
     * The bundle product whose selected id (or its default id when none is selected) matches takes
     * the new id. The model's list entry is replaced and marked selected, and the view is redrawn.
     */
    fun replaceSelectedItem(bundleListItem: BundleSetListItem.BundleListItemVO, beforeItemId: Long) {
        val beforeBundleId = beforeItemId
        bundleInfo?.bundleProducts?.find {
            (it.selectedBundleItemId ?: it.defaultBundleItemId) == beforeBundleId
        }?.selectedBundleItemId = bundleListItem.vendorItemId
        getModel().bundleSet?.bundleItems?.also {
            val i = it.indexOfFirst {
                it.vendorItemId == beforeBundleId
            }
            bundleListItem.selected = true
            it[i] = bundleListItem
            getView().selectBundleSet(getModel().bundleSet!!, bundleInfo)
        }
        // Removing the old id before selectItem frees its slot: with a limit of 2 and 2 ids
        // selected, the count drops to 1, so selectItem's check passes.
        bundleInfo?.selectedBundleProductIds?.remove(beforeBundleId)
        selectItem(bundleListItem)
    }
}
