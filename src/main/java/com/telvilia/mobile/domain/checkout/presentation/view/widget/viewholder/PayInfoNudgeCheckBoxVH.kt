/*
 * Binds a pay-info row that shows a title and value on a rounded card, plus an optional nudge
 * checkbox with its own label and value. bind fills the views from PayInfoNudgeCheckBoxVO and
 * routes checkbox clicks to onCheckBoxClick, which reads the checkbox's state at click time rather
 * than the VO's. When the box ends up checked and the nudge carries clickableInfo, the link is
 * sent to the activity's CheckoutExtBizEvent through LiveDataBus.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.graphics.Color
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CheckBoxNudgeVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.util.applyRoundedBackground
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoNudgeCheckboxBinding
import com.telvilia.mobile.domain.checkout.dto.PayInfoNudgeCheckBoxVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

class PayInfoNudgeCheckBoxVH(private val binding: CheckoutViewItemPayinfoNudgeCheckboxBinding) : PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_NUDGE_CHECKBOX") {
    fun bind(item: PayInfoNudgeCheckBoxVO) {
        // Falls back to white when backgroundColor is null or fails to parse, and the 6 dp corner
        // radius is converted to pixels for the item's context.
        binding.nudgeCheckboxContainer.applyRoundedBackground(item.backgroundColor?.parseColorOrNull() ?: Color.WHITE, 0, 0, Dp.toPx(6, getItemContext()).toFloat())
        CheckoutUIUtils.setTextAttributes(binding.nudgeCheckboxTitle, item.titleName)
        CheckoutUIUtils.setTextAttributes(binding.nudgeCheckboxTitleValue, item.value)
        item.checkBoxNudge?.let { checkBoxNudge ->
            val isSelect = checkBoxNudge.isSelected ?: false
            CheckoutUIUtils.setTextAttributes(binding.nudgeCheckboxName, checkBoxNudge.title)
            CheckoutUIUtils.setTextAttributes(binding.nudgeCheckboxNameValue, checkBoxNudge.value)

            // The value text is shown only while the nudge is selected; a null isSelected counts
            // as unchecked.
            binding.nudgeCheckboxNameValue.setVisible(isSelect)

            // Animates only when the incoming state differs from what the view shows, so rebinding
            // with an unchanged value sets it without animation.
            binding.nudgeCheckboxView.setCheckedAnimated(isSelect, isSelect != binding.nudgeCheckboxView.isChecked)
            ClickHookDispatcher.setOnClickListener(binding.nudgeCheckboxView) {
                onCheckBoxClick(checkBoxNudge, it)
            }
        }

        // Runs on every bind, so the item's logs fire again each time the row is rebound.
        CheckoutUtils.logEventModels(item.loggings)
    }

    private fun onCheckBoxClick(vo : CheckBoxNudgeVO, @Suppress("UNUSED_PARAMETER")view : View) {
        val isChecked = binding.nudgeCheckboxView.isChecked
        binding.nudgeCheckboxNameValue.setVisible(isChecked)
        // 체크되면 clickableInfo 의 링크 처리를 요청
        if(isChecked) {
            // The event object is looked up per activity by its hash code, and a missing link
            // posts an empty string.
            vo.clickableInfo?.let { clickableInfo ->
                val viewModel = LiveDataBus.getInstance().getEvent(
                    CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(itemView.context)
                )
                viewModel.handleUrl().postValue(clickableInfo.link?:"")
                CheckoutUtils.logEventModel(clickableInfo.logging)
            }
        }
    }
}
