/*
 * Supplies the cart-reminder log pipeline with schema builders, the current referrer as the view
 * name, and a bridge for impression marking. A schema builder is taken from the log data itself,
 * or looked up from the entity's view type when the data has none. Impressions go to whichever
 * callback was last registered.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartLogKey

class CartReminderTrackingImpl(private val referrerStore: ReferrerStore) : BaseLogInteractor(), CartReminderTracking {
    private var callback: CartReminderTracking.Callback? = null
    override fun createSchemaBuilder(
        data: LumberJackLogData?,
        logType: String?
    ): SchemaModelBuilder? {
        // Null data gives null. An existing schemaBuilder is returned untouched, and a lookup
        // happens only when an entity is present without one.
        return data?.let {
            val entity = data.entity
            var builder = data.schemaBuilder

            if (entity != null && builder == null) { // when the data has an entity but no schema builder
                // Common widget keys take priority. CartLogKey is tried only when no common key
                // matches, and the result is null if neither matches.
                var commonLogKey = CommonUIWidgetLogKey.findLogKeyByValue(entity.commonViewType, logType)
                if (commonLogKey == null) {
                    commonLogKey = CartLogKey.findLogKeyByValue(entity.commonViewType, logType)
                }

                builder = commonLogKey
            }
            builder
        }
    }

    override fun getCurrentView(): String {
        return referrerStore.getTrackingReferrer()
    }

    /**
     * Exposes the inherited bypass handler publicly; the Boolean comes straight from
     * onHandleByPassLogAsType.
     */
    fun handleByPassLogAsType(type: String, vo: LoggingVO?): Boolean {
        return onHandleByPassLogAsType(type, vo)
    }

    override fun markForImpression(entity: CommonListEntity) {
        // Dropped silently until setCallback has been called.
        callback?.markGroupWidgetForImpression(entity)
    }

    override fun setCallback(callback: CartReminderTracking.Callback) {
        this.callback = callback
    }
}
