/*
 * Renders a checkout row where the user types a partial cash-point amount or taps a button to
 * spend all of it, with a remaining-balance line and an optional tooltip. The delegate accepts
 * CheckoutCoupangCashVO rows, inflates the item binding and passes the model to VH.bind. Leaving
 * the input and tapping the button both post an update param through LiveDataBus's
 * CheckoutExtBizEvent, keyed by the hosting activity's hash code. Leaving the input sends
 * "usePartialPoint" with the typed amount, and the button sends "useAllPoint". The tooltip's shown
 * flag is stored on the model, so a given model object pops the tooltip only on its first bind.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemCoupangCashBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutCoupangCashVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutTooltipVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.UpdateParamUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * The annotation pairs this delegate with the "CHECKOUT_COUPANG_CASH_INPUT" type and
 * CheckoutCoupangCashVO as its data class.
 */
@CheckoutDelegate(
    dataClass = CheckoutCoupangCashVO::class,
    type = "CHECKOUT_COUPANG_CASH_INPUT"
)
class CheckoutCoupangCashDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * Matching uses the runtime type only, and getOrNull turns an out-of-range position into a
     * non-match instead of an exception.
     */
    override fun isForViewType(dataList: List<Data>, position: Int): Boolean {
        return dataList.getOrNull(position) is CheckoutCoupangCashVO
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val binding = CheckoutViewItemCoupangCashBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(
        dataList: List<Data>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Binding is silently skipped when the holder or the row is of another kind.
        val vh = viewHolder as? VH ?: return
        val data = dataList.getOrNull(position) as? CheckoutCoupangCashVO ?: return
        vh.bind(data)
    }

    inner class VH(private val binding: CheckoutViewItemCoupangCashBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title: TextView = binding.tvTitle
        private val couponButton: ContainerButton = binding.btnSpendAllCoupon
        private val cashInput: EditText = binding.cashInput
        private val unitPrice: TextView = binding.unitPrice
        private val remainText: TextView = binding.remainText
        private val tooltip: TooltipV2 = binding.tooltip

        /**
         * Each bind replaces the focus and click listeners, so a recycled holder acts only on the
         * model it was last bound to.
         */
        fun bind(model: CheckoutCoupangCashVO) {
            CheckoutUIUtils.setTextStripBang(title, model.title)
            CheckoutUIUtils.setTextStripBang(remainText, model.remainingText)

            // When there is no endButton, the button label is left untouched.
            model.endButton?.let { endButton ->
                couponButton.text = CheckoutUIUtils.buildStyledText(context, endButton.title, null, false)
            }

            // This runs even when input is null, because a null tooltip is what hides the tooltip
            // view.
            bindTooltip(model.input?.tooltip)

            model.input?.let { input ->
                CheckoutUIUtils.setTextStripBang(unitPrice, input.prefixText)
                CheckoutUIUtils.setTextStripBang(cashInput, input.value)
            }

            // On focus the separators are stripped for editing; on blur the entered amount is submitted.
            cashInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                val editValue = cashInput.text.toString()
                if (!hasFocus) {
                    // An emptied field is reset to "0" and the text is read again, so the event
                    // carries "0" rather than an empty amount.
                    if (editValue.isEmpty()) {
                        cashInput.setText("0")
                    }
                    // For example, typing "1500" and leaving the field posts usePartialPoint with
                    // usePoints "1500". The value is sent as text, with no parsing or range check
                    // here.
                    val param = UpdateParamUtil.buildEventParam(
                        "usePartialPoint",
                        mapOf("usePoints" to cashInput.text.toString())
                    )
                    LiveDataBus.getInstance()
                        .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                        .setCheckoutLandingUpdateData()
                        .postValue(param)
                } else if (editValue.isNotEmpty()) {
                    // For example, "1,500" becomes "1500" so the user edits raw digits. Empty text
                    // is left alone.
                    cashInput.setText(editValue.replace(",".toRegex(), ""))
                }
            }

            // The button logs its logging model, if any, and then posts "useAllPoint" on the same
            // activity-scoped channel the input uses.
            ClickHookDispatcher.setOnClickListener(couponButton, View.OnClickListener {
                val param = UpdateParamUtil.createUpdateParam("useAllPoint")
                CheckoutUtils.logEventModel(model.endButton?.clickableInfo?.logging)
                LiveDataBus.getInstance()
                    .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                    .setCheckoutLandingUpdateData()
                    .postValue(param)
            })
        }

        fun bindTooltip(tooltipData: CheckoutTooltipVO?) {
            if (tooltipData != null) {
                tooltip.text = SpannedUtil.buildSpannableList(tooltip.context, tooltipData.text) ?: ""
                // An unknown or null direction falls back to TOP.
                tooltip.arrowPosition = when (tooltipData.pointerDirection) {
                    "TOP" -> TooltipV2.ArrowPosition.TOP
                    "RIGHT" -> TooltipV2.ArrowPosition.RIGHT
                    "BOTTOM" -> TooltipV2.ArrowPosition.BOTTOM
                    "LEFT" -> TooltipV2.ArrowPosition.LEFT
                    else -> TooltipV2.ArrowPosition.TOP
                }
                // Only "SMALL" selects the small style. Any other size, or a missing rdsComponent,
                // uses MEDIUM.
                tooltip.style = when (tooltipData.rdsComponent?.size) {
                    "SMALL" -> TooltipV2.Style.SMALL
                    "MEDIUM" -> TooltipV2.Style.MEDIUM
                    else -> TooltipV2.Style.MEDIUM
                }

                // Closing the tooltip through its end icon only hides the view and leaves the
                // model flag unchanged.
                tooltip.setEndIconTouchListener { tooltip.visibility = View.GONE }

                // isTooltipShown is mutated on the model itself, so later binds of the same object
                // skip show() and leave the visibility as it is.
                if (!tooltipData.isTooltipShown) {
                    tooltip.visibility = View.VISIBLE
                    tooltip.show()
                    tooltipData.isTooltipShown = true
                }
            } else {
                tooltip.visibility = View.GONE
            }
        }
    }
}
