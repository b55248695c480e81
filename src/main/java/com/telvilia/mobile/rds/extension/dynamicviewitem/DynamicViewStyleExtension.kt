package com.telvilia.mobile.rds.extension.dynamicviewitem

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

/**
 * ### 스타일 alpha 값 처리
 * styleVO 의 alpha 가 0 보다 크면 View 에 적용함.
 * 적용할 값이 없고 force 가 true 이면 alpha 를 1 로 설정함.
 */
fun View.applyStyleAlpha(styleVO: DynamicViewItemStyleVO?, force: Boolean) {
    // Zero or negative alpha counts as unset. Example: 0.5 is applied; 0 with force true sets
    // alpha to 1, and with force false leaves the current alpha.
    styleVO
            ?.let { it.alpha.takeIf { alpha -> alpha.toFloat() > 0f }?.let { alpha -> alpha.toFloat() } }
            ?.let { alpha -> this.alpha = alpha }
            ?: run { if (force) this.alpha = 1f }
}
