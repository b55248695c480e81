/*
 * Builds the header row of the wish list: the factory inflates the header layout, and each bind
 * reads the current count from the injected provider and writes a subtitle into totalCountText.
 * The count is read at bind time, not stored, so a rebind shows a changed count. The subtitle
 * comes from a string resource containing %d, which is split so the number becomes its own styled
 * piece; a zero count gives an empty subtitle.
 */
package com.telvilia.mobile.domain.wish.view.viewholder

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.databinding.ItemRluxWishListHeaderBinding
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 럭스 찜하기 리스트 헤더 아이템 뷰홀더
 */
class RluxWishListHeaderVHFactory(
    private val wishCountProvider: WishCountProvider
) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Supplies the number shown in the header; it is queried on every bind, not captured when the
     * factory is built.
     */
    interface WishCountProvider {
        val wishCount: Int
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val binding = ItemRluxWishListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /**
     * Inner so bind can reach wishCountProvider of the enclosing factory.
     */
    inner class VH(private val binding: ItemRluxWishListHeaderBinding) : CommonViewHolder<CommonListEntity>(binding.root) {
        override fun bindItem(entity: CommonListEntity?) {
            // The entity is ignored; the header depends only on the resource string and the
            // provider's count.
            val context = binding.root.context ?: return
            val wishListTabHeader = context.getString(R.string.coupang_rlux_wish_subtitle)
            binding.totalCountText.text = buildSubtitle(wishListTabHeader, wishCountProvider.wishCount)
        }

        private fun buildSubtitle(orgText: String, count: Int): SpannableString {
            // Zero hides the text entirely instead of showing 0.
            if (count == 0) return SpannableString("")

            val context = binding.root.context
            // %d 자리를 별도 조각으로 분리해 개수만 따로 꾸민다
            val orgList = orgText.replace("%d", "#%d#").split("#")
            return SpannedUtil.SpannableBuilder(context).run {
                for (text in orgList) {
                    // Every piece gets the same color; only the %d piece is swapped for the number
                    // and passes true as the last argument.
                    if (text == "%d") appendColorText(count.toString(), getColorSafely(context, R.color.rds_bluegray_1000), true)
                    else appendColorText(text, getColorSafely(context, R.color.rds_bluegray_1000), false)
                }
                makeString()
            }
        }
    }
}
