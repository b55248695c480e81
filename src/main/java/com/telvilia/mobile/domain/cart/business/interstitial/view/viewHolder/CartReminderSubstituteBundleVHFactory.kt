/*
 * Shows a cart reminder row that pairs an original bundle item with a substitute one and lets the
 * user choose between them. bindItem sizes the row and fills the title, image, badge and
 * comparison text from the CartInterstitialDisplayItem, then calls setItemState. setItemState
 * reads the item's selection and clears it when either side's local entity is DELETED. It then
 * maps the BetterValueSelector to a Selector for each side and binds both bundle item views with
 * click callbacks. A tap on the left sends an original-bundle event; a tap on the right logs the
 * display item's log data first, then sends a better-bundle event.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItemOf
import com.telvilia.mobile.domain.cart.business.interstitial.model.selectionOf
import com.telvilia.mobile.domain.cart.business.interstitial.model.unionLocalEntityOf
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.BetterValueItemState
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.BetterValueSelector
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartInterstitialBundleItemView
import com.telvilia.mobile.domain.cart.business.interstitial.view.Selector
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

class CartReminderSubstituteBundleVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_reminder_bundle_view, parent, false)
        return VH(view)
    }

    /**
     * Child views are looked up once when the holder is built and reused on every bind.
     */
    class VH(itemView: View) : CommonViewHolder<CartInterstitialProductEntity>(itemView) {
        val bundleViewLayout = itemView.findViewById<View>(R.id.bundle_view_layout)
        private val picView = itemView.findViewById<ImageView>(R.id.pic)
        val titleView = itemView.findViewById<TextView>(R.id.title)
        val badgeView = itemView.findViewById<ImageView>(R.id.badge)
        private val compareView = itemView.findViewById<TextView>(R.id.compare)
        private val compareDownView = itemView.findViewById<View>(R.id.compare_down)
        private var leftItemView = itemView.findViewById<CartInterstitialBundleItemView>(R.id.left_item)
        private var rightItemView = itemView.findViewById<CartInterstitialBundleItemView>(R.id.right_item)

        override fun bindItem(item: CartInterstitialProductEntity?) {
            item ?: return
            if (CartInterstitialDisplayItem.asDisplayItem(item).style().isFullWidth()) {
                // Full-width style stretches the bundle layout to the parent; any other style
                // fixes it at 300 dp, converted to pixels for the current display.
                bundleViewLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                bundleViewLayout.layoutParams.width = Utils.dpToPx(itemView.context, 300)
            }

            val displayItem = CartInterstitialDisplayItem.asDisplayItem(item)
            CartUtil.setAttributeTextPlain(titleView, displayItem.titleAttributes())
            CartUtil.setImage(picView, displayItem.mainImage())
            CartUtil.setImage(badgeView, displayItem.badgeImage())
            setItemState(item)

            // Null or empty compare attributes hide both the compare text and its down view.
            if (displayItem.compareAttributes().isNullOrEmpty()) {
                compareView.hide()
                compareDownView.hide()
            } else {
                compareView.show()
                CartUtil.setAttributeTextPlain(compareView, displayItem.compareAttributes())
            }
        }

        private fun setItemState(b: CartInterstitialProductEntity) {
            // A deleted item on either side clears the selection.
            val originalItem = displayItemOf(b).leftBundleItem()
            val originalItemState = originalItem?.let { unionLocalEntityOf(it) }?.state()
            // The right side is checked only when the left is not DELETED, since one DELETED side
            // is enough to clear the selection; a null bundle item gives a null state and counts
            // as not deleted.
            if (originalItemState == BetterValueItemState.DELETED) {
                selectionOf(b).selector = BetterValueSelector.NULL
            } else {
                val substituteItem = displayItemOf(b).rightBundleItem()
                val substituteItemState = substituteItem?.let { unionLocalEntityOf(it) }?.state()
                if (substituteItemState == BetterValueItemState.DELETED) {
                    selectionOf(b).selector = BetterValueSelector.NULL
                }
            }

            val leftItemSelector: Selector
            val rightItemSelector: Selector
            // NULL gives ADDBACK on the left and NULL on the right, BETTER selects the right side,
            // and ORIGIN and any other value select the left side.
            when (selectionOf(b).selector) {
                BetterValueSelector.NULL -> {
                    leftItemSelector = Selector.ADDBACK
                    rightItemSelector = Selector.NULL
                }
                BetterValueSelector.BETTER -> {
                    leftItemSelector = Selector.UNSELECTED
                    rightItemSelector = Selector.SELECTED
                }
                BetterValueSelector.ORIGIN -> {
                    leftItemSelector = Selector.SELECTED
                    rightItemSelector = Selector.UNSELECTED
                }
                else -> {
                    leftItemSelector = Selector.SELECTED
                    rightItemSelector = Selector.UNSELECTED
                }
            }

            // The left view gets the original bundle item and reports taps as the original-bundle
            // event; the right view gets the substitute and reports the better-bundle event.
            leftItemView.bind(displayItemOf(b).leftBundleItem(), leftItemSelector) { sendOriginalBundleEvent(b) }
            rightItemView.bind(displayItemOf(b).rightBundleItem(), rightItemSelector) { sendBetterBundleEvent(b) }
        }

        /**
         * The event is sent only when a sender is set; it carries the row view, the item and the
         * adapter position read at tap time.
         */
        private fun sendOriginalBundleEvent(item: CartInterstitialProductEntity) {
            getViewEventSender()?.send(ViewEvent("event_reminder_original_bundle", itemView, item, adapterPosition))
        }

        private fun sendBetterBundleEvent(item: CartInterstitialProductEntity) {
            val displayItem = CartInterstitialDisplayItem.asDisplayItem(item)
            // Logging runs before the event is sent, and only for taps on the substitute side.
            val logData = displayItem.toLogData()
            ComponentLogFacade.log(logData)
            getViewEventSender()?.send(ViewEvent("event_reminder_better_bundle", itemView, item, adapterPosition))
        }
    }
}
