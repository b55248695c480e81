/*
 * Custom ConstraintLayout control that shows a quantity either as a compact circular button or as
 * an expanded minus/value/plus picker row inside a shared FrameLayout container. The picker row
 * sits in a ViewStub that is inflated lazily on first use, and the handlerInitialized flag lets
 * the value and enabled setters skip picker views that do not exist yet. Values are clamped
 * between minimumValue and maximumValue, whose setters keep each other and the current value
 * consistent. Taps are only reported to the listener, so callers change value themselves, and a
 * value of 0 while in picker state animates back to the circular button.
 */
package com.telvilia.mobile.rds.parts

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setTextColor as setTextColorStateList
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * QATC Quantity Picker
 **/
class QatcQuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Wraps the inflated picker row and looks up its child views once, so later updates reuse the
     * same references.
     */
    private inner class PickerViewHandler(pickerView: View) {
        val plusButton: ImageView = pickerView.findViewById(R.id.button_plus)
        val minusButton: ImageView = pickerView.findViewById(R.id.button_minus)
        val quantityText: TextView = pickerView.findViewById(R.id.quantity_text)
        val pickerLayout: ViewGroup = pickerView.findViewById(R.id.quantity_picker)

        /**
         * Runs once, right after the stub is inflated, and copies the styling and current value
         * into the new views.
         */
        fun bindViews() {
            // Zero means no text appearance was stored, so the TextView keeps its own.
            if (textAppearance != 0) {
                TextViewCompat.setTextAppearance(quantityText, textAppearance)
            }
            quantityText.setTextColorStateList(textColor)
            // A size of 0 leaves the size from the text appearance in place.
            if (textSize > 0f) {
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            minusButton.isEnabled = isPickerEnabled
            plusButton.isEnabled = isPickerEnabled
            quantityText.isEnabled = isPickerEnabled

            // The click handlers only notify the listener and never change value here.
            ClickHookDispatcher.setOnClickListener(minusButton) {
                listener?.onPickerMinusButtonClick(this@QatcQuantityPicker)
            }
            ClickHookDispatcher.setOnClickListener(plusButton) {
                listener?.onPickerPlusButtonClick(this@QatcQuantityPicker)
            }

            // Ensure buttons enabled states are correct
            minusButton.isEnabled = value != minimumValue
            plusButton.isEnabled = value != maximumValue

            quantityText.text = value.toString()
            // Same rule as updateMinusIcon, which cannot be called here because it reads the lazy
            // handler that is still being built.
            if (value <= 1) {
                minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_trash)
            } else {
                minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_minus)
            }
        }
    }

    enum class QataQuantityPickerState {
        CIRCULAR_BUTTON, QUANTITY_PICKER
    }

    /**
     * Plus and minus callbacks report taps only, while onValueChange fires from the value setter
     * whenever the clamped value actually changes.
     */
    interface QatcQuantityPickerListener {
        fun onCircularButtonClick(qatcQuantityPicker: QatcQuantityPicker)
        fun onPickerMinusButtonClick(qatcQuantityPicker: QatcQuantityPicker)
        fun onPickerPlusButtonClick(qatcQuantityPicker: QatcQuantityPicker)
        fun onValueChange(qatcQuantityPicker: QatcQuantityPicker, quantityValue: Int)
    }

    var listener: QatcQuantityPickerListener? = null

    companion object {
        private const val DEFAULT_MINIMUM_VALUE = 0
        private const val DEFAULT_MAXIMUM_VALUE = 99
        /**
         * Length in milliseconds of each animation phase; every transition runs two phases, 200 ms
         * in total.
         */
        private const val ANIMATION_DURATION = 100L
    }

    /**
     * Public var, but transitionToState is what keeps it in step with which view is visible.
     */
    var quantityPickerState = QataQuantityPickerState.CIRCULAR_BUTTON

    private var textAppearance = 0
    private var textColor: ColorStateList? = null
    private var textSize = 0f
    /**
     * Setting a maximum below the minimum pulls the minimum down with it, then clamps value; for
     * example, with min 10 and value 12, setting 5 makes min 5 and value 5.
     */
    var maximumValue = DEFAULT_MAXIMUM_VALUE
        set(value) {
            field = value
            if (value < minimumValue) minimumValue = value
            if (field < this.value) this.value = field
        }
    private fun updateQuantityText(value: Int) {
        pickerViewHandler.quantityText.text = value.toString()
    }

    /**
     * Zero shows as blank text, and the selected state is refreshed because it also depends on
     * value being non-zero.
     */
    private fun updateCircularButtonText(value: Int) {
        if (value == 0) {
            circularButton.setText("")
        } else {
            circularButton.setText(value.toString())
        }
        updateSelectedState()
    }

    /**
     * Snaps straight to the collapsed layout: the container shrinks to buttonWidth with a
     * transparent background and the picker row is hidden.
     */
    private fun showCircularButton() {
        container.layoutParams.apply {
            width = buttonWidth
        }.let {
            container.layoutParams = it
        }
        container.setBackgroundColor(getColorSafely(context, R.color.rds_transparent))
        updateSelectedState()
        pickerViewHandler.pickerLayout.setGone()
        circularButton.setVisible()
    }

    /**
     * The picker fades out during the first 100 ms, then from 100 to 200 ms the container shrinks
     * and the circular button fades in. The shrink starts from the container's current measured
     * width.
     */
    private fun animateToCircularButton() {
        val containerAnimator = ValueAnimator.ofInt(container.measuredWidth, buttonWidth).apply {
            addUpdateListener { applyContainerWidthAnimation(it) }
            duration = ANIMATION_DURATION
            startDelay = ANIMATION_DURATION
        }

        val layoutAnimator = ObjectAnimator.ofFloat(pickerViewHandler.pickerLayout, "alpha", 1f, 0f).apply {
            duration = ANIMATION_DURATION
        }

        val circularButtonAnimator = ObjectAnimator.ofFloat(circularButton, "alpha", 0f, 1f).apply {
            duration = ANIMATION_DURATION
            startDelay = ANIMATION_DURATION
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(containerAnimator, circularButtonAnimator, layoutAnimator)
        }

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit

            // The button is made visible at alpha 0 so that its delayed fade-in starts from
            // transparent.
            override fun onAnimationStart(animation: Animator) {
                circularButton.setVisible()
                circularButton.alpha = 0f
                updateSelectedState()
            }

            // The picker row's alpha is reset to 1 after hiding it, so a later direct
            // showQuantityPicker displays it fully opaque.
            override fun onAnimationEnd(animation: Animator) {
                container.setBackgroundColor(getColorSafely(context, R.color.rds_transparent))
                circularButton.setVisible()
                pickerViewHandler.pickerLayout.setGone()
                pickerViewHandler.pickerLayout.alpha = 1f
            }
        })
        animatorSet.start()
    }

    /**
     * Each frame reassigns the layout params so that the new width is laid out.
     */
    private fun applyContainerWidthAnimation(animator: ValueAnimator?) {
        animator?.let {
            container.layoutParams.apply {
                width = animator.animatedValue as Int
            }.let {
                container.layoutParams = it
            }
        }
    }

    /**
     * Reverse of animateToCircularButton: during the first 100 ms the container widens from its
     * own width to this view's measured width while the circular button fades out, then the picker
     * row fades in.
     */
    private fun animateToQuantityPicker() {
        val containerAnimator =
            ValueAnimator.ofInt(container.measuredWidth, measuredWidth)
                .apply {
                    addUpdateListener { applyContainerWidthReverseAnimation(it) }
                    duration = ANIMATION_DURATION
                }

        val layoutAnimator = ObjectAnimator.ofFloat(pickerViewHandler.pickerLayout, "alpha", 0f, 1f).apply {
            duration = ANIMATION_DURATION
            startDelay = ANIMATION_DURATION
        }

        val circularButtonAnimator = ObjectAnimator.ofFloat(circularButton, "alpha", 1f, 0f).apply {
            duration = ANIMATION_DURATION
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(containerAnimator, circularButtonAnimator, layoutAnimator)
        }

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit

            // The picker background is applied at the start so the widening container is drawn
            // with it.
            override fun onAnimationStart(animation: Animator) {
                pickerViewHandler.pickerLayout.setVisible()
                pickerViewHandler.pickerLayout.alpha = 0f
                container.setBackgroundResource(R.drawable.bg_rds_qatc_quantity_picker)
            }

            override fun onAnimationEnd(animation: Animator) {
                pickerViewHandler.pickerLayout.setVisible()
                // The button's alpha is reset after hiding it, so a later direct show starts
                // opaque.
                circularButton.setGone()
                circularButton.alpha = 1f
            }
        })
        animatorSet.start()
    }

    private fun applyContainerWidthReverseAnimation(animator: ValueAnimator?) {
        animator?.let {
            container.layoutParams.apply {
                width = animator.animatedValue as Int
            }.let {
                container.layoutParams = it
            }
        }
    }

    /**
     * Mirror of maximumValue: raising the minimum above the maximum raises the maximum too, then
     * value is clamped up.
     */
    var minimumValue = DEFAULT_MINIMUM_VALUE
        set(value) {
            field = value
            if (value > maximumValue) maximumValue = value
            if (field > this.value) this.value = field
        }
    /**
     * The initializer sets the backing field directly, so no listener call or view update runs
     * during construction.
     */
    var value = minimumValue
        set(value) {
            // Clamped before use; with the defaults, 120 becomes 99 and -3 becomes 0.
            val validValue = MathUtils.clamp(value, minimumValue, maximumValue)
            if (field != validValue) {
                // The listener runs before the field is assigned, so reading value inside
                // onValueChange still returns the old value.
                listener?.onValueChange(this@QatcQuantityPicker, validValue)
            }
            field = validValue
            // Skipped until the stub is inflated, so setting value never forces inflation.
            if (handlerInitialized) {
                pickerViewHandler.minusButton.isEnabled = field != minimumValue
                pickerViewHandler.plusButton.isEnabled = field != maximumValue
                updateQuantityText(field)
                updateMinusIcon()
            }
            updateCircularButtonText(field)

            // 피커 상태에서 값이 0이 되면 서클 버튼으로 전환한다
            if (shouldShowCircularButton(field)) transitionToState(QataQuantityPickerState.CIRCULAR_BUTTON, withAnimator = true)
        }
    /**
     * Also sets plain enabled on the buttons, replacing the min/max-based state until value is
     * next assigned.
     */
    private fun setQuantityPickerEnabled(isEnabled: Boolean) {
        setEnabled(isEnabled)
        if (handlerInitialized) {
            pickerViewHandler.minusButton.isEnabled = isEnabled
            pickerViewHandler.plusButton.isEnabled = isEnabled
            pickerViewHandler.quantityText.isEnabled = isEnabled
        }
    }

    /**
     * Snaps straight to the expanded layout. Here the width is MATCH_PARENT, whereas the animated
     * path ends at a fixed pixel width.
     */
    private fun showQuantityPicker() {
        container.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }.let {
            container.layoutParams = it
        }
        container.setBackgroundResource(R.drawable.bg_rds_qatc_quantity_picker)
        circularButton.setGone()
        pickerViewHandler.pickerLayout.setVisible()
    }

    var isPickerEnabled: Boolean = true
        set(value) {
            field = value
            setQuantityPickerEnabled(value)
        }

    /**
     * Set to true only after bindViews completes inside the lazy block.
     */
    private var handlerInitialized = false


    // Lazy delegate to initialize viewHandler when it is needed.
    private val pickerViewHandler by lazy {
        pickerStub.inflate().let {
            PickerViewHandler(it).apply {
                bindViews()
                handlerInitialized = true
            }
        }
    }

    private val pickerStub: ViewStub
    private val circularButton: CircularButton
    private val container: FrameLayout

    /**
     * Collapsed container width in pixels, read from a dimension resource.
     */
    private val buttonWidth: Int

    init {
        View.inflate(context, R.layout.rds_qatc_quantity_picker, this)
        pickerStub = findViewById(R.id.quantity_picker_stub)
        circularButton = findViewById(R.id.circular_button)
        container = findViewById(R.id.container)

        buttonWidth = context.getDimensionPixelSize(R.dimen.rds_qatc_quantity_picker_button_width)

        // Runs after all property initializers above, so the setters it triggers see fully
        // initialized fields.
        readStyledAttributes(attrs, defStyleAttr, R.style.QatcQuantityPicker)
    }

    @Suppress("SameParameterValue")
    private fun readStyledAttributes(attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val styledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.QatcQuantityPicker, defStyleAttr, defStyleRes)
        val quantityValue = styledAttributes.getInt(R.styleable.QatcQuantityPicker_rds_quantity_value, 0)
        val textAppearance = styledAttributes.getResourceId(
            R.styleable.QatcQuantityPicker_android_textAppearance,
            R.style.T4_Bold
        )
        val textColor = styledAttributes.getColorStateList(R.styleable.QatcQuantityPicker_android_textColor)
        val textSize = styledAttributes.getDimension(R.styleable.QatcQuantityPicker_android_textSize, 0f)
        val isEnabled = styledAttributes.getBoolean(R.styleable.QatcQuantityPicker_android_enabled, true)
        val state =
            styledAttributes.getInt(R.styleable.QatcQuantityPicker_rds_qatcQuantityPicker_state, -1).let {
                if (it >= 0) {
                    QataQuantityPickerState.values()[it]
                } else {
                    QataQuantityPickerState.CIRCULAR_BUTTON
                }
            }

        styledAttributes.recycle()

        // The state is applied before value is assigned because the value setter checks
        // quantityPickerState, and this direct show inflates the picker stub at this point.
        if (state == QataQuantityPickerState.QUANTITY_PICKER) {
            transitionToState(QataQuantityPickerState.QUANTITY_PICKER, withAnimator = false)
        }
        value = quantityValue
        isPickerEnabled = isEnabled
        // These are stored only for bindViews, which applies them when the picker is first
        // inflated.
        this.textAppearance = textAppearance
        this.textColor = textColor
        this.textSize = textSize
        ClickHookDispatcher.setOnClickListener(circularButton) {
            listener?.onCircularButtonClick(this)
        }
    }

    /**
     * True only in picker state with value 0. The transition it triggers sets the state to
     * CIRCULAR_BUTTON, so further zero values do not start it again.
     */
    private fun shouldShowCircularButton(value: Int): Boolean {
        return value == 0 && quantityPickerState == QataQuantityPickerState.QUANTITY_PICKER
    }

    /**
     * Values of 1 or less show the trash icon, since one more minus tap would bring the value to
     * zero.
     */
    private fun updateMinusIcon() {
        if (value <= 1) {
            pickerViewHandler.minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_trash)
        } else {
            pickerViewHandler.minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_minus)
        }
    }

    /**
     * The circular button is selected exactly when the quantity is non-zero.
     */
    fun updateSelectedState() {
        circularButton.isSelected = value != 0
    }

    /**
     * Records the new state first, then picks the animated or direct path. There is no check for
     * the current state, so calling it with the state already shown runs the change again.
     */
    fun transitionToState(state: QataQuantityPickerState, withAnimator: Boolean) {
        this.quantityPickerState = state
        if (withAnimator && state == QataQuantityPickerState.CIRCULAR_BUTTON) {
            animateToCircularButton()
        } else if (!withAnimator && state == QataQuantityPickerState.CIRCULAR_BUTTON) {
            showCircularButton()
        } else if (withAnimator && state == QataQuantityPickerState.QUANTITY_PICKER) {
            animateToQuantityPicker()
        } else if (!withAnimator && state == QataQuantityPickerState.QUANTITY_PICKER) {
            showQuantityPicker()
        }
    }
}
