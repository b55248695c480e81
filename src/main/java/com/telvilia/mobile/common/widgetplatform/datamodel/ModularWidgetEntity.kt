/*
 * Holds one modular widget's parsed data: the raw and typed section lists, the resource,
 * background and event settings, plus list-diffing identity and impression logging derived from
 * the resource and the sections. State kept per instance includes the `store` map returned by
 * `getStateMap`, two parse-duration counters and a pending-update flag. The flag is raised with
 * `markHasPendingUpdate`, cleared with `markPendingStateAsHandled`, and observed through the
 * read-only `hasPendingUpdate` flow.
 */
package com.telvilia.mobile.common.widgetplatform.datamodel

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable
import java.util.EnumMap
import java.util.UUID
import kotlin.jvm.Transient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 모듈러 타입 데이터를 담기위한 entity 객체
 */
class ModularWidgetEntity(
    @Transient
    val uniqueId: String = UUID.randomUUID().toString(),
    // 파싱하는 데이터
    val rawSectionList: List<*>? = null,
    var sectionList: List<ModularSectionVO<*>>? = null,
    // 모듈러 영역 데이터
    var resource: ModularResourceVO? = null,
    var backgroundColor: String? = null,
    var events: List<EventVO>? = null,
    var gradientBackground: LinearGradientBackgroundVO? = null,
    // 레이아웃 섹션에서 사용하기 위한 필드(리스트 아래 분리선, 배경 색, 배경 이미지)
    var outerBackgroundInfo: OuterBackgroundInfo? = null,
) : Serializable, CommonListEntity, IImpressionLoggable, VO, EntityState, UpdatableItem {

    /**
     * String form of the same view type that `getCommonViewType` returns.
     */
    val viewType: String = CommonViewType.MODULAR_WIDGET.value()
    override fun getCommonViewType(): CommonViewType = CommonViewType.MODULAR_WIDGET
    override fun getLoggingVO(): LoggingVO? = null
    /**
     * `getStateMap` returns this same map object, so entries put into `store` are visible through
     * it.
     */
    var store = EnumMap<StateKey, Any>(StateKey::class.java)
    override fun getStateMap(): Map<StateKey, Any> = store

    override fun getImpressionLoggingVO(): LoggingVO? = resource?.logging
    /**
     * Returns null when `sectionList` is null, and an empty list when no section carries a logging
     * value; sections without logging are skipped, and the order of the sections is kept.
     */
    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? {
        // 각 섹션중에서 특별히 로깅해야할 경우에만 넣는다.
        return sectionList?.fold(mutableListOf()) { acc, sectionVO ->
            sectionVO?.logging?.let { acc.add(it) }
            acc
        }
    }

    val ghostLogging: LoggingVO?
        get() = resource?.ghostLogging

    /**
     * The logging id is the resource logging's `sourceType`, so it is null whenever the resource
     * or its logging is null.
     */
    override fun getLoggingUniqueId(): String? = resource?.logging?.sourceType

    var lazyParseDuration = 0L

    var jsonExtractorManagerParseDuration = 0L

    /**
     * Only this class writes the flag; outside code reads it through `hasPendingUpdate`, and
     * because a StateFlow drops repeated equal values, marking twice in a row emits only once.
     */
    private val _hasPendingUpdate = MutableStateFlow(false)
    var hasPendingUpdate: StateFlow<Boolean> = _hasPendingUpdate

    fun markHasPendingUpdate() {
        _hasPendingUpdate.value = true
    }

    fun markPendingStateAsHandled() {
        _hasPendingUpdate.value = false
    }

    /**
     * Content sameness relies on `==` with the other entity, while item sameness below looks only
     * at `uniqueId`.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean = this == entity

    /**
     * Any non-`ModularWidgetEntity` argument, including null, yields null on the right side and
     * therefore false, because `uniqueId` is never null.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean = uniqueId == (entity as? ModularWidgetEntity)?.uniqueId

    /**
     * Layout-section extras: the divider drawn under the list and the outer background image or
     * color.
     */
    class OuterBackgroundInfo(
        val outerDividerBottom: ModularSectionVO.ModularDividerSectionVO? = null,
        val outerBackgroundImage: ImageVO? = null,
        val outerBackgroundColor: String? = null,
    ) : VO
}
