/*
 * Renders one checkout pay-info row where the user types how many points to use, then reports that
 * amount to the checkout screen. bindData stores the DTO, fills the labels and messages, resets
 * the field to the DTO's display text and applies the enabled or disabled styling. The focus
 * listener drives editing: gaining focus swaps the display text for a digits-only value (or "0")
 * and raises the keyboard. Losing focus posts a usePartialPoint update, or restores the display
 * text if nothing was typed. Tapping the container only requests focus, which starts that cycle.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoInputBoxV2
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class PayInfoInputBoxV3ViewHolder(itemView: View) : PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_INPUT_BOX_V2") {
    /**
     * Views are looked up on first access; init touches inputBox and inputBoxContainer, so those
     * two are resolved at construction.
     */
    private val inputBox: EditText by lazy { findInputBox(itemView) }
    private val titleView: TextView by lazy { findTitle(itemView) }
    private val currencyView: TextView by lazy { findCurrency(itemView) }
    private val maxAutoEnabledView: TextView by lazy { findMaxAutoEnabled(itemView) }
    private val remainCashView: TextView by lazy { findRemainCash(itemView) }
    private val secondRowView: View by lazy { findSecondRow(itemView) }
    private val inputBoxContainer: View by lazy { findInputBoxContainer(itemView) }
    private val minusPrefixView: TextView by lazy { findMinusPrefix(itemView) }
    private val disabledMessageView: TextView by lazy { findDisabledMessage(itemView) }
    private val disabledTextColor = RdsColor.BLUEGRAY_400.colorHexString
    private val enabledTextColor = RdsColor.BLUEGRAY_900.colorHexString
    /**
     * Last bound DTO; updateInputText(null) reads its inputBoxV2 to redraw the display text after
     * editing ends.
     */
    private var inputBoxData: CheckoutPayinfoInputBoxV2? = null

    private fun findInputBox(V: View): EditText = V.findViewById(R.id.input_box)
    private fun findTitle(V: View): TextView = V.findViewById(R.id.title)
    private fun findCurrency(V: View): TextView = V.findViewById(R.id.currency)
    private fun findMaxAutoEnabled(V: View): TextView = V.findViewById(R.id.max_auto_enabled)
    private fun findRemainCash(V: View): TextView = V.findViewById(R.id.remain_cash)
    private fun findSecondRow(V: View): View = V.findViewById(R.id.second_row)
    private fun findInputBoxContainer(V: View): View = V.findViewById(R.id.input_box_container)
    private fun findMinusPrefix(V: View): TextView = V.findViewById(R.id.minus_prefix)
    private fun findDisabledMessage(V: View): TextView = V.findViewById(R.id.disabled_message)

    init {
        inputBox.setOnFocusChangeListener { view, isFocused -> onInputFocusChanged(view, isFocused) }
        // A numeric keyboard limits typing, but onInputFocusChanged still filters to digits
        // because the display text set by bindData can hold other characters.
        inputBox.inputType = InputType.TYPE_CLASS_NUMBER
        ClickHookDispatcher.setOnClickListener(inputBoxContainer) { onInputBoxClicked(it) }
    }

    fun bindData(inputBoxData: CheckoutPayinfoInputBoxV2) {
        this.inputBoxData = inputBoxData
        // A missing enable flag counts as disabled.
        val isInputBoxEnabled = inputBoxData.inputBoxEnable ?: false
        CheckoutUIUtils.setTextAttributes(titleView, inputBoxData.titleName)
        CheckoutUIUtils.setTextAttributes(currencyView, inputBoxData.currencyUnit)
        CheckoutUIUtils.setTextAttributes(remainCashView, inputBoxData.remainInfo)
        renderRichTextWithFlag(maxAutoEnabledView, inputBoxData.maxAutoEnabled)
        renderRichTextWithFlag(disabledMessageView, inputBoxData.disabledMessage)
        // Passing null always shows the DTO's display text, so a value typed before a rebind is
        // not kept.
        updateInputText(null)
        applyEnabledState(isInputBoxEnabled)

        // The second row shows when either line in it is visible, whatever visibility the earlier
        // setTextAttributes call left on remainCashView.
        val existsNecessaryInfo = !inputBoxData.maxAutoEnabled.isNullOrEmpty()
        setVisible(maxAutoEnabledView, existsNecessaryInfo)
        setVisible(
            secondRowView,
            maxAutoEnabledView.visibility == View.VISIBLE || remainCashView.visibility == View.VISIBLE
        )
    }

    private fun applyEnabledState(isInputBoxEnabled: Boolean) {
        if (isInputBoxEnabled) {
            inputBox.isEnabled = true
            inputBoxContainer.setBackgroundResource(R.drawable.bg_checkout_input_box_v2_outline_blue_300)
            minusPrefixView.setTextColor(WidgetUtil.parseColor(enabledTextColor))
        } else {
            inputBox.isEnabled = false
            inputBoxContainer.setBackgroundResource(R.drawable.bg_checkout_input_box_v3_outline_blue_200_disable)
            minusPrefixView.setTextColor(WidgetUtil.parseColor(disabledTextColor))
        }
    }

    private fun updateInputText(inputText: String?) {
        if (!inputText.isNullOrEmpty()) {
            // Only the focus-gained path passes a non-empty value, already reduced to digits.
            inputBox.setText(inputText!!)
            // 입력창 selection 위치 변경
            inputBox.setSelection(inputText.length)
            // Posting defers the keyboard request to the view's message queue, after the current
            // focus change has been handled.
            inputBox.post {
                showSoftInput()
            }
        } else {
            CheckoutUIUtils.setTextWithColor(inputBoxData?.inputBoxV2, inputBox, false)
            // 텍스트 폭이 70dp를 넘으면 selection을 끝으로 이동
            val viewText = CheckoutUtils.joinTexts(inputBoxData?.inputBoxV2, false)
            val paint = inputBox.paint
            if (viewText.isNotEmpty()) {
                val bounds = Rect()
                paint.getTextBounds(viewText, 0, viewText.length, bounds)
                val width = bounds.width()
                if (width > Dp.convertToPixels(itemView.context, 70)) {
                    inputBox.setSelection(viewText.length)
                }
            }
        }
    }

    private fun showSoftInput() {
        val context = itemView.context
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(inputBox, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun sendUsePartialPoint(point: String?) {
        // Builds a usePartialPoint update whose data is {usePoints: value}, with an empty value
        // sent as "0". It posts the update on the CheckoutBizEvent channel looked up by this
        // activity's hash code, so only that screen's observers receive it.
        val pointValue = if (point.isNullOrEmpty()) "0" else point
        val pointMap = HashMap<String, Any>()
        pointMap["usePoints"] = pointValue
        val checkoutUpdateParamVO = CheckoutUpdateParamVO()
        checkoutUpdateParamVO.type = "usePartialPoint"
        checkoutUpdateParamVO.data = pointMap

        ((LiveDataBus.getInstance().get(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutBizEvent)
                .setCheckoutLandingUpdateData()).postValue(checkoutUpdateParamVO)
    }

    private fun onInputFocusChanged(view: View, isFocused: Boolean) {
        // Keeps digits only; for example "1,500" becomes "1500", and null text stays null.
        val usePoint = inputBox.text?.filter { it.isDigit() }?.toString()
        if (!isFocused) {
            // On blur, a typed amount is sent, and an empty field falls back to the bound display
            // text.
            if (usePoint?.isNotEmpty() ?: false) {
                // usePartialPoint 호출
                sendUsePartialPoint(usePoint)
            } else {
                // 원래 텍스트 표시
                updateInputText(null)
            }
        } else {
            // On focus, an empty field is shown as "0". updateInputText then puts the cursor at
            // the end and shows the keyboard.
            val usePointText = if (usePoint?.isNotEmpty() ?: false) usePoint else "0"
            updateInputText(usePointText)
        }
    }

    private fun onInputBoxClicked(view: View) {
        // Focusing the field triggers onInputFocusChanged with isFocused true.
        inputBox.requestFocus()
    }

}
