/*
 * Binds a QuantityPickerVO onto a QuantityPicker and offers helpers to restyle the picker.
 * bindQuantityPicker hides the view when there is no VO. Otherwise it tags the view with the VO,
 * applies the theme and numeric settings, and wraps the caller's listener so plus and minus clicks
 * are also logged. stylePicker recolours the stroke of the background's state drawables through
 * applyPickerBackground. It then tints the plus and minus icons with a state list that greys them
 * out while disabled. The extension properties look up the picker's child views by id.
 */
@file:JvmName("QuantityPickerUtil")

package com.telvilia.mobile.rds.extension

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.QuantityPicker.QuantityPickerListener
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

fun QuantityPicker?.bindQuantityPicker(
    vo: QuantityPickerVO?,
    quantityPickerListener: QuantityPickerListener? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // A null receiver is ignored completely, with no hiding and no logging.
    if (this == null) {
        return
    }
    // Only visibility changes here; the tag and listener from an earlier bind stay on the view.
    if (vo == null) {
        setGone()
        return
    }
    // The fallback is an empty anonymous object, so it depends on the interface's default
    // implementations and lets the wrapper below delegate without null checks.
    val listener = quantityPickerListener ?: object : QuantityPickerListener {}
    // Stores the bound VO on the view itself, so code holding only the view can read it back under
    // this tag id.
    setTag(R.id.bind_vo_tag_id, vo)
    setVisible()
    vo.theme?.let {
        applyTheme(it.parseTheme(extensionServiceProvider))
    }
    value = vo.value
    stepValue = vo.stepValue
    maximumValue = vo.maxValue
    minimumValue = vo.minValue
    setEnabled(!vo.disabled)

    // Plus and minus clicks reach the caller's listener first and are logged afterwards. The
    // intercept, text-click and value-change callbacks are passed through without logging.
    this.listener = object : QuantityPickerListener {
            override fun onMinusButtonClick(quantityPicker: QuantityPicker) {
                listener.onMinusButtonClick(quantityPicker)
                vo.minusButtonLogging.trackClick(extensionServiceProvider)
            }

            override fun onPlusButtonClick(quantityPicker: QuantityPicker) {
                listener.onPlusButtonClick(quantityPicker)
                vo.plusButtonLogging.trackClick(extensionServiceProvider)
            }

            override fun onInterceptMinusButtonClick(
                quantityPicker: QuantityPicker,
                value: Int,
                step: Int,
            ): Boolean {
                return listener.onInterceptMinusButtonClick(quantityPicker, value, step)
            }

            override fun onInterceptPlusButtonClick(
                quantityPicker: QuantityPicker,
                value: Int,
                step: Int,
            ): Boolean {
                return listener.onInterceptPlusButtonClick(quantityPicker, value, step)
            }

            override fun onQuantityTextClick(quantityPicker: QuantityPicker) {
                listener.onQuantityTextClick(quantityPicker)
            }

            override fun onQuantityValueChange(quantityPicker: QuantityPicker, value: Int) {
                listener.onQuantityValueChange(quantityPicker, value)
            }
        }
    // All three exposures are tracked on every bind, so rebinding the same view logs them again.
    vo.logging.trackExposure(extensionServiceProvider)
    vo.plusButtonLogging.trackExposure(extensionServiceProvider)
    vo.minusButtonLogging.trackExposure(extensionServiceProvider)
}

/**
 * Splits the pairs into parallel state and colour arrays while keeping their order. ColorStateList
 * takes the first entry whose states match, so a catch-all empty state array must come last.
 */
private fun createColorStateList(
    vararg stateColors: Pair<IntArray, Int>
): ColorStateList {
    val (stateArrays, colors) = stateColors.unzip()
    return ColorStateList(stateArrays.toTypedArray(), colors.toIntArray())
}

/**
 * findViewById returns null when the inflated layout has no view with this id, hence the nullable
 * type.
 */
val QuantityPicker.minusButton: ImageView?
    get() = findViewById(R.id.button_minus)

val QuantityPicker.plusButton: ImageView?
    get() = findViewById(R.id.button_plus)

val QuantityPicker.quantityText: TextView?
    get() = findViewById(R.id.text_quantity)

/**
 * Loads the picker background and casts it to StateListDrawable, which throws if the resource is
 * of another kind. Its children are edited through the shared constant state: the first keeps a
 * fixed bluegray stroke and the second gets strokeColor.
 */
fun QuantityPicker.applyPickerBackground(
    @ColorInt strokeColor: Int,
) {
    val stateListDrawable = getDrawableSafely(context, R.drawable.bg_rds_quantity_picker)
            as StateListDrawable
    (stateListDrawable.constantState as DrawableContainer.DrawableContainerState?)?.let {
        val children: Array<Drawable>? = it.children
        if (children != null) {
            // Strokes are changed only with three or more children. With one or two, the drawable
            // is still assigned below, unmodified.
            if (children.size > 2) {
                val normalBackground = children[0] as GradientDrawable
                val hoverBackground = children[1] as GradientDrawable

                // With the fix the stroke is 1dp wide, otherwise a fixed 4px
                RdsExtensionServiceProvider.getInstance()
                    .get(RDS_SERVICE_FEATURE_CONTROL)
                    .run(
                        "ECFS-85440-QUANTITY_PICKER_STROKE_FIX",
                        {
                            normalBackground.setStroke(
                                context.dpToPxRounded(1),
                                getColorSafely(context, R.color.rds_bluegray_300)
                            )
                            hoverBackground.setStroke(
                                context.dpToPxRounded(1),
                                strokeColor
                            )
                        },
                        {
                            normalBackground.setStroke(
                                4,
                                getColorSafely(context, R.color.rds_bluegray_300)
                            )
                            hoverBackground.setStroke(
                                4,
                                strokeColor
                            )
                        }
                    )
            }
            // Assignment depends only on children being non-null, not on whether the strokes were
            // restyled.
            background = stateListDrawable
        }
    }
}

fun QuantityPicker.stylePicker(
    @ColorInt backgroundColor: Int,
    @ColorInt iconEnableColor: Int,
) {
    applyPickerBackground(
        strokeColor = backgroundColor
    )
    // Example: a disabled picker matches the negated enabled state and tints icons bluegray 300;
    // any other state falls through to the empty array and gets iconEnableColor.
    val stateList = createColorStateList(
        intArrayOf(-android.R.attr.state_enabled) to getColorSafely(
            context,
            R.color.rds_bluegray_300,
        ),
        intArrayOf() to iconEnableColor,
    )

    // The icon already shown on the minus button is reused; the bundled resource is used only when
    // the button or its drawable is missing.
    setMinusIcon(
        drawable = minusButton?.drawable ?: getDrawableSafely(
            context,
            R.drawable.ic_rds_quantity_picker_minus,
        ),
        tintColorList = stateList,
    )
    setPlusIcon(
        drawable = plusButton?.drawable ?: getDrawableSafely(
            context,
            R.drawable.ic_rds_quantity_picker_plus,
        ),
        tintColorList = stateList,
    )
}
