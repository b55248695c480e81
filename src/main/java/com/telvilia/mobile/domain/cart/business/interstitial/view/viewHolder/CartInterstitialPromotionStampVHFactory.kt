/*
 * Shows a stamp promotion banner from an inflated CartViewStampPromotionBinding. bindItem turns
 * the banner entity into a display item, hands its stamps to the stamp view and scrolls to the
 * last stamp once the count reaches half the list size. A missing item, banner entity or display
 * item stops binding early.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItemOf
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.getStamps
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.getStampsCount
import com.telvilia.mobile.domain.cart.databinding.CartViewStampPromotionBinding

class CartInterstitialPromotionStampVHFactory: CommonViewHolderFactory<CartInterstitialBannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialBannerEntity> {
        // attachToParent is false so the list adapter, not the inflater, adds the row to its
        // parent.
        val viewBinding = CartViewStampPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(viewBinding)
    }

    class VH(private val stampPromotionBinding: CartViewStampPromotionBinding) : CommonViewHolder<CartInterstitialBannerEntity>(stampPromotionBinding.root) {
        override fun bindItem(item: CartInterstitialBannerEntity?) {
            item ?: return
            val stampPromotion = displayItemOf(item?.bannerEntity ?: return) ?: return
            stampPromotionBinding.stampView.bind(stampPromotion.getStamps(), null)
            stampPromotion.getStamps()?.apply {
                // This uses integer division: with 7 stamps the threshold is 3, so a count of 3 or
                // more scrolls to index 6.
                if (stampPromotion.getStampsCount() >= this.size/2) {
                    stampPromotionBinding.stampView.setScrollToIndex(this.size -1)
                }
            }
        }
    }

}
