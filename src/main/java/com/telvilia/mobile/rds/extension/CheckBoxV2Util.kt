/*
 * Binds a CheckBoxVO onto an RdsCheckBoxV2: visibility, view tag, size style, theme, checked and
 * enabled state, then icon border, corner, tint and ripple overrides. applyCheckBoxStyle picks the
 * size first, and the theme and individual overrides are applied on top of it.
 */
@file:JvmName("CheckBoxV2Util")

package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.CheckBoxVO
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.toColorStateList
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * [RdsCheckBoxV2]에 VO를 적용합니다.
 */
fun applyCheckBox(
    v: RdsCheckBoxV2?,
    vo: CheckBoxVO?,
    hideGoneState: Boolean = true,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // A null view makes the call do nothing. A null vo hides the view only when hideGoneState is
    // true; otherwise its visibility is left as is.
    if (v == null) return
    if (vo == null) {
        if (hideGoneState) v.setGone()
        return
    }

    v.setVisible()
    // The VO is stored under tag_view_model, so the bound data can be read back from the view.
    v.setTag(R.id.tag_view_model, vo)

    applyCheckBoxStyle(v, vo.component)

    v.applyTheme(parseTheme(vo.theme, extensionServiceProvider))

    v.isChecked = vo.checked
    // disable is inverted into isEnabled.
    v.isEnabled = !vo.disable

    // A negative border width or corner radius means no override, while 0 is applied. Values are
    // in dp: for example, a borderWidth of 2 becomes dpToPxRounded(2) pixels.
    vo.borderWidth.takeIf { it >= 0 }?.let { v.iconBorderWidth = v.context.dpToPxRounded(it) }
    // Color strings that parseColorOrNull rejects are skipped, keeping the current color.
    vo.borderColor?.parseColorOrNull()?.toColorStateList?.let { v.iconBorderColor = it }
    vo.cornerRadius.takeIf { it >= 0 }?.let { v.iconCornerRadius = v.context.dpToPxRounded(it).toFloat() }
    vo.currentTintColor?.parseColorOrNull()?.toColorStateList?.let { v.iconSolidColor = it }
    vo.currentCheckImageTintColor?.parseColorOrNull()?.toColorStateList?.let { v.iconCheckImageColor = it }
    // The ripple takes the plain parsed color, not a ColorStateList.
    vo.rippleEffectColor?.parseColorOrNull()?.let { v.rippleColor = it }
}

private fun applyCheckBoxStyle(
    v: RdsCheckBoxV2,
    vo: ComponentVO?
) {
    // apply returns the non-null size, so the run fallback fires only when the component or its
    // size is null. Unknown sizes such as LARGE also fall back to SMALL.
    vo?.size?.apply {
        v.style = when (this) {
            "SMALL" -> RdsCheckBoxV2.Style.SMALL
            "MEDIUM" -> RdsCheckBoxV2.Style.MEDIUM
            else -> RdsCheckBoxV2.Style.SMALL
        }
    } ?: kotlin.run {
        v.style = RdsCheckBoxV2.Style.SMALL
    }
}
