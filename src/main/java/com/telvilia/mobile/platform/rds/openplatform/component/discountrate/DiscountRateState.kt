/*
 * Holds the immutable state of the discount-rate component: its size, optional label and
 * tail-image states, the enabled flag and its styles. copyWithStyles copies the state only when
 * the styles actually differ.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState

/**
 * 할인율 컴포넌트의 상태. 라벨 상태와 꼬리 이미지 상태를 가진다.
 */
data class DiscountRateState(
    internal val size: Size = Size.MEDIUM,
    val labelState: LabelState? = null,
    val tailImageState: ImageState? = null,
    override val enabled: Boolean = true,
    override val styles: List<ComponentStyle<*>> = emptyList()
) : ComponentState() {
    override fun copyWithStyles(styles: List<ComponentStyle<*>>): DiscountRateState {
        // Data-class list equality applies here, so an equal but distinct list still returns this
        // same instance.
        if (this.styles != styles) {
            return copy(styles = styles)
        }
        return this
    }
}
