/*
 * Presenter for the product page's bundle-set section. It turns actions on the shared rxBus into
 * view calls, and turns user events from the view back into actions tagged with logTag. The bundle
 * handlers read the promotionBundle held by the SdpModel, and on a bundle option change they also
 * rewrite it. Bundle-list and summary payloads are pushed to the view as they arrive. An option
 * change rebuilds the selection map from the model and then asks for the list to be fetched again.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleHeaderVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpBundleSetViewInterface
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class SdpBundleSetViewPresenter(instanceId: Int) : SdpPresenter<SdpBundleSetViewInterface, SdpModel>(instanceId) {

    /**
     * model() returns the SdpModel that InstanceManager provides for this presenter's instanceId.
     */
    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        subscribeAction(Action.SHOW_BUNDLE_SET_LIST, object : ActionProcessor<BundleSetVO>() {
            override fun process(bundleSetVO: BundleSetVO) {
                // A null or empty item list is logged as out of stock and then hidden. With no
                // promotionBundle the handler returns before the log and the hide, so the view
                // stays as it was.
                if (bundleSetVO.bundleItems.isNullOrEmpty()) {
                    val promotionBundle = model().promotionBundle ?: return
                    // Each list joins with the default ", " separator, so products whose ids are
                    // 11 and 22 are logged as "11, 22". A null bundleProducts logs null for both
                    // fields.
                    sendLumberjackLogWithPairs(
                        LogKey.BUNDLE_SET_FIRST_PAGE_OOS,
                        "bundleOptionType", promotionBundle.bundleType,
                        "bundleOptionItemId", promotionBundle.bundleProducts?.map { it.defaultBundleItemId }?.joinToString(),
                        "bundleOptionMappingIds", promotionBundle.bundleProducts?.joinToString(transform = BundleProductVO::getBundleId)
                    )
                    view.hideBundleSet()
                } else {
                    // The impression log is dispatched only when the payload carries logging, and
                    // it goes out before the list is shown.
                    bundleSetVO.logging?.let { logging ->
                        rxBus.dispatch(logTag, Action.SEND_BYPASS_IMPRESSION_LOG, logging)
                    }
                    view.showBundleSet(bundleSetVO, model().promotionBundle)
                }
            }
        })

        subscribeAction(Action.HIDE_BUNDLE_SET_LIST, object : ActionProcessor<EmptyData>() {
            override fun process(t: EmptyData) {
                view.hideBundleSet()
            }
        })

        subscribeAction(Action.UPDATE_BUNDLE_SET_SUMMARY, object : ActionProcessor<BundleSummaryVO>() {
            override fun process(summary: BundleSummaryVO) {
                view.bindSummary(summary)
            }
        })

        // A failed list update is answered by toggling that item's selection in the view.
        subscribeAction(Action.UPDATE_FAILED_BUNDLE_SET_LIST, object : ActionProcessor<BundleSetListItem.BundleListItemVO>() {
            override fun process(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
                view.toggleItemSelection(bundleSetListItem)
            }
        })

        // Unlike SHOW_BUNDLE_SET_LIST, this path does not check for empty items and sends no log.
        subscribeAction(Action.UPDATE_BUNDLE_SET_LIST, object : ActionProcessor<BundleSetVO>() {
            override fun process(bundleSetVO: BundleSetVO) {
                view.updateBundleSetItem(bundleSetVO, model().promotionBundle)
            }
        })

        // Rebuilds the selection map from the model's selected options, then requests a fresh
        // list. Nothing happens when there is no promotionBundle.
        subscribeAction(Action.BUNDLE_OPTION_CHANGED, object : ActionProcessor<EmptyData>() {
            override fun process(t: EmptyData) {
                val promotionBundle = model().promotionBundle ?: return
                // Clearing first means options that are no longer selected drop out of the map.
                // Two selections with the same vendorItemId keep only the last one written.
                promotionBundle.optionalSelectProductIds.clear()
                // For a selected item with vendorItemId 5, the first bundleInfo that has any
                // product whose bundleItems contain 5 is used. Items that match no bundle are
                // skipped.
                for (item in model().selectedBundleOptionList) {
                    // Find the bundle whose products contain the selected option's vendor item
                    val bundleInfo =
                        model().bundleInfoList?.firstOrNull { it.bundleProducts?.any { item.vendorItemId in setOf(*it.bundleItems.toTypedArray()) } == true }
                            ?: continue
                    promotionBundle.optionalSelectProductIds[item.vendorItemId] = BundleSetParams.create(bundleInfo, item.vendorItemId)
                }
                // Every product's selectedBundleItemId is reset before the list is requested again
                // with false.
                promotionBundle.bundleProducts?.forEach { it.selectedBundleItemId = null }
                rxBus.dispatch(logTag, Action.REQUEST_BUNDLE_SET_LIST, false)
            }
        })
    }

    /**
     * Nothing is dispatched when the item has no link.
     */
    fun redirectToLink(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleSetListItem.link?.let {
            rxBus.dispatch(logTag, Action.REDIRECT_BY_SCHEME, it)
        }
    }

    fun selectBundleSetItem(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        rxBus.dispatch(logTag, Action.SELECT_BUNDLE_SET_ITEM, bundleSetListItem)
    }

    /**
     * The click log is sent only if seeMoreLink and its logging both exist. The more list always
     * opens, titled with the header title run through SpannedUtil.toSpanned and turned back into a
     * plain String.
     */
    fun onSeeMoreClicked(header: BundleHeaderVO) {
        header.seeMoreLink?.logging?.let {
            rxBus.dispatch(logTag, Action.SEND_BYPASS_CLICK_LOG, it)
        }
        rxBus.dispatch(logTag, Action.SHOW_BUNDLE_SET_MORE_LIST, SpannedUtil.toSpanned(header.title).toString())
    }

    fun showOptionList(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        rxBus.dispatch(logTag, Action.SHOW_BUNDLE_SET_OPTION_LIST, bundleSetListItem)
    }

}
