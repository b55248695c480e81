package com.telvilia.mobile.commonui.rds.metrics

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.isProductUnitEntity
import com.telvilia.mobile.common.dto.uwidget.productUnitDisplayItem
import com.telvilia.mobile.common.dto.uwidget.productUnitLogging
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductListWidgetEntity
import com.telvilia.mobile.common.logger.IImpressionLoggable

/**
 * 위젯 엔티티 확장 함수 모음
 * 각 위젯 타입별 타입 안전한 extraction 함수 제공
 */

/**
 * LinkGroupEntity에서 trAid 추출
 */
fun LinkGroupEntity?.getLinkGroupTrAid(): String? {
    if (this == null) return null

    return links
        ?.firstOrNull()
        ?.loggingVO
        ?.let { it.extractTrAid() }
}

/**
 * LegoProductEntity에서 subViewType 추출
 */
private fun LegoProductEntity?.getLegoProductSubViewType(): String? = this?.subViewTypeValue

/**
 * ProductVitaminEntity에서 trAid 또는 sourceType 추출
 */
fun ProductVitaminEntity?.getProductVitaminTrAid(): String? {
    if (this == null) return null

    // The last fallback is built from displayItem, so a LoggingVO is always present and extraction
    // always runs.
    val loggingVO =
        this.loggingVO
            ?: (this as? IImpressionLoggable)?.impressionLoggingVO
            ?: DisplayItemData(displayItem).logging
    return loggingVO.extractTrAid() ?: loggingVO.extractSourceType()
}

/**
 * 캐러셀 위젯에서 trAid 또는 sourceType 조회
 * 1순위: 위젯 자신의 loggingVO에서 조회
 * 2순위: 하위 첫 번째 상품의 loggingVO에서 조회
 */
private fun RdsCarouselWidgetEntity?.getCarouselTrAid(): String? {
    // 1순위: 위젯 자신의 loggingVO에서 trAid 또는 sourceType 조회
    val widgetTrAid = this.extractEntityTrAid() ?: this.extractEntitySourceType()
    // An empty string counts as missing, so the first product of "productListSection" is tried
    // next. The product's result is returned as is, even if empty.
    if (!widgetTrAid.isNullOrEmpty()) return widgetTrAid

    // 2순위: 하위 첫 번째 상품의 loggingVO에서 trAid 또는 sourceType 조회
    val firstProduct: LegoWidgetEntity? =
        (this?.getChild("productListSection") as? RdsProductListWidgetEntity)
            ?.children
            ?.firstOrNull()
    return firstProduct.extractEntityTrAid() ?: firstProduct.extractEntitySourceType()
}

/**
 * LoggingVO에서 sourceType 값 추출
 * 1. sourceType 필드 확인 (가장 직접적)
 * 2. exposureSchema(없으면 exposureSchemas의 첫 번째)의 mandatory에서 추출
 * 3. clickSchemas의 mandatory에서 추출
 */
fun LoggingVO.extractSourceType(): String? {
    // 1. sourceType 필드 먼저 확인 (가장 직접적)
    if (!sourceType.isNullOrEmpty()) {
        return sourceType
    }

    // 2. exposureSchema 또는 exposureSchemas의 mandatory에서 추출
    val exposureSchema = loggingBypass?.exposureSchema ?: loggingBypass?.exposureSchemas?.firstOrNull()
    // Only the single exposureSchema, or else the first of exposureSchemas, is read. A non-string
    // value is turned into text, e.g. 123 becomes "123". An empty value falls through to the click
    // schema.
    val exposureSourceType = exposureSchema?.mandatory?.get("sourceType")?.toString()
    if (!exposureSourceType.isNullOrEmpty()) {
        return exposureSourceType
    }

    // 3. clickSchemas의 mandatory에서 추출
    val clickMandatory = loggingBypass?.clickSchemas?.firstOrNull()?.mandatory
    val clickSourceType = clickMandatory?.get("sourceType")?.toString()
    // Only the first click schema is read, and its value is returned even if it is empty.
    return clickSourceType
}

/**
 * CommonListEntity에서 sourceType 값 추출
 */
fun CommonListEntity?.extractEntitySourceType(): String? {
    // Returns null when the entity is null or has neither a loggingVO nor an impression loggingVO.
    val loggingVO =
        this?.loggingVO
            ?: (this as? IImpressionLoggable)?.impressionLoggingVO
            ?: return null
    return loggingVO.extractSourceType()
}

/**
 * LoggingVO에서 trAid 값 추출
 * 1. exposureSchema(없으면 exposureSchemas의 첫 번째)의 mandatory에서 추출
 * 2. clickSchemas의 mandatory에서 추출
 */
private fun LoggingVO.extractTrAid(): String? {
    // 1. exposureSchema 또는 exposureSchemas의 mandatory에서 추출
    val exposureSchema = loggingBypass?.exposureSchema ?: loggingBypass?.exposureSchemas?.firstOrNull()
    // The same lookup as extractSourceType, but with no direct field to check first.
    val impressionTrAid = exposureSchema?.mandatory?.get("trAid")?.toString()
    if (!impressionTrAid.isNullOrEmpty()) {
        return impressionTrAid
    }

    // 2. clickSchemas의 mandatory에서 추출
    val clickMandatory = loggingBypass?.clickSchemas?.firstOrNull()?.mandatory
    val clickTrAid = clickMandatory?.get("trAid")?.toString()
    return clickTrAid
}

/**
 * CommonListEntity에서 trAid 값 추출
 */
fun CommonListEntity?.extractEntityTrAid(): String? {
    val loggingVO =
        this?.loggingVO
            ?: (this as? IImpressionLoggable)?.impressionLoggingVO
            ?: return null
    return loggingVO.extractTrAid()
}

/**
 * UWidgetEntity에서 trAid 또는 widgetId 추출
 */
fun UWidgetEntity?.getUWidgetTrAid(): String? {
    if (this == null) return null

    // 1. uWidget.widgetId 직접 추출 (가장 우선)
    val widgetId = widget?.widgetId
    // A non-empty widgetId wins over any logging value, so the result may be an id rather than a
    // trAid.
    if (!widgetId.isNullOrEmpty()) {
        return widgetId
    }

    // 2. 상품 유닛 위젯인 경우에만 로깅 정보에서 trAid 또는 sourceType 추출
    if (!this.isProductUnitEntity()) {
        // Widgets that are not product units never reach the logging lookup.
        return null
    }

    val productUnitLogging = widget.productUnitLogging
    val loggingVO =
        productUnitLogging
            ?: (this as? IImpressionLoggable)?.impressionLoggingVO
            ?: DisplayItemData(widget.productUnitDisplayItem).logging

    return loggingVO.extractTrAid() ?: loggingVO.extractSourceType()
}

/**
 * CommonListEntity에서 위젯 ID를 추출합니다.
 *
 * 현재 지원되는 위젯 타입: RdsCarouselWidgetEntity, UWidgetEntity
 *
 * @return 위젯 ID 또는 null
 */
fun CommonListEntity?.getWidgetId(): String? {
    // Only these two types carry a widget ID. Every other type, and null, gives null.
    return when (this) {
        is RdsCarouselWidgetEntity -> this.id
        is UWidgetEntity -> this.widget?.widgetId
        else -> null
    }
}

/**
 * CommonListEntity에서 trackingId 추출
 * 위젯 타입별로 추출 방식을 나눈다
 */
fun CommonListEntity?.resolveTrackingId(): String? {
    if (this == null) return null

    // The first matching branch wins. LegoProductEntity yields its subViewType rather than a
    // trAid. Any type without its own branch reads its own loggingVO, trying trAid before
    // sourceType.
    return when (this) {
        is LinkGroupEntity -> this.getLinkGroupTrAid()
        is LegoProductEntity -> this.getLegoProductSubViewType()
        is ProductVitaminEntity -> this.getProductVitaminTrAid()
        is UWidgetEntity -> this.getUWidgetTrAid()
        is RdsCarouselWidgetEntity -> this.getCarouselTrAid()
        else -> this.extractEntityTrAid() ?: this.extractEntitySourceType()
    }
}
