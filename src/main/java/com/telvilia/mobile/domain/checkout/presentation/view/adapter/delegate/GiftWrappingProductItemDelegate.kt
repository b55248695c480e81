/*
 * Renders one gift-wrapping product row in the checkout list. The delegate inflates the row
 * binding, claims positions holding a GiftWrappingProductItem, and hands that item to the view
 * holder. The holder fills the image and texts, and shows a checkbox only when the item is
 * checkable. On every check change it writes the new state into the item, posts the position and
 * item on the activity-scoped GiftWrappingPageEvent bus, and sends a log event.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.ItemGiftWrappingProductBinding
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingProductItem
import com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping.GiftWrappingPageEvent
import com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping.GiftWrappingSelectInfo
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CheckoutDelegate(dataClass = GiftWrappingProductItem::class, type = "GIFT_WRAPPING_PRODUCT_ITEM")
class GiftWrappingProductItemDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemGiftWrappingProductBinding.inflate(layoutInflater, parent, false)
        return GiftWrappingProductItemViewHolder(binding.root, binding)
    }

    override fun isForPosition(items: List<Data?>, position: Int): Boolean {
        return items.size >= position && items[position] is GiftWrappingProductItem
    }

    override fun bindViewHolder(items: List<Data?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.size < position) {
            return
        }

        if (holder !is GiftWrappingProductItemViewHolder) {
            return
        }

        // A null or differently typed item ends binding without touching the holder, so a recycled
        // row keeps what it showed before.
        holder.bind(items[position] as? GiftWrappingProductItem ?: return, position)
    }

    class GiftWrappingProductItemViewHolder(itemView: View, private val binding: ItemGiftWrappingProductBinding) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: GiftWrappingProductItem, position: Int) {
            // Direct taps on the box are ignored; toggling goes through the click listener on the
            // whole row set below, so row and box act as one target.
            binding.checkBox.isClickable = false
            CheckoutUIUtils.setImage(binding.productImage, data.image)
            CheckoutUIUtils.setTextAttributes(binding.title, data.title)
            CheckoutUIUtils.setTextAttributes(binding.quantity, data.quantity)
            CheckoutUIUtils.setTextAttributes(binding.priceInfo, data.priceInfo)

            if (data.checkable == true) {
                // A null selected value shows as unchecked.
                binding.checkBox.isChecked = data.selected ?: false
                binding.checkBox.setVisible()
                ClickHookDispatcher.setOnClickListener(binding.checkoutLayout) {
                    binding.checkBox.toggle()
                }
            } else {
                binding.checkBox.setGone()
                // The row listener is cleared because holders are recycled; otherwise a row that
                // was checkable before would still toggle its hidden box.
                ClickHookDispatcher.setOnClickListener(binding.checkoutLayout, null)
            }

            // Replaced on each bind so the callback refers to the current data and position.
            // Toggles from the row click also arrive here.
            binding.checkBox.setMOnCheckedChangeListener(object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                    // The activity hash and the event class together pick the bus channel.
                    val activity = ActivityUtil.getActivityHashCode(binding.root.context)

                    data.let {
                        // The item is changed in place, so the adapter's list holds the new
                        // selection without a rebind.
                        it.selected = isChecked

                        // postValue delivers on the main thread later; if several posts happen
                        // before delivery, observers see only the last.
                        LiveDataBus.getInstance().get(GiftWrappingPageEvent::class.java, activity).selectGiftWrappingItem().postValue(GiftWrappingSelectInfo(position, it))
                        logSelection(it, isChecked)
                    }
                }
            })
        }

        private fun logSelection(item: GiftWrappingProductItem, selected: Boolean) {
            val loggings = item.loggings
            // Only the first logging entry is sent. A null or empty list sends nothing, and so
            // does a null first entry.
            if (!loggings.isNullOrEmpty()) {
                loggings[0]?.let { log ->
                    log.mandatory["giftWrappingOption"] = if (selected) {
                        "select"
                    } else {
                        "unselect"
                    }

                    // The same log object is reused on every toggle, and its mandatory map is
                    // overwritten each time, so it carries only the latest option value.
                    FluentLogger.createEventBuilder()
                        .setEvent(log)
                        .send()
                }
            }
        }
    }
}
