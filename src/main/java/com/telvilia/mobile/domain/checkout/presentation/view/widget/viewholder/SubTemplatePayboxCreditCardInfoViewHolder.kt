/*
 * Binds a saved-card payment option. The radio button, title and subtitle share one click listener
 * that selects the card, and the button's checked-change listener posts the card's pay type to the
 * activity's checkout events and logs. An optional edit button posts its link to a separate event
 * class. The error icon, rich-text title images and padding come from the same data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.SubTemplatePayBoxCreditCardInfoBinding
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutCreditCardInfoVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton

class SubTemplatePayboxCreditCardInfoViewHolder(private val binding: SubTemplatePayBoxCreditCardInfoBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused on every bind, so the button, title and subtitle all
     * route to onCardClick for this holder.
     */
    private val clickListener = View.OnClickListener {
        onCardClick(this, it)
    }

    companion object {
        /**
         * Posts to CheckoutBizEvent rather than CheckoutExtBizEvent, keyed by the host activity's
         * hash code, then logs the clickable info's logging.
         */
        private fun onPayboxClick(viewHolder: SubTemplatePayboxCreditCardInfoViewHolder, clickableInfo: ClickableInfo, view: View) {
            LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context))
                .checkoutBtnPayboxClick().postValue(clickableInfo.link)

            CheckoutUtils.logEventModel(clickableInfo.logging)
        }

        /**
         * Only an unchecked button is set to checked. If it is already checked, the let yields
         * null and nothing is assigned, so tapping a selected card leaves its state alone.
         */
        private fun onCardClick(viewHolder: SubTemplatePayboxCreditCardInfoViewHolder, view: View) {
            viewHolder.binding.radioButton.let { rd ->
                if (!rd.isChecked)
                    rd
                else
                    null
            }?.isChecked = true
        }
    }

    fun bind(data: SubTemplateCheckoutCreditCardInfoVO) {
        binding.radioButton.apply {
            // Null flags count as false. Checked is set before the new listener is attached, so it
            // cannot reach this bind's listener.
            isChecked = data.selected ?: false
            isEnabled = data.enabled ?: false
            // The radio button itself is routed through the shared listener as well.
            ClickHookDispatcher.setOnClickListener(this, clickListener)
            mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                    if (isChecked) {
                        LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                                .changePaymentOption().postValue(data.payType)
                        CheckoutUtils.logEventModel(data.loggings?.getOrNull(0))
                    }
                }
            }
        }
        CheckoutUIUtils.setTextAttributes(binding.title, data.title)

        CheckoutUIUtils.setImage(binding.subTitlePreIcon, data.errorIcon)
        CheckoutUIUtils.setTextAttributes(binding.subTitle, data.subTitle)

        ClickHookDispatcher.setOnClickListener(binding.title, clickListener)

        binding.titleImageList.renderRichText(data.titleImageList)
        ClickHookDispatcher.setOnClickListener(binding.subTitle, clickListener)

        data.editButton?.let {
            CheckoutUIUtils.setTextAttributes(binding.editButton, it.title)
            // Without clickableInfo, the edit button shows its title but gets no click listener
            // from this bind.
            it.clickableInfo?.let { clickableInfo ->
                ClickHookDispatcher.setOnClickListener(binding.editButton) { v ->
                    onPayboxClick(this, clickableInfo, v)
                }
            }
        }
        applyPadding(data.templateStyle)
    }

    private fun applyPadding(vo: StyleVO?) {
        vo?.padding?.apply {
            binding.root.setPaddingDp(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }
    }
}
