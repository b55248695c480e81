package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 값 변경 시 확장/축소 요청 트리거.
 *
 * @property view ProductDetailsSummaryView 인스턴스 (필수)
 * @see ProductDetailsSummaryView
 */
class VisibilityObservable(
    initialValue: Boolean,
    private val view: ProductDetailsSummaryView
) : ObservableProperty<Boolean>(initialValue) {
    /**
     * afterChange runs on every assignment, even when the value is unchanged, so assigning true
     * twice requests an expand twice.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        if (newValue) {
            view.onExpandRequested()
        } else {
            view.onCollapseRequested()
        }
    }
}
