package com.telvilia.mobile.commonui.rds.mvvm.stream

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity

/**
 * ProductUnit 클릭 이벤트를 나타내는 데이터 클래스
 */
data class ProductUnitClickEvent(
    val item: DynamicProductUnitWidgetEntity
)
