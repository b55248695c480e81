/*
 * Binds a points-entry row: title, prefix, currency unit, remaining-amount text, a use-all button
 * and a numeric EditText. The listeners are installed once in init and read whatever model bind
 * stored last, so they do nothing until bind has run. A use-all click, or focus leaving the input,
 * posts a CheckoutUpdateParamVO of type useAllPoint or usePartialPoint. It goes to the
 * CheckoutBizEvent that LiveDataBus returns for this activity's hash code, and only when
 * remainInfo joins into non-empty text. bind also turns optional padding values into item margins.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoInputBox
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.foundation.util.view.holderToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RluxPayInfoInputBoxViewHolder(view: View) : PayInfoSubItemViewHolder(view, "CHECKOUT_PAYINFO_INPUT_BOX"),
    ThemeableView {

    /**
     * These views are resolved lazily, but init touches allUseButton and coupayInput, so those two
     * resolve during construction.
     */
    private val titleView: TextView by lazy { view.findViewById<TextView>(R.id.coupanpay_title) }
    private val typeValueView: TextView by lazy { view.findViewById<TextView>(R.id.type_value) }
    private val allUseButton: TextView by lazy { view.findViewById<TextView>(R.id.alluse_btn) }
    private val currentTypeValue: TextView by lazy { view.findViewById<TextView>(R.id.currenttype_value) }
    private val coupayInput: EditText by lazy { view.findViewById<EditText>(R.id.coupay_input) }
    private val coupayRemainPrice: TextView by lazy { view.findViewById<TextView>(R.id.coupayremain_price) }

    /**
     * The last bound model. It stays null before the first bind, and both listeners check it
     * before doing anything.
     */
    private var data: CheckoutPayinfoInputBox? = null

    init {
        ClickHookDispatcher.setOnClickListener(allUseButton) {
            data?.let { inputBox ->
                val remainInfoText = CheckoutUtils.joinTexts(inputBox.remainInfo, false)
                // Empty remainInfo text suppresses both the update event and the button's click
                // logging, which is sent only after the event is posted.
                if (!remainInfoText.isNullOrEmpty()) {
                    val eventData = CheckoutUpdateParamVO().also {
                        it.type = "useAllPoint"
                    }
                    (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context)) as CheckoutBizEvent)
                        .setCheckoutLandingUpdateData().postValue(eventData)
                    inputBox.commonBtn?.clickableInfo?.logging?.let { logEventModel ->
                        CheckoutUtils.logEventModel(logEventModel)
                    }
                }
            }
        }
        // Losing focus submits the typed amount; gaining focus strips formatting so the user edits
        // plain digits.
        coupayInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            data?.let { inputBox ->
                if (!hasFocus) {
                    val remainInfoText = CheckoutUtils.joinTexts(inputBox.remainInfo, false)
                    if (!remainInfoText.isNullOrEmpty()) {
                        // A blank field is sent as "0". For example, if the user clears the field
                        // and leaves it, usePoints is "0".
                        val usePoints = coupayInput.text?.toString().orEmpty().ifEmpty { "0" }
                        val paramData = hashMapOf<String, Any>("usePoints" to usePoints)
                        val eventData = CheckoutUpdateParamVO().also {
                            it.type = "usePartialPoint"
                            it.data = paramData
                        }
                        (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context)) as CheckoutBizEvent)
                            .setCheckoutLandingUpdateData().postValue(eventData)
                    }
                    // This refill happens after the event is posted, and it also runs when
                    // remainInfo is empty, so the field never stays blank after losing focus.
                    if (coupayInput.text.isNullOrEmpty()) {
                        coupayInput.setText("0")
                    }
                } else {
                    // All commas are removed, so "1,200" becomes "1200" while the field has focus.
                    coupayInput.setText(coupayInput.text?.toString()?.replace(",".toRegex(), ""))
                }
            }
        }
        // This limits the keyboard to the number class.
        coupayInput.inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun bind(data: CheckoutPayinfoInputBox) {
        this.data = data
        CheckoutUIUtils.setTextAttributes(titleView, data.titleName)
        CheckoutUIUtils.setTextAttributes(typeValueView, data.inputBoxPre)
        CheckoutUIUtils.setTextAttributes(currentTypeValue, data.currencyUnit)
        CheckoutUIUtils.setTextAttributes(coupayRemainPrice, data.remainInfo)

        val allUseButtonTitle = data.commonBtn?.title
        // The button is shown only when commonBtn and its title are both present. Clickability
        // follows isEnable(), and a null result counts as not clickable.
        if (data.commonBtn != null && allUseButtonTitle != null) {
            CheckoutUIUtils.setTextAttributes(allUseButton, allUseButtonTitle)
            allUseButton.setVisible()
            allUseButton.isClickable = data.commonBtn?.isEnable() ?: false
        } else {
            allUseButton.setGone()
        }

        // Unlike the other texts, the input's value comes from data.inputBox; editing is then
        // enabled or disabled by isInputBoxEnable().
        CheckoutUIUtils.setTextWithColor(data.inputBox, coupayInput, false)
        coupayInput.isEnabled = data.isInputBoxEnable()

        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(
                    data.leftPadding?.let { holderToPixels(it.toInt()) } ?: params.leftMargin,
                    data.topPadding?.let { holderToPixels(it.toInt()) } ?: params.topMargin,
                    data.rightPadding?.let { holderToPixels(it.toInt()) } ?: params.rightMargin,
                    data.bottomPadding?.let { holderToPixels(it.toInt()) } ?: params.bottomMargin
            )
            // Each padding field that is present is converted with holderToPixels and used as that
            // side's margin. Missing sides keep their current margin, so topPadding = 12 alone
            // changes only the top margin.
            itemView.layoutParams = params
        }
    }

    /**
     * Supplies the item's context for theming.
     */
    override fun getViewContext(): Context {
        return getItemContext()
    }

}
