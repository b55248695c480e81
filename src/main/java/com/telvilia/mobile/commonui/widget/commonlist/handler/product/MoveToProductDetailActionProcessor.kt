/*
 * Handles a move-to-product-detail action: it may send a migration tracking event, requires a
 * LegoProductEntity and non-null data, forwards any click logging map to a shared handler, derives
 * an image size from the entity's first square image and asks the LegoActionProxy to open the
 * page. Failed require checks are caught in handleAction and reported to Crashlytics, so the
 * action just ends without navigation.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import kotlin.math.roundToInt

class MoveToProductDetailActionProcessor(
    private val lazyLoggingService: Lazy<LegoLoggingService>,
    private val lazyClientSelectionsProvider: Lazy<ClientSelectionsProvider?>,
    private val entityProvider: () -> ProductVitaminEntity?,
    private val lazyLegoActionProxy: Lazy<LegoActionProxy?>,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : CommonActionProcessor<MoveToProductDetailVO>(), ByPassProductClickLoggingHandler {

    /**
     * Click logging is delegated to this handler, built from the same lazy logging service and
     * selections provider.
     */
    private val loggingHandler = ByPassProductClickLoggingHandlerImpl(lazyLoggingService, lazyClientSelectionsProvider)

    private fun moveToProductDetail(vo: MoveToProductDetailVO?) {
        // The tracking event is sent before the entity and data checks, so it is recorded even
        // when the action then fails.
        if (CommonABTestMap.isMoveToSdpMigrationTrackingEnabled()) {
            trackMigration()
        }

        val entity = entityProvider()
        // A null or non-Lego entity throws IllegalArgumentException here, so no logging or
        // navigation follows.
        require(entity is LegoProductEntity)
        // Logging runs only when the data carries a logging value that is a Map; otherwise it is
        // skipped.
        vo?.logging?.let { (it as? Map<String, *>)?.let { performClickLogging(it, entity) } }

        require(vo != null)
        // Extract the SDP thumbnail size from the entity's first square image
        val squareImage = entity.data?.values
            ?.filterIsInstance<SquareImageViewDynamicViewItemVO>()
            ?.firstOrNull()
            ?.data
            ?.image
        // Non-positive sizes are treated as unknown
        val sdpWidth = squareImage?.width?.takeIf { it > 0 }?.roundToInt()
        val sdpHeight = squareImage?.height?.takeIf { it > 0 }?.roundToInt()
        // Built when at least one side is known, and the other side stays unset (0). For example,
        // width 300.4 and height 0 give width 300 and height 0.
        val sdpSizeVO = if (sdpWidth != null || sdpHeight != null) {
            SizeVO().apply {
                sdpWidth?.let { width = it }
                sdpHeight?.let { height = it }
            }
        } else null

        // When the proxy lazy yields null, nothing is opened.
        lazyLegoActionProxy.value?.moveToProductDetailPage(vo, entity, sdpSizeVO)
    }

    private fun trackMigration() {
        FluentLogger.createEventBuilder()
            .withModel(
                FeatureTracking.Builder()
                    .setFeatureName("MoveToSdpMigration")
                    .setSchemaName("MOVE_TO_PRODUCT_DETAIL")
                    .build()
            )
            .send()
    }

    override fun handleAction(context: Context?, data: MoveToProductDetailVO?) {
        try {
            moveToProductDetail(data)
        } catch (e: IllegalArgumentException) {
            crashlyticsWrapper.logException(e)
        }
    }

    override fun performClickLogging(rawLogging: Map<String, *>, entity: LegoProductEntity) {
        loggingHandler.performClickLogging(rawLogging, entity)
    }
}
