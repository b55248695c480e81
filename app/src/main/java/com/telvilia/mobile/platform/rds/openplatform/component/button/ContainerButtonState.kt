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
    private val enabled: Boolean = true,
    private val styles: List<ComponentStyle<*>> = emptyList(),
) : ComponentState() {

    override fun isEnabled(): Boolean = enabled

    override fun getStyles(): List<ComponentStyle<*>> = styles

    /**
     * When the flag is unchanged, the same instance is returned instead of a new copy.
     */
    override fun withEnabled(enabled: Boolean): ContainerButtonState =
        if (enabled != isEnabled()) copy(enabled = enabled) else this

    /**
     * The comparison uses list equality, so an equal list keeps the current instance.
     */
    override fun copyWithStyles(styles: List<ComponentStyle<*>>): ContainerButtonState =
        if (styles != getStyles()) copy(styles = styles) else this
}
