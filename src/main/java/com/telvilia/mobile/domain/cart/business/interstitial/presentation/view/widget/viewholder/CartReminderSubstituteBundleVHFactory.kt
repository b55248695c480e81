/*
 * Builds the cart reminder row that shows a product's original bundle beside a better-value
 * substitute bundle. The factory inflates the row layout and wraps it in VH. VH's bindItem fills
 * the title, image, delivery badge, price difference and both bundle item views from the entity. A
 * tap on either bundle item goes to the scoped product UI controller along with the row's adapter
 * position, and a tap on the better bundle sends a click log first. The entity's better-value
 * selector decides which side is drawn as selected.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.nova.applyDeliveryBadge
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.BetterValueSelector
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartInterstitialBundleItemView
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.Selector
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class CartReminderSubstituteBundleVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.cart_reminder_bundle_view, parent, false)
        return VH(view)
    }

    class VH(itemView: View) : CommonViewHolder<CartInterstitialProductEntity>(itemView) {

        private val bundleViewLayout : View = itemView.findViewById(R.id.bundle_view_layout)
        private val pic: ImageView = itemView.findViewById(R.id.pic)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val badge : ImageView = itemView.findViewById(R.id.badge)
        private val sduiBadge = itemView.findViewById<LegoContainerView>(R.id.sdui_badge)
        private val compare: TextView = itemView.findViewById(R.id.compare)
        private val compareDown: View = itemView.findViewById(R.id.compare_down)
        private val leftItem = itemView.findViewById<CartInterstitialBundleItemView>(R.id.left_item)
        private val rightItem = itemView.findViewById<CartInterstitialBundleItemView>(R.id.right_item)
        /**
         * The controller is resolved lazily from the module container found from this view holder,
         * and it is nullable, so each click handler does nothing when no controller is provided.
         */
        private val controller by createLazy<CartInterstitialProductUIController?>(CartInterstitialProductUIController::class, null, null, { findModuleContainer(this) }, null)

        private fun onBetterBundleClick(entity: CartInterstitialProductEntity) {
            // The click log is sent before the controller event, using a display item obtained for
            // the same entity.
            ComponentLogFacade.sendClickLogs(CartInterstitialDisplayItem.obtain(entity).getReminderBundleItemChangeClickLog())
            // adapterPosition is read at click time, so the controller gets the row's current
            // position rather than the one it had at bind time.
            controller?.eventReminderBetterBundle(entity, adapterPosition)
        }

        private fun onOriginalBundleClick(entity: CartInterstitialProductEntity) {
            controller?.eventReminderOriginalBundle(entity, adapterPosition)
        }

        private fun bindSelectors(entity: CartInterstitialProductEntity) {

            // BETTER selects the right (better-value) side and NULL shows ADDBACK on the left and
            // NULL on the right. Any other value, including one that is not BETTER or NULL,
            // selects the left (original) side.
            val selector =  when(entity.toLocalEntity().betterValueSelector) {
                BetterValueSelector.BETTER -> listOf(Selector.UNSELECTED, Selector.SELECTED)
                BetterValueSelector.NULL -> listOf(Selector.ADDBACK, Selector.NULL)
                else -> listOf(Selector.SELECTED, Selector.UNSELECTED)
            }

            // Index 0 always goes to the original item on the left and index 1 to the better-value
            // item on the right, matching the list order built above.
            leftItem.bindItem(entity.toDisplayItem().originalItem, selector[0]) {
                    onOriginalBundleClick(entity)
                }
            rightItem.bindItem(entity.toDisplayItem().betterValueItem, selector[1]){
                    onBetterBundleClick(entity)
                }

        }

        override fun bindItem(item: CartInterstitialProductEntity?) {

            item?.let {
                // A selected entity stretches the bundle layout to the full parent width, and an
                // unselected one is fixed at 300dp converted to pixels for this context.
                if (CartInterstitialDisplayItem.obtain(it).localEntity.isSelected) {
                    bundleViewLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    bundleViewLayout.layoutParams.width = Utils.dpToPx(itemView.context,300)
                }

                val displayItem = CartInterstitialDisplayItem.obtain(it)
                CartUtil.setTextAttributes(title, displayItem.name)
                CartUtil.bindImage(pic, displayItem.image)
                sduiBadge.applyDeliveryBadge(
                        ActivityUtil.findActivity(getItemContext()),
                        it.sduiDeliveryBadge,
                        null
                )
                // This visibility is checked after applyDeliveryBadge has run, so the static badge
                // is hidden only when the server-driven badge is actually showing; otherwise the
                // static badge image is bound.
                if (sduiBadge.visibility == View.VISIBLE) {
                    badge.visibility = View.GONE
                } else {
                    CartUtil.bindImage(badge, displayItem.badgeImage)
                }
                bindSelectors(it)
                val differencePrice = displayItem.unitPriceDifference
                // A null or empty unit price difference hides both the comparison text and its
                // down indicator.
                if (differencePrice.isNullOrEmpty()) {
                    compare.setGone()
                    compareDown.setGone()
                } else {
                    compare.setVisible()
                    CartUtil.setTextAttributes(compare, displayItem.unitPriceDifference)
                }
            }
        }

    }
}
