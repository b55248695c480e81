/*
 * Renders an autocomplete row that can hold up to two brand-shop links, in one of three layouts
 * chosen by view type. The adapter calls create, and bindSection then takes the row's
 * AutoCompleteBrandShopVO and binds its brandShops list to two fixed slots by index. Each slot is
 * filled by a fixed sequence of bind helpers: icon, title, description, button, trailing icon and
 * click. A missing shop hides its slot, and views absent from the chosen layout are skipped.
 * Clicking a slot forwards that slot's shop to the AutoCompleteEventListener given at
 * construction, if there is one.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO
import com.telvilia.mobile.commonui.widget.SearchHomeSection
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.dto.AutoCompleteBrandShopVO
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class AutoCompleteBrandShopLinkHolder private constructor(itemView: View, listener: EventListener)
    : SearchKeywordRecyclerAdapter.BaseViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener, viewType: Int): AutoCompleteBrandShopLinkHolder {
            // Only view types 11, 12 and 13 are accepted. For example, 12 inflates the horizontal
            // layout, and 14 throws InvalidViewTypeException.
            val layoutRes = when (viewType) {
                11 -> R.layout.search_view_item_auto_complete_brand_shop_with_button
                12 -> R.layout.search_view_item_auto_complete_brand_shop_horizontal
                13 -> R.layout.search_view_item_auto_complete_brand_shop_vertical
                else -> throw InvalidViewTypeException(viewType)
            }

            return AutoCompleteBrandShopLinkHolder(
                    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false),
                    eventListener)
        }

        @JvmStatic
        private fun bindPreImage(holder: ViewHolder, vo: BrandShopInfoVO?) {
            val imageURL = vo?.titleInfo?.preImage?.url
            val width = vo?.titleInfo?.preImage?.width ?: -1
            val height = vo?.titleInfo?.preImage?.height ?: -1
            // The view fields are nullable because not every layout variant contains every view; a
            // layout without this icon skips the binding.
            val brandIcon = holder.brandIcon ?: return
            brandIcon.setVisible(imageURL != null)

            ImageLoader.newRequester().load(imageURL, true)
                    .size(Dp.viewToPixels(brandIcon, width), Dp.viewToPixels(brandIcon, height))
                    .into(brandIcon)
        }

        @JvmStatic
        private fun bindTitleText(holder: ViewHolder, vo: BrandShopInfoVO?) {
            val brandName = holder.brandName ?: return
            val textAttr = vo?.titleInfo?.textAttr
            // The title is hidden when textAttr is null. The spannable text is assigned either
            // way.
            brandName.setVisible(textAttr != null)
            brandName
                    .text = SpannedUtil.buildSpannableList(brandName.context, textAttr)
        }

        @JvmStatic
        private fun bindDescription(holder: ViewHolder, vo: BrandShopInfoVO?) {
            val brandDescription = holder.brandDescription ?: return
            val description = vo?.description
            // The description follows the same pattern: hidden when absent, text still assigned.
            brandDescription.setVisible(description != null)
            brandDescription
                    .text = SpannedUtil.buildSpannableList(brandDescription.context, description)
        }

        @JvmStatic
        private fun bindPostImage(holder: ViewHolder, vo: BrandShopInfoVO?) {
            val imageURL = vo?.titleInfo?.postImage?.url
            val width = vo?.titleInfo?.postImage?.width ?: -1
            val height = vo?.titleInfo?.postImage?.height ?: -1
            val postImage = holder.linkIcon ?: return
            postImage.setVisible(imageURL != null)

            ImageLoader.newRequester().load(imageURL, true)
                    .size(Dp.viewToPixels(postImage, width), Dp.viewToPixels(postImage, height))
                    .into(postImage)
        }

        @JvmStatic
        private fun bindButton(holder: ViewHolder, vo: BrandShopInfoVO?) {
            val textList = vo?.button
            val button = holder.linkButton ?: return
            // The button is shown only when the shop supplies button text.
            button.setVisible(textList != null)
            button.text = SpannedUtil.buildSpannableList(button.context, textList)
        }

        @JvmStatic
        private fun bindLayoutClick(holder: AutoCompleteBrandShopLinkHolder,
                                    viewHolder: ViewHolder, vo: BrandShopInfoVO?) {
            val layout = viewHolder.layout
            // A null shop hides the whole slot. The listener is only installed for a real shop, so
            // a hidden slot keeps whatever listener it had, but it cannot be tapped while it is
            // gone.
            layout.setVisible(vo != null)
            if (vo != null) {
                ClickHookDispatcher.setOnClickListener(layout) {
                    holder.onLinkClick(vo, it)
                }
            }
        }

        @JvmStatic
        private fun createHolders(itemView: View): List<ViewHolder> {
            return listOf(
                    ViewHolder.create(itemView, R.id.layout_first_brand_shop_link),
                    ViewHolder.create(itemView, R.id.layout_second_brand_shop_link))
        }

    }

    /**
     * Both slots are looked up on first use and reused afterwards.
     */
    private val holders by lazy {
        createHolders(itemView)
    }
    /**
     * Stays null when the constructor listener is a plain EventListener, and in that case link
     * clicks do nothing.
     */
    private var autoCompleteListener: AutoCompleteEventListener? = null

    init {
        if (listener is AutoCompleteEventListener) {
            autoCompleteListener = listener
            // Rows with an autocomplete listener are marked non-recyclable, so the RecyclerView
            // will not hand them back for reuse.
            isRecyclable = false
        }
    }

    override fun bindSection(wrapper: GroupSection, index: GroupExpandableRecyclerAdapter.GroupIndex) {
        (wrapper as SearchHomeSection).run {
            // Only an AutoCompleteBrandShopVO child is bound. Any other child leaves the slots
            // untouched. The wrapper cast throws if the group is not a SearchHomeSection.
            if (this.getChild(index.itemIndex) is AutoCompleteBrandShopVO) {
                val vo = this.getChild(index.itemIndex)
                val shopVoList = (vo as AutoCompleteBrandShopVO).brandShops
                // slots without a matching brand shop are bound with null and hidden
                holders.forEachIndexed { position, viewHolder ->
                    bindHolder(viewHolder, shopVoList.getOrNull(position))
                }
            }
        }
    }

    private fun bindHolder(holder: ViewHolder, vo: BrandShopInfoVO?) {
        // Each helper reads the same shop independently. Wiring the click last means the slot is
        // fully populated before it becomes tappable.
        bindPreImage(holder, vo)
        bindTitleText(holder, vo)
        bindDescription(holder, vo)
        bindButton(holder, vo)
        bindPostImage(holder, vo)
        bindLayoutClick(this, holder, vo)
    }

    private fun onLinkClick(vo: BrandShopInfoVO?, @Suppress("UNUSED_PARAMETER") view: View) {
        // Forwards the shop captured when the slot was bound.
        autoCompleteListener?.onClickBrandShopLinkItem(vo)
    }

    @Suppress("PropertyName", "unused")
    private class ViewHolder(
            val layout: ViewGroup,
            brandNameView: TextView?,
            brandDescriptionView: TextView?,
            brandIconView: ImageView?,
            linkIconView: ImageView?,
            linkButtonView: TextView?) {

        val brandName = brandNameView
        val brandDescription = brandDescriptionView
        val brandIcon = brandIconView
        val linkIcon = linkIconView
        val linkButton = linkButtonView

        companion object {
            fun create(itemView: View, id: Int): ViewHolder {
                // The slot container id must exist in every layout variant, because the views
                // below are looked up inside it.
                val layout = itemView.findViewById<ViewGroup>(id)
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
}
