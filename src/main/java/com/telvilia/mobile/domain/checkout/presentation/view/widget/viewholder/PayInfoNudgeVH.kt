/*
 * Binds one checkout pay-info nudge row from a PayInfoNudgeVO: an icon, a rich-text title and
 * value, an optional checkbox, an optional tooltip and logging. Clicks on the title and on the
 * checkbox go to the CheckoutExtBizEvent that LiveDataBus holds for the hosting activity's hash
 * code, posting either a URL or the checkbox state. The value text's visibility follows the
 * checkbox state, both when binding and when toggled.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.RdsCheckBoxVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayinfoNudgeBinding
import com.telvilia.mobile.domain.checkout.dto.PayInfoNudgeVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.TooltipUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone

class PayInfoNudgeVH(private val binding: CheckoutViewItemPayinfoNudgeBinding) : PayInfoSubItemViewHolder(binding.root, "CHECKOUT_PAYINFO_NUDGE") {
    fun bind(item: PayInfoNudgeVO) {
        ImageViewUtil.loadImageWithDefaults(binding.payInfoNudgeCheckboxIcon, item.prefixImage)
        binding.title.renderRichTextWithFlag(item.titleExpression)
        binding.payInfoNudgeCheckboxValue.renderRichTextWithFlag(item.value)

        // The title gets a click listener only when clickableInfo exists, and a null link is
        // posted as an empty string.
        item.clickableInfo?.let { clickableInfo ->
            ClickHookDispatcher.setOnClickListener(binding.title) { _ ->
                val viewModel = LiveDataBus.getInstance().getEvent(
                    CheckoutExtBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(itemView.context)
                )
                viewModel.handleUrl().postValue(clickableInfo.link?:"")
                CheckoutUtils.logEventModel(clickableInfo.logging)
            }
        }

        // 체크박스가 있는 경우에만 바인딩
        item.checkBox?.let { checkBox ->
            val isChecked = checkBox.isSelected ?: false
            // The value text is shown only while the checkbox is selected, and an unset selection
            // counts as unchecked.
            binding.payInfoNudgeCheckboxValue.setVisible(isChecked)

            // 체크박스 활성화 여부 (기본값 true)
            binding.payInfoNudgeCheckbox.isEnabled = checkBox.isEnabled ?: true
            // The second argument is true only when the state differs from what the view shows, so
            // rebinding with the same state sets it without change.
            binding.payInfoNudgeCheckbox.setCheckedAnimated(isChecked, isChecked != binding.payInfoNudgeCheckbox.isChecked)

            ClickHookDispatcher.setOnClickListener(binding.payInfoNudgeCheckbox) { view ->
                onCheckBoxToggle(checkBox, view)
            }
        }

        // With no tooltip the view is hidden, so a reused row does not keep an earlier one.
        val tooltipItem = item.tooltip
        if (tooltipItem != null) {
            TooltipUtil.bindTooltip(binding.payInfoNudgeTooltip, tooltipItem)
        } else {
            binding.payInfoNudgeTooltip.setGone()
        }

        // Item loggings run on every bind, including rebinds.
        CheckoutUtils.logEventModels(item.loggings)
    }

    /**
     * Nothing happens without clickableInfo, not even the value visibility update; otherwise the
     * state is read from the view after the click, not from vo.isSelected.
     */
    private fun onCheckBoxToggle(vo: RdsCheckBoxVO, @Suppress("UNUSED_PARAMETER")view: View) {
        vo.clickableInfo?.let { item ->
            val isChecked = binding.payInfoNudgeCheckbox.isChecked
            binding.payInfoNudgeCheckboxValue.setVisible(isChecked)
            val viewModel = LiveDataBus.getInstance().getEvent(
                CheckoutExtBizEvent::class.java,
                ActivityUtil.getActivityHashCode(itemView.context)
            )
            // 넛지 체크박스 선택 상태 전달
            viewModel.updateWowNudgeSelected().postValue(isChecked)
            CheckoutUtils.logEventModel(item.logging)
        }
    }
}
