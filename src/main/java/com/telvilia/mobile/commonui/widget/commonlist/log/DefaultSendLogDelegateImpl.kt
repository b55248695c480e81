/*
 * Turns logging payloads into TrackingLogger calls through ViewEventLogHelper, or sends schema
 * models straight to FluentLogger. A LoggingInfo that wraps one list entity is prepared first. Its
 * exposure schema gets the event timestamp, and if the entity is HorizontalImpressionable, its
 * schemas also get the current scrolled and visible item counts. It is then sent as an instant
 * impression. A LoggingInfo that wraps a list sends each element according to its type. The counts
 * are written into the entity's EventModel maps before the impression is sent.
 */
package com.telvilia.mobile.commonui.widget.commonlist.log

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.OnScreenGhostAfterScrollLogEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfo
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.util.view.manager.SendLogDelegate
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.logger.SchemaModel

/**
 *
 *  A default implementation for SendLogDelegate
 *  Supports LoggingInfo and SchemaModel
 */
class DefaultSendLogDelegateImpl(private val trackingLogger: TrackingLogger) : SendLogDelegate {

    /**
     * mandatory 맵에 이미 있는 horizontal impression 키(numScrolledToItems/numVisibleItems)만
     * 현재 값으로 덮어쓴다.
     */
    private fun applyImpressionFields(model: EventModel, impressionable: HorizontalImpressionable) {
        val mandatory = model.mandatory
        // Only keys that are already present are overwritten, so absent keys stay absent. Example:
        // mandatory {numVisibleItems: 0} with 7 visible items becomes {numVisibleItems: 7}, and
        // numScrolledToItems is not added.
        if (mandatory.containsKey("numScrolledToItems")) {
            mandatory.put("numScrolledToItems", impressionable.getNumScrolledToItems())
        }
        if (mandatory.containsKey("numVisibleItems")) {
            mandatory.put("numVisibleItems", impressionable.getNumVisibleItems())
        }
    }

    /**
     * HorizontalImpressionable인 entity의 exposureSchema(+다중)에 현재 horizontal impression 값을 넣고
     * 마지막으로 보낸 스크롤 값을 기록한다.
     */
    private fun logEntityImpression(entity: CommonListEntity?) {
        entity ?: return
        // Entities with no LoggingVO, or that are not HorizontalImpressionable, are left
        // unchanged.
        val loggingVO = entity.getLoggingVO() ?: return
        (entity as? HorizontalImpressionable)?.let { h ->
            logExposureSchemas(loggingVO, h)
            h.setLastSentNumScrolledToItems(h.getNumScrolledToItems())
        }
    }

    /**
     * exposureSchema(단수 + 다중)에 현재 horizontal impression 값을 넣는다.
     */
    private fun logExposureSchemas(vo: LoggingVO, impressionable: HorizontalImpressionable) {
        vo.getLoggingBypass()?.getExposureSchema()?.let { applyImpressionFields(it, impressionable) }
        // Null entries in the multiple-schema list are skipped, and each remaining EventModel gets
        // the same counts as the single schema.
        vo.getLoggingBypass()?.getExposureSchemas()?.filterNotNull()?.forEach { applyImpressionFields(it, impressionable) }
        // Stores the scrolled count as the last sent value, so it matches what was just written
        // into the schemas.
        impressionable.setLastSentNumScrolledToItems(impressionable.getNumScrolledToItems())
    }

    /**
     * @param t [LoggingInfo] ([CommonListEntity] 또는 List를 담음) or [SchemaModel]
     */
    override fun sendLog(t: Any?) {
        // Null and any type other than LoggingInfo or SchemaModel fall through and send nothing.
        when (t) {
            is LoggingInfo -> {
                val loggingData = t.loggingData
                // A LoggingInfo whose data is neither a CommonListEntity nor a List sends nothing.
                when (loggingData) {
                    is CommonListEntity -> {
                        var entity: CommonListEntity? = null
                        val data = t.loggingData
                        if (data is CommonListEntity) {
                            entity = data
                        }

                        // exposureSchema의 extra에 이벤트 시간 설정
                        t.eventTimestamp?.let { eventTimestamp ->
                            entity?.getLoggingVO()?.loggingBypass?.exposureSchema?.extra?.put("eventTime", eventTimestamp)
                        }

                        // exposureSchema(+다중)에 horizontal impression 값 주입
                        logEntityImpression(entity)

                        // OnScreenGhostAfterScrollLogEntity는 스크롤된 경우에만 노출 로그를 보낸다
                        if (CommonABTest.isGhostLogAfterScrollEnabled && entity is OnScreenGhostAfterScrollLogEntity) {
                            // With the ghost-after-scroll flag on, an unscrolled ghost entity
                            // sends nothing and records false. A later call after scrolling sends
                            // the impression and records true.
                            if (entity.isScrolled) {
                                ViewEventLogHelper.logImpressionInstant(trackingLogger, t.view, entity.loggingVO, entity)
                            }
                            entity.setLoggerSentAfterScroll(entity.isScrolled)
                        } else {
                            // Ghost entities with the flag off, and all other entities, send an
                            // instant impression with their LoggingVO.
                            ViewEventLogHelper.logImpressionInstant(trackingLogger, t.view, entity?.getLoggingVO(), entity)
                        }
                    }
                    is List<*> -> {
                        // A LoggingVO is sent as an impression and an EventModel through the
                        // event-model path. Any other element is converted with
                        // ComponentLogFacade.asLoggingVO and skipped if that returns null. No
                        // entity is passed.
                        for (log in t.loggingData as List<*>) {
                            when (log) {
                                is LoggingVO -> ViewEventLogHelper.logImpressionInstant(trackingLogger, t.view, log, null)
                                is EventModel -> ViewEventLogHelper.logEventModel(trackingLogger, t.view, log, null)
                                else -> {
                                    val castVO = ComponentLogFacade.asLoggingVO(log)
                                    castVO?.let {
                                        ViewEventLogHelper.logImpressionInstant(trackingLogger, t.view, it, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is SchemaModel -> FluentLogger.createEventBuilder().addSchemaModel(t).send()
        }
    }

    /**
     * Items are handled one by one through sendLog in list order. An unsupported item sends
     * nothing, and the loop continues.
     */
    override fun sendLogs(dataList: MutableList<out Any>) {
        for (log in dataList) {
            sendLog(log)
        }
    }
}
