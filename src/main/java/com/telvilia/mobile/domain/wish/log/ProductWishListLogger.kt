/*
 * Logs wish-list product events, chiefly an add-to-cart event built here and sent only when
 * server-supplied click logging does not already cover it. logWishListAdd first calls
 * hasAtcLogging, which passes any ATC logging on a vitamin entity's display item to
 * ComponentLogFacade and returns the Boolean the facade gives back. When that result is false,
 * logAddToCart fills an SdpAddToCart schema and sends it through FluentLogger. The share-cancel
 * and floating-top methods send their events directly, and the floating-top event also carries the
 * current tracking referrer as "currentView".
 */
package com.telvilia.mobile.domain.wish.log

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart
import com.telvilia.mobile.domain.wish.schema.ShareButtonChannelCancelClick

class ProductWishListLogger(private val referrerStore: ReferrerStore) {

    /**
     * Entities that are not ProductVitaminEntity, or that have no display item, hand null to the
     * facade, and the facade's result alone decides whether the local event is skipped.
     */
    private fun hasAtcLogging(entity: ProductBaseEntity): Boolean {
        val atcLogging = if (entity is ProductVitaminEntity) {
            entity.displayItemVO?.atcLogging
        } else {
            null
        }
        return ComponentLogFacade.sendClickLogs(atcLogging)
    }

    private fun logAddToCart(entity: ProductBaseEntity, sourceType: ProductWishListSourceType?) {
        val data = DisplayItemData(entity)
        // This is true only when the feature flag is on and the entity is a vitamin entity whose
        // isMultiVI is exactly true. A null isMultiVI counts as false.
        val isMultiViNeedIhb = CommonFeatureFlag.isIndependentHandleBarForMultiViProductEnabled &&
                entity is ProductVitaminEntity &&
                entity.isMultiVI == true

        val builder = SdpAddToCart.newBuilder()
            .setDomain("wish")
            .setPageName(sourceType?.getPageName() ?: "")
            .setSourceType(sourceType?.getSourceType() ?: "")
            .setProductId(data.categoryLabel?.toLongOrNull() ?: 0L)
            .setSdpVisitKey("")
            .setItemId(data.statusName?.toLongOrNull() ?: 0L)
            .setVendorItemId(data.vendorItemId.toLongOrNull() ?: 0L)
            .setIsLoser(false)
            .setPrice(data.displayName?.replace(",", "")?.toLongOrNull() ?: 0L)
            .setQuantity(1L)
            .setItemProductId("")
            .setSearchId(entity.getSearchId())
            .setNeedIhb(isMultiViNeedIhb)

        FluentLogger.createEventBuilder()
            .withModel(builder.build())
            .send()
    }

    /**
     * The add-to-cart event is sent only when hasAtcLogging returns false, so the server-driven
     * log and the local log are never both triggered by one call.
     */
    fun logWishListAdd(item: ProductBaseEntity, sourceType: ProductWishListSourceType?) {
        if (!hasAtcLogging(item)) {
            logAddToCart(item, sourceType)
        }
    }

    fun logShareChannelCancel() {
        FluentLogger.createEventBuilder()
            .withModel(ShareButtonChannelCancelClick.Builder().build())
            .send()
    }

    fun logFloatingTopClick(contentGroup: String) {
        val schemaModel = ListFloatingTopClick.newBuilder()
            .setContentGroup(contentGroup)
            .putExtra("currentView", referrerStore.getTrackingReferrer())
            .build()
        FluentLogger.createEventBuilder().withModel(schemaModel!!).send()
    }
}
