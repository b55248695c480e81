/*
 * Renders a banner entity as a horizontal stamp strip. The factory inflates the stamp binding, and
 * the holder converts the banner into a display item before pushing its stamps into the view. When
 * enough stamps are filled, the holder scrolls the strip to its last stamp.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toCartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.getStamps
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.getStampsCount
import com.telvilia.mobile.domain.cart.databinding.CartViewStampPromotionBinding

class CartInterstitialPromotionStampVHFactory : CommonViewHolderFactory<CartInterstitialBannerEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialBannerEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false inflates against the parent's layout params without attaching the view to
        // it.
        return VH(CartViewStampPromotionBinding.inflate(inflater, parent, false))
    }

    class VH(private val binding: CartViewStampPromotionBinding) :
        CommonViewHolder<CartInterstitialBannerEntity>(binding.root) {
        override fun bindItem(entity: CartInterstitialBannerEntity?) {
            // If the entity, its banner or the conversion is null, nothing is bound, and the view
            // keeps whatever it last showed.
            entity?.bannerEntity?.toCartInterstitialDisplayItem()?.let { displayItem ->
                binding.stampView.setStamps(displayItem.getStamps(), null)
                displayItem.getStamps()?.let {
                    // The threshold uses integer division. With 10 stamps and a count of 5, 5 >= 5
                    // scrolls to index 9, while a count of 4 does not scroll. With 7 stamps the
                    // threshold is 3.
                    if (displayItem.getStampsCount() >= it.size / 2) {
                        binding.stampView.setScrollToIndex(it.size - 1)
                    }
                }
            }
        }
    }
}
