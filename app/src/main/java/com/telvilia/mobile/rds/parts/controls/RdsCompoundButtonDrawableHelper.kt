package com.telvilia.mobile.rds.parts.controls

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * Holds the state drawables of a compound button's icon and applies a colour or border to each
 * of them. A null colour leaves the drawables as they are.
 */
abstract class RdsCompoundButtonDrawableHelper {
    abstract val checkedDrawable: Drawable?
    abstract val uncheckedDrawable: Drawable?
    abstract val pressedDrawable: Drawable?
    abstract val disabledDrawable: Drawable?

    private val stateDrawables: List<Drawable?>
        get() = listOf(uncheckedDrawable, checkedDrawable, disabledDrawable, pressedDrawable)

    fun applyColor(colorValue: ColorStateList?, update: (Drawable?, ColorStateList) -> Unit) {
        colorValue ?: return
        stateDrawables.forEach { update(it, colorValue) }
    }

    fun applyBorder(
        colorValue: ColorStateList?,
        borderWidth: Int,
        update: (Drawable?, ColorStateList, Int) -> Unit,
    ) {
        colorValue ?: return
        stateDrawables.forEach { update(it, colorValue, borderWidth) }
    }
}
