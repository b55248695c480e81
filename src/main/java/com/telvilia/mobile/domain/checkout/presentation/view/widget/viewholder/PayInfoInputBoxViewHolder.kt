/*
 * Binds a checkout pay-info input box for entering a points amount into a list row, and turns user
 * actions into checkout update events. bind stores the model in checkoutBox, and the click and
 * focus listeners set up once in init read it later, so they do nothing until bind has run. The
 * use-all button and leaving the input field each post a CheckoutUpdateParamVO on the
 * activity-keyed LiveDataBus channel, but only when the remain text is non-empty. bind also fills
 * the texts, toggles the button and right icon, shows the tooltip once per model, and sets margins
 * from the model.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoInputBox
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.TooltipVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.abs

class PayInfoInputBoxViewHolder(itemView: View) : PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_INPUT_BOX") {
    /**
     * Each view is looked up once, on first access, through the private View extensions below.
     * init touches allUseButton and inputView, so those two are resolved during construction.
     */
    private val containerView by lazy { itemView.findContainerView() }
    private val titleView by lazy { itemView.findTitleView() }
    private val typeValueView by lazy { itemView.findTypeValueView() }
    private val allUseButton by lazy { itemView.findAllUseButton() }
    private val currencyView by lazy { itemView.findCurrencyView () }
    private val inputView by lazy { itemView.findInputView() }
    private val remainView by lazy { itemView.findRemainView() }
    private val tooltipView by lazy { itemView.findTooltipView() }
    private val rightIconView by lazy { itemView.findRightIconView() }

    /**
     * This is the model from the latest bind, and listeners return early while it is null. Because
     * the holder is reused for other items, the listeners always act on the most recently bound
     * item.
     */
    private var checkoutBox: CheckoutPayinfoInputBox? = null

    init {
        ClickHookDispatcher.setOnClickListener(allUseButton) {
            val data = checkoutBox ?: return@setOnClickListener
            // An empty remain text counts as nothing to spend, so the tap neither posts an event
            // nor logs.
            if (CheckoutUtils.getSpannedText(data.remainInfo, false).isNullOrEmpty()) {
                return@setOnClickListener
            }

            val checkoutLandingModel = CheckoutUpdateParamVO()
            checkoutLandingModel.type = "useAllPoint"
            // The event channel is keyed by the hash code of the activity, so only observers tied
            // to the same activity receive the update.
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).setCheckoutLandingUpdateData().postValue(checkoutLandingModel)
            // Logging runs after the post, and only when the button model carries logging info.
            data.commonBtn?.clickableInfo?.logging?.let { CheckoutUtils.logEventModel(it) }
        }

        inputView.setOnFocusChangeListener { _, hasFocus ->
            val data = checkoutBox ?: return@setOnFocusChangeListener
            // Losing focus ends an edit, so this is where a partial amount is sent. Gaining focus
            // only strips the commas from the text.
            if (!hasFocus) {
                if (!CheckoutUtils.getSpannedText(data.remainInfo, false).isNullOrEmpty()) {
                    val form = HashMap<String, Any>()
                    // The typed text goes through extractDigits and then toInteger. A null result
                    // becomes 0, and abs keeps the sent amount non-negative.
                    form["usePoints"] = abs(NumberUtil.toInteger(NumberUtil.extractDigits(inputView.text.toString())) ?: 0)

                    val checkoutLandingModel = CheckoutUpdateParamVO()
                    checkoutLandingModel.type = "usePartialPoint"
                    checkoutLandingModel.data = form

                    LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)).setCheckoutLandingUpdateData().postValue(checkoutLandingModel)
                }
                // An emptied field is shown as "0" again. This also happens when the remain text
                // is empty and no event was sent.
                if (inputView.text.isNullOrEmpty()) {
                    inputView.setText("0")
                }
            } else {
                // Remove the commas while the value is being edited
                inputView.setText(inputView.text?.replace(Regex(","), ""))
            }
        }

        // TYPE_CLASS_NUMBER without the signed flag brings up a digits keyboard that offers no
        // minus sign.
        inputView.inputType = InputType.TYPE_CLASS_NUMBER
    }

    private fun View.findTypeValueView(): TextView = findViewById(R.id.type_value)
    private fun View.findInputView(): EditText = findViewById(R.id.coupay_input)
    private fun View.findRemainView(): TextView = findViewById(R.id.coupayremain_price)
    private fun View.findRightIconView(): ImageView = findViewById(R.id.iv_right_icon_button)
    private fun View.findTitleView(): TextView = findViewById(R.id.coupanpay_title)
    private fun View.findTooltipView(): TooltipV2 = findViewById(R.id.tooltipView)
    private fun View.findAllUseButton(): TextView = findViewById(R.id.alluse_btn)
    private fun View.findContainerView(): ViewGroup = findViewById(R.id.coupangpay_container)
    private fun View.findCurrencyView(): TextView = findViewById(R.id.currenttype_value)

    /**
     * This must run before any listener does anything. The calls are ordered so that applyMargins
     * comes last, which lets it read currencyView's visibility as the text setters left it.
     */
    fun bind(data: CheckoutPayinfoInputBox) {
        checkoutBox = data

        (containerView as? FlexboxLayout)?.applyDividerGaps(3, 3)

        CheckoutUIUtils.setTextAttributes(titleView, data.titleName)
        CheckoutUIUtils.setTextAttributes(typeValueView, data.inputBoxPre)
        CheckoutUIUtils.setTextAttributes(currencyView, data.currencyUnit)
        CheckoutUIUtils.setTextAttributes(remainView, data.remainInfo)

        val commonBtn = data.commonBtn
        val title = commonBtn?.title
        // The button is hidden when either the button model or its title is missing. When it is
        // shown, only its clickability follows isEnable, and the click listener still checks the
        // remain text.
        if (commonBtn == null || title == null) {
            allUseButton.setGone()
        } else {
            CheckoutUIUtils.setTextAttributes(allUseButton, title)
            allUseButton.setVisible()
            allUseButton.isClickable = commonBtn.isEnable
        }

        CheckoutUIUtils.setTextWithColor(data.inputBox, inputView, false)
        // A disabled field cannot take focus, so the focus listener never sends a partial amount
        // for it.
        inputView.isEnabled = data.isInputBoxEnable

        showTooltip(data.tooltip)

        bindRightIcon(data)
        applyMargins(data)
    }

    /**
     * The model's padding values are treated as dp and converted to pixels for the container's
     * margins. A null value leaves that margin untouched, so on a reused row it keeps the value
     * from an earlier item.
     */
    private fun applyMargins(model: CheckoutPayinfoInputBox) {
        val mlp = containerView.layoutParams as? ViewGroup.MarginLayoutParams
        model.leftPadding?.let {
            mlp?.leftMargin = dpToPixels(it.toInt(), getItemContext())
        }
        model.rightPadding?.let {
            mlp?.rightMargin = dpToPixels(it.toInt(), getItemContext())
        }
        model.topPadding?.let {
            mlp?.topMargin = dpToPixels(it.toInt(), getItemContext())
        }
        model.bottomPadding?.let {
            mlp?.bottomMargin = dpToPixels(it.toInt(), getItemContext())
        }
        
        // Apply margins for native spaces
        if (model.isRemoveNativeSpace) {
            // When removeNativeSpace is true, remove the native right margins
            (remainView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = 0
                remainView.layoutParams = this
            }
            (currencyView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = 0
                currencyView.layoutParams = this
            }
            // The input loses its right margin only when the currency label is hidden. When the
            // currency is visible, the input keeps whatever right margin it already had.
            if (currencyView.visibility == View.GONE) {
                (inputView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    rightMargin = 0
                    inputView.layoutParams = this
                }
            }
        } else {
            // Apply default margins when removeNativeSpace is false
            val nativeSpaceRightItemsRightMargin = resolveDimension(R.dimen.checkout_coupay_input_right_items_right_margin, 8)
            val nativeSpaceMarginBetweenItems = resolveDimension(R.dimen.checkout_coupay_input_margin_between_items, 8)

            (remainView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = nativeSpaceRightItemsRightMargin
                remainView.layoutParams = this
            }

            (currencyView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = nativeSpaceRightItemsRightMargin
                currencyView.layoutParams = this
            }

            (inputView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = nativeSpaceMarginBetweenItems
                inputView.layoutParams = this
            }
        }
    }

    /**
     * The click listener is set again on every bind and captures this model, so a tap posts this
     * item's businessAlert to the popup channel.
     */
    private fun bindRightIcon(model: CheckoutPayinfoInputBox) {
        val icon = model.icon
        if (icon != null) {
            rightIconView.setVisible()
            CheckoutUIUtils.setImage(rightIconView, icon)
            ClickHookDispatcher.setOnClickListener(rightIconView) {
                LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                    .showPopupDialog().postValue(model.businessAlert)
            }
        } else {
            rightIconView.setGone()
        }
    }

    /**
     * A null tooltip hides the view. An unknown pointer direction falls back to TOP, and an
     * unknown size falls back to MEDIUM.
     */
    fun showTooltip(tooltipVO: TooltipVO?) {
        tooltipVO?.let {
            tooltipView.apply {
                text = SpannedUtil.buildSpannableList(context, it.text) ?: ""
                arrowPosition = when (it.pointerDirection) {
                    "TOP" -> TooltipV2.ArrowPosition.TOP
                    "BOTTOM" -> TooltipV2.ArrowPosition.BOTTOM
                    "LEFT" -> TooltipV2.ArrowPosition.LEFT
                    "RIGHT" -> TooltipV2.ArrowPosition.RIGHT
                    else -> TooltipV2.ArrowPosition.TOP
                }
                style = when (it.rdsComponent?.size) {
                    "SMALL" -> TooltipV2.Style.SMALL
                    "MEDIUM" -> TooltipV2.Style.MEDIUM
                    else -> TooltipV2.Style.MEDIUM
                }
                // A tap on the end icon only hides the view. The model flag stays true, so later
                // binds of that model do not show the tooltip again.
                setEndIconTouchListener { _ -> hideTooltip() }
                // isTooltipShown lives on the model, so show() is called at most once per model
                // object. Rebinding the same model updates the text and style but leaves the
                // visibility as it was.
                if (!it.isTooltipShown) {
                    visibility = View.VISIBLE
                    show()
                    it.isTooltipShown = true
                }
            }
        } ?: run { tooltipView.visibility = View.GONE }
    }

    /**
     * This sets the visibility only and does not call a hide method on TooltipV2.
     */
    private fun TooltipV2.hideTooltip() {
        visibility = View.GONE
    }
}
