/*
 * Builds the view holder for a cart list's empty-area row. The factory inflates the row layout,
 * and each bind reads the title and link from the injected provider instead of from the bound
 * entity.
 */
package com.telvilia.mobile.domain.fbi.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.cart.CartFBIEmptyAreaVO
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.fbi.databinding.ItemCartFbiEmptyAreaBinding
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartFBIEmptyAreaVHFactory(
    private val cartFBIHeaderProvider: CartFBIEmptyAreaProvider
) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * CartFBIEmptyAreaVO 를 리턴해주는 provider 인터페이스
     */
    interface CartFBIEmptyAreaProvider {

        /**
         * May return null, in which case bindItem passes null title and link to the rendering
         * helpers.
         */
        fun getCartFBIEmptyArea(): CartFBIEmptyAreaVO?

    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        // attachToRoot is false because the list attaches the row view itself.
        val binding = ItemCartFbiEmptyAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /**
     * Declared inner so that it can reach the factory's provider.
     */
    inner class VH(private val binding: ItemCartFbiEmptyAreaBinding) : CommonViewHolder<CommonListEntity>(binding.root) {

        /**
         * The entity argument is ignored, and the provider is queried again on every bind, so a
         * rebind shows its current value.
         */
        override fun bindItem(entity: CommonListEntity?) {
            val cartFBIEmptyArea = cartFBIHeaderProvider.getCartFBIEmptyArea()

            binding.cartFbiEmptyAreaTitle.renderRichTextWithFlag(richText = cartFBIEmptyArea?.title)
            binding.cartFbiEmptyAreaLink.bindTextButtonWithOptions(textButtonVO = cartFBIEmptyArea?.link)
        }

    }

}
