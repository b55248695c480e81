/*
 * Drives a product page's warranty widget and bundle-option section from the SdpModel, reacting to
 * bus actions and sending user taps back onto the bus. Vendor-item updates and forced refreshes
 * redraw the options without impression logs, while the delayed-UI-task action redraws them and
 * logs impressions. Taps change item flags in place on the option objects the view passes in, then
 * post BUNDLE_OPTION_CHANGED, which this presenter also subscribes to so it can reset the view's
 * checks.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.TargetViewType
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyWidgetVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.WarrantyViewInterface
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.foundation.util.CollectionUtil

class WarrantyViewPresenter(instanceId: Int) : SdpPresenter<WarrantyViewInterface, SdpModel>(instanceId) {

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        // Only this path passes true, so bundle-option impressions are logged on the delayed UI
        // task and not on every vendor-item update or forced refresh.
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                updateBundleOptionView(true)
            }
        })

        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(vendorItem: SdpVendorItemVO) {
                renderWarrantyWidget(model.selectedVendorItem.warrantyWidget)
                updateBundleOptionView(false)
            }
        })

        subscribeAction(Action.BUNDLE_OPTION_CHANGED, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                view.resetBundleOptionChecks()
            }
        })

        subscribeAction(Action.FORCE_REFRESH_OPTIONS, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                updateBundleOptionView(false)
            }
        })
    }

    /**
     * A bundle option counts as empty when it is null or when both optionDetails and options are
     * empty; for example, no options but one optionDetails entry is non-empty, so the section is
     * shown.
     */
    private fun isBundleOptionEmpty(bundleOption: BundleOptionVO?): Boolean {
        if (bundleOption == null) return true
        return CollectionUtil.isEmpty(bundleOption.optionDetails) && CollectionUtil.isEmpty(bundleOption.options)
    }

    private fun updateBundleOptionView(needImpressionLog: Boolean) {
        val bundleOption = model.selectedVendorItem.bundleOption
        // A missing or empty bundle option hides the whole insurance container and skips both
        // rendering and logging.
        if (bundleOption == null || isBundleOptionEmpty(bundleOption)) {
            view.setInsuranceContainerVisible(false)
            return
        }
        view.setInsuranceContainerVisible(true)

        view.showBundleOptions(bundleOption)

        if (needImpressionLog) {
            // Sends one impression per option whose targetViewType is WARRANTY_VIEW, tagged with
            // its optionId; options for other view types are shown but not logged here, and a null
            // options list sends none.
            bundleOption.options?.forEach {
                if (it.targetViewType == TargetViewType.WARRANTY_VIEW) {
                    sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_IMPRESSION, "bundleOptionType", it.optionId)
                }
            }
            if (CollectionUtil.isNotEmpty(bundleOption.optionDetails)) {
                sendLumberjackLog(LogKey.BUNDLE_OPTION_IMPRESSION)
            }
        }
    }

    private fun renderWarrantyWidget(vo: WarrantyWidgetVO?) {
        if (vo == null) {
            view.setVisible(false)
            return
        }
        view.bindWidget(vo)
        sendBypassImpressionLog(vo.logging)
    }

    /**
     * Takes one of three paths. A multiple option tapped through the selector or on its default
     * item opens the selection dialog without changing item state. Any other multiple option
     * toggles isChecked. A single option toggles isSelected and copies the result into isChecked.
     */
    fun onBundleOptionClicked(option: AdditionalBundleOptionVO, item: AdditionalBundleOptionItemVO, useSelector: Boolean) {
        if (option.isMultiple && (useSelector || item.isDefault)) {
            rxBus.postWithData(TAG, Action.OPEN_BUNDLE_OPTION_DIALOG, option)
            // The change-click log is sent only for selector taps, but the selector-page log below
            // is sent for both selector and default-item taps.
            if (useSelector) {
                sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_CHANGE_CLICK, "bundleOptionType", option.optionId)
            }
            sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_SELECTOR_PAGE, "bundleOptionType", option.optionId)
            return
        }

        if (option.isMultiple) {
            item.isChecked = !item.isChecked
            rxBus.post(TAG, Action.BUNDLE_OPTION_CHANGED)
            sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION, "isSelected", item.isChecked.toString(), "bundleOptionType", option.optionId, "bundleOptionItemId", item.vendorItemId.toString())
        } else {
            // The log below is sent after the toggle, so it reports the new state: an unselected
            // item becomes selected and checked, and "true" is logged.
            item.isSelected = !item.isSelected
            item.isChecked = item.isSelected
            rxBus.post(TAG, Action.BUNDLE_OPTION_CHANGED)
            sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION, "isSelected", item.isSelected.toString(), "bundleOptionType", option.optionId, "bundleOptionItemId", item.vendorItemId.toString())
        }
    }

    fun onBundleOptionSchemeClicked(option: AdditionalBundleOptionVO, scheme: String?) {
        // A null scheme does nothing: no redirect is posted and no click is logged.
        if (scheme != null) {
            rxBus.postWithData(TAG, Action.REDIRECT_BY_SCHEME, scheme)
            sendLumberjackLogWithPairs(LogKey.SDP_BADGE_INFO_CLICK, "widgetName", "bundleOptionSelector", "bundleOptionType", option.optionId)
        }
    }
}
