/*
 * Renders a delivery-option radio row with a title, a subtitle, an optional end action link and a
 * row of badge images. bind fills the views, records the address type of a selected row in
 * CheckoutSharedPref, wires the click listeners, and logs an impression only for the checked row.
 * A radio click stores the clicked code's address type and posts that code through
 * changeDeliveryType on LiveDataBus, keyed by the hosting activity's hash code. The end action
 * link posts an open-page event, but only for the "CVS" and "ADDRESS" codes.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRadioBtnWithIconBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutEndButtonVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutRadioBtnWithIconVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

@CheckoutDelegate(
    dataClass = CheckoutRadioBtnWithIconVO::class,
    type = "CHECKOUT_RADIO_BUTTON_WITH_ICON"
)
/**
 * Claims any position whose item is a CheckoutRadioBtnWithIconVO. getOrNull turns an out-of-range
 * position into false.
 */
class CheckoutRadioBtnWithIconDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForPosition(items: MutableList<out Data>, position: Int): Boolean {
        return items.getOrNull(position) is CheckoutRadioBtnWithIconVO
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VH(
            CheckoutViewItemRadioBtnWithIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        items: MutableList<out Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // Binds only this delegate's own VH holding the matching VO. Any other combination leaves
        // the holder untouched.
        if (holder is VH) {
            val data = items.getOrNull(position)
            if (data is CheckoutRadioBtnWithIconVO) {
                holder.bind(data)
            }
        }
    }

    /**
     * An inner class, so each holder can reach the enclosing delegate; it also exposes its root
     * through StyleViewHolder.
     */
    inner class VH(private val binding: CheckoutViewItemRadioBtnWithIconBinding) :
        RecyclerView.ViewHolder(binding.root), StyleViewHolder {

        private val context = itemView.context
        private val radioButton = binding.radioButton
        private val title = binding.title
        private val subTitle = binding.subTitle
        private val actionText = binding.tvRadioActionText
        private val iconsContainer = binding.iconsContainer

        fun bind(data: CheckoutRadioBtnWithIconVO) {
            CheckoutUIUtils.setTextStripBang(title, data.title)
            CheckoutUIUtils.setTextStripBang(subTitle, data.subTitle)

            // A null selected shows the button unchecked, and a null enabled leaves it enabled.
            radioButton.isChecked = data.selected ?: false
            radioButton.isEnabled = data.enabled ?: true

            // This runs on every bind, not just on clicks, so rebinding a selected row rewrites
            // the stored address type.
            saveSelectedAddressType(data)
            bindEndButton(data)
            bindBadges(data)
            // The listener is replaced on each bind so it closes over this bind's data rather than
            // an item a recycled holder showed earlier.
            ClickHookDispatcher.setOnClickListener(
                radioButton,
                onRadioClick(data, this@VH)
            )
            // Must follow the isChecked assignment above, because logImpression reads the button's
            // checked state rather than data.selected.
            logImpression(data)
        }

        fun logImpression(data: CheckoutRadioBtnWithIconVO) {
            if (radioButton.isChecked) {
                CheckoutLogInteractor.sendDataLog(data)
            }
        }


        fun bindEndButton(data: CheckoutRadioBtnWithIconVO) {
            data.endButton?.let { endButton ->
                actionText.visibility = View.VISIBLE
                // The end button's title is the text shown on the action link.
                actionText.text = CheckoutUtils.joinTexts(endButton.title, false)
                actionText.isEnabled = data.enabled ?: true
                // Only an explicit true picks blue; false or null pick blue-gray.
                if (data.enabled == true) {
                    actionText.applyTextColor(
                        ColorStateList.valueOf(
                            context.getColorSafely (
                                R.color.rds_blue_600
                            )
                        )
                    )
                } else {
                    actionText.applyTextColor(
                        ColorStateList.valueOf(
                            context.getColorSafely (
                                R.color.rds_bluegray_600
                            )
                        )
                    )
                }
                // On click, the button's logging model is sent first, then the page for data.code
                // is opened.
                ClickHookDispatcher.setOnClickListener(
                    actionText,
                    onEndButtonClick(endButton, data, this@VH)
                )
            }?: run {
                // With no end button, the action link is hidden.
                actionText.visibility = View.GONE
            }
        }

        fun bindBadges(data: CheckoutRadioBtnWithIconVO) {
            // Clears the container first, because a recycled holder may still hold a previous
            // item's badge images; otherwise they would pile up.
            iconsContainer.removeAllViews()
            // A non-null list shows the container even when it is empty. A null list hides it.
            data.badges?.apply {
                iconsContainer.visibility = View.VISIBLE
                forEach { badgeInfo ->
                    val params = LinearLayout.LayoutParams(
                        context.dpToPxRounded(badgeInfo.width), context.dpToPxRounded(badgeInfo.height)
                    )
                    // Each badge gets a 4dp right gap and a 7dp top offset; width and height come
                    // from badgeInfo in dp.
                    params.rightMargin = context.dpToPxRounded(4)
                    params.topMargin = context.dpToPxRounded(7)
                    ImageView(context).apply {
                        layoutParams = params
                        // Each badge gets its own new ImageView, and its image is loaded from
                        // badgeInfo.url.
                        ImageLoader.requesterFromContext(context)
                            .load(badgeInfo.url)
                            .into(this)
                    }.run { iconsContainer.addView(this) }
                }
            } ?: run {
                iconsContainer.visibility = View.GONE
            }
        }

        fun saveSelectedAddressType(data: CheckoutRadioBtnWithIconVO) {
            // Only an explicit true counts as selected, and a null code stores nothing.
            if (data.selected == true) {
                data.code?.let { code -> saveAddressType(code) }
            }
        }

        /**
         * Called from bind for the selected row and from every radio click, so the last of those
         * calls wins.
         */
        fun saveAddressType(addressType: String) {
            // Only "ADDRESS" is stored as 1; every other type is stored as 2
            CheckoutSharedPref.setCheckoutAddressType(
                when (addressType) {
                    "CVS" -> 2
                    "ADDRESS" -> 1
                    else -> 2
                }
            )
        }

        /**
         * Any code other than "CVS" or "ADDRESS" posts nothing.
         */
        fun openDeliveryPage(deliveryType: String) {
            when (deliveryType) {
                "CVS" -> {
                    // Both events are looked up under the hosting activity's hash code, so they go
                    // to that activity's CheckoutExtBizEvent.
                    LiveDataBus.getInstance().getEvent(
                        CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)
                    )
                        .openCVSPickupPage()
                        .postValue("")
                }
                "ADDRESS" -> {
                    LiveDataBus.getInstance().getEvent(
                        CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)
                    )
                        .openAddressPage()
                        .postValue("")
                }
            }
        }

        /**
         * Returns a click lambda. The logging call runs even when data.code is null.
         */
        private fun onEndButtonClick(
            endButton: CheckoutEndButtonVO,
            data: CheckoutRadioBtnWithIconVO,
            vh: VH
        ) = { _: View ->
            CheckoutUtils.logEventModel(endButton.clickableInfo?.logging)
            data.code?.let { code -> vh.openDeliveryPage(code) }
            Unit
        }

        /**
         * The address type is saved before the code is posted, so the preference already holds the
         * new type when changeDeliveryType is delivered. A null code does nothing.
         */
        private fun onRadioClick(data: CheckoutRadioBtnWithIconVO, vh: VH) = { _: View ->
            data.code?.let { code ->
                vh.saveAddressType(code)
                LiveDataBus.getInstance().getEvent(
                    CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(vh.itemView.context)
                )
                    .changeDeliveryType()
                    .postValue(code)
            }
            Unit
        }

        /**
         * Gives StyleViewHolder the root view of the inflated binding.
         */
        override fun getViewHolderRootView(): View {
            return binding.root
        }
    }
}
