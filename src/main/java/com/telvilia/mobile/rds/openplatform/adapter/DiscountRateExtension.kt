/*
 * Binds a DiscountRateVO onto a DiscountRateComponentView in a fixed order: apply the theme, build
 * a fresh state from the VO's size and resolved label text, layer alpha onto the styles, then
 * track exposure. createState falls back to defaultState, whose styles set visibility to GONE,
 * when the VO is null.
 */
package com.telvilia.mobile.rds.openplatform.adapter

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateState
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.buildStyles
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.buildStylesWithList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.updateState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.trackExposure

internal fun DiscountRateComponentView?.applyDiscountRate(
    vo: DiscountRateVO?,
    state: DiscountRateState? = null,
    shouldLog: Boolean = true,
    alpha: Float = 1f,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
) {
    // A null receiver makes the whole call a no-op.
    val view = this ?: return
    vo?.theme?.let { themeName ->
        view.applyTheme(parseTheme(themeName, extensionServiceProvider))
    }
    // The state from createState replaces the current one first, so the updateState step below
    // copies this new state. Its styles are rebuilt from the caller's state styles, or from none,
    // plus alpha, rather than from the created state's styles.
    view.component.state = createState(vo, view.context, state, extensionServiceProvider)
    view.component.updateState { currentState ->
        currentState.copy(styles = buildStylesWithList(state?.styles) { applyRateStyle(alpha) })
    }
    // Exposure is tracked only when the VO carries logging data and shouldLog is true.
    vo?.logging?.let { if (shouldLog) it.trackExposure(extensionServiceProvider) }
}

private fun DiscountRateStyleBuilder.applyRateStyle(alpha: Float) {
    setAlpha(alpha)
}

internal fun defaultState(): DiscountRateState = DiscountRateState(styles = buildStyles {
    hideDiscountRate()
})
private fun DiscountRateStyleBuilder.hideDiscountRate() {
    setVisibility(VisibilityOption.GONE)
}

// Falls back to MEDIUM when the size is missing or not a known Size name.
private fun DiscountRateVO.parseSize(): Size =
    this.component?.size?.uppercase()?.let {
        // uppercase lets "medium" match Size.MEDIUM. An unknown name makes valueOf throw
        // IllegalArgumentException, which becomes null and then MEDIUM.
        try {
            Size.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    } ?: Size.MEDIUM

internal fun createState(
    vo: DiscountRateVO?,
    context: Context,
    state: DiscountRateState?,
    extensionServiceProvider: RdsExtensionServiceProvider
): DiscountRateState {
    // With a VO, the anatomy is built from the parsed size and the label text. A non-null
    // textExpression takes priority over plain text there. The passed state is not read.
    if (vo == null) return defaultState()
    return DiscountRateAnatomy.buildDiscountRate(
        vo.parseSize(),
        resolveLabelText(context, vo.text, vo.textExpression, extensionServiceProvider),
        true
    )
}
