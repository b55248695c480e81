/*
 * Binds a checkout row showing a delivery address: title, address, phone, an optional description,
 * an optional delivery tag with a tinted icon, a phone tooltip and an edit button. The delegate
 * only matches CheckoutAddressInfo items, inflates the layout and forwards binding. The VH holder
 * does all the view work in bind. Tapping edit logs the button's event and, for delivery types
 * "CVS" or "ADDRESS", posts an open-pickup-page or open-address-page event on the activity-scoped
 * bus. Any other type posts nothing.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemDeliveryAddressInfoBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutAddressInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutTooltipVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * Pairs this delegate with CheckoutAddressInfo items and the type string below.
 */
@CheckoutDelegate(
    dataClass = CheckoutAddressInfo::class,
    type = "CHECKOUT_ADDRESS_INFO"
)
internal class CheckoutAddressUnitAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return parent.context?.let { ctx ->
            val view = CheckoutViewItemDeliveryAddressInfoBinding.inflate(LayoutInflater.from(ctx), parent, false)
            VH(view)
        }
    }

    override fun isForPosition(items: List<out Data>, position: Int): Boolean {
        // getOrNull makes an out-of-range position return false instead of throwing.
        return items.getOrNull(position)?.let {
            it is CheckoutAddressInfo
        } ?: false
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Holders of other types are ignored. Payloads are not used, so a partial update rebinds
        // the whole row.
        when (holder) {
            is VH -> {
                // The holder passes itself as the holder argument, so inside bind `holder` and
                // `this@VH` are the same object.
                holder.bind(items, position, holder)
            }
        }
    }

    class VH(private val binding: CheckoutViewItemDeliveryAddressInfoBinding) :
        RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        /**
         * View references are read from the binding once per holder and reused across rebinds.
         */
        private val title = binding.tvAddressUnitTitle
        private val subtitle = binding.tvAddressUnitSubTitle
        private val line = binding.line
        private val titleIcon = binding.tvAddressUnitTitleIcon
        private val address = binding.tvAddressUnitAddress
        private val phone = binding.tvAddressUnitPhoneNo
        private val descriptionLayout = binding.llAddressUnitDescription
        private val description = binding.tvAddressUnitDescription

        private val editButton = binding.tbCheckoutAddressUnit

        private val tooltip = binding.tooltip

        override fun getViewHolderRootView(): View {
            return binding.root
        }


        /**
         * Leaves the tooltip hidden until a later bind with a non-null tooltip model makes it
         * visible again.
         */
        private fun hideTooltip(tooltip: TooltipV2, it: View){
            tooltip.visibility = View.GONE
        }

        /**
         * Inside apply, `editButton` resolves to the data's editButton field, not the holder's
         * button view, because the apply receiver takes precedence. The cast throws if data is not
         * CheckoutAddressInfo.
         */
        private fun onEditButtonClick(data: Data, holder: VH, v: View) {
            (data as CheckoutAddressInfo).apply {
                CheckoutUtils.logEventModel(editButton?.clickableInfo?.logging)

                // With a null deliveryType, only the log is sent and no page opens.
                deliveryType?.also { holder.openDeliveryPage(it) }
            }
        }

        fun bindDeliveryTag(data: CheckoutAddressInfo) {
            // With no tag, the divider, subtitle and icon are all hidden together so a recycled
            // row shows none of the previous tag.
            if (data.deliveryTag != null) {
                line.visibility = View.VISIBLE

                data.deliveryTag?.icon?.let {
                    // The icon's dp width and height are converted to pixels. The tint is applied
                    // by the target when the bitmap arrives, but the icon view is made visible
                    // right away.
                    ImageLoader.requesterFromContext(itemView.context)
                        .load(it.url)
                        .size(Dp.toPixels(it.width, itemView.context), Dp.toPixels(it.height, itemView.context))
                        .asBitmap()
                        .into(CheckoutPaymentSelectionAdapterDelegate.ImageDownLoadAndApplyTint(titleIcon, it.tintColor)) //이미지를 다운로드하면서 tint 적용
                    titleIcon.visibility = View.VISIBLE
                } ?: run {
                    titleIcon.visibility = View.GONE
                }

                CheckoutUIUtils.setTextStripBang(subtitle, data.deliveryTag?.text)
            } else {
                line.visibility = View.GONE
                subtitle.visibility = View.GONE
                titleIcon.visibility = View.GONE
            }
        }

        fun bindPhoneTooltip(model: CheckoutTooltipVO?, holder: VH) {
            if (model != null) {
                holder.tooltip.apply {
                    // A null result from buildSpannableList becomes empty text.
                    text = SpannedUtil.buildSpannableList(context, model.text) ?: ""
                    // A null or unrecognized direction falls back to TOP. For example, "UP" gives
                    // TOP.
                    arrowPosition = when (model.pointerDirection) {
                        "TOP" -> TooltipV2.ArrowPosition.TOP
                        "BOTTOM" -> TooltipV2.ArrowPosition.BOTTOM
                        "LEFT" -> TooltipV2.ArrowPosition.LEFT
                        "RIGHT" -> TooltipV2.ArrowPosition.RIGHT
                        else -> TooltipV2.ArrowPosition.TOP
                    }

                    // Only "SMALL" gives the small style. A null component, a null size or any
                    // other value gives MEDIUM.
                    setStyle(
                        when (model.rdsComponent?.size) {
                            "SMALL" -> TooltipV2.Style.SMALL
                            "MEDIUM" -> TooltipV2.Style.MEDIUM
                            else -> TooltipV2.Style.MEDIUM
                        }
                    )

                    visibility = View.VISIBLE

                    // Tapping the tooltip's end icon hides it.
                    setEndIconTouchListener(View.OnClickListener { v -> hideTooltip(this, v) })
                }
            } else {
                holder.tooltip.visibility = View.GONE
            }
        }

        fun bind(items: List<Data>, position: Int, holder: VH) {
            (items.getOrNull(position) as? CheckoutAddressInfo)?.apply {
                CheckoutUIUtils.setTextStripBang(holder.title, deliveryTitle)
                CheckoutUIUtils.setTextStripBang(holder.address, deliveryAddress)
                CheckoutUIUtils.setTextStripBang(holder.phone, deliveryPhone)
                holder.editButton.setText(CheckoutUtils.joinTexts(editButton?.title, false))
                // The button is enabled only when enable is exactly true, so a null value or a
                // missing editButton disables it.
                holder.editButton.isEnabled = editButton?.enable == true

                // The description block is shown only when the description is non-null and is
                // hidden otherwise for recycled rows.
                deliveryAddressDescription?.also {
                    holder.descriptionLayout.visibility = View.VISIBLE
                    CheckoutUIUtils.setTextStripBang(holder.description, deliveryAddressDescription)
                } ?: run {
                    holder.descriptionLayout.visibility = View.GONE
                }


                // The listener is re-registered on each bind so it captures the current item
                // rather than one bound earlier.
                ClickHookDispatcher.setOnClickListener(
                    holder.editButton,
                    { v -> onEditButtonClick(this, this@VH, v) }
                )

                bindDeliveryTag(this)

                bindPhoneTooltip(this.phoneNumberTooltip, holder)
            }
        }

        fun openDeliveryPage(deliveryType: String) {
            // An exact, case-sensitive match: "cvs" or any other value posts no event.
            if (deliveryType == "CVS") {
                LiveDataBus.getInstance()
                    .getLiveData<CheckoutExtBizEvent>(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                    .openCVSPickupPage().postValue("")
            } else if (deliveryType == "ADDRESS") {
                LiveDataBus.getInstance()
                    .getLiveData<CheckoutExtBizEvent>(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                    .openAddressPage().postValue("")
            }
        }
    }
}
