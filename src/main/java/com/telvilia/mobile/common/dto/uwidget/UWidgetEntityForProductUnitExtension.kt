@file:JvmName("UWidgetEntityForProductUnitExtension")

package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.SystemClockProvider

/**
 * ProductUnit 의 위젯 타입인지 확인
 *
 * @return 위젯타입이 PRODUCT_UNIT 이면 true
 */
fun UWidgetVO.isProductUnitWidget(): Boolean {
    // String?.equals is null-safe, so a missing metadata or a non-String widgetType gives false
    // instead of throwing.
    val widgetType = metadata?.get("widgetType") as? String
    return widgetType.equals("PRODUCT_UNIT")
}

/**
 * ProductUnit 의 위젯 타입인지 확인
 *
 * @return 위젯타입이 PRODUCT_UNIT 이면 true
 */
fun isProductUnitEntity(entity: UWidgetEntity?): Boolean {
    return (entity?.widget?.metadata?.get("widgetType") as? String).equals("PRODUCT_UNIT")
}

/**
 * 현재 템플릿 명을 최초 템플릿 명으로 저장한다.
 */
fun initTemplateName(vo: UWidgetVO?) {
    if (vo == null) return
    // 단, 한번만
    if (vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.containsKey("initialTemplateName") == true) {
        return
    }
    // When the storage is null, nothing is recorded, and a later call tries again.
    vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.put(
        "initialTemplateName",
        vo.currentTemplate
    )
}

/**
 * ITEM unit 의 ID;
 *
 * @return 고유 itemId.
 */
fun getItemId(vo: UWidgetVO?): String? {
    // Mandatory bypass log params win over displayItem. displayItem is only consulted for
    // PRODUCT_UNIT widgets.
    getCommonBypassMandatoryParams(vo)?.get("itemId")
        ?.let { return it.toString() }

    getDisplayItem(vo)?.get("itemId")
        ?.let { return it.toString() }

    return null
}

/**
 * the id of UWidget
 *
 * @return 유위젯 고유 아이디
 */
fun getUnitId(vo: UWidgetVO?): String? {
    getCommonBypassMandatoryParams(vo)?.get("id")
        ?.let { return it.toString() }

    getDisplayItem(vo)?.get("id")
        ?.let { return it.toString() }

    return null
}

/**
 * 단독상품 고유의 상품아이템 id.
 *
 * @return 고유 상품아이템 id.
 */
fun getVendorItemId(vo: UWidgetVO?): String? {
    getCommonBypassMandatoryParams(vo)?.get("vendorItemId")
        ?.let { return it.toString() }

    getDisplayItem(vo)?.get("vendorItemId")
        ?.let { return it.toString() }

    return null
}

fun getSearchId(vo: UWidgetVO?): String {
    getCommonBypassMandatoryParams(vo)?.get("searchId")
        ?.let { return it.toString() }

    getDisplayItem(vo)?.get("searchId")
        ?.let { return it.toString() }

    // Unlike the other id getters, a missing searchId gives an empty string, never null.
    return ""
}

/**
 * 해당 아이템의 검색결과 rank
 */
fun getSearchRank(vo: UWidgetVO?): Int? {
    // Read only from the mandatory params, and only when stored as a Long. Other number types give
    // null.
    return (getCommonBypassMandatoryParams(vo)?.get("searchRank") as? Long)?.toInt()
}

fun getDisplayItem(vo: UWidgetVO?): MutableMap<String, Any?>? {
    if (vo == null || !vo.isProductUnitWidget()) return null
    // The map is returned as is, not copied, so writes to it change the widget metadata.
    return (vo.metadata?.get("displayItem") as? MutableMap<String, Any?>)
}

fun getCommonBypassMandatoryParams(vo: UWidgetVO?): Map<*, *>? {
    val commonBypassLogParams = vo?.metadata?.get("commonBypassLogParams") as? Map<*, *>
    return (commonBypassLogParams?.get("mandatory") as? Map<*, *>)
}


fun getSmallHit(vo: UWidgetVO?): Boolean {
    return vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("smallHit") as? Boolean
        ?: false
}

fun setSmallHit(vo: UWidgetVO?, smallHit: Boolean) {
    vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.put("smallHit", smallHit)
}

fun setSmallHitForEntity(entity: UWidgetEntity?, smallHit: Boolean) {
    entity?.widget?.let { (setSmallHit(it, smallHit)) }
}

/**
 * 해당 uWidget 생성될 때 시점 값.
 * @return widget creation time
 */
fun getWidgetCreateTime(vo: UWidgetVO?): Long {
    // When nothing is stored, the current time is returned but not saved, so repeated calls can
    // differ until setWidgetCreateTimeNow runs.
    return vo?.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("widget_create_time") as? Long
        ?: SystemClockProvider.currentTimeMillis()
}

/**
 * 해당 uWidget 생성될 때 시점 값.
 * @return widget creation time
 */
fun getWidgetCreateTimeFromEntity(entity: UWidgetEntity?): Long {
    return entity?.widget?.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("widget_create_time") as? Long
        ?: SystemClockProvider.currentTimeMillis()
}


fun UWidgetEntity.setWidgetCreateTimeNow() {
    widget?.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.put(
        "widget_create_time",
        SystemClockProvider.currentTimeMillis()
    )
}

/**
 * Stores whether log-14741 is stale for this entity.
 * @param stale true: you SHOULD NOT use log-14741.
 */
fun UWidgetEntity.setLog14741Stale(stale: Boolean) {
    widget?.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.put(
        "KEY_IS_LOG_14741_STALE",
        stale
    )
}

/**
 * @return true if you SHOULD NOT use log-14741.
 */
fun UWidgetEntity.isLog14741Stale(): Boolean {
    // An entity never marked counts as not stale.
    return widget?.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("KEY_IS_LOG_14741_STALE") as? Boolean
        ?: false
}

fun getImpressionRank(vo: UWidgetVO?): Int {
    vo ?: return -1
    // -1 means no rank, either because vo is null or because no Int was stored.
    val data =
        vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("IMPRESSION_RANK") as? Int ?: -1
    return data
}

fun setImpressionRank(vo: UWidgetVO?, rank: Int) {
    vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.put("IMPRESSION_RANK", rank)
}

/**
 * get templateName which is converted at first time
 *
 * @return templateName which is converted at first time
 */
fun getInitialTemplateName(vo: UWidgetVO?): String? {
    return vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("initialTemplateName") as? String
}


fun getProductUnitRank(vo: UWidgetVO?): Int? {
    return vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("PRODUCT_UNIT_RANK_KEY") as? Int
}

fun setProductUnitRank(vo: UWidgetVO?, rank: Int?) {
    vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.put("PRODUCT_UNIT_RANK_KEY", rank)
}

/**
 * productUnit 전용 로깅 파라미터
 *
 * @param vo Product Unit 이면 로깅 파라미터 데이터 있음
 * @return Product 의 로깅 파라미터 데이터
 */
fun getProductUnitLogging(vo: UWidgetVO?): LoggingVO? {
    if (vo == null || !vo.isProductUnitWidget()) return null
    var logging: LoggingVO? =
        vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("PRODUCT_UNIT_LOGGING_KEY") as? LoggingVO
    if (logging == null) {
        // Double-checked: the cache is read again under the lock on vo, so concurrent callers
        // build and store one LoggingVO. Without storage nothing is cached, and each call builds a
        // new one.
        synchronized(vo) {
            logging =
                vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("PRODUCT_UNIT_LOGGING_KEY") as? LoggingVO
            if (logging == null) {
                logging = vo.getProductUnitLogging()
                vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.put(
                    "PRODUCT_UNIT_LOGGING_KEY",
                    logging
                )
            }
        }
    }
    return logging
}

/**
 * 해당 위젯의 로깅 파라미터 데이터 리턴
 */
fun getWidgetLoggingData(vo: UWidgetVO?): LoggingVO? {
    if (vo == null) return null

    var data: LoggingVO? =
        vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("WIDGET_LOGGING") as? LoggingVO

    if(data == null) {
        // Same double-checked pattern as the product unit logging, locked on vo, cached under
        // WIDGET_LOGGING.
        synchronized(vo) {
            data = vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage?.get("WIDGET_LOGGING") as? LoggingVO
            val logging = vo.widgetLogging?.logging as? MutableMap<String, Any>
            if (data == null) {
                data = ComponentLogFacade.toLoggingVO(logging)
                vo.widgetClientData?.widgetLevelClientData?.widgetLevelStorage
                    ?.put("WIDGET_LOGGING", data)
            }
        }
    }
    return data
}

fun shouldSendAdzerkImpressionLogging(vo: UWidgetVO?): Boolean {
    // Only a Boolean true counts. A "true" string or a missing key gives false.
    return vo?.metadata?.get("sendAdzerkImpressionLogging") == true
}
