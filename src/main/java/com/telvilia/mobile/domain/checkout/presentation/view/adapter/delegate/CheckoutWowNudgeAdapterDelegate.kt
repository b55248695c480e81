/*
 * Shows the CheckoutWowNudgeVO row, which has vertical margins, a gradient background, an icon, a
 * rich-text title, an optional toggle and a tooltip. bindViewHolder casts the item and hands it to
 * the nested holder's bind. That method styles the row and wires its click listeners. Toggle and
 * title taps are posted on LiveDataBus under CheckoutExtBizEvent, keyed by the hosting activity's
 * hash code, so only observers registered for that activity receive them. Taps log the clicked
 * item's logging model, and every bind logs the item's loggings.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.RdsToggleVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemWowNudgeBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowNudgeVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTooltip
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.renderRichText

@CheckoutDelegate(dataClass = CheckoutWowNudgeVO::class, type = "CHECKOUT_NUDGE")
class CheckoutWowNudgeAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * create ViewHolder for WOW Nudge item view
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // inflate view
        val binding = CheckoutViewItemWowNudgeBinding.inflate(layoutInflater, parent, false)

        // create VH
        return VH(binding)
    }

    /**
     * indicate if the data in the position is handled by current adapter
     */
    override fun isForPosition(data: List<Data?>, position: Int): Boolean {
        return data.size >= position && data[position] is CheckoutWowNudgeVO
    }

    /**
     * bind data to ViewHolder
     */
    override fun bindViewHolder(data: List<Data?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // cast data
        val vo = data.getOrNull(position) as? CheckoutWowNudgeVO ?: return

        // Holders of any other type are skipped without binding.
        when (holder) {
            is VH -> { holder.bind(vo) }
        }
    }

    /**
     * nudge item
     */
    private class VH(private val binding: CheckoutViewItemWowNudgeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Posts the toggle view's isSelected state at the moment of the tap, not the value stored
         * in the VO. It then logs the toggle's clickableInfo logging, if present.
         */
        private fun onToggleClick(holder: VH, vo:RdsToggleVO, view:View) {
            LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(holder.itemView.context)).updateWowNudgeSelected().postValue(holder.binding.toggle.isSelected)
            CheckoutUtils.logEventModel(vo.clickableInfo?.logging)
        }

        /**
         * Nothing is posted or logged when clickableInfo is null. A null link is posted as an
         * empty string.
         */
        private fun onTitleClick(vo:CheckoutWowNudgeVO, holder: VH, view:View) {
            vo.clickableInfo?.apply {
                LiveDataBus.getInstance().with(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(holder.itemView.context)).handleUrl().postValue(link ?: "")
                CheckoutUtils.logEventModel(logging)
            }
        }

        fun bind(vo: CheckoutWowNudgeVO) {
            // Margins change only when both templateStyle and padding exist and the params are
            // MarginLayoutParams. A missing top or bottom resets that margin to 0, so a recycled
            // row does not keep the last item's spacing. For example, top = 12 becomes
            // Dp.toPixels(12, context) pixels.
            vo.templateStyle?.let { templateStyle ->
                templateStyle.padding?.let { paddingVO ->
                    binding.root.layoutParams?.run {
                        (this as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                            marginLayoutParams.topMargin = paddingVO.top?.let { top -> Dp.toPixels(top, itemView.context) } ?: 0
                            marginLayoutParams.bottomMargin = paddingVO.bottom?.let { bottom -> Dp.toPixels(bottom, itemView.context) } ?: 0

                            // Setting layoutParams again makes the view request a layout, so the
                            // new margins take effect.
                            binding.root.layoutParams = marginLayoutParams
                        }
                    }
                }
            }

            vo.linearGradientBackground?.let { gradientStyleVO ->
                binding.wowNudgeContainer.applyGradientStyle(gradientStyleVO)
            }

            // load icon
            binding.wowNudgeIcon.loadImage(vo.prefixImage)

            // render title
            binding.title.renderRichText(vo.titleExpression)

            // toggle
            vo.toggle?.let { toggle ->
                binding.toggle.isSelected = toggle.isSelected ?: false
                // When the VO leaves these flags null, the toggle is shown unselected and enabled.
                binding.toggle.isEnabled = toggle.isEnabled ?: true
                // The listener is registered only when the VO carries a toggle.
                ClickHookDispatcher.setOnClickListener(binding.toggle) {
                    onToggleClick(this, toggle, it)
                }
            }

            // tooltip
            binding.tooltip.bindTooltip(vo.tooltip)

            // title click listener
            ClickHookDispatcher.setOnClickListener(binding.title) {
                onTitleClick(vo, this, it)
            }

            // Runs on every bind, so the loggings are sent again each time the row is rebound, for
            // example after scrolling back into view.
            CheckoutUtils.logEventModels(vo.loggings)
        }

    }
}
