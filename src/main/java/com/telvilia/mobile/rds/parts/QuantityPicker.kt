/*
 * A ConstraintLayout that shows a whole-number quantity between a minus and a plus button and
 * keeps it inside minimumValue..maximumValue. The first init inflates the layout, the child views
 * are then looked up, and the second init reads XML attributes and gives one click listener to all
 * three children. Each minus or plus click first asks the listener whether to intercept, then
 * moves value by stepValue. The value setter clamps, redraws through updateState and notifies the
 * listener only on a real change. The bounds setters push each other and value so that min stays
 * no greater than max.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import com.telvilia.mobile.rds.parts.util.setTextColorList

/**
 * QuantityPicker 커스텀 컴포넌트 구현
 */
class QuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_STEP_VALUE = 1
        private const val DEFAULT_MIN_VALUE = 1
        private const val DEFAULT_MAX_VALUE = 999
        /**
         * Exposes the private default maximum of 999 to callers.
         */
        fun getDefaultMaximumValue(): Int {
            return DEFAULT_MAX_VALUE
        }
    }

    /**
     * When null, clicks still step the value; they just report nothing.
     */
    var listener: QuantityPickerListener? = null

    // The layout must be inflated before the child views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.rds_quantity_picker, this)

        RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.QUANTITY_PICKER_WHITE_BACKGROUND.featureId, {
            setBackgroundResource(R.drawable.bg_rds_quantity_picker_white_background)
        })
    }

    /**
     * These initializers run after the first init block, so the inflated children already exist.
     */
    internal val buttonMinus: ImageView = findViewById(R.id.button_minus)
    internal val buttonPlus: ImageView = findViewById(R.id.button_plus)
    internal val textQuantity: TextView = findViewById(R.id.text_quantity)

    /**
     * No check is made here; a step of 0 leaves value unchanged, so no change callback fires.
     */
    var stepValue: Int = DEFAULT_STEP_VALUE

    /**
     * Raising the minimum above the maximum drags the maximum up, then value. Example: min 1, max
     * 999, value 5, set 1200: max becomes 1200, then value is set to 1200.
     */
    var minimumValue: Int = DEFAULT_MIN_VALUE
        set(value) {
            field = value

            if (value > maximumValue) {
                maximumValue = value
            }
            if (field > this.value) {
                this.value = field
            }
        }

    /**
     * Mirror of the minimum setter: a maximum below the minimum drags the minimum down, and a
     * value above the new maximum is lowered to it.
     */
    var maximumValue: Int = DEFAULT_MAX_VALUE
        set(value) {
            field = value

            if (value < minimumValue) {
                minimumValue = value
            }
            if (field < this.value) {
                this.value = field
            }
        }

    var value: Int = DEFAULT_MIN_VALUE
        set(value) {
            // Example: value 3, step 5, minus clicked: 3 - 5 = -2 clamps to 1 with min 1, so the
            // listener receives 1.
            val validValue = MathUtils.clamp(value, minimumValue, maximumValue)
            // Writing the current value again skips both updateState and the listener; the initial
            // field is never drawn until something calls updateState.
            if (field != validValue) {
                field = validValue
                updateState(validValue)
                listener?.onQuantityValueChange(this, validValue)
            }
        }

    var displayValueConverter: (Int) -> CharSequence = { it.toString() }
        set(value) {
            // Compared by reference, so assigning a new lambda redraws the text even if it formats
            // the same way.
            if (field != value) {
                field = value
                updateState(this.value)
            }
        }

    /**
     * One listener serves all three children and tells them apart by view id.
     */
    private val clickListener: OnClickListener = OnClickListener { v ->
        when (v.id) {
            R.id.button_minus -> decrement()
            R.id.button_plus -> increment()
            R.id.text_quantity -> listener?.onQuantityTextClick(this)
        }
    }

    init {
        // R.style.QuantityPicker is the fallback style when neither XML nor the theme attribute
        // supplies a value.
        applyAttributes(attrs, defStyleAttr, R.style.QuantityPicker)

        // Set click listeners
        ClickHookDispatcher.setOnClickListener(buttonMinus, clickListener)
        ClickHookDispatcher.setOnClickListener(buttonPlus, clickListener)
        ClickHookDispatcher.setOnClickListener(textQuantity, clickListener)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs == null && defStyleAttr == 0 && defStyleRes == 0) return

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.QuantityPicker,
            defStyleAttr,
            defStyleRes
        )

        val textAppearance = attributes.getResourceId(
            R.styleable.QuantityPicker_android_textAppearance,
            R.style.T4_Bold
        )
        val textColor = attributes.getColorStateList(R.styleable.QuantityPicker_android_textColor)
        val textSize = attributes.getDimension(R.styleable.QuantityPicker_android_textSize, 0f)
        val enabled = attributes.getBoolean(R.styleable.QuantityPicker_android_enabled, true)

        val minValue = attributes.getInt(
            R.styleable.QuantityPicker_rds_minValue, DEFAULT_MIN_VALUE
        )
        val maxValue = attributes.getInt(
            R.styleable.QuantityPicker_rds_maxValue, DEFAULT_MAX_VALUE
        )
        // The default quantity is the XML minimum, not the built-in minimum.
        val value = attributes.getInt(
            R.styleable.QuantityPicker_rds_quantity_value, minValue
        )
        val stepValue = attributes.getInt(
            R.styleable.QuantityPicker_rds_stepValue, DEFAULT_STEP_VALUE
        )

        attributes.recycle()

        // The minimum is set first. Example: XML min 10, max 5: min 10 raises max to 10, then max
        // 5 lowers min to 5, leaving 5..5.
        minimumValue = minValue
        maximumValue = maxValue

        // The setter skips redrawing when the value is unchanged, so the else branch draws the
        // text and button states at least once.
        if (this.value != value) {
            this.value = value
        } else {
            updateState(this.value)
        }
        this.stepValue = stepValue

        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(textQuantity, textAppearance)
        }
        textQuantity.setTextColorList(textColor)
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; a zero or missing size keeps the
        // appearance's size.
        if (textSize > 0f) textQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.QUANTITY_PICKER_WHITE_BACKGROUND.featureId, {
            setBackgroundResource(R.drawable.bg_rds_quantity_picker_white_background)
        }, {
            setBackgroundResource(R.drawable.bg_rds_quantity_picker)
        })

        // Set last so the setEnabled override sees the final bounds and value.
        this.isEnabled = enabled
    }

    /**
     * Decrement 연산을 수행하는 함수
     */
    private fun decrement() {
        val currentValue = value
        val minValue = currentValue - stepValue
        // newValue is the unclamped proposal, e.g. 1 - 1 = 0 at the minimum; returning true skips
        // both the click callback and the change.
        if (listener?.onInterceptMinusButtonClick(this, currentValue, minValue) == true) {
            return
        }
        listener?.onMinusButtonClick(this)
        // Goes through the value setter, so the result is clamped and the listener is told only if
        // it moved.
        this.value -= stepValue
    }

    /**
     * Increment 연산을 수행하는 함수
     */
    private fun increment() {
        val currentValue = value
        val maxValue = currentValue + stepValue
        if (listener?.onInterceptPlusButtonClick(this, currentValue, maxValue) == true) {
            return
        }
        listener?.onPlusButtonClick(this)
        // The same flow as decrement, with an unclamped proposal above the current value.
        this.value += stepValue
    }

    private fun setChildEnabled(enabled: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).isEnabled = enabled
        }
    }

    private fun updateState(validValue: Int) {
        // A button is disabled when the value sits on its bound; with min equal to max both are
        // disabled.
        buttonMinus.isEnabled = validValue != minimumValue
        buttonPlus.isEnabled = validValue != maximumValue

        textQuantity.text = displayValueConverter(validValue)
    }

    /**
     * RLUX themes get dedicated text colors and backgrounds. Other themes re-read the styleable
     * with no attribute set and no default style, so the color comes from the context theme; any
     * exception while reading is ignored, and the array is recycled in finally.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX_DARK || theme == Theme.RLUX) {
            textQuantity.setTextColorList(context.getColorStateListSafely(R.color.rds_quantity_picker_text_rlux))

            RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.QUANTITY_PICKER_WHITE_BACKGROUND.featureId, {
                setBackgroundResource(R.drawable.bg_rds_quantity_picker_rlux_white_background)
            }, {
                setBackgroundResource(R.drawable.bg_rds_quantity_picker_rlux)
            })
        } else {
            val defaultAttributes = context.obtainStyledAttributes(
                null,
                R.styleable.QuantityPicker,
                0, 0
            )

            try {
                val textColor = defaultAttributes.getColorStateList(R.styleable.QuantityPicker_android_textColor)
                textQuantity.setTextColorList(textColor)
            } catch (e: Exception) {
            } finally {
                defaultAttributes.recycle()
            }

            RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.QUANTITY_PICKER_WHITE_BACKGROUND.featureId, {
                setBackgroundResource(R.drawable.bg_rds_quantity_picker_white_background)
            }, {
                setBackgroundResource(R.drawable.bg_rds_quantity_picker)
            })
        }
    }

    /**
     * Enabling re-derives the button states from the bounds instead of turning both on; disabling
     * turns off every child.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled) {
            buttonMinus.isEnabled = value != minimumValue
            buttonPlus.isEnabled = value != maximumValue
            textQuantity.isEnabled = enabled
        } else {
            setChildEnabled(enabled)
        }
    }

    /**
     * A null drawable restores the built-in icon without tint. Only the minus icon has a default
     * tint.
     */
    fun setMinusIcon(
        drawable: Drawable?,
        tintColorList: ColorStateList? = context.getColorStateListSafely(R.color.rds_quantity_picker_text)
    ) {
        drawable?.let {
            buttonMinus.setImageDrawableTinted(it, tintColorList)
        } ?: run {
            buttonMinus.setImageDrawable(context.getDrawableSafely(R.drawable.ic_rds_quantity_picker_minus))
        }
    }

    fun setPlusIcon(
        drawable: Drawable?,
        tintColorList: ColorStateList?
    ) {
        drawable?.let {
            buttonPlus.setImageDrawableTinted(it, tintColorList)
        } ?: run {
            buttonPlus.setImageDrawable(context.getDrawableSafely(R.drawable.ic_rds_quantity_picker_plus))
        }
    }

    /**
     * Every method has a default body, so implementers override only what they need; an intercept
     * returning true cancels that step.
     */
    interface QuantityPickerListener {
        fun onMinusButtonClick(quantityPicker: QuantityPicker) {}
        fun onPlusButtonClick(quantityPicker: QuantityPicker) {}
        fun onQuantityValueChange(quantityPicker: QuantityPicker, quantityValue: Int) {}
        fun onQuantityTextClick(quantityPicker: QuantityPicker) {}

        fun onInterceptMinusButtonClick(
            quantityPicker: QuantityPicker,
            oldValue: Int,
            newValue: Int
        ): Boolean = false

        fun onInterceptPlusButtonClick(
            quantityPicker: QuantityPicker,
            oldValue: Int,
            newValue: Int
        ): Boolean = false
    }
}
