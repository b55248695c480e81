/*
 * Adapts the shared log interactor for the cart reminder screen. It supplies the stored tracking
 * referrer, resolves a schema builder for each log entry and hands each entity passed to
 * onEntityLogged to the registered callback. isLoggableType exposes the inherited sendLog decision
 * to callers outside the base class. Call setCallback before logging starts, because entities
 * logged while no callback is set are silently dropped.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.logging

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.cart.log.CartLogKey

class CartReminderTrackingImpl(
    private val referrerStore: ReferrerStore,
) : BaseLogInteractor(), CartReminderTracking {
    /**
     * This is null until setCallback runs. A later setCallback call replaces the earlier listener
     * rather than adding a second one.
     */
    private var callback: CartReminderTracking.Callback? = null

    /**
     * Returns whatever the inherited sendLog returns for this type and logging data, so the actual
     * decision is made in BaseLogInteractor.
     */
    fun isLoggableType(
        type: String,
        logging: LoggingVO?,
    ): Boolean = sendLog(type, logging)

    override fun getReferrer(): String = referrerStore.trackingReferrer

    override fun onEntityLogged(entity: CommonListEntity) {
        callback?.onEntityTracked(entity)
    }

    override fun createSchemaModelBuilder(
        logData: LumberJackLogData?,
        target: String?,
    ): SchemaModelBuilder? {
        // Without log data there is nothing to resolve a schema from, so null is returned.
        if (logData == null) {
            return null
        }

        val entity = logData.entity

        // Falls back to the common widget keys first, then to the cart-specific keys
        return logData.schemaModelBuilder ?: entity?.let {
            CommonUIWidgetLogKey
                .findByViewTypeAndKey(it.commonViewType, target)
                ?: CartLogKey.findByViewTypeAndKey(it.commonViewType, target)
        }
    }

    fun setCallback(callback: CartReminderTracking.Callback) {
        this.callback = callback
    }
}
