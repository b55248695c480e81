/*
 * Static helpers, callable from Java, that turn click, impression, marking and event-model logging
 * requests into TrackingLogger action calls. Every method does nothing when the logger is null.
 * The short variants delegate to the fuller click or impression methods with default arguments.
 */
package com.telvilia.mobile.commonui.widget.commonlist.log

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder.InnerViewType
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger

/**
 * View 이벤트 (Click, Impression) 대한 로그 유틸리티 클래스
 * TrackingLogger로 로그 발생시킴
 */
object ViewEventLogHelper {

    /**
     * Entity, type and position default to null, so the logged position is -1.
     */
    @JvmStatic
    fun logClick(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO?
    ) = logClickAction(logger, view, vo)

    @JvmOverloads
    @JvmStatic
    fun logClickWithEntity(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO?,
        entity: CommonListEntity?,
        type: InnerViewType?
    ) = logClickAction(logger, view, vo, entity, type)

    @JvmOverloads
    @JvmStatic
    fun logClickAction(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO? = null,
        entity: CommonListEntity? = null,
        type: InnerViewType? = null,
        adapterPosition: Int? = null
    ) {
        // A missing adapterPosition is sent as -1. Plain clicks pass null for the schema-model
        // builder and the log params.
        logger?.clickAction(entity, vo, null, adapterPosition ?: -1, type, null)
    }

    @JvmStatic
    fun logClickWithParams(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO?,
        logParams: Map<String, String>,
        schemaModelBuilder: SchemaModelBuilder?
    ) = logClickActionWithParams(logger, view, vo, logParams, schemaModelBuilder)

    @JvmOverloads
    @JvmStatic
    fun logClickActionWithParams(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO? = null,
        logParams: Map<String, String>,
        schemaModelBuilder: SchemaModelBuilder? = null,
        adapterPosition: Int? = null
    ) {
        // The params variant sends no entity or inner view type. It passes only the VO, builder,
        // position and params.
        logger?.clickAction(null, vo, schemaModelBuilder, adapterPosition ?: -1, null, logParams)
    }

    @JvmStatic
    fun logImpression(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO?
    ) = logImpressionInstant(logger, view, vo)

    @JvmOverloads
    @JvmStatic
    fun logImpressionInstant(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO? = null,
        entity: CommonListEntity? = null
    ) {
        // Instant impressions always pass position -1 and no builder, type or params. The entity,
        // if given, is sent alongside the VO.
        logger?.impressionInstantAction(entity, vo, null, -1, null, null)
    }

    @JvmOverloads
    @JvmStatic
    fun logImpressionWithParams(
        logger: TrackingLogger?,
        view: View,
        vo: LoggingVO? = null,
        logParams: Map<String, String>,
        schemaModelBuilder: SchemaModelBuilder? = null,
        adapterPosition: Int? = null
    ) {
        // Like the params click, this sends no entity or inner view type, and the position
        // defaults to -1.
        logger?.impressionInstantAction(null, vo, schemaModelBuilder, adapterPosition ?: -1, null, logParams)
    }

    @JvmOverloads
    @JvmStatic
    fun logEventModel(
        logger: TrackingLogger?,
        view: View,
        eventModel: EventModel? = null,
        adapterPosition: Int? = null
    ) {
        // Only the EventModel reaches the logger, and a null model is forwarded as is.
        logger?.logWithEventModelAction(eventModel)
    }

    @JvmStatic
    fun logImpressionMarking(
        logger: TrackingLogger?,
        view: View,
        entity: CommonListEntity?
    ) {
        logger?.impressionMarkingAction(entity)
    }

    /**
     * Same marking call as above, for callers that have no View.
     */
    @JvmStatic
    fun logImpressionMarkingNoView(
        logger: TrackingLogger?,
        entity: CommonListEntity?
    ) {
        logger?.impressionMarkingAction(entity)
    }
}
