/*
 * Renders a CheckoutWarningInfoBox row in the checkout list, which the CheckoutDelegate annotation
 * ties to the CHECKOUT_WARNING_INFO_BOX type. createViewHolder inflates the binding into VH,
 * matchesItem claims positions that hold a warning box, and bindViewHolder passes each matching
 * holder and item pair to VH.bind. Binding fills the content text, the link text, both icons and
 * an optional rounded background. A tap on the link posts the link target to the CheckoutBizEvent
 * navigate stream, which LiveDataBus looks up for the hosting activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemWarningInfoBoxBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutWarningInfoBox
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels

@CheckoutDelegate(
    dataClass = CheckoutWarningInfoBox::class,
    type = "CHECKOUT_WARNING_INFO_BOX"
)
class CheckoutWarningInfoBoxDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            CheckoutViewItemWarningInfoBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /**
     * getOrNull makes a position outside the list a non-match instead of an exception.
     */
    override fun matchesItem(items: List<*>, pos: Int): Boolean =
        items.getOrNull(pos) is CheckoutWarningInfoBox

    /**
     * payloads are ignored, so a partial rebind still runs the full bind.
     */
    override fun bindViewHolder(items: List<*>, pos: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items.getOrNull(pos)
        // Both type checks must pass; a holder from another delegate or an item of another type
        // binds nothing.
        if (holder is VH && item is CheckoutWarningInfoBox) {
            holder.bind(item)
        }
    }

    /**
     * Being inner, VH keeps a reference to the delegate; StyleViewHolder is satisfied by exposing
     * the binding root.
     */
    inner class VH(private val binding: CheckoutViewItemWarningInfoBoxBinding) :
        RecyclerView.ViewHolder(binding.root), StyleViewHolder {

        override fun getViewHolderRootView(): View = binding.root

        fun bind(data: CheckoutWarningInfoBox) {
            // The container background is replaced only when backgroundColor is non-null,
            // otherwise it keeps its current drawable; the corner radius is 4 dp converted with
            // the root's context.
            data.backgroundColor?.let { binding.container.background = createBackground(it.parseColorOrDefault(), 4.dpToPixels(binding.root.context).toFloat()) }
            CheckoutUIUtils.setTextStripBang(binding.contentText, data.content)
            // A missing linkInfo passes null text and, below, a null link icon.
            CheckoutUIUtils.setTextStripBang(binding.linkText, data.linkInfo?.text)
            CheckoutUIUtils.setImage(binding.icon, data.startIcon)
            CheckoutUIUtils.setImage(binding.linkIcon, data.linkInfo?.icon)
            // Each bind installs a new listener on linkText, replacing the previous one. The event
            // is keyed by the hosting activity's hash code, so only that activity's
            // CheckoutBizEvent receives it. The posted link is null when linkInfo or its
            // clickableInfo is absent.
            ClickHookDispatcher.setOnClickListener(binding.linkText) {
                (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(binding.root.context))as CheckoutBizEvent).handleNavigate().postValue(data.linkInfo?.clickableInfo?.link)
            }
        }

        /**
         * A new drawable is built on every bind, so recycled rows never share one background
         * instance.
         */
        fun createBackground(bgColor: Int, radius: Float) = GradientDrawable().apply {
            cornerRadius = radius
            setColor(bgColor)
        }
    }
}
