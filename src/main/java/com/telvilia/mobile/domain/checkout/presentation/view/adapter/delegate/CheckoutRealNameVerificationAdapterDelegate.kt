/*
 * Renders a checkout list row for real-name verification: a title, a description, an optional
 * verify button and a bordered background. The delegate claims positions holding a
 * CheckoutRealNameVerification, inflates the row binding and passes the typed item to a private
 * view holder. The holder applies the texts, shows or hides the button and sets the background. A
 * button click posts the clickable link to the CheckoutBizEvent kept for the current activity in
 * LiveDataBus, then logs the click's logging model.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRealNameVerificationBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton
import com.telvilia.mobile.domain.checkout.dto.CheckoutRealNameVerification
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Pairs the type key with CheckoutRealNameVerification as the data class this delegate expects for
 * it.
 */
@CheckoutDelegate(
    type = "CHECKOUT_REAL_NAME_VERIFICATION",
    dataClass = CheckoutRealNameVerification::class
)
class CheckoutRealNameVerificationAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CheckoutViewItemRealNameVerificationBinding.inflate(layoutInflater, parent, false)
        return RealNameVerificationTemplateViewHolder(binding)
    }

    /**
     * A null item at the position fails the is-check, so this delegate does not claim it.
     */
    public override fun matchesItem(items: List<Data?>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutRealNameVerification
    }

    public override fun bindViewHolder(
        items: List<Data?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        if (items.size >= position && holder is RealNameVerificationTemplateViewHolder) {
            // A null item returns without binding, so the holder keeps whatever an earlier bind
            // put on screen.
            val item = items[position] as CheckoutRealNameVerification? ?: return
            holder.bind(item)
        }
    }

    private class RealNameVerificationTemplateViewHolder(
        private val binding: CheckoutViewItemRealNameVerificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * With no clickable info the view is given a null listener rather than keeping one set by
         * an earlier bind of this recycled holder.
         */
        private fun bindClickHandler(view: View, clickableInfo: ClickableInfo?) {
            if (clickableInfo == null) {
                ClickHookDispatcher.setOnClickListener(view, null)
                return
            }
            ClickHookDispatcher.setOnClickListener(view) { v -> onButtonClicked(view, clickableInfo, v) }
        }

        private fun onButtonClicked(view: View, clickableInfo: ClickableInfo, v: View?) {
            // The event object is looked up by the hash code of the activity owning the view's
            // context, so the click goes to the CheckoutBizEvent instance kept for that activity.
            val checkoutBizEvent = LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context))
            // The link is posted before the logging call, so a failure while logging cannot stop
            // the navigation event.
            checkoutBizEvent.checkoutBtnTemplateClick().postValue(clickableInfo.link)
            CheckoutUtils.logEventModel(clickableInfo.logging)
        }

        private fun buildBorderDrawable(borderColor: String?): Drawable {
            // Falls back to a light grey border when the color is not a valid hex value
            val resolvedBorderColor = if (CheckoutUtils.isHexColor(borderColor)) borderColor else null
            // The drawable combines the resolved border color with a white fill and a border width
            // of 2f.
            return CheckoutUIUtils.getLayerDrawable(resolvedBorderColor ?: "#cccccc", "#ffffff", 2f)
        }

        /**
         * Visibility is set on both branches because a recycled holder may still be hidden from an
         * earlier item that had no verify button.
         */
        private fun bindVerifyButton(containerButton: ContainerButton, verifyButton: CheckoutCommonButton?) {
            if (verifyButton == null) {
                containerButton.setGone()
            } else {
                containerButton.setVisible()
                containerButton.setText(CheckoutUIUtils.buildDefaultStyledText(containerButton.context, verifyButton.title))
                bindClickHandler(containerButton, verifyButton.clickableInfo)
            }
        }

        /**
         * The background is applied last, after the texts and button are set, using a drawable
         * built fresh from this item's borderColor.
         */
        fun bind(data: CheckoutRealNameVerification) {
            CheckoutUIUtils.setTextAttributes(binding.coupangTitle, data.title)
            CheckoutUIUtils.setTextAttributes(binding.coupangDescription, data.description)
            bindVerifyButton(binding.coupangBtn, data.verifyBtn)
            CheckoutUIUtils.applyBackground(binding.root, buildBorderDrawable(data.borderColor))
        }
    }
}
