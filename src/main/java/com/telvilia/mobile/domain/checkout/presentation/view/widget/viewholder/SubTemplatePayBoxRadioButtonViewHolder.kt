/*
 * Binds a selectable payment option row. bind copies the enabled and selected flags onto the radio
 * button and attaches a checked-change listener that posts the pay type to the activity's checkout
 * events and logs. When the button is enabled, a tap anywhere on the row acts as a tap on the
 * button. Title, first badge and padding come last.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.SubTemplatePayBoxRadioButtonBinding
import com.telvilia.mobile.domain.checkout.dto.SubTemplatePayBoxRadioVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton

import androidx.recyclerview.widget.RecyclerView

class SubTemplatePayBoxRadioButtonViewHolder(private val binding: SubTemplatePayBoxRadioButtonBinding ) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Forwards row taps through performClick, so the button's own click handling decides the
         * checked state.
         */
        private fun onRootClick(viewHolder: SubTemplatePayBoxRadioButtonViewHolder, view: View) {
            viewHolder.binding.radioButton.performClick()
        }
    }

    fun bind(data: SubTemplatePayBoxRadioVO) {
        // Null flags count as false. Checked is set before the new listener is attached, so it
        // cannot reach this bind's listener.
        binding.radioButton.isEnabled = data.enabled?:false
        binding.radioButton.isChecked = data.selected?:false
        binding.radioButton.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                // Only becoming checked posts, and unchecking posts nothing. getOrNull(0) passes
                // null to the logger when loggings is null or empty.
                if (isChecked) {
                    LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                        .changePaymentOption().postValue(data.payType)
                    CheckoutUtils.logEventModel(data.loggings?.getOrNull(0))
                }
            }
        }

        if (binding.radioButton.isEnabled) {
            ClickHookDispatcher.setOnClickListener(binding.root) {
                onRootClick(this, it)
            }
        }

        CheckoutUIUtils.setTextAttributes(binding.title, data.title)
        CheckoutUIUtils.setImage(binding.image, data.badges?.getOrNull(0))
        applyPadding(data.templateStyle)
    }

    private fun applyPadding(vo: StyleVO?) {
        vo?.padding?.apply {
            binding.root.setPaddingDp(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }
    }
}
