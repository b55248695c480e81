/*
 * Implements an add-to-cart style control that switches between a round button and a plus/minus
 * quantity picker inside a shared container. The picker views sit behind a ViewStub and are
 * inflated on the first access of pickerViewHandler. After that, pickerInflated lets the value and
 * enable setters also update those views. Every transitionToState call stores the new state, swaps
 * layouts directly or through an AnimatorSet that animates container width and alpha, and
 * reschedules a main-thread collapse message. When that message fires while the picker is shown,
 * the control notifies the listener and animates to the round button with the count, while the
 * value, minimum and maximum setters keep each other consistent.
 */
package com.telvilia.mobile.commonui.rds.bussiness

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.core.widget.TextViewCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.parts.CircularButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setTextColorList
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * QATC 수량 선택기 컴포넌트.
 *
 * 세 가지 상태를 가진다:
 * - CIRCULAR_BUTTON: 원형 버튼
 * - QUANTITY_PICKER: +/- 버튼이 있는 수량 선택 UI
 * - CIRCULAR_BUTTON_WITH_COUNT: 수량이 표시된 원형 버튼 (일정 시간 조작이 없으면 자동 전환)
 *
 * 상태 전환 시 컨테이너 너비 애니메이션과 알파 전환 애니메이션이 적용된다.
 */
class RdsQatcQuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** 수량 선택기 UI 표시 상태 */
    enum class QataQuantityPickerState {
        /** 원형 장바구니 버튼만 표시 */
        CIRCULAR_BUTTON,
        /** +/- 수량 선택기 표시 */
        QUANTITY_PICKER,
        /** 뱃지 포함 원형 버튼 */
        CIRCULAR_BUTTON_WITH_COUNT
    }

    /** 수량 변경 이벤트 리스너 */
    interface QatcQuantityPickerListener {
        /**
         * Called from the value setter only when the clamped quantity differs from the stored one,
         * and before the field is updated, so reading picker.value inside it still gives the
         * previous quantity.
         */
        fun onValueChange(picker: RdsQatcQuantityPicker, value: Int)
        /**
         * Plus and minus clicks only report the tap; the picker does not change value on these
         * clicks, so any change comes from a caller setting value.
         */
        fun onPickerPlusButtonClick(picker: RdsQatcQuantityPicker)
        fun onPickerMinusButtonClick(picker: RdsQatcQuantityPicker)
        fun onCircularButtonClick(picker: RdsQatcQuantityPicker)
        /** 일정 시간 조작이 없어 원형 버튼으로 축소되기 시작할 때 */
        fun onQuantityPickerCollapsing(picker: RdsQatcQuantityPicker)
    }

    /**
     * Placeholder for the picker layout; it is inflated once, from createPickerViewHandler.
     */
    private val quantityPickerStub: ViewStub
    private val circularButton: CircularButton
    private val container: FrameLayout
    /**
     * Lazy, so the first read of any picker view, including from the tint, alpha and layout
     * methods, inflates the stub and binds it.
     */
    private val pickerViewHandler: PickerViewHandler by lazy {
        createPickerViewHandler()
    }
    /**
     * The running transition, or null; the animation callbacks and cancelAnimation clear it.
     */
    private var animatorSet: AnimatorSet? = null
    var listener: QatcQuantityPickerListener? = null
    /**
     * Collapsed width in pixels, read from a dimension resource in init and used as the
     * round-button width target.
     */
    private val buttonWidth: Int
    /**
     * Text styling read from attributes and applied to the quantity text in bind; an appearance of
     * 0 keeps the layout's appearance, and a size of 0 or less keeps the appearance's size.
     */
    private var textAppearance: Int = 0
    private var textColor: ColorStateList? = null
    private var textSize: Float = 0f
    private var pickerEnabled = true
    /**
     * Set only after the stub inflates; setters check it so they can skip picker views without
     * forcing inflation.
     */
    private var pickerInflated = false
    /** 자동 전환 핸들러: 일정 시간 조작 없으면 원형 버튼으로 축소 */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        var result = false
        // Other message types fall through and return false, letting the Handler's own
        // handleMessage run.
        if (msg.what == MSG_WHAT_COLLAPSE) {
            // The state check makes a stale message harmless: transitionToState always
            // reschedules, so the message posted after collapsing finds CIRCULAR_BUTTON_WITH_COUNT
            // and does nothing.
            if (quantityPickerState == QataQuantityPickerState.QUANTITY_PICKER) {
                // The listener hears about the collapse before the state changes, so it can still
                // read QUANTITY_PICKER.
                listener?.onQuantityPickerCollapsing(this)
                transitionToState(QataQuantityPickerState.CIRCULAR_BUTTON_WITH_COUNT, animating = true)
            }
            result = true
        }
        result
    }

    /**
     * 일정 시간 후 원형 버튼 모드로 자동 전환 스케줄링.
     */
    private fun scheduleAutoSwitch() {
        // Removing pending messages first keeps at most one collapse pending, so each click
        // restarts the full delay instead of adding another.
        handler.removeMessages(MSG_WHAT_COLLAPSE)
        val msg = handler.obtainMessage(MSG_WHAT_COLLAPSE, this)
        // With the default 1750 ms delay, a tap at time t moves the collapse to t + 1750 ms.
        handler.sendMessageDelayed(msg, timeToAutoSwitchToQuantityPicker)
    }

    /** 속성에서 초기값 설정 */
    @Suppress("MagicNumber")
    private fun initFromAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.QatcQuantityPicker,
            defStyle,
            R.style.QatcQuantityPicker
        )

        val initialQuantity = typedArray.getInt(R.styleable.QatcQuantityPicker_rds_quantity_value, 0)
        val textAppearanceResId = typedArray.getResourceId(
            R.styleable.QatcQuantityPicker_android_textAppearance,
            R.style.T4_Bold
        )
        val textColorList = typedArray.getColorStateList(R.styleable.QatcQuantityPicker_android_textColor)
        val textSizePx = typedArray.getDimension(R.styleable.QatcQuantityPicker_android_textSize, 0f)
        val isEnabled = typedArray.getBoolean(R.styleable.QatcQuantityPicker_android_enabled, true)
        // The state attribute is an index into the enum's declaration order, so 1 gives
        // QUANTITY_PICKER; the -1 default, or any negative value, falls back to CIRCULAR_BUTTON.
        val state = typedArray.getInt(
            R.styleable.QatcQuantityPicker_rds_qatcQuantityPicker_state,
            -1
        ).let {
            if (it >= 0) QataQuantityPickerState.values()[it] else QataQuantityPickerState.CIRCULAR_BUTTON
        }

        // Recycling releases the TypedArray, so all attribute reads have to come before this line.
        typedArray.recycle()

        // Only QUANTITY_PICKER is applied here, without animation; any other attribute value
        // leaves the default CIRCULAR_BUTTON state. This path inflates the picker and schedules
        // the collapse timer.
        if (state == QataQuantityPickerState.QUANTITY_PICKER) {
            transitionToState(state, false)
        }

        // Assigning through the setter clamps the attribute quantity to the 0 to 99 defaults and
        // updates the count label and selection.
        value = initialQuantity
        setPickerEnabled(isEnabled)

        textAppearance = textAppearanceResId

        textColor = textColorList
        textSize = textSizePx

        // Clicks on the round button are only reported to the listener; the view changes no state
        // on its own.
        ClickHookDispatcher.setOnClickListener(circularButton) {
            listener?.onCircularButtonClick(this)
        }
    }

    /** 0 수량이면서 아직 원형 버튼 전환 전인지 확인 */
    private fun isZeroInQuantityPicker(value: Int) = value == 0 && quantityPickerState == QataQuantityPickerState.QUANTITY_PICKER

    /** 수량 선택기 오버레이뷰를 지연 인플레이션하고 핸들러 생성 */
    private fun createPickerViewHandler(): PickerViewHandler {
        // ViewStub.inflate works once per stub, and the lazy delegate calls this at most once.
        val pickerView = quantityPickerStub.inflate()
        val handler = PickerViewHandler(pickerView)
        handler.bind()

        pickerInflated = true

        return handler
    }

    /** 수량 선택기 뷰 바인딩 및 클릭 리스너 설정 */
    private inner class PickerViewHandler(pickerView: View) {
        /**
         * Views from the inflated stub layout; the outer class reaches them directly for enable
         * state, tint, alpha and visibility.
         */
        val plusButton: ImageView = pickerView.findViewById(R.id.button_plus)
        val minusButton: ImageView = pickerView.findViewById(R.id.button_minus)
        val quantityText: TextView = pickerView.findViewById(R.id.quantity_text)
        val quantityPickerView: ViewGroup = pickerView.findViewById(R.id.quantity_picker)

        fun bind() {
            // Zero is the unset marker for textAppearance; a nonzero id is applied before the
            // explicit color and size, so those override it.
            if (textAppearance != 0) {
                TextViewCompat.setTextAppearance(quantityText, textAppearance)
            }
            quantityText.setTextColorList(textColor)
            if (textSize > 0) {
                quantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            // These follow the enabled flag, but the lines below then set the plus and minus
            // buttons again from the value limits.
            minusButton.isEnabled = isPickerEnabled()
            plusButton.isEnabled = isPickerEnabled()
            quantityText.isEnabled = isPickerEnabled()
            ClickHookDispatcher.setOnClickListener(minusButton) {
                listener?.onPickerMinusButtonClick(this@RdsQatcQuantityPicker)
                // Each click restarts the collapse countdown.
                triggerAutoSwitch()
            }
            ClickHookDispatcher.setOnClickListener(plusButton) {
                listener?.onPickerPlusButtonClick(this@RdsQatcQuantityPicker)
                triggerAutoSwitch()
            }
            // Example with default limits: value 0 disables minus, and value 99 disables plus.
            minusButton.isEnabled = value != minimumValue
            plusButton.isEnabled = value != maximumValue
            quantityText.text = value.toString()
            // At 1 or less the minus button shows the trash icon, and at 2 or more the minus icon;
            // updateDecrementIcon repeats this rule after later changes.
            if (value <= 1) {
                minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_trash)
            } else {
                minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_minus)
            }
        }

        /** 조작 후 자동 전환 타이머 재시작 */
        private fun triggerAutoSwitch() {
            this@RdsQatcQuantityPicker.scheduleAutoSwitch()
        }
    }

    /** 수량 선택기 배경 Tint */
    var quantityPickerTintColor: ColorStateList? = null
        set(tintColor) {
            field = tintColor
            // Tints the container background, which holds the picker drawable in picker state and
            // a transparent color in round-button state.
            container.backgroundTintList = tintColor
        }

    /** +/- 아이콘 Tint */
    var imageTintColor: ColorStateList? = null
        set(imageTintColor) {
            field = imageTintColor
            // Reading pickerViewHandler here inflates the picker if it has not been inflated yet.
            pickerViewHandler.minusButton.imageTintList = field
            pickerViewHandler.plusButton.imageTintList = field
        }

    /** 수량 텍스트 색상 */
    var quantityTextColor: ColorStateList? = null
        set(textColor) {
            field = textColor
            // Overrides the color that bind applied from attributes, and also inflates the picker
            // on first use.
            pickerViewHandler.quantityText.setTextColorList(textColor)
        }

    /** 원형 버튼 QATC 아이콘 설정 (URL 이미지 로드) */
    fun setQatcIcon(icon: ImageVO?) {
        // An empty URL is treated like a missing one, so nothing loads and the current background
        // stays.
        val url = icon?.url?.let { if (it.isNotEmpty()) it else null }
        if (icon != null && url != null) {
            val requester: ImageOption = ImageLoader.requesterFromContext(context)
                .load(url)
            // The size hint is set only when both dimensions are positive; they are converted from
            // dp to pixels against this view.
            if (icon.width > 0f && icon.height > 0f) {
                requester.size(Dp.viewToPixels(this, icon.width), Dp.viewToPixels(this, icon.height))
            }
            // The bitmap arrives in a callback, so the background changes whenever loading
            // finishes.
            requester.asBitmap().into {
                applyQatcIconBackground(it)
            }
        }
    }

    /**
     * 초기화.
     * 진행 중인 애니메이션과 자동 전환 예약을 취소하고 동작 가능 상태로 되돌린다.
     */
    fun reset() {
        // When an animation is running, cancelling it also restores alpha, the layout of the
        // stored state and the enabled flag through refreshState; with no animation it does
        // nothing.
        cancelAnimation()
        // Drops the pending collapse, so the view stays in its current state until the next
        // transition or click.
        handler.removeMessages(MSG_WHAT_COLLAPSE)

        setPickerEnabled(true)
    }

    // 수량(기본값: 0, 최대 99)
    var value: Int = 0
        set(value) {
            // Example: with limits 0 and 99, setting 120 stores 99, and setting -3 stores 0.
            val quantity = MathUtils.clamp(value, minimumValue, maximumValue)
            // Assigning the same quantity again skips the callback but still refreshes the views
            // below.
            if (field != quantity) {
                listener?.onValueChange(this, quantity)
            }
            field = quantity
            // Without inflation there are no picker views to update, and touching
            // pickerViewHandler here would inflate them.
            if (pickerInflated) {
                pickerViewHandler.minusButton.isEnabled = quantity != minimumValue
                pickerViewHandler.plusButton.isEnabled = quantity != maximumValue
                setQuantityText(quantity)
                updateDecrementIcon()
            }
            updateCountLabel(quantity)
            // Reaching 0 while the picker is open animates straight to the plain round button
            // instead of waiting for the timer.
            if (isZeroInQuantityPicker(quantity)) {
                transitionToState(QataQuantityPickerState.CIRCULAR_BUTTON, true)
            }
        }

    /** 현재 상태에 맞는 카운트 텍스트 표시 (실제 값 반영) */
    private fun updateCountLabel(quantity: Int) {
        // A zero quantity shows no count and any other shows the number; the selected state then
        // follows in updateSelection.
        if (quantity == 0) {
            circularButton.text = ""
        } else {
            circularButton.text = quantity.toString()
        }
        updateSelection()
    }
    // 수량제한 최대값(기본값 : 99,  최대: 99)
    var maximumValue: Int = 99
        set(max) {
            // The cap of 99 applies to the stored maximum, so setting 150 stores 99.
            val nV = if (max > 99) 99 else max
            field = nV

            // A maximum below the minimum pulls the minimum down to it; the minimum setter then
            // finds no conflict, so the two setters do not loop.
            if (max < minimumValue) {
                minimumValue = max
            }

            // Lowering the maximum below the current value clamps the value through its setter;
            // value 5 with a new maximum of 3 becomes 3 and notifies the listener.
            if (field < value) {
                value = field
            }
        }
    // 수량제한 최소값(기본값 : 0)
    var minimumValue: Int = 0
        set(min) {
            field = min

            // Raising the minimum above the maximum raises the maximum as well, subject to the
            // maximum's own cap of 99.
            if (min > maximumValue) {
                maximumValue = min
            }

            // Value 0 with a new minimum of 2 becomes 2 through the value setter.
            if (field > value) {
                value = field
            }
        }
    // 수량선택기 현재 화면 상태
    var quantityPickerState: QataQuantityPickerState = QataQuantityPickerState.CIRCULAR_BUTTON
    // 낱개 보기 상태로 돌아가는 시간
    var timeToAutoSwitchToQuantityPicker: Long = 1750
    // 낱개 변환 애니메이션 시간(항목별/ 기본값 100ms, 확대+축소=200ms)
    var animationDurationPerStep: Long = 100
    // 수량선택기 - 플러스버튼 alpha(기본값: 1.0f, 0~1.0f)
    var plusButtonAlpha: Float = 1.0f
        set(alpha) {
            field = alpha
            // Forces inflation and changes only the plus button; the minus button keeps its alpha.
            pickerViewHandler.plusButton.alpha = field
        }

    init {
        // Inflates the fixed layout into this view before any of the lookups below.
        inflate(context, R.layout.rds_qatc_quantity_picker, this)

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Replaces the layout params on the view itself with full width and content height.
        layoutParams = params

        quantityPickerStub = findViewById(R.id.quantity_picker_stub)
        circularButton = findViewById(R.id.circular_button)
        container = findViewById(R.id.container)

        buttonWidth = context.getDimensionPixelSizeSafely(R.dimen.rds_qatc_quantity_picker_button_width)

        // Runs last because it uses the looked-up views and buttonWidth.
        initFromAttributes(attrs, defStyleAttr)
    }

    /** 수량 텍스트 설정 */
    private fun setQuantityText(quantity: Int) {
        pickerViewHandler.quantityText.text = quantity.toString()
    }

    /** 수량선택기 상태 적용 */
    fun transitionToState(nextState: QataQuantityPickerState, animating: Boolean) {
        // The state is stored before any animation starts, so the collapse handler and
        // refreshState see the target state even mid-transition.
        quantityPickerState = nextState
        when (nextState) {
            QataQuantityPickerState.CIRCULAR_BUTTON,
            QataQuantityPickerState.CIRCULAR_BUTTON_WITH_COUNT -> {
                if (animating) {
                    animateToCircularButton()
                } else {
                    showCircularButtonLayout()
                }
            }
            QataQuantityPickerState.QUANTITY_PICKER -> {
                if (animating) {
                    animateToQuantityPicker()
                } else {
                    showQuantityPickerLayout()
                }
            }
        }

        // Every transition, including a collapse, restarts the collapse timer.
        scheduleAutoSwitch()
    }

    /** 낱개로 바뀔 때 트래쉬 버튼 노출  */
    private fun updateDecrementIcon() {
        if (value <= 1) {
            pickerViewHandler.minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_trash)
        } else {
            pickerViewHandler.minusButton.setImageResource(R.drawable.ic_rds_qatc_quantity_picker_minus)
        }
    }

    /** 진행 중인 애니메이션 취소 */
    private fun cancelAnimation() {
        // Cancelling the set runs its cancel callback, which clears the field and re-enables the
        // picker; refreshState then snaps the views to the stored state.
        animatorSet?.let {
            it.cancel()
            animatorSet = null
            refreshState()
        }
    }

    // 수량선택기 동작 가능 상태(+,-,클릭 가능 여부, 기본값 : true)
    fun isPickerEnabled() = pickerEnabled
    fun setPickerEnabled(enabled: Boolean) {
        pickerEnabled = enabled
        setQuantityPickerEnabled(pickerEnabled)
    }
    /** 수량선택기 동작 가능 상태 설정 및 버튼 상태 갱신 */
    private fun setQuantityPickerEnabled(quantityEnabled: Boolean) {
        // Also toggles the enabled state of this whole view, not just the picker buttons.
        isEnabled = quantityEnabled
        if (pickerInflated) {
            pickerViewHandler.minusButton.isEnabled = quantityEnabled
            // Plus stays off at the maximum even when enabling, while the minus button follows
            // only the flag here.
            pickerViewHandler.plusButton.isEnabled = quantityEnabled && value != maximumValue
            pickerViewHandler.quantityText.isEnabled = quantityEnabled
        }
    }

    /** 원형 버튼과 픽커의 alpha 및 visibility 상태 초기화 */
    private fun refreshState() {
        // A cancelled animation can leave alpha mid-fade, so both views return to fully opaque.
        circularButton.alpha = 1.0f
        if (pickerInflated) {
            pickerViewHandler.quantityPickerView.alpha = 1.0f
        }

        when (quantityPickerState) {
            QataQuantityPickerState.CIRCULAR_BUTTON, QataQuantityPickerState.CIRCULAR_BUTTON_WITH_COUNT -> showCircularButtonLayout()
            QataQuantityPickerState.QUANTITY_PICKER -> showQuantityPickerLayout()
        }

        setPickerEnabled(true)
    }

    /** 원형 버튼을 표시 */
    private fun showCircularButtonLayout() {
        val params = container.layoutParams
        // Fixed pixel width for the round button; reassigning the params makes the container lay
        // out again.
        params.width = buttonWidth
        container.layoutParams = params
        container.setBackgroundColor(context.getColorSafely(R.color.rds_transparent))

        updateSelection()

        // Hiding the picker goes through pickerViewHandler, so this method inflates the picker if
        // needed.
        pickerViewHandler.quantityPickerView.setGone()
        circularButton.setVisible()
    }

    /** 수량선택기(+,-,정보)에서 원형버튼으로 전환 */
    private fun animateToCircularButton() {
        // Timeline with the default 100 ms step: the picker fades out from 0 to 100 ms, then the
        // width shrinks and the round button fades in from 100 to 200 ms.
        val widthAnim = ValueAnimator.ofInt(container.measuredWidth, buttonWidth)
        widthAnim.addUpdateListener {
            updateContainerWidthCollapsing(it)
        }
        widthAnim.duration = animationDurationPerStep
        widthAnim.startDelay = animationDurationPerStep

        // ObjectAnimator resolves the alpha property name to the view's alpha setter.
        val alphaPickerAnim = ObjectAnimator.ofFloat(pickerViewHandler.quantityPickerView, "alpha", 1f, 0f)
        alphaPickerAnim.duration = animationDurationPerStep
        val alphaCircularAnim = ObjectAnimator.ofFloat(circularButton, "alpha", 0f, 1f)
        alphaCircularAnim.duration = animationDurationPerStep
        alphaCircularAnim.startDelay = animationDurationPerStep

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(widthAnim, alphaCircularAnim, alphaPickerAnim)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // Do nothing
            }

            // On cancel the views keep their current alpha and visibility; only cancelAnimation's
            // refreshState restores them.
            override fun onAnimationCancel(animation: Animator) {
                this@RdsQatcQuantityPicker.animatorSet = null

                setPickerEnabled(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                this@RdsQatcQuantityPicker.animatorSet = null
                // The picker alpha is reset after hiding it, so the next expand starts from a
                // known value.
                container.setBackgroundColor(context.getColorSafely(R.color.rds_transparent))
                circularButton.setVisible()
                pickerViewHandler.quantityPickerView.setGone()
                pickerViewHandler.quantityPickerView.alpha = 1.0f

                setPickerEnabled(true)
            }

            override fun onAnimationStart(animation: Animator) {
                // The round button becomes visible at alpha 0 so its fade-in starts from
                // transparent, and the picker stays disabled while the animation runs.
                circularButton.setVisible()
                circularButton.alpha = 0.0f

                updateSelection()
                setPickerEnabled(false)
            }
        })
        this.animatorSet = animatorSet

        this.animatorSet?.start()
    }

    /** 컨테이너 너비 업데이트 (축소 애니메이션 콜백) */
    private fun updateContainerWidthCollapsing(it: ValueAnimator) {
        val params = container.layoutParams
        // The animator was built with ofInt, so the animated value is an Int pixel width.
        params.width = it.animatedValue as Int
        container.layoutParams = params
    }

    /** 원형 버튼에서 수량 선택기 +- 버튼으로 전환 포맷 표시 */
    private fun showQuantityPickerLayout() {
        val params = container.layoutParams
        // The picker layout fills the width given by this view.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        container.layoutParams = params
        container.setBackgroundResource(R.drawable.bg_rds_qatc_quantity_picker)

        circularButton.setGone()
        pickerViewHandler.quantityPickerView.setVisible()
    }

    /** 수량 선택기 버튼 선택화 */
    fun updateSelection() {
        // Selection drives the selected background state, including the icon background set by
        // applyQatcIconBackground.
        circularButton.isSelected = value != 0
    }

    /** 원형 버튼 선택기에서 수량선택기(+,-,정보)로 전환 */
    private fun animateToQuantityPicker() {
        // Expands from the container's current measured width to this view's measured width, both
        // read when the animation is built.
        val widthAnim = ValueAnimator.ofInt(container.measuredWidth, measuredWidth)
        widthAnim.addUpdateListener {
            updateContainerWidthExpanding(it)
        }
        widthAnim.duration = animationDurationPerStep

        // With a 100 ms step, the width grows and the round button fades out from 0 to 100 ms, and
        // the picker fades in from 100 to 200 ms.
        val alphaPickerAnim = ObjectAnimator.ofFloat(pickerViewHandler.quantityPickerView, "alpha", 0f, 1f)
        alphaPickerAnim.duration = animationDurationPerStep
        alphaPickerAnim.startDelay = animationDurationPerStep
        val alphaCircularAnim = ObjectAnimator.ofFloat(circularButton, "alpha", 1f, 0f)
        alphaCircularAnim.duration = animationDurationPerStep

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(widthAnim, alphaCircularAnim, alphaPickerAnim)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // Do nothing
            }

            override fun onAnimationCancel(animation: Animator) {
                this@RdsQatcQuantityPicker.animatorSet = null

                setPickerEnabled(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                this@RdsQatcQuantityPicker.animatorSet = null
                pickerViewHandler.quantityPickerView.setVisible()
                circularButton.setGone()
                // Restores the round button's alpha after hiding it, so a later collapse starts
                // from a known value.
                circularButton.alpha = 1.0f

                setPickerEnabled(true)
            }

            override fun onAnimationStart(animation: Animator) {
                pickerViewHandler.quantityPickerView.setVisible()
                // The picker appears at alpha 0 with its background before any frame runs, and
                // stays disabled until end or cancel.
                pickerViewHandler.quantityPickerView.alpha = 0.0f
                container.setBackgroundResource(R.drawable.bg_rds_qatc_quantity_picker)

                setPickerEnabled(false)
            }
        })

        this.animatorSet = animatorSet

        this.animatorSet?.start()
    }

    /** 컨테이너 너비 업데이트 (확장 애니메이션 콜백) */
    private fun updateContainerWidthExpanding(it: ValueAnimator) {
        val params = container.layoutParams
        params.width = it.animatedValue as Int
        container.layoutParams = params
    }

    /**
     * QATC 아이콘을 원형 버튼 선택기 배경으로 설정.
     * 선택 상태와 기본 상태에 따라 다른 Drawable을 적용한다.
     */
    private fun applyQatcIconBackground(icon: Bitmap?) {
        // A null bitmap leaves the existing background in place.
        if (icon != null) {
            val newButtonBackground = StateListDrawable()
            // StateListDrawable picks the first matching entry, so the selected state is added
            // before the empty state set, which matches every state.
            newButtonBackground.addState(
                intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, R.drawable.bg_rds_circular_button_selected))
            newButtonBackground.addState(IntArray(0), BitmapDrawable(context.resources, icon))
            circularButton.background = newButtonBackground
        }
    }

    /**
     * Holds the what code used both to post and to remove the collapse message.
     */
    companion object {
        /** 자동 축소 핸들러 메시지 타입 */
        private const val MSG_WHAT_COLLAPSE = 0
    }
}
