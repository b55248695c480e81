/*
 * Lets callers change a label's styles by running a builder lambda on top of an existing state's
 * styles inside the component's updateState.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.updateState

/**
 * [styleUpdatingFunction] 을 적용해서 component 의 스타일을 변경한다.
 */
fun LabelComponentView.updateStyle(
        state: LabelState? = component.state as LabelState,
        styleUpdatingFunction: LabelStyleBuilder.() -> Unit
) {
    this.component.updateState(
            stateUpdateFun = { applyStyleToState(state, styleUpdatingFunction, this) }
    )
}

/**
 * Keeps target's text and flags but rebuilds styles from state's styles rather than target's. A
 * null state builds from no base.
 */
private fun applyStyleToState(
        state: LabelState?,
        function: LabelStyleBuilder.() -> Unit,
        target: LabelState
): LabelState {
    return target.copy(
            styles = buildLabelStyles(baseStyles = state?.styles) { function.invoke(this) }
    )
}
