/*
 * Turns Branch SDK lifecycle and purchase events into feature-tracking log records and sends each
 * one through the shared FluentLogger. Every tracking method builds a FeatureTracking.Builder with
 * a fixed feature name and the "feature_tracking" log type, adds event-specific extras, then
 * builds and sends in one call. Several methods also write a debug line under the "BranchSdkDebug"
 * tag. The only state is vpnState, which setVpnState stores and the purchase-event methods copy
 * into their records, so each record carries the value set last.
 */
package com.telvilia.mobile.business.ecommerce.logging

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.BranchLoggerTracker
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.foundation.util.L

import io.branch.referral.BranchError

class BranchLoggerTrackerImpl : BranchLoggerTracker {
    /**
     * Starts empty, so purchase events logged before the first setVpnState call report vpnState as
     * an empty string.
     */
    private var vpnState = ""

    /**
     * Each map entry becomes one extra with the same key and value, so an empty map still sends a
     * record carrying only the feature name and log type.
     */
    override fun trackPurchase(trackingDataMap: Map<String, String>) {
        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_PURCHASE")
                .logType("feature_tracking")
        for (entry in trackingDataMap.entries) {
            loggerBuilder.extra(entry.key, entry.value)
        }
        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }

    /**
     * Records a failed SDK init with the error code and message taken from the BranchError, plus
     * the caller's aaid and cost value, all as extras on a single record.
     */
    override fun trackInitError(branchError: BranchError, aaid: String, cost: Long) {
        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_SDK_INIT_MAIN_ACTIVITY")
                .logType("feature_tracking")
                .extra("aaid", aaid)
                .extra("errorCode", branchError.errorCode)
                .extra("errorMsg", branchError.message)
                .extra("cost", cost)
        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }

    /**
     * A null contentId or transactionId is sent as an empty string so every extra has a value;
     * isRequestAdd is recorded under isReqQueued, and the current vpnState is attached.
     */
    override fun trackPurchaseCount(contentId: String?, transactionId: String?, branchInitStatus: String, isRequestAdd: Boolean) {
        L.info("BranchSdkDebug", "Branch send PurchaseEvent to SDK ! $contentId $transactionId $branchInitStatus $isRequestAdd vpnState= $vpnState")
        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_PURCHASE_EVENT")
                .logType("feature_tracking")
                .extra("orderId", contentId ?: "")
                .extra("aaid", transactionId ?: "")
                .extra("branchInitStatus", branchInitStatus)
                .extra("isReqQueued", isRequestAdd)
                .extra("vpnState", vpnState)

        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }

    /**
     * Marks the record with action SUCCESS; a null contentId is replaced by a fixed fallback
     * string rather than left empty.
     */
    override fun trackPurchaseEventSuccess(contentId: String?, aaid: String) {
        L.info("BranchSdkDebug", "Branch send PurchaseEventSuccess ! $contentId $aaid vpnState= $vpnState")
        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_PURCHASE_EVENT_SUCCESS")
                .action("SUCCESS")
                .logType("feature_tracking")
                .extra("orderId", contentId ?: "11")
                .extra("aaid", aaid)
                .extra("vpnState", vpnState)

        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }

    /**
     * Sends no extras; the FAIL and SUCCESS methods below use the same BRANCH_SDK_REINIT feature
     * and differ from this one only by action and extras.
     */
    override fun trackReInitOnNewIntent() {
        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_SDK_REINIT")
                .action("onNewIntent")
                .logType("feature_tracking")
        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }

    /**
     * Writes the error to debug output first, then sends it with action FAIL plus the aaid, error
     * code and message.
     */
    override fun trackReInitOnNewIntentFail(branchError: BranchError, aaid: String) {
        L.d("BranchSdkDebug", "Branch reinit fail, errorCode = ${branchError.errorCode} , errorMsg = ${branchError.message}, aaid = $aaid")

        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_SDK_REINIT")
                .action("FAIL")
                .logType("feature_tracking")
                .extra("aaid", aaid)
                .extra("errorCode", branchError.errorCode)
                .extra("errorMsg", branchError.message)

        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }

    /**
     * Only stores the value and logs it; nothing is sent, and the new state appears in the next
     * purchase-event record.
     */
    override fun setVpnState(state: String) {
        this.vpnState = state
        L.info("BranchSdkDebug", "BranchLoggerTracker setVpnState $state")

    }


    /**
     * throwable may be null; its message, or a fixed explanatory text when there is none, becomes
     * errorMsg. A null contentId falls back to a fixed string, as in the success method.
     */
    override fun trackPurchaseEventFail(contentId: String?, aaid: String, throwable: Exception?) {
        L.d("BranchSdkDebug", "Branch send PurchaseEventFail ! $contentId $aaid ${throwable?.message}")
        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_PURCHASE_EVENT_FAIL")
                .action("FAIL")
                .logType("feature_tracking")
                .extra("orderId", contentId ?: "12")
                .extra("aaid", aaid)
                .extra("errorMsg", throwable?.message ?: "SDK didn't set reason")
                .extra("vpnState", vpnState)
        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }


    /**
     * Sends action SUCCESS with the aaid, although the debug line written first leaves the aaid
     * out.
     */
    override fun trackReInitOnNewIntentSuccess(aaid: String) {
        L.info("BranchSdkDebug", "Branch reinit success !")

        val loggerBuilder = FeatureTracking.Builder()
                .feature("BRANCH_SDK_REINIT")
                .action("SUCCESS")
                .logType("feature_tracking")
                .extra("aaid", aaid)
        FluentLogger.getInstance().withData(loggerBuilder.build()).send()
    }

}
