/*
 * Shows a cart quantity control as either a compact circular button labelled with the count or a
 * wider minus/count/plus picker, and switches between them with a width-and-fade animation. The
 * value property drives it: it clamps to minimumValue..maximumValue, notifies the listener,
 * refreshes the views that exist, and calls setPickerState when the value hits zero in picker mode
 * or turns positive in button mode with autoChangeState on. The picker views come from a ViewStub
 * that is inflated on the first access of pickerViewHandler. Attributes read during construction
 * set the start state and value, and store text styling for when the picker is bound.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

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
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.rds.parts.CircularButton
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Transitions resize only the inner container, between buttonWidth and this view's own measured
 * width; this view's own layout size is never changed here.
 */
class QATCQuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Button clicks only call these callbacks; the value never changes on a click until the
     * listener assigns value itself.
     */
    interface QATCQuantityPickerListener {

        fun onCircularButtonClick(view: QATCQuantityPicker)

        fun onPickerPlusButtonClick(view: QATCQuantityPicker)

        fun onPickerMinusButtonClick(view: QATCQuantityPicker)

        /**
         * Fires from the value setter before the new value is stored, so view.value still returns
         * the old one. It fires only when the clamped value differs: with max 99 and value 99,
         * assigning 150 sends nothing.
         */
        fun onValueChange(view: QATCQuantityPicker, newValue: Int)
    }

    /**
     * Declaration order matters: readAttributes maps the state attribute index onto values(), so 0
     * is CIRCULAR_BUTTON and 1 is QUANTITY_PICKER.
     */
    enum class QATCQuantityPickerState {
        CIRCULAR_BUTTON,
        QUANTITY_PICKER
    }

    /**
     * Set true only after the stub is inflated and bound; until then the value and enabled setters
     * skip the picker views.
     */
    private var pickerInitialized = false
    /**
     * Collapsed width, in pixels, of the container in circular-button mode.
     */
    private val buttonWidth: Int
    private val pickerStub: ViewStub
    private val circularButton: CircularButton
    private val container: FrameLayout
    var listener: QATCQuantityPickerListener? = null
    /**
     * Text styling is held here until bindViews applies it to the count when the picker is first
     * inflated.
     */
    private var textAppearance: Int = 0
    private var textColor: ColorStateList? = null
    private var textSize: Float = 0f
    /**
     * Lowering the maximum pulls the other bounds down with it. For example, with min 5 and value
     * 10, setting max 3 makes min 3, and the value setter then clamps 10 to 3.
     */
    var maximumValue: Int = MAX_DEFAULT
        set(value) {
            field = value
            if (field < minimumValue) minimumValue = field
            if (field < this.value) this.value = field
        }
    /**
     * Raising the minimum above the maximum moves the maximum up too, and it lifts the value to
     * the new minimum.
     */
    var minimumValue: Int = 0
        set(value) {
            field = value
            if (field > maximumValue) maximumValue = field
            if (field > this.value) this.value = field
        }
    var value: Int = 0
        set(value) {
            // The bounds set in the two setters above keep minimumValue <= maximumValue, so the
            // clamp has a valid range.
            val newValue = MathUtils.clamp(value, minimumValue, maximumValue)
            if (field != newValue) listener?.onValueChange(this, newValue)
            field = newValue
            // This block is skipped before inflation; bindViews reads the current value and
            // applies the same state when the picker is created.
            if (pickerInitialized) {
                pickerViewHandler.minusButton.isEnabled = field != minimumValue
                pickerViewHandler.plusButton.isEnabled = field != maximumValue

                updateQuantityText(field)
                updateMinusIcon()
            }
            updateCircularButtonText(field)

            // The count text is updated above while the state still reads QUANTITY_PICKER, which
            // is what lets updateQuantityText blank a zero during the collapse.
            if (isZeroInPickerState(field)) {
                setPickerState(QATCQuantityPickerState.CIRCULAR_BUTTON, true)
            } else if (shouldAutoSwitchToPicker(field)) {
                setPickerState(QATCQuantityPickerState.QUANTITY_PICKER, true)
            }
        }
    /**
     * Also sets the whole view's isEnabled through setQuantityPickerEnabled.
     */
    var isPickerEnabled: Boolean = true
        set(value) {
            field = value
            setQuantityPickerEnabled(field)
        }
    /**
     * Assigning this directly changes no layout; setPickerState records the state and moves the
     * views.
     */
    var quantityPickerState = QATCQuantityPickerState.CIRCULAR_BUTTON
    /**
     * When true, the count keeps showing "0" while the picker collapses instead of going blank.
     */
    var showValueWhenRunAnim = false
    /**
     * When off, value changes never open the picker automatically, and the circular button shows
     * as selected for any nonzero value.
     */
    var autoChangeState = false
    private var fastClickable = false
    /**
     * Any access inflates the stub and binds it. The setPickerState paths also access it, so they
     * inflate the picker even from button mode.
     */
    private val pickerViewHandler by lazy {
        val inflate = pickerStub.inflate()
        PickerViewHandler(inflate).also {
            it.bindViews()
            pickerInitialized = true
        }
    }

    /**
     * Marks the case that collapses the picker: a value of 0 while the picker is showing.
     */
    private fun isZeroInPickerState(curValue: Int) = curValue == 0 && quantityPickerState == QATCQuantityPickerState.QUANTITY_PICKER

    /**
     * Marks the case that expands the picker: a positive value while the circular button is
     * showing, with autoChangeState on.
     */
    private fun shouldAutoSwitchToPicker(curValue: Int) = autoChangeState && curValue > 0 && quantityPickerState == QATCQuantityPickerState.CIRCULAR_BUTTON

    /**
     * At 1 or below, the minus button shows a trash icon, because one more decrement would remove
     * the item.
     */
    private fun updateMinusIcon() {
        pickerViewHandler.minusButton.apply {
            if (value <= 1) setImageResource(R.drawable.ic_rds_qatc_quantity_picker_trash)
            else setImageResource(R.drawable.ic_rds_qatc_quantity_picker_minus)
        }
    }

    private fun updateButtonSelected() {
        this.circularButton.isSelected = !autoChangeState && value != 0
    }

    /**
     * Going from 1 to 0 in picker mode gives "" here, unless showValueWhenRunAnim is set, and the
     * picker then fades out.
     */
    private fun updateQuantityText(newValue: Int) {
        if (newValue == 0 && !showValueWhenRunAnim && isZeroInPickerState(newValue)) {
            this.pickerViewHandler.quantityText.text = ""
        } else {
            this.pickerViewHandler.quantityText.text = newValue.toString()
        }
    }

    /**
     * A zero count leaves the circular button with no label.
     */
    private fun updateCircularButtonText(newValue: Int) {
        if (newValue == 0) this.circularButton.text = ""
        else this.circularButton.text = newValue.toString()
        updateButtonSelected()
    }

    /**
     * Puts the button layout in place with no animation. Accessing pickerViewHandler here inflates
     * the picker if it has not been created yet.
     */
    private fun resetToCircularButtonLayout() {
        container.layoutParams = container.layoutParams.apply { width = buttonWidth }
        container.setBackgroundColor(context.getColorSafely(R.color.rds_transparent))
        updateButtonSelected()
        pickerViewHandler.pickerView.setGone()
        circularButton.setVisible()
    }

    /**
     * Runs two 100 ms steps, 200 ms in all. The picker fades out during 0 to 100 ms, then the
     * container shrinks and the button fades in during 100 to 200 ms.
     */
    private fun animateToCircularButton() {
        val changeWidthAnimator = ValueAnimator.ofInt(container.measuredWidth, buttonWidth)
        changeWidthAnimator.addUpdateListener {
            container.layoutParams = container.layoutParams.apply { width = it.animatedValue as Int }
        }
        changeWidthAnimator.duration = ANIMATION_DURATION_PER_STEP
        changeWidthAnimator.startDelay = ANIMATION_DURATION_PER_STEP

        val pickerFadeOutAnimator = ObjectAnimator.ofFloat(pickerViewHandler.pickerView, "alpha", 1.0f, 0.0f)
        pickerFadeOutAnimator.duration = ANIMATION_DURATION_PER_STEP

        val buttonFadeInAnimator = ObjectAnimator.ofFloat(circularButton, "alpha", 0.0f, 1.0f)
        buttonFadeInAnimator.duration = ANIMATION_DURATION_PER_STEP
        buttonFadeInAnimator.startDelay = ANIMATION_DURATION_PER_STEP

        AnimatorSet().apply {
            playTogether(changeWidthAnimator, buttonFadeInAnimator, pickerFadeOutAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    container.setBackgroundColor(context.getColorSafely(R.color.rds_transparent))
                    circularButton.setVisible()
                    pickerViewHandler.pickerView.setGone()
                    // The picker's alpha goes back to 1 so the next time it is shown without
                    // animation it is not invisible.
                    pickerViewHandler.pickerView.alpha = 1f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                // The button is made visible at alpha 0 so the delayed fade-in can reveal it.
                override fun onAnimationStart(animation: Animator) {
                    circularButton.setVisible()
                    circularButton.alpha = 0f
                    updateButtonSelected()
                }
            })
        }.start()
    }

    /**
     * The picker's buttons and text change only once it exists; before that, bindViews copies
     * isPickerEnabled when it binds the picker.
     */
    private fun setQuantityPickerEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (!pickerInitialized) return
        pickerViewHandler.minusButton.isEnabled = enabled
        pickerViewHandler.plusButton.isEnabled = enabled
        pickerViewHandler.quantityText.isEnabled = enabled
    }

    /**
     * The container widens while the button fades out during 0 to 100 ms, then the picker fades in
     * during 100 to 200 ms.
     */
    private fun animateToQuantityPicker() {
        // The target is this view's current measured width in pixels, not MATCH_PARENT as in
        // resetToQuantityPickerLayout.
        val changeWidthAnimator = ValueAnimator.ofInt(container.measuredWidth, measuredWidth)
        changeWidthAnimator.addUpdateListener {
            container.layoutParams = container.layoutParams.apply { width = it.animatedValue as Int }
        }
        changeWidthAnimator.duration = ANIMATION_DURATION_PER_STEP

        val pickerFadeInAnimator = ObjectAnimator.ofFloat(pickerViewHandler.pickerView, "alpha", 0.0f, 1.0f)
        pickerFadeInAnimator.duration = ANIMATION_DURATION_PER_STEP
        pickerFadeInAnimator.startDelay = ANIMATION_DURATION_PER_STEP

        val buttonFadeOutAnimator = ObjectAnimator.ofFloat(circularButton, "alpha", 1.0f, 0.0f)
        buttonFadeOutAnimator.duration = ANIMATION_DURATION_PER_STEP

        AnimatorSet().apply {
            playTogether(changeWidthAnimator, buttonFadeOutAnimator, pickerFadeInAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    pickerViewHandler.pickerView.setVisible()
                    circularButton.setGone()
                    // The alpha is reset so that a later non-animated switch back shows the
                    // button.
                    circularButton.alpha = 1f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    pickerViewHandler.pickerView.setVisible()
                    pickerViewHandler.pickerView.alpha = 0f
                    container.setBackgroundResource(R.drawable.bg_rds_qatc_quantity_picker)
                }

            })
        }.start()
    }

    private fun resetToQuantityPickerLayout() {
        container.layoutParams = container.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        container.setBackgroundResource(R.drawable.bg_rds_qatc_quantity_picker)
        circularButton.setGone()
        pickerViewHandler.pickerView.setVisible()
    }

    /**
     * Properties declared above are initialized before this block, so the bounds and the lazy
     * handler exist when readAttributes assigns value.
     */
    init {
        inflate(context, R.layout.cart_qatc_quantity_picker, this)

        pickerStub = findViewById(R.id.quantity_picker_stub)
        circularButton = findViewById(R.id.circular_button)
        container = findViewById(R.id.container)

        buttonWidth = context.getDimensionPixelSizeSafely(R.dimen.rds_qatc_quantity_picker_button_width)

        fastClickable = true

        quantityPickerState = QATCQuantityPickerState.CIRCULAR_BUTTON
        // Set before readAttributes, so a positive value attribute expands the picker during
        // construction.
        autoChangeState = true
        readAttributes(attrs, defStyleAttr, R.style.QatcQuantityPicker)
    }

    /**
     * The state is stored before any animation starts, so isZeroInPickerState and
     * shouldAutoSwitchToPicker see the target state at once.
     */
    fun setPickerState(state: QATCQuantityPickerState, animate: Boolean) {
        this.quantityPickerState = state
        if (animate && state == QATCQuantityPickerState.CIRCULAR_BUTTON) {
            animateToCircularButton()
        } else if (!animate && state == QATCQuantityPickerState.CIRCULAR_BUTTON) {
            resetToCircularButtonLayout()
        } else if (animate && state == QATCQuantityPickerState.QUANTITY_PICKER) {
            animateToQuantityPicker()
        } else if (!animate && state == QATCQuantityPickerState.QUANTITY_PICKER) {
            resetToQuantityPickerLayout()
        }
    }

    /**
     * Looks up the picker views inside the inflated stub layout; it is created only by the
     * pickerViewHandler lazy block.
     */
    private inner class PickerViewHandler(pickerView: View) {
        val plusButton: ImageView = pickerView.findViewById(R.id.button_plus)
        val minusButton: ImageView = pickerView.findViewById(R.id.button_minus)
        val quantityText: TextView = pickerView.findViewById(R.id.quantity_text)
        val pickerView: ViewGroup = pickerView.findViewById(R.id.quantity_picker)

        fun bindViews() {
            if (textAppearance != 0) TextViewCompat.setTextAppearance(quantityText, textAppearance)
            quantityText.applyTextColor(textColor)
            if (textSize > 0) quantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            minusButton.isEnabled = isPickerEnabled
            plusButton.isEnabled = isPickerEnabled
            quantityText.isEnabled = isPickerEnabled
            // The fast_clickable attribute chooses the dispatcher that is used for both picker
            // buttons.
            if (fastClickable) {
                ClickHookDispatcher.setOnClickListener(minusButton) { listener?.onPickerMinusButtonClick(this@QATCQuantityPicker) }
                ClickHookDispatcher.setOnClickListener(plusButton) { listener?.onPickerPlusButtonClick(this@QATCQuantityPicker) }
            } else {
                CartUtil.bindClick(minusButton) { listener?.onPickerMinusButtonClick(this@QATCQuantityPicker) }
                CartUtil.bindClick(plusButton) { listener?.onPickerPlusButtonClick(this@QATCQuantityPicker) }
            }
            // Each button's enabled state is then set from whether value sits at that bound. For
            // example, at value 0 with min 0, minus is disabled.
            minusButton.isEnabled = this@QATCQuantityPicker.value != this@QATCQuantityPicker.minimumValue
            plusButton.isEnabled = this@QATCQuantityPicker.value != this@QATCQuantityPicker.maximumValue
            quantityText.text = this@QATCQuantityPicker.value.toString()
            if (this@QATCQuantityPicker.value <= 1) minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_trash)
            else minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_minus)
        }
    }

    /**
     * Style attributes fall back first to defStyleAttr and then to the QatcQuantityPicker style.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.QATCQuantityPicker, defStyleAttr, defStyleRes).apply {
            val valueOfAttr = getInt(R.styleable.QATCQuantityPicker_value, 0)
            val textAppearanceOfAttr = getResourceId(R.styleable.QATCQuantityPicker_android_textAppearance, R.style.T4_Bold)
            val textColorOfAttr = getColorStateList(R.styleable.QATCQuantityPicker_android_textColor)
            val textSizeOfAttr = getDimension(R.styleable.QATCQuantityPicker_android_textSize, 0f)
            val isPickerEnabledOfAttr = getBoolean(R.styleable.QATCQuantityPicker_android_enabled, true)
            // An absent state attribute gives -1, which is treated as CIRCULAR_BUTTON. Any present
            // index must be 0 or 1.
            val stateOfAttr = getInt(R.styleable.QATCQuantityPicker_state, -1)
                .let {
                    if (it >= 0) QATCQuantityPickerState.values()[it]
                    else QATCQuantityPickerState.CIRCULAR_BUTTON
                }
            val isFastClickable = getBoolean(R.styleable.QATCQuantityPicker_fast_clickable, true)
            // Recycling is done before the assignments below, which use only the local copies.
            recycle()

            // The start state is applied without animation and before the value, so a positive
            // start value in picker mode does not trigger the auto-expand animation.
            if (stateOfAttr == QATCQuantityPickerState.QUANTITY_PICKER) {
                setPickerState(QATCQuantityPickerState.QUANTITY_PICKER, false)
            }

            value = valueOfAttr
            isPickerEnabled = isPickerEnabledOfAttr
            textAppearance = textAppearanceOfAttr
            textColor = textColorOfAttr
            textSize = textSizeOfAttr
            fastClickable = isFastClickable
            // The circular button's click handler is bound here, after fast_clickable is known,
            // using the same dispatcher choice as the picker buttons.
            if (fastClickable) {
                ClickHookDispatcher.setOnClickListener(circularButton) { listener?.onCircularButtonClick(this@QATCQuantityPicker) }
            } else {
                CartUtil.bindClick(circularButton) { listener?.onCircularButtonClick(this@QATCQuantityPicker) }
            }
        }
    }

    companion object {

        const val MIN_DEFAULT = 0

        /**
         * The starting upper bound of maximumValue.
         */
        const val MAX_DEFAULT = 99

        /**
         * Each transition chains two of these steps, so a full switch takes 200 ms.
         */
        const val ANIMATION_DURATION_PER_STEP: Long = 100
    }
}
