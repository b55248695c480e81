/*
 * Satisfies the FacebookLogger contract for callers that log Facebook and Branch events,
 * purchases, installs, views and web-triggered events. Here each override takes its arguments and
 * returns without sending anything. newLogger gives each caller its own LoggerImpl, so builder
 * chains never share state.
 */
package com.telvilia.mobile.business.ecommerce.logging

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FacebookLoggerImpl(private val context: Context,
                         private val googleAdvertisingIdProvider: GoogleAdvertisingIdProvider) : FacebookLogger {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    override fun loggingEvent(eventName: String?, value: Double, parameters: Bundle) {

    }

    override fun logFromWeb(type: String, uri: Uri) {

    }

    override fun logFacebook(eventName: String?, value: String?) {

    }

    override fun loggingView(parameters: Bundle) {

    }

    override fun newLogger(): FacebookLogger.Logger {
        return LoggerImpl()
    }

    override fun logInstall() {

    }

    override fun logPurchase(orderId: String?, isBnplOrder: Boolean?, productMap: HashMap<String, String>?) {

    }

    override fun logPurchaseForMultiOrders(isBnplOrder: Boolean?, productMap: HashMap<String, String>?) {

    }

    override fun logBranchAddToCart(productId: Long?, price: Double?, quantity: Long?) {

    }

    override fun logBranchCompleteRegistration() {

    }

    override fun logBranchLoadingSdp(productId: Long?, attributeId: Long?) {

    }

    override fun logBranchLoadingSrp(dealListVO: DealListVO?, searchTerm: String?) {

    }

    override fun logBranchLoadingPlp(dealListVO: DealListVO?) {

    }

    override fun logBranchAddToCartFromSDP(params: Map<String, String>?) {

    }

    /**
     * Builder-style logger: addParam, event and valueToSum return this so calls chain, e.g.
     * newLogger().event(name).addParam(k, v).valueToSum(1.0).send(). None of them keeps the values
     * passed, and the send methods return without output.
     */
    class LoggerImpl : FacebookLogger.Logger {

        override fun addParam(key: String, value: String): FacebookLogger.Logger {
            return this
        }

        override fun event(evtName: String): FacebookLogger.Logger {
            return this
        }

        override fun valueToSum(sum: Double): FacebookLogger.Logger {
            return this
        }

        override fun send() {

        }

        override fun sendEventSearch(searchKeyword: String, contentId: String) {

        }

        override fun sendEventViewWithZeroSum(contentId: String) {

        }
    }
}
