/*
 * Creates and binds the rows that list added cart products in a common list. createViewHolder
 * inflates a binding without attaching it to the parent and wraps it in VH. On each bind, VH turns
 * the entity into a display item, fills the badge, image, title, price and optional original
 * price, and then sets up the close button and the quantity picker. Neither control changes the
 * list itself. Each one sends a ViewEvent through the holder's event sender ("remove_item" or
 * "quantity_change_in_tracker", both at position -1). Before a quantity event is sent, the
 * direction and the new value are written onto the item's display item.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItemOf
import com.telvilia.mobile.domain.cart.business.interstitial.model.toDisplayItem
import com.telvilia.mobile.domain.cart.databinding.CartIntersitialAddeditemsListingItemsBinding
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.rds.parts.QuantityPicker

class TrackerItemsFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        // attachToParent is false because the list container adds the row itself.
        val binding = CartIntersitialAddeditemsListingItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return VH(binding)
    }

    class VH(private val binding: CartIntersitialAddeditemsListingItemsBinding) : CommonViewHolder<CartInterstitialProductEntity>(binding.root) {

        override fun onBindData(item: CartInterstitialProductEntity?) {
            if (item == null) {
                return
            }

            // If no display item can be made, the method returns and the view keeps whatever it
            // showed before.
            val displayItem = item.toDisplayItem() ?: return
            CartUtil.setImage(binding.badgeImage, displayItem.badge)
            CartUtil.loadImage(binding.image, displayItem.image?.url, 56, 56, null)
            binding.title.text = SpannedUtil.fromTextAttributes(displayItem.title)
            binding.priceText.text = SpannedUtil.fromTextAttributes(displayItem.price)

            // The original price row is hidden when its value is null or empty.
            if (displayItem.originPriceInfo.isNullOrEmpty()) {
                binding.originPriceInfo.visibility = View.GONE
            } else {
                binding.originPriceInfo.text = SpannedUtil.fromTextAttributes(displayItem.originPriceInfo)
                binding.originPriceInfo.visibility = View.VISIBLE
            }

            // The listener is set again on every bind, so a recycled row reports the entity it
            // currently shows.
            binding.closeImg.setOnClickListener {
                onRemoveClicked(it, item)
            }

            // The picker value is set only when a quantity is present. Otherwise it keeps its
            // previous value.
            displayItem.quantity?.also {
                binding.quantityPicker.value = it.toInt()
            }

            // A new listener replaces the previous one on each bind, which ties the picker to this
            // item.
            binding.quantityPicker.setListener(object : QuantityPicker.QuantityPickerListener {
                override fun onDecrease(picker: QuantityPicker, oldValue: Int, newValue: Int): Boolean {
                    // The direction and the new value are stored on the display item before the
                    // event is sent, so the handler can read them from the item. For example, a
                    // decrease to 2 stores isIncrease=false and changedQuantity=2.
                    item.displayItemOf().isIncrease = false
                    item.displayItemOf().changedQuantity = newValue
                    // If there is no event sender, nothing is sent, but the fields above have
                    // already been changed.
                    getViewEventSender()?.send(ViewEvent(
                            "quantity_change_in_tracker",
                            picker,
                            item,
                            -1
                    ))
                    return true
                }

                override fun onIncrease(picker: QuantityPicker, oldValue: Int, newValue: Int): Boolean {
                    // This mirrors onDecrease, with isIncrease set to true.
                    item.displayItemOf().isIncrease = true
                    item.displayItemOf().changedQuantity = newValue
                    getViewEventSender()?.send(ViewEvent(
                            "quantity_change_in_tracker",
                            picker,
                            item,
                            -1
                    ))
                    return true
                }
            })
        }

        /**
         * Sends the clicked close view and the entity, so the receiver decides how to remove the
         * item.
         */
        private fun onRemoveClicked(view: View, item: CartInterstitialProductEntity) {
            getViewEventSender()?.send(ViewEvent("remove_item", view, item, -1))
        }
    }
}
