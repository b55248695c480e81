/*
 * Binds an autocomplete row that shows up to two brand-shop links, in one of three layouts chosen
 * by view type. createForViewType inflates the layout. bindSection takes the
 * AutoCompleteBrandShopVO from the section's child slot and pairs its first two brand shops, in
 * order, with two slot holders found by id. For each slot, the image, title, description, button,
 * link icon and click are bound from one BrandShopInfoVO, and a missing shop hides the slot.
 * Clicks go to the AutoCompleteEventListener kept at construction.
 */
package com.telvilia.mobile.domain.search.autocomplate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.util.EventListener
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection
import com.telvilia.mobile.domain.search.dto.AutoCompleteBrandShopVO
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.visible
import com.telvilia.mobile.image.loader.ImageLoader

internal class AutoCompleteBrandShopLinkHolder private constructor(itemView: View, eventListener: EventListener) : SearchKeywordRecyclerAdapter.BaseViewHolder(itemView) {

    /**
     * Caches the views of one link slot. The inner views are nullable because a layout may lack
     * them, and each bind step returns early for a missing view.
     */
    private class ViewHolder(
            val layout: ViewGroup,
            val brandNameView: TextView?,
            val brandDescriptionView: TextView?,
            val brandIconView: ImageView?,
            val linkIconView: ImageView?,
            val linkButtonView: TextView?) {

        companion object {

            fun create(itemView: View, @IdRes layoutIdRes: Int): ViewHolder {
                // Every inflated layout must contain the slot id, since the result goes into a
                // non-null ViewGroup; only the views inside the slot may come back null.
                val layout: ViewGroup = itemView.findViewById(layoutIdRes)
                return ViewHolder(
                        layout,
                        layout.findViewById(R.id.text_brand_name),
                        layout.findViewById(R.id.text_brand_description),
                        layout.findViewById<RoundedImageView>(R.id.image_brand_icon),
                        layout.findViewById(R.id.image_link_icon),
                        layout.findViewById(R.id.text_link_button))
            }
        }
    }

    /**
     * Built on first bind and then reused. List order decides which shop each slot gets: index 0
     * takes the first brand shop and index 1 the second.
     */
    private val viewHolders: List<ViewHolder> by lazy {
        listOf(ViewHolder.create(itemView, R.id.layout_first_brand_shop_link),
                ViewHolder.create(itemView, R.id.layout_second_brand_shop_link))
    }

    private var eventListener: AutoCompleteEventListener? = null

    /**
     * Only an AutoCompleteEventListener is kept; any other listener leaves clicks unhandled and
     * the holder recyclable. When one is kept, the holder is marked not recyclable, so
     * RecyclerView will not reuse it for another position.
     */
    init {
        (eventListener as? AutoCompleteEventListener)?.let {
            this.eventListener = it
            setIsRecyclable(false)
        }
    }

    override fun bindSection(section: GroupSection<*, *>, groupIndex: GroupExpandableRecyclerAdapter.GroupIndex) {
        val searchHomeSection = section as SearchHomeSection
        // A child of another type leaves every view as it was from the previous bind.
        if (searchHomeSection.getChildItemWrapper(groupIndex.getChildIndex()) is AutoCompleteBrandShopVO) {
            val brandShopVO = searchHomeSection.getChildItemWrapper(groupIndex.getChildIndex()) as AutoCompleteBrandShopVO

            val brandShops: List<BrandShopInfoVO> = brandShopVO.brandShops
            // getOrNull pads missing shops with null. For example, a single shop fills slot 0 and
            // hides slot 1, and any shop after the second is ignored.
            viewHolders.forEachIndexed { index, viewHolder -> bindBrandViews(viewHolder, brandShops.getOrNull(index)) }
        }
    }

    /**
     * The click step comes last and also sets the whole slot's visibility, so a null shop hides
     * the slot even after the inner views are bound.
     */
    private fun bindBrandViews(viewHolder: ViewHolder, brandShopInfoVO: BrandShopInfoVO?) {
        bindPreImage(viewHolder, brandShopInfoVO)
        bindTitle(viewHolder, brandShopInfoVO)
        bindDescription(viewHolder, brandShopInfoVO)
        bindButton(viewHolder, brandShopInfoVO)
        bindPostImage(viewHolder, brandShopInfoVO)
        bindClickListener(this, viewHolder, brandShopInfoVO)
    }

    private fun bindTitle(viewHolder: ViewHolder, brandShopInfoVO: BrandShopInfoVO?) {
        val brandNameView = viewHolder.brandNameView ?: return

        val textAttrs: List<TextAttributeVO>? = brandShopInfoVO?.titleInfo?.textAttr
        // Visibility checks for null, not for empty, so an empty list still shows the view with
        // empty text. Description and button below follow the same rule.
        brandNameView.visible(textAttrs != null)
        brandNameView.text = SpannedUtil.toSpannedText(textAttrs)
    }

    private fun bindDescription(viewHolder: ViewHolder, brandShopInfoVO: BrandShopInfoVO?) {
        val brandDescriptionView = viewHolder.brandDescriptionView ?: return

        val descriptions: List<TextAttributeVO>? = brandShopInfoVO?.description
        brandDescriptionView.visible(descriptions != null)
        brandDescriptionView.text = SpannedUtil.toSpannedText(descriptions)
    }

    private fun bindButton(viewHolder: ViewHolder, brandShopInfoVO: BrandShopInfoVO?) {
        val linkButtonView = viewHolder.linkButtonView ?: return

        val buttonText: List<TextAttributeVO>? = brandShopInfoVO?.button
        linkButtonView.visible(buttonText != null)
        linkButtonView.text = SpannedUtil.toSpannedText(buttonText)
    }

    private fun bindPreImage(viewHolder: ViewHolder, brandShopInfoVO: BrandShopInfoVO?) {
        val brandIconView = viewHolder.brandIconView ?: return

        val imageUrl: String? = brandShopInfoVO?.titleInfo?.preImage?.url
        // A missing width or height becomes -1 and goes through Dp.toPx like any other value
        // before resize.
        val width: Int = brandShopInfoVO?.titleInfo?.preImage?.width ?: -1
        val height: Int = brandShopInfoVO?.titleInfo?.preImage?.height ?: -1
        // A null URL only hides the icon; the load call below still runs.
        brandIconView.visible(imageUrl != null)
        ImageLoader.getInstance().load(imageUrl, true)
                .resize(Dp.toPx(brandIconView, width), Dp.toPx(brandIconView, height))
                .into(brandIconView)
    }

    private fun bindPostImage(viewHolder: ViewHolder, brandShopInfoVO: BrandShopInfoVO?) {
        val linkIconView = viewHolder.linkIconView ?: return

        // Mirrors bindPreImage, but reads titleInfo.postImage into the trailing link icon.
        val imageUrl: String? = brandShopInfoVO?.titleInfo?.postImage?.url
        val width: Int = brandShopInfoVO?.titleInfo?.postImage?.width ?: -1
        val height: Int = brandShopInfoVO?.titleInfo?.postImage?.height ?: -1
        linkIconView.visible(imageUrl != null)
        ImageLoader.getInstance().load(imageUrl, true)
                .resize(Dp.toPx(linkIconView, width), Dp.toPx(linkIconView, height))
                .into(linkIconView)
    }

    private fun bindClickListener(holder: AutoCompleteBrandShopLinkHolder, viewHolder: ViewHolder, brandShopInfoVO: BrandShopInfoVO?) {
        viewHolder.layout.apply {
            // A slot hidden for a null shop keeps whatever click listener an earlier bind gave it.
            visible(brandShopInfoVO != null)

            if (brandShopInfoVO != null) {
                setOnClickListener { onLinkClicked(holder, brandShopInfoVO, it) }
            }
        }
    }

    private fun onLinkClicked(holder: AutoCompleteBrandShopLinkHolder, brandShopInfoVO: BrandShopInfoVO, view: View) {
        // With no listener kept at construction, the click does nothing.
        holder.eventListener?.onBrandShopClick(brandShopInfoVO)
    }

    companion object {
        @JvmStatic
        fun createForViewType(parent: ViewGroup, eventListener: EventListener, viewType: Int): AutoCompleteBrandShopLinkHolder {
            // View types 11, 12 and 13 map to the with-button, horizontal and vertical layouts;
            // any other value throws InvalidViewTypeException.
            val layoutResId: Int = when (viewType) {
                11 -> R.layout.search_view_item_auto_complete_brand_shop_with_button
                12 -> R.layout.search_view_item_auto_complete_brand_shop_horizontal
                13 -> R.layout.search_view_item_auto_complete_brand_shop_vertical
                else -> throw InvalidViewTypeException(viewType)
            }
            // The parent supplies layout params only; RecyclerView attaches the view itself.
            val view: View = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            return AutoCompleteBrandShopLinkHolder(view, eventListener)
        }
    }
}
