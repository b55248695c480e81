/*
 * Builds a widget list operator for a list, always as a WidgetListOperatorImplV2.
 */
package com.telvilia.mobile.domain.mlp.common

import com.telvilia.mobile.common.dto.CommonListEntity

fun <T: CommonListEntity> createWidgetListOperator(list: List<T>): WidgetListOperator<T> {
    return WidgetListOperatorImplV2(list)
}
