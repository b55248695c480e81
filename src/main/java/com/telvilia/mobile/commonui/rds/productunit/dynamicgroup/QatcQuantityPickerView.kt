/*
 * Wraps an RdsQatcQuantityPicker and turns its button events into cart actions for a
 * caller-supplied click listener, with optional logging and state callbacks. bindData stores the
 * data object and listener, resets the picker to its circular button and applies colors.
 * setActions stores the four actions sent on clicks, and updateView syncs value and bounds from a
 * cart object. A circular-button click at zero sets IS_CIRCULAR_BTN_CLICKED on the data object.
 * The next updateView with a positive quantity reads that flag, expands the picker and clears it.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.widget.dynamicview.QatcQuantityPickerVO
import com.telvilia.mobile.commonui.rds.bussiness.RdsQatcQuantityPicker
import com.telvilia.mobile.commonui.rds.bussiness.RdsQatcQuantityPicker.QataQuantityPickerState
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.util.toColorStateList

/**
 * [RdsQatcQuantityPicker] 와 [BaseQuickAddToCartView] 를 붙여놓은 뷰.
 */
class QatcQuantityPickerView @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseQuickAddToCartView(mContext, attrs, defStyleAttr) {
    /**
     * States sent through onQuantityPickerStateListener. EXPANDED comes from a circular click with
     * a positive value or from updateView, and CLICK_DELETE_BTN comes from minus at value 1 or
     * below.
     */
    enum class QuantityPickerState {
        EXPANDED, COLLAPSING, CLICK_DELETE_BTN, DETACHED
    }

    interface OnClickLoggingListener {
        fun onAddToCartClick()
        fun onDecreaseClick()
        fun onIncreaseClick()
        fun onRemoveClick()
    }

    companion object {
        /**
         * Given to the picker as its per-step animation duration in init.
         */
        const val ANIMATION_DURATION_PER_STEP = 200L
        /**
         * Upper cap on picker.maximumValue in updateView, whatever maxQuantity the cart reports.
         */
        const val MAXIMUM_BUY_FOR_PERSON = 99
    }

    /**
     * Set by bindData. It also holds the IS_CIRCULAR_BTN_CLICKED flag shared between the
     * circular-click handler and updateView.
     */
    private var qatcData: QatcQuantityPickerVO? = null
    private var clickListener: com.telvilia.mobile.rds.extension.OnClickListener? = null

    private val picker: RdsQatcQuantityPicker = RdsQatcQuantityPicker(context)

    /**
     * Set by setActions and passed as is to clickListener. A null action is still passed.
     */
    private var addToCartAction: ActionVO<*>? = null
    private var increaseAction: ActionVO<*>? = null
    private var decreaseAction: ActionVO<*>? = null
    private var removeAction: ActionVO<*>? = null

    var onClickLoggingListener: OnClickLoggingListener? = null
    var onQuantityPickerStateListener: ((QuantityPickerState) -> Unit)? = null

    init {
        picker.timeToAutoSwitchToQuantityPicker = 4000 // 4초 유지
        picker.animationDurationPerStep = ANIMATION_DURATION_PER_STEP
        // Full width and wrap height, constrained to all four parent edges so the picker sits
        // centered.
        addView(
                picker, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }
        )

        bindPickerListener()
    }

    private fun bindPickerListener() {
        picker.listener = object : RdsQatcQuantityPicker.QatcQuantityPickerListener {
            override fun onValueChange(qatcQuantityPicker: RdsQatcQuantityPicker, newValue: Int) {
                // Do nothing
            }

            override fun onCircularButtonClick(qatcQuantityPicker: RdsQatcQuantityPicker) {
                // With a quantity already in the cart, the click only expands the picker and
                // reports EXPANDED. No action is sent.
                if (qatcQuantityPicker.value > 0) {
                    qatcQuantityPicker.transitionToState(
                            QataQuantityPickerState.QUANTITY_PICKER,
                            true
                    )
                    onQuantityPickerStateListener?.invoke(QuantityPickerState.EXPANDED)
                } else {
                    // The flag is set before addToCartAction is dispatched, so updateView can
                    // expand the picker once the cart reports a positive quantity.
                    qatcData?.addState(StateKey.IS_CIRCULAR_BTN_CLICKED, true)

                    clickListener?.onClick(picker, addToCartAction)
                    onClickLoggingListener?.onAddToCartClick()
                }
            }

            override fun onQuantityPickerCollapsing(qatcQuantityPicker: RdsQatcQuantityPicker) {
                onQuantityPickerStateListener?.invoke(QuantityPickerState.COLLAPSING)
            }

            override fun onPickerPlusButtonClick(qatcQuantityPicker: RdsQatcQuantityPicker) {
                clickListener?.onClick(picker, increaseAction)
                onClickLoggingListener?.onIncreaseClick()
            }

            override fun onPickerMinusButtonClick(qatcQuantityPicker: RdsQatcQuantityPicker) {
                // At value 1 or below, minus means removal. For example, value 1 reports
                // CLICK_DELETE_BTN and then sends removeAction, while value 3 sends
                // decreaseAction.
                if (qatcQuantityPicker.value <= 1) {
                    onQuantityPickerStateListener?.invoke(QuantityPickerState.CLICK_DELETE_BTN)
                    clickListener?.onClick(picker, removeAction)
                    onClickLoggingListener?.onRemoveClick()
                } else {
                    clickListener?.onClick(picker, decreaseAction)
                    onClickLoggingListener?.onDecreaseClick()
                }
            }
        }
    }

    override fun updateView(vo: ListAddToCartVO?, animated: Boolean, forceUpdate: Boolean) {
        // A null cart object shows an empty circular button with value 0 and skips all bound and
        // flag handling.
        vo ?: run {
            picker.value = 0
            picker.quantityPickerState = QataQuantityPickerState.CIRCULAR_BUTTON
            return
        }

        val curQuantity = vo.currentQuantity
        // For example, maxQuantity 150 gives a maximum of 99, and maxQuantity 5 gives 5.
        picker.maximumValue = vo.maxQuantity.coerceAtMost(MAXIMUM_BUY_FOR_PERSON)
        // Comes from the bound data's picker config, or 0 when no data or config is bound.
        picker.minimumValue = qatcData?.quantityPicker?.minValue ?: 0
        if (picker.value != curQuantity) {
            // Clamped to the maximum, so a current quantity of 120 with a maximum of 99 shows 99.
            picker.value = curQuantity.coerceAtMost(picker.maximumValue)
        }
        // The plus button is only dimmed to 0.2 alpha at the maximum; this code does not disable
        // it.
        picker.plusButtonAlpha = if (picker.value >= picker.maximumValue) 0.2f else 1f

        val isClickedCircularButton = (qatcData?.getState(StateKey.IS_CIRCULAR_BTN_CLICKED) as Boolean?)
                ?: false
        // The picker expands only after a circular-button tap once the cart holds at least one
        // item. Otherwise the flag stays set for a later update.
        if (!isClickedCircularButton || curQuantity <= 0) {
            return
        }

        picker.transitionToState(QataQuantityPickerState.QUANTITY_PICKER, true)
        onQuantityPickerStateListener?.invoke(QuantityPickerState.EXPANDED)
        // Cleared so later updates don't expand the picker again.
        qatcData?.addState(StateKey.IS_CIRCULAR_BTN_CLICKED, false)
    }

    fun bindData(
            data: QatcQuantityPickerVO,
            clickListener: com.telvilia.mobile.rds.extension.OnClickListener?,
    ) {
        qatcData = data
        this.clickListener = clickListener

        // Each bind puts the picker back on the circular button, whatever state it was in before.
        picker.reset()
        picker.quantityPickerState = QataQuantityPickerState.CIRCULAR_BUTTON

        picker.setQatcIcon(data.qatcIcon)
        // Colors are applied only when the data has a quantity picker config. Otherwise the
        // earlier tint colors stay.
        data.quantityPicker?.let {
            picker.quantityPickerTintColor =
                    WidgetUtil.parseColor(it.backgroundColor).toColorStateList
            picker.imageTintColor =
                    WidgetUtil.parseColor(it.imageTintColor).toColorStateList
            picker.quantityTextColor = WidgetUtil.parseColor(it.textColor).toColorStateList
        }
    }

    fun setActions(
            addToCartAction: ActionVO<*>?,
            increaseAction: ActionVO<*>?,
            decreaseAction: ActionVO<*>?,
            removeAction: ActionVO<*>?,
    ) {
        this.addToCartAction = addToCartAction
        this.increaseAction = increaseAction
        this.decreaseAction = decreaseAction
        this.removeAction = removeAction
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        picker.reset()
        // Only a picker still in QUANTITY_PICKER after reset reports DETACHED and switches,
        // without animation, to the counted circular button.
        if (picker.quantityPickerState == QataQuantityPickerState.QUANTITY_PICKER) {
            onQuantityPickerStateListener?.invoke(QuantityPickerState.DETACHED)
            picker.transitionToState(QataQuantityPickerState.CIRCULAR_BUTTON_WITH_COUNT, false)
        }
    }
}
