/*
 * Binds one checkout row for entering a payment amount. The row shows a title, the currency, the
 * remaining-balance text, a use-all control, an editable amount, a tooltip and an optional right
 * icon. bindData stores the row data in inputBoxData. The click and focus handlers wired once in
 * init read that field when they fire, so they do nothing until bindData has run. User actions
 * become CheckoutUpdateParamVO requests of type "useAllPoint" or "usePartialPoint", posted to this
 * activity's CheckoutBizEvent landing-update stream in LiveDataBus, while the right icon posts to
 * a popup stream instead.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoInputBoxV3
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.TooltipVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.gnbbar.utils.DisplayUtil
import java.util.HashMap
import kotlin.math.abs

/**
 * 결제수단입력
 */
class PayInfoInputBoxViewHolderV3 constructor(itemView: View) :
        PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_INPUT_BOX_V3") {
    /**
     * Views are looked up lazily on first access, but init touches allUseTextBtn and inputBox, so
     * those two are resolved during construction.
     */
    private val container: LinearLayout by lazy { itemView.findViewById(R.id.coupangpay_container) }
    private val leftLayout: RelativeLayout by lazy { itemView.findViewById(R.id.lyt_left) }
    private val rightLayout: ConstraintLayout by lazy { itemView.findViewById(R.id.lyt_right) }
    private val titleView: TextView by lazy { itemView.findViewById(R.id.coupanpay_title) }
    private val typeValueView: TextView by lazy { itemView.findViewById(R.id.type_value) }
    private val allUseTextBtn: TextView by lazy { itemView.findViewById(R.id.alluse_btn) }
    private val currencyTypeView: TextView by lazy { itemView.findViewById(R.id.currenttype_value) }
    private val inputBox: EditText by lazy { itemView.findViewById(R.id.coupay_input) }
    private val remainPriceView: TextView by lazy { itemView.findViewById(R.id.coupayremain_price) }
    private val tooltip: TooltipV2 by lazy { itemView.findViewById(R.id.tooltipView) }
    private val rightIcon: ImageView by lazy { itemView.findViewById(R.id.iv_right_icon_button) }
    private val allUseButton: ButtonComponentView by lazy { itemView.findViewById(R.id.all_use_button) }

    /**
     * The most recently bound data; it stays null until the first bindData, and the focus and
     * use-all handlers return early while it is null.
     */
    private var inputBoxData: CheckoutPayInfoInputBoxV3? = null

    /**
     * Only hides the view and leaves isTooltipShown as it is, so a later bind of the same
     * TooltipVO will not show the tooltip again.
     */
    private fun hideTooltip(tooltip: TooltipV2, v: View) {
        tooltip.visibility = View.GONE
    }

    private fun onAllUseClicked(viewHolder: PayInfoInputBoxViewHolderV3, itemView: View, v: View) {
        // Reads the data at click time, so the single listener registered in init always acts on
        // the latest bind.
        val data = viewHolder.inputBoxData ?: return

        //  전체결제 값이 없으면 전액 사용 불가능
        if (CheckoutUtils.joinTexts(data.remainInfo, false).isNullOrEmpty()) {
            return
        }

        // Posts a request that carries only its type and no amount.
        val param = CheckoutUpdateParamVO()
        param.type = "useAllPoint"
        // The stream is keyed by the activity hash code, so only observers registered for the same
        // activity receive the request.
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).setCheckoutLandingUpdateData().postValue(param)

        // Logging runs after the post, and only when commonBtn carries logging info.
        data.commonBtn?.clickableInfo?.logging?.let { CheckoutUtils.logEventModel(it) }
    }

    /**
     * Losing focus submits the typed amount, while gaining focus strips commas from the text so
     * the user edits plain digits.
     */
    private fun onInputFocusChanged(viewHolder: PayInfoInputBoxViewHolderV3, itemView: View, v: View, hasFocus: Boolean) {
        val data = viewHolder.inputBoxData ?: return

        if (!hasFocus) {
            // 전액결제 값이 있으면 텍스트를 직접 입력한 경우 사용하고자 하는 값을 보냄
            if (!CheckoutUtils.joinTexts(data.remainInfo, false).isNullOrEmpty()) {
                // This local map shadows the outer data; the outer data is only used for the
                // remainInfo check above.
                val data = HashMap<String, Any>()
                // The amount falls back to 0 when parsing returns null, and abs keeps it
                // non-negative; for example, text that parses to 1500 gives usePoints = 1500.
                data["usePoints"] = abs((NumberUtil.parseIntOrNull(NumberUtil.digitsOnly(viewHolder.inputBox.text.toString()))?: 0))

                val param = CheckoutUpdateParamVO().apply {
                    type = "usePartialPoint"
                    this.data = data
                }
                // Posts on every focus loss while remainInfo is non-empty, even when the value has
                // not changed.
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).setCheckoutLandingUpdateData().postValue(param)
            }

            // 빈 문자열일 경우 '0' 으로 변경한다
            if (viewHolder.inputBox.text.isNullOrEmpty()) {
                // Runs after the post, which already sent 0 for empty text through the fallback
                // above, so the box and the request agree.
                viewHolder.inputBox.setText("0")
            }
        } else {
            // Check texts has comma. if found, just remove it
            viewHolder.inputBox.setText(viewHolder.inputBox.text?.replace(",".toRegex(), ""))
        }
    }

    /**
     * Listeners are registered once per holder, not per bind, and look up inputBoxData when they
     * fire.
     */
    init {
        ClickHookDispatcher.setOnClickListener(allUseTextBtn) { onAllUseClicked(this, itemView, it) }
        inputBox.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onInputFocusChanged(this, itemView, v, hasFocus) }
        // The numeric keyboard limits typed input to digits, so commas can only come from bound
        // text, which the focus-gain branch strips.
        inputBox.inputType = InputType.TYPE_CLASS_NUMBER
    }

    /**
     * Handles the outlined button as a toggle: when isUseAll is set it requests the full amount,
     * otherwise it requests a partial use of "0" (sent as a String). Returning true reports the
     * action as handled.
     */
    private fun onAllUseButtonAction(
        v: CheckoutPayInfoInputBoxV3,
        viewHolder: PayInfoInputBoxViewHolderV3,
        itemView: View,
        action: ActionVO
    ): Boolean {
        val param = CheckoutUpdateParamVO()
        if (v.isUseAll) {
            param.type = "useAllPoint"
        } else {
            val data = HashMap<String, Any>()
            param.type = "usePartialPoint"
            data["usePoints"] = "0"
            param.data = data
        }

        // Uses the holder's itemView context, because the itemView argument here receives the
        // action view passed in by ButtonUtil.
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context)).setCheckoutLandingUpdateData().postValue(param)

        v.commonBtn?.clickableInfo?.logging?.let { CheckoutUtils.logEventModel(it) }

        return true
    }

    /**
     * Re-registers the click listener on every bind so it captures the current data, and hides the
     * icon when the data has no icon.
     */
    private fun bindRightIcon(v: CheckoutPayInfoInputBoxV3) {
        v.icon?.let {
            setVisible(rightIcon)
            CheckoutUIUtils.setImage(rightIcon, v.icon)
            ClickHookDispatcher.setOnClickListener(rightIcon) {
                onRightIconClicked(this, v, it)
            }
        } ?: run { setGone(rightIcon) }
    }

    private fun onRightIconClicked(viewHolder: PayInfoInputBoxViewHolderV3, data: CheckoutPayInfoInputBoxV3, v: View) {
        // Posts the data's businessAlert to this activity's popup-dialog stream in
        // CheckoutExtBizEvent.
        LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context)).showPopupDialog().postValue(data.businessAlert)
    }

    /**
     * Fills every part of the row from data, and must run before any handler can act, because it
     * sets inputBoxData.
     */
    fun bindData(data: CheckoutPayInfoInputBoxV3) {
        inputBoxData = data

        // 타이틀 설정
        CheckoutUIUtils.setTextAttributes(titleView, data.titleName)

        // 타입 설정
        CheckoutUIUtils.setTextAttributes(typeValueView, data.inputBoxPre)

        // 통화 타입
        CheckoutUIUtils.setTextAttributes(currencyTypeView, data.currencyUnit)

        // 남은 금액 표시(텍스트 -전액결제, or 보유 잔액)
        CheckoutUIUtils.setTextAttributes(remainPriceView, data.remainInfo)

        // template style margin
        data.templateStyle?.let { style ->
            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
                params.topMargin = 0
                params.bottomMargin = 0
                params.leftMargin = 0
                params.rightMargin = 0

                // Margins are first reset to 0, so sides missing from this style do not keep
                // values from an earlier bind. Each side that is present is converted from dp to
                // pixels; for example, top 12 gives 12dp and a null bottom stays 0.
                val margin = style.margin
                margin?.top?.apply {
                    params.topMargin = this.toInt().dpToPixels(itemContext)
                }
                margin?.bottom?.apply {
                    params.bottomMargin = this.toInt().dpToPixels(itemContext)
                }
                margin?.left?.apply {
                    params.leftMargin = this.toInt().dpToPixels(itemContext)
                }
                margin?.right?.apply {
                    params.rightMargin = this.toInt().dpToPixels(itemContext)
                }
                // Assigning layoutParams back makes the container pick up the changed margins.
                container.layoutParams = params
            }
        }

        // Precedence: a non-empty fullUsePointButtonText selects the component button, then a
        // commonBtn with a title selects the text button, and otherwise both are hidden.
        if (!data.fullUsePointButtonText.isNullOrEmpty()) {
            setGone(allUseTextBtn)
            setVisible(allUseButton)
            // The label follows isUseAll, which matches the request that onAllUseButtonAction
            // sends for the same flag.
            val buttonInfo = ButtonVO(
                component = ComponentVO(
                    size = "MEDIUM",
                    theme = "BLUEGRAY"
                ),
                style = "OUTLINED",
                label = if(data.isUseAll) data.fullUsePointButtonText else data.notUsePointButtonText
            )
            ButtonUtil.applyButtonConfig(
                buttonView = allUseButton,
                buttonVO = buttonInfo,
                onButtonAction = { actionView, action ->
                    onAllUseButtonAction(data, this, actionView, action)
                }
            )
        } else if (data.commonBtn != null && data.commonBtn?.title != null) {
            CheckoutUIUtils.setTextAttributes(allUseTextBtn, data.commonBtn?.title)
            setVisible(allUseTextBtn)
            // A null isEnable counts as not clickable.
            allUseTextBtn.isClickable = (data.commonBtn?.isEnable == true)
            setGone(allUseButton)
        } else {
            setGone(allUseTextBtn)
            setGone(allUseButton)
        }

        // 입력값 설정
        CheckoutUIUtils.setTextWithColor(data.inputBox, inputBox, false)
        inputBox.isEnabled = data.isInputBoxEnable

        // 툴팁 표시
        showTooltip(data.tooltip)

        // 우측 아이콘 표시
        bindRightIcon(data)

        // Above font scale 1 the left and right parts stack vertically so the larger text fits.
        if (DeviceInfoUtil.getFontScale(itemView.context) > 1f) {
            container.orientation = LinearLayout.VERTICAL

            rightLayout.layoutParams.also {
                // The cast requires rightLayout's parent to be a LinearLayout; the 8dp top margin
                // separates it from the left part once they are stacked.
                val params = it as LinearLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.topMargin = DisplayUtil.dpToPx(itemView.context, 8f)
            }

            allUseTextBtn.layoutParams.also {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * A null tooltipInfo hides the tooltip. Otherwise an unknown pointerDirection falls back to
     * TOP, and any size other than SMALL uses MEDIUM.
     */
    fun showTooltip(tooltipInfo: TooltipVO?) {
        if (tooltipInfo == null) {
            tooltip.visibility = View.GONE
        } else {
            tooltip.apply {
                text = itemView.context.let {
                    // A null spannable result shows empty text.
                    SpannedUtil.buildSpannableList(it, tooltipInfo.text) ?: ""
                }
                this.arrowPosition = when (tooltipInfo.pointerDirection) {
                    "TOP" -> TooltipV2.ArrowPosition.TOP
                    "LEFT" -> TooltipV2.ArrowPosition.LEFT
                    "RIGHT" -> TooltipV2.ArrowPosition.RIGHT
                    "BOTTOM" -> TooltipV2.ArrowPosition.BOTTOM
                    else -> TooltipV2.ArrowPosition.TOP
                }

                this.style = when (tooltipInfo.rdsComponent?.size) {
                    "SMALL" -> TooltipV2.Style.SMALL
                    "MEDIUM" -> TooltipV2.Style.MEDIUM
                    else -> TooltipV2.Style.MEDIUM
                }
                endIconTouchListener = { view ->
                    hideTooltip(this, view)
                }

                // show tooltip if it' haven't shown yet
                if (!tooltipInfo.isTooltipShown) {
                    visibility = View.VISIBLE
                    show()
                    // The shown flag is stored on the TooltipVO itself, so rebinding the same data
                    // does not show it again; in that case this method leaves the view's
                    // visibility unchanged.
                    tooltipInfo.isTooltipShown = true
                }
            }
        }
    }
}
