/*
 * Renders one recommended-group card: a header image with title and subtitle, followed by a
 * vertical stack of product rows inflated into layout_product. Each row shows a product image, an
 * optional delivery badge, a rating, price texts and cart buttons. Which cart button is visible
 * depends on the cart quantity stored in the product's state. A row click sends a LANDING event.
 * Each cart button sends an event named by its link's linkType, followed by a click log. After
 * binding, a layout request is posted. When the surrounding list holds a single card, the card is
 * stretched to full width.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkProductEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import android.widget.LinearLayout.LayoutParams as LinearLayoutParams

class RecommendProductGroupItemVHFactory : CommonViewHolderFactory<LinkProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkProductEntity> {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.common_item_recommend_group, parent, false)
        return VH(view)
    }

    class VH(view: View) : CommonViewHolder<LinkProductEntity>(view) {
        /**
         * Cached so every product row inflated on bind reuses the same inflater.
         */
        private val inflater: LayoutInflater = LayoutInflater.from(view.context)
        private val productImageView: ImageView = view.findViewById(R.id.image_product)
        private val titleTextView: TextView = view.findViewById(R.id.text_title)
        private val nameTextView: TextView = view.findViewById(R.id.text_name)
        private val productLayout: ViewGroup = view.findViewById(R.id.layout_product)

        override fun onBindItem(item: LinkProductEntity?) {
            // The header and the products are bound independently, so a missing link or a missing
            // product list skips only that part.
            item?.linkProductVO?.link?.let { link ->
                bindHeader(link)
            }
            item?.linkProductVO?.productEntities?.let { productEntities ->
                bindProductViews(productEntities, productLayout)
            }
            // Posted so the layout request runs after this bind returns, once the product rows
            // have been added.
            itemView.post {
                requestItemLayout(this)
            }
        }

        override fun onBindListInfo(itemList: List<CommonListEntity>, itemPosition: Int, categoryType: String?, parentEntity: CommonListEntity?) {

            // Only a list of exactly one entry changes the width. This mutates the existing
            // params, so it relies on itemView already having layout params.
            if (itemList.size == 1) {
                val currentParams = itemView.layoutParams
                currentParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.layoutParams = currentParams
            }
        }

        /**
         * Header 영역 Binding
         */
        private fun bindHeader(header: LinkVO) {
            // The header image is loaded only when one exists. The title and subtitle are shown or
            // hidden by bindAttributeText according to their attributes.
            header.image?.let { headerImage ->
                ImageLoader.instance().load(headerImage.url)
                        .into(productImageView)
            }
            bindAttributeText(titleTextView, header.nameAttr)
            bindAttributeText(nameTextView, header.subNameAttr)
        }

        private fun bindProductViews(items: List<ProductVitaminEntity>, parent: ViewGroup) {
            // Clears earlier rows so that rebinding a recycled holder replaces the product rows
            // instead of appending to them.
            parent.removeAllViews()
            // One params object is passed to every addView call, so each row is full width, wraps
            // its height and uses the same side margins.
            val layoutParams = LinearLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The value 12 is converted with the parent's context and used for both the left and
            // the right margin; the top and bottom margins are 0.
            val horizontalMargin = Dp.toPx(12, parent.context)
            layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
            items.forEach { item ->
                val productView = createProductView(parent, item)
                parent.addView(productView, layoutParams)
            }
        }

        private fun createProductView(parent: ViewGroup, item: ProductVitaminEntity): View {
            // DisplayItemData supplies the derived values read below: URLs, text attributes,
            // rating and cart links.
            val itemData = DisplayItemData(item)
            val productView = inflater.inflate(
                    R.layout.common_view_recommend_product,
                    parent,
                    false
            )

            // The listener captures the product entity, so each row reports its own product.
            productView.setOnClickListener { view ->
                onProductClick(this, item, view)
            }

            val productImage: ImageView = productView.findViewById(R.id.image_product)
            val deliveryBadgeView: ImageView = productView.findViewById(R.id.image_delivery_badge)
            val ratingStarView: StarRating = productView.findViewById(R.id.rating_star)
            val addCartButton: ContainerButton = productView.findViewById(R.id.button_add_cart)
            val removeCartButton: ContainerButton = productView.findViewById(R.id.button_remove_cart)

            // A placeholder is shown while the image loads. The LatencyManager listener is created
            // with the same URL and target view.
            ImageLoader.instance().load(itemData.imageUrl)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .intoWithListener(productImage, LatencyManager.instance().createImageListener(itemData.imageUrl, productImage))

            // The badge is loaded and shown when a badge URL exists, and hidden otherwise.
            itemData.deliveryBadgeUrl?.let { badge ->
                ImageLoader.instance().load(badge).withoutPlaceholder()
                        .into(deliveryBadgeView)
                setVisible(deliveryBadgeView, true)
            } ?: setVisible(deliveryBadgeView, false)

            bindRating(ratingStarView, itemData)

            val titleView: TextView = productView.findViewById(R.id.text_title)
            bindAttributeText(titleView, itemData.titleAttr)

            val priceLabelView: TextView = productView.findViewById(R.id.text_price_label)
            bindAttributeText(priceLabelView, itemData.priceLabelAttr)

            val discountRateView: TextView = productView.findViewById(R.id.text_discount_rate)
            bindAttributeText(discountRateView, itemData.discountRateAttr)

            val originPriceView: TextView = productView.findViewById(R.id.text_origin_price)
            bindAttributeText(originPriceView, itemData.originPriceAttr)

            val finalPriceView: TextView = productView.findViewById(R.id.text_final_price)
            bindAttributeText(finalPriceView, itemData.finalPriceAttr)

            // The cart buttons are bound last, from both the derived data and the raw entity whose
            // state decides visibility.
            bindCartButtons(itemData, item, removeCartButton, addCartButton)

            return productView
        }

        /**
         * 장바구니 버튼 Binding
         */
        private fun bindCartButtons(
                data: DisplayItemData,
                item: ProductVitaminEntity,
                removeCartButton: ContainerButton,
                addCartButton: ContainerButton) {
            // A button label is replaced only when the link has an attributed title. Without a
            // link, the button gets neither a label nor a listener here.
            data.addCartLink?.let { link ->
                link.attributedTitle?.let { addToCartText ->
                    addCartButton.setText(SpannedUtil.toSpannable(addToCartText))
                }
                addCartButton.setOnClickListener { cartButton ->
                    onAddCartClick(this, link, item, cartButton)
                }
            }

            data.removeCartLink?.let { link ->
                link.attributedTitle?.let { addedCartText ->
                    removeCartButton.setText(SpannedUtil.toSpannable(addedCartText))
                }
                removeCartButton.setOnClickListener { cartButton ->
                    onRemoveCartClick(this, link, item, cartButton)
                }
            }

            // Visibility follows the cart state alone, whether or not the add and remove links
            // were present.
            updateCartButtons(item, removeCartButton, addCartButton)
        }

        /**
         * 장바구니 넣기 버튼 상태 Update
         */
        private fun updateCartButtons(
                item: ProductVitaminEntity,
                removeCartButton: ContainerButton,
                addCartButton: ContainerButton
        ) {
            // Exactly one of the two buttons is visible at a time.
            if (isInCart(item)) {
                setVisible(removeCartButton, true)
                setVisible(addCartButton, false)
            } else {
                setVisible(removeCartButton, false)
                setVisible(addCartButton, true)
            }
        }

        /**
         * 장바구니 담겨있는지 체크
         */
        private fun isInCart(item: ProductVitaminEntity): Boolean {
            // A state with currentQuantity 2 counts as in cart, so the remove button shows. A
            // missing state, or a quantity of 0, shows the add button.
            val addCartVO = item.getState<ListAddToCartVO>(StateKey.LIST_ADD_TO_CART)
            return addCartVO != null && addCartVO.currentQuantity > 0
        }

        private fun onProductClick(holder: VH, item: ProductVitaminEntity, view: View) {
            // The event carries the product entity, not the group entity bound to this holder.
            holder.sendViewEvent(ViewEvent.Action.LANDING, view, item)
        }

        /**
         * Adding and removing share handleLinkClick, so the action taken depends only on the
         * link's linkType.
         */
        private fun onAddCartClick(holder: VH, link: LinkUrlVO, item: ProductVitaminEntity, view: View) {
            holder.handleLinkClick(link, item)
        }

        private fun onRemoveCartClick(holder: VH, link: LinkUrlVO, item: ProductVitaminEntity, view: View) {
            holder.handleLinkClick(link, item)
        }

        private fun handleLinkClick(link: LinkUrlVO, item: ProductVitaminEntity) {
            // A null or empty linkType sends neither the event nor the click log.
            link.linkType?.takeIf { it.isNotEmpty() }?.let { linkType ->
                item.commonViewType = CommonViewType.HORIZONTAL_RECOMMENDED_PRODUCT_GROUP_ITEM
                // The linkType string is the event action. The position is this holder's item
                // position, not the product's index within the card.
                getViewEventSender()?.send(ViewEvent(linkType, itemView, item, getItemPosition()))
                // The click log is sent after the event, using the link's own logging data.
                ViewEventLogHelper.sendClickLog(getViewEventSender(), itemView, link.loggingVO)
            }
        }

        private fun bindRating(view: StarRating, data: DisplayItemData) {
            // For example, an empty ratingCount hides the view and leaves the rating unset. A
            // non-empty count sets the rating, the text colour and the bracketed count.
            val hasCount = data.ratingCount.isNotEmpty()
            if (hasCount) {
                view.setRating(data.rating)
                view.setEndTextColor(ContextCompat.getColor(view.context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600))
                view.setEndTextWithBracket(data.ratingCount)
            }
            setVisible(view, hasCount)
        }

        private fun requestItemLayout(holder: VH) {
            holder.itemView.requestLayout()
        }

        private fun bindAttributeText(target: TextView, attribute: List<TextAttributeVO>?) {
            // A null spannable hides the view. Otherwise the text is set before the view is made
            // visible.
            val spannable = SpannedUtil.toSpannable(attribute)
            if (spannable == null) {
                setVisible(target, false)
            } else {
                target.text = spannable
                setVisible(target, true)
            }
        }
    }
}
