/*
 * Holds a container button's text, optional start and end images, enabled flag and styles as an
 * immutable data class. withEnabled and copyWithStyles return a new copy only when the value
 * actually changes, and otherwise return this same instance.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image

/**
 * 컨테이너 버튼 컴포넌트의 상태를 나타냅니다.
 */
data class ContainerButtonState(
    val text: CharSequence?,
    val startImage: Image? = null,
    val endImage: Image? = null,
    override val enabled: Boolean = true,
    override val styles: List<ComponentStyle<*>> = emptyList(),
) : ComponentState() {

    override val isEnabled: Boolean get() = enabled

    fun withEnabled(enabled: Boolean): ContainerButtonState =
        if (enabled != isEnabled) copy(enabled = enabled) else this

    /**
     * Lists are compared by equality, so an equal but distinct list keeps this instance.
     */
    override fun copyWithStyles(styles: List<ComponentStyle<*>>): ContainerButtonState =
        if (styles != this.styles) copy(styles = styles) else this
}
