/*
 * Drives a warranty recommendation bottom sheet. onStart takes the first warranty nudge of the
 * selected option, shows the view, preselects matching bundle items, and binds the nudge and
 * option name. The click handlers send Lumberjack logs. A purchase click also posts
 * OPEN_PRODUCT_HANDLEBAR with the given style, and it logs a one-time purchase click when no
 * bundle applies. No bus actions are subscribed, so the view changes only through these public
 * calls.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.RecommendWarrantyView
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.rxbus.Action

class RecommendWarrantyBarPresenter(instanceId: Int) : SdpPresenter<RecommendWarrantyView, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    /**
     * Deliberately empty: this presenter reacts to no bus actions.
     */
    override fun bindActions() {
    }

    private fun openHandleBar(style: Int) {
        // The handlebar action is posted before any check, so it is sent on every purchase click.
        rxBus.post(logTag, Action.OPEN_PRODUCT_HANDLEBAR, style)
        val promotionBundle = model().promotionBundle
        val bundleSet = model().bundleSet
        // Example: a promotion bundle and bundle set with handlebar info, but no selected bundle
        // product IDs, still count as a one-time purchase and send that log.
        if (promotionBundle == null || bundleSet == null || bundleSet.handleBarInfo == null ||
            promotionBundle.selectedBundleProductIds.isEmpty()) {
            sendLumberjackLog(LogKey.CLICK_ONE_TIME_PURCHASE_BTN)
        }
    }

    // Only the first option matching optionId is handled
    private fun selectBundleItems(optionId: String) {
        val bundleOption = model().selectedVendorItem.bundleOption
        if (bundleOption?.options != null) {
            val iterator = bundleOption.options.iterator()
            while (iterator.hasNext()) {
                val additionBundleOption = iterator.next()
                if (additionBundleOption.optionId.contains(optionId)) {
                    // An option that is not multiple, or that has no items, ends the search
                    // without selecting anything.
                    if (!additionBundleOption.isMultiple) {
                        return
                    } else if (additionBundleOption.items == null) {
                        return
                    } else {
                        for (type in additionBundleOption.items) {
                            // Only items that are selected and not default are passed to the view;
                            // default items are skipped even when selected.
                            if (type.isSelected && !type.isDefault) {
                                view().selectBundleItem(type)
                            }
                        }
                        return
                    }
                }
            }
        }
    }

    fun onWarrantyCloseClick(cause: String) {
        sendLumberjackLogWithPairs(LogKey.SDP_WARRANTY_BOTTOM_SHEET_CLOSE_CLICK, "warrantyClose", cause)
    }

    fun onInfoClick(url: String?) {
        sendLumberjackLog(LogKey.SDP_WARRANTY_BOTTOM_SHEET_INFO_CLICK)
        view().openInfoUrl(url)
    }

    fun onOptionClick(optionType: String) {
        sendLumberjackLogWithPairs(LogKey.SDP_WARRANTY_BOTTOM_SHEET_OPTION_CLICK, "warrantyOption", optionType)
    }

    fun onPurchaseClick(withWarranty: Boolean, optionType: String, style: Int) {
        // withWarranty chooses the event name. It is sent under "warrantyEventName" together with
        // the option type.
        val logScrName = if (withWarranty) "click_sdp_warranty_bottom_sheet_puchase_button_with_warranty" else "click_sdp_warranty_bottom_sheet_puchase_button_without_warranty"
        sendLumberjackLogWithPairs(LogKey.SDP_WARRANTY_BOTTOM_SHEET_PURCHASE_CLICK, "warrantyEventName", logScrName, "warrantyOption", optionType)
        openHandleBar(style)
    }

    fun onStart() {
        val list = model().attributeModel.selectedOption.warrantyNudges
        list?.let {
            // Only the first nudge is used. If the list is null or its first entry is null,
            // nothing is shown or bound.
            val warrantyNudge = it[0]
            warrantyNudge?.let {
                view().show()
                // Bundle items are selected before the nudge is bound and the option name is set.
                selectBundleItems(warrantyNudge.optionId)
                view().bindWarrantyNudge(warrantyNudge)
                view().setOptionName(model().attributeModel.selectedOption.optionName)
            }
        }
    }
}
