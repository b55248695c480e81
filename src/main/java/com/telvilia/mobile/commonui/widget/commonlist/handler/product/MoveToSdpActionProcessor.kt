/*
 * Handles a move-to-SDP action whose data arrives as an untyped map: it sends a start tracking
 * event, reads the logging map, scale type and request parameters from fixed keys, forwards click
 * logging for a Lego entity and builds image navigation arguments from the entity's first square
 * image. Navigation happens only when the navigator is a SearchListItemEntityNavigator; otherwise
 * the action ends after logging.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams
import com.telvilia.mobile.commonui.widget.commonlist.handler.SearchListItemEntityNavigator
import kotlin.math.roundToInt

class MoveToSdpActionProcessor(
    private val lazyLoggingService: Lazy<LegoLoggingService>,
    private val lazyClientSelectionsProvider: Lazy<ClientSelectionsProvider?>,
    private val navigator: ListItemEntityNavigator?,
    private val entityProvider: () -> Any?,
    private val entityViewProvider: () -> Any
) : CommonActionProcessor<Any>(), ByPassProductClickLoggingHandler {

    private val loggingHandler = ByPassProductClickLoggingHandlerImpl(lazyLoggingService, lazyClientSelectionsProvider)

    /**
     * The entity and view providers are invoked only when the navigator matches, and their results
     * are cast to non-null types, so a null or wrong-typed result throws.
     */
    private fun navigateToSdp(isLoggingEmpty: Boolean, scaleType: String, imageNavArgs: ImageNavArgs, sdpRequestParams: SDPRequestParams) {
        (navigator as? SearchListItemEntityNavigator)?.navigateToLanding(
            entityProvider() as ListItemEntity,
            entityViewProvider() as View,
            isLoggingEmpty,
            scaleType,
            imageNavArgs,
            sdpRequestParams
        )
    }

    /**
     * Sent before the data is parsed, so it is recorded even if a later step throws.
     */
    private fun logStart() {
        FluentLogger.createEventBuilder()
            .withModel(
                sdpTrackingBuilder
                    .setAdditionalComment("start")
                    .build()
            )
            .send()
    }

    override fun handleAction(context: Context?, data: Any?) {
        logStart()
        // Data that is not a Map leaves logging, scale type and parameters all null.
        val logging = (data as? Map<*, *>)?.get("logging") as? Map<String, *>
        val scaleTypeForSDP = (data as? Map<*, *>)?.get("scaleTypeForSDP") as? String
        // Each value is turned into its string form; a null value makes !! throw, which nothing
        // here catches.
        val sdpParamsMap = (((data as? Map<*, *>)?.get("sdpRequestParams")) as? Map<*, *>)?.mapValues { it.value!!.toString() }
        val sdpParams = SDPRequestParams(sdpParamsMap)

        // A null entity is allowed, but a non-null entity of another type throws
        // ClassCastException.
        val legoEntity = entityProvider() as LegoProductEntity?
        logging?.let { l ->
            legoEntity?.let { e -> performClickLogging(l, e) }
        }

        // Extract the item's natural size from the entity's first square image
        val squareImageVO = legoEntity?.data?.values
            ?.filterIsInstance<SquareImageViewDynamicViewItemVO>()
            ?.firstOrNull()
            ?.data
            ?.image
        // Missing or non-positive sides become null; width 512.6 and height 0 give 513 and null.
        val itemWidth = squareImageVO?.width?.takeIf { it > 0 }?.roundToInt()
        val itemHeight = squareImageVO?.height?.takeIf { it > 0 }?.roundToInt()

        val imageScaleType = scaleTypeForSDP ?: "FIT_CENTER"
        val imageNavArgs = ImageNavArgs(imageScaleType, itemWidth, itemHeight)

        navigateToSdp(
            logging == null || logging.isEmpty(),
            imageScaleType,
            imageNavArgs,
            sdpParams
        )
    }

    override fun performClickLogging(rawLogging: Map<String, *>, entity: LegoProductEntity) {
        loggingHandler.performClickLogging(rawLogging, entity)
    }

    companion object {
        /**
         * One builder is shared by every instance, and logStart sets the same comment on it before
         * each build.
         */
        private val sdpTrackingBuilder = FeatureTracking.Builder()
            .setFeatureName("MoveToSdpMigration")
            .setSchemaName("move_to_sdp")
    }
}
