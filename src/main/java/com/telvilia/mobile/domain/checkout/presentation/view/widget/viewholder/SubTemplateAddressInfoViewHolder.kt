/*
 * Binds one delivery-address row of the checkout list: title, address, phone, an optional
 * description, an optional delivery tag with an icon, a phone-number tooltip and an edit button.
 * bind fills the plain text fields and the button, then calls bindDeliveryTag and bindTooltip for
 * the optional parts. Pressing the button logs the button's logging model and passes the delivery
 * type to openDeliveryPage. openDeliveryPage posts to an event object from LiveDataBus keyed by
 * the hosting activity, so only observers registered for that activity hear it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateDeliveryAddressInfoBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutTooltipVO
import com.telvilia.mobile.domain.checkout.dto.SubCheckoutAddressInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutPaymentSelectionAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setTextColorStateList

internal class SubTemplateAddressInfoViewHolder(private val binding: SubTemplateDeliveryAddressInfoBinding) :
    RecyclerView.ViewHolder(binding.containerLayout) {
    private val unitTitle: TextView = binding.tvAddressUnitTitle
    private val unitSubTitle: TextView = binding.tvAddressUnitSubTitle
    private val dividerLine: View = binding.line
    private val titleIcon: ImageView = binding.tvAddressUnitTitleIcon
    private val addressText: TextView = binding.tvAddressUnitAddress
    private val phoneText: TextView = binding.tvAddressUnitPhoneNo
    private val descriptionLayout: LinearLayout = binding.llAddressUnitDescription
    private val descriptionText: TextView = binding.tvAddressUnitDescription
    private val checkoutButton: TextButton = binding.tbCheckoutAddressUnit
    private val tooltip: TooltipV2 = binding.tooltip

    /**
     * Used as the tooltip's end-icon touch handler; it only sets the tooltip to GONE, and the next
     * bindTooltip call with a non-null value makes it visible again.
     */
    private fun hideTooltip(v: TooltipV2, view: View?) {
        v.visibility = View.GONE
    }

    /**
     * Logging runs on every click, even when deliveryType is null and no page is opened.
     */
    private fun onEditButtonClick(info: SubCheckoutAddressInfo, holder: SubTemplateAddressInfoViewHolder, view: View) {
        val logging = info.editButton?.clickableInfo?.logging
        CheckoutUtils.logEventModel(logging)
        val deliveryType = info.deliveryType
        if (deliveryType != null) {
            holder.openDeliveryPage(deliveryType)
        }
    }

    /**
     * A non-null tag shows the divider and sets the subtitle text, with the icon shown only when
     * the tag has one; a null tag hides the divider, subtitle and icon together.
     */
    fun bindDeliveryTag(data: SubCheckoutAddressInfo) {
        val deliveryTag = data.deliveryTag
        if (deliveryTag != null) {
            dividerLine.visibility = View.VISIBLE
            val icon = deliveryTag.icon
            if (icon != null) {
                // The icon is requested at its dp size converted to pixels, loaded as a bitmap and
                // handed to a target that applies icon.tintColor to titleIcon.
                ImageLoader.requesterFromContext(itemView.context)
                    .load(icon.url)
                    .size(
                        Dp.toPixels(icon.width, itemView.context),
                        Dp.toPixels(icon.height, itemView.context)
                    )
                    .asBitmap()
                    .into(CheckoutPaymentSelectionAdapterDelegate.ImageDownLoadAndApplyTint(titleIcon, icon.tintColor))
                titleIcon.visibility = View.VISIBLE
            } else {
                titleIcon.visibility = View.GONE
            }
            CheckoutUIUtils.setTextStripBang(unitSubTitle, deliveryTag.text)
        } else {
            dividerLine.visibility = View.GONE
            unitSubTitle.visibility = View.GONE
            titleIcon.visibility = View.GONE
        }
    }

    /**
     * A null value hides the tooltip. Otherwise the tooltip gets rich text, an arrow position, a
     * style and a close handler, and is shown.
     */
    fun bindTooltip(vo: CheckoutTooltipVO?) {
        if (vo != null) {
            val richText: CharSequence? =
                SpannedUtil.buildSpannableList(tooltip.context, vo.text)
            // If no spannable is built, the text is set to an empty string, so text from an
            // earlier bind of this recycled holder does not remain.
            tooltip.text = richText ?: ""

            // Any direction other than the four listed, null included, falls back to TOP; for
            // example "UP" gives TOP.
            val arrowPosition = when (vo.pointerDirection) {
                "TOP" -> TooltipV2.ArrowPosition.TOP
                "LEFT" -> TooltipV2.ArrowPosition.LEFT
                "RIGHT" -> TooltipV2.ArrowPosition.RIGHT
                "BOTTOM" -> TooltipV2.ArrowPosition.BOTTOM
                else -> TooltipV2.ArrowPosition.TOP
            }
            tooltip.arrowPosition = arrowPosition

            // Only "SMALL" picks the small style; a null rdsComponent, a null size or any other
            // value gives MEDIUM.
            val style = when (vo.rdsComponent?.size) {
                "MEDIUM" -> TooltipV2.Style.MEDIUM
                "SMALL" -> TooltipV2.Style.SMALL
                else -> TooltipV2.Style.MEDIUM
            }
            tooltip.setStyle(style)

            tooltip.visibility = View.VISIBLE
            tooltip.setEndIconTouchListener { view ->
                hideTooltip(tooltip, view)
            }
        } else {
            tooltip.visibility = View.GONE
        }
    }

    /**
     * A null info does nothing, so the views keep whatever an earlier bind set.
     */
    fun bind(info: SubCheckoutAddressInfo?) {
        info?.let {
            CheckoutUIUtils.setTextStripBang(unitTitle, it.deliveryTitle)
            CheckoutUIUtils.setTextStripBang(addressText, it.deliveryAddress)
            CheckoutUIUtils.setTextStripBang(phoneText, it.deliveryPhone)
            checkoutButton.text = CheckoutUtils.joinTexts(it.editButton?.title, false)
            // The button is enabled only when editButton exists and enable is exactly true; a null
            // editButton or a null enable leaves it disabled.
            checkoutButton.isEnabled = it.editButton?.enable == true
            // Blue text goes with the enabled state and blue-gray with the disabled one, so the
            // color always follows isEnabled.
            if (it.editButton?.enable == true) {
                checkoutButton.setTextColorStateList(
                    ColorStateList.valueOf(
                        checkoutButton.context.getColorSafely(R.color.rds_blue_600)
                    )
                )
            } else {
                checkoutButton.setTextColorStateList(
                    ColorStateList.valueOf(
                        checkoutButton.context.getColorSafely(R.color.rds_bluegray_400)
                    )
                )
            }

            if (it.deliveryAddressDescription != null) {
                descriptionLayout.visibility = View.VISIBLE
                CheckoutUIUtils.setTextStripBang(descriptionText, it.deliveryAddressDescription)
            } else {
                descriptionLayout.visibility = View.GONE
            }

            // The listener captures the info passed to this bind, so a click acts on the data from
            // the most recent bind that set it.
            ClickHookDispatcher.setOnClickListener(checkoutButton) { view ->
                onEditButtonClick(it, this@SubTemplateAddressInfoViewHolder, view)
            }

            bindDeliveryTag(it)
            bindTooltip(it.phoneNumberTooltip)
        }
    }

    /**
     * Only "CVS" and "ADDRESS" have an effect; any other type is ignored.
     */
    fun openDeliveryPage(deliveryType: String) {
        when (deliveryType) {
            "CVS" -> {
                // The event is looked up by the activity's hash code, which ties the request to
                // the activity that holds this row; the cast assumes the bus returns a
                // CheckoutExtBizEvent.
                val bus = LiveDataBus.getInstance()
                    .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutExtBizEvent
                // postValue hands the value to the LiveData, which delivers it to observers on the
                // main thread.
                bus.openCVSPickupPage().postValue("")
            }
            "ADDRESS" -> {
                val bus = LiveDataBus.getInstance()
                    .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context)) as CheckoutExtBizEvent
                bus.openAddressPage().postValue("")
            }
        }
    }

}
