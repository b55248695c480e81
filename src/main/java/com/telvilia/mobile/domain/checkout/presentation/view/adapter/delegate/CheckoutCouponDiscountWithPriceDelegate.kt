/*
 * Renders a checkout row with a coupon discount title, its price and a button for changing the
 * coupon. This delegate extends StyleAdapterDelegate directly instead of BaseCheckoutDelegate. Its
 * holder looks up the row from the list during bind instead of receiving the model. Tapping the
 * button logs the button's logging model and posts an empty string on the openCouponPage event of
 * CheckoutExtBizEvent, scoped by the hosting activity's hash code.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemCouponDiscountBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponDiscountWithPriceVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.parts.ContainerButton

class CheckoutCouponDiscountWithPriceDelegate : StyleAdapterDelegate<List<Data>>() {
    override fun isForViewType(dataList: List<Data>, position: Int): Boolean {
        return dataList.getOrNull(position) is CheckoutCouponDiscountWithPriceVO
    }

    /**
     * This returns null when parent.context is null. Otherwise it inflates with the parent's
     * context without attaching the view to the parent.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return parent.context?.run {
            VH(CheckoutViewItemCouponDiscountBinding.inflate(LayoutInflater.from(this), parent, false))
        }
    }

    override fun onBindViewHolder(
        dataList: List<Data>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The whole list and the position are forwarded, so the type check happens inside bind.
        val vh = viewHolder as? VH ?: return
        vh.bind(dataList, position)
    }

    inner class VH(private val binding: CheckoutViewItemCouponDiscountBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title: TextView = binding.tvTitle
        private val changeCouponButton: ContainerButton = binding.btnChangeCoupon
        private val price: TextView = binding.tvPrice

        /**
         * When the row is of another type or the position is out of range, the holder keeps
         * whatever it showed before.
         */
        fun bind(dataList: List<Data>, position: Int) {
            dataList.getOrNull(position)?.let { data ->
                if (data is CheckoutCouponDiscountWithPriceVO) {
                    CheckoutUIUtils.setTextStripBang(title, data.title)
                    CheckoutUIUtils.setTextStripBang(price, data.price)
                    // The inner data shadows the row and refers to the end button. The button text
                    // and click listener are set only when endButton is present.
                    data.endButton?.let { data ->
                        changeCouponButton.text = CheckoutUIUtils.buildStyledText(changeCouponButton.context, data.title, null, false)
                        ClickHookDispatcher.setOnClickListener(changeCouponButton) {
                            CheckoutUtils.logEventModel(data.clickableInfo?.logging)
                            // The empty string is only a trigger value, and the event carries no
                            // coupon data.
                            LiveDataBus.getInstance()
                                .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                                .openCouponPage()
                                .postValue("")
                        }
                    }
                }
            }
        }
    }
}
