/*
 * Shows a cart interstitial card that pairs a header (image, title, subtitle) with a pager of
 * complementary products, two at a time. The factory inflates the group layout and wraps it in VH.
 * bindView fills the header, sets the product area's minimum height, builds one child view per
 * visible product and wires the refresh button. startIndex, productCount and displayItem are
 * fields shared between bindView and the refresh click handler. A refresh click advances
 * startIndex, writes it back to the display item's local entity, and then runs logExposure, which
 * logs the click and rebuilds the two product views.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.getUnionLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialLinkProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderCategoryLinkVO
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.TextButton

/**
 * Creates view holders for link-product entities; each call inflates a new group layout under the
 * given parent.
 */
class CartInterstitialComplementaryVHFactory : CommonViewHolderFactory<CartInterstitialLinkProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialLinkProductEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView, which
        // expects a detached view from this method.
        val view = inflater.inflate(R.layout.cart_item_complementory_group, parent, false)
        return VH(view)
    }

    /**
     * Binds one link-product entity and keeps per-item paging state in its fields, so a recycled
     * holder carries its last startIndex into the next bind.
     */
    class VH(view: View) : CommonViewHolder<CartInterstitialLinkProductEntity>(view) {
        private val context: Context
        private val inflater: LayoutInflater
        private val productImage: ImageView
        private val titleView: TextView
        private val nameView: TextView
        private val productLayout: ViewGroup
        private val refreshButtonContainer: ViewGroup
        private val refreshButton: TextButton
        private val refreshButtonDivider: View
        /**
         * Position in the product list of the first of the two products on screen; the second one
         * is at startIndex + 1.
         */
        private var startIndex: Int = 0
        /**
         * Number of products in the last bound list; the refresh click pages only while this is
         * above 2.
         */
        private var productCount: Int = 0
        /**
         * Kept so a refresh click can store the new startIndex on the local entity, which lets the
         * paging position outlive this holder.
         */
        private var displayItem: CartInterstitialDisplayItem? = null

        init {
            context = view.context
            inflater = LayoutInflater.from(view.context)
            productImage = view.findViewById(R.id.image_product)
            titleView = view.findViewById(R.id.text_title)
            nameView = view.findViewById(R.id.text_name)
            productLayout = view.findViewById(R.id.layout_product)
            refreshButtonContainer = view.findViewById(R.id.refresh_button_container)
            refreshButton = view.findViewById(R.id.refresh_button)
            refreshButtonDivider = view.findViewById(R.id.refresh_button_divider)
        }

        /**
         * Inflates one product tile and binds image, delivery badge, category link, rating, title,
         * prices and cart buttons from a display item derived from the entity.
         */
        private fun createProductView(parent: ViewGroup, item: CartInterstitialProductEntity): View {
            val view: View = inflater.inflate(R.layout.cart_view_complementory_item, parent, false)
            val displayItem: CartInterstitialDisplayItem = CartInterstitialDisplayItem.from(item)
            val categoryLinkView: TextButton = view.findViewById(R.id.category_link)
            val productImageView: ImageView = view.findViewById(R.id.image_product)
            // The image and the title both send the same "event_go_to_sdp" event with this
            // product.
            productImageView.setOnClickListener(View.OnClickListener { clicked -> onImageClick(clicked, item) })
            val titleTextView: TextView = view.findViewById(R.id.text_title)
            titleTextView.setOnClickListener(View.OnClickListener { clicked -> onTitleClick(clicked, item) })
            val deliveryBadgeView: ImageView = view.findViewById(R.id.image_delivery_badge)
            val ratingStarView: StarRating = view.findViewById(R.id.rating_star)
            val addCartButton: ContainerButton = view.findViewById(R.id.button_add_cart)
            val removeCartButton: ContainerButton = view.findViewById(R.id.button_remove_cart)

            // A missing image URL becomes an empty string, so the placeholder is shown and the
            // latency listener still gets a URL value.
            ImageLoader.get().load(displayItem.productImage?.url ?: "")
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(productImageView, LatencyManager.getInstance().getImageLoadListener(displayItem.productImage?.url ?: "", productImageView))
            // The badge is hidden when there is no URL, so a tile that has no badge shows no empty
            // image slot.
            val deliveryBadgeUrl = displayItem.deliveryBadgeImage?.url
            if (deliveryBadgeUrl != null) {
                ImageLoader.get().load(deliveryBadgeUrl).fit().into(deliveryBadgeView)
                deliveryBadgeView.setVisible(true)
            } else {
                deliveryBadgeView.setVisible(false)
            }

            bindCategoryLink(categoryLinkView, displayItem.categoryLink)
            bindRating(ratingStarView, displayItem.ratingAverage, displayItem.ratingCountText)

            bindAttributes(titleTextView, displayItem.titleAttributes)
            bindAttributes(view.findViewById<TextView>(R.id.text_origin_price), displayItem.originPriceAttributes)
            bindAttributes(view.findViewById<TextView>(R.id.text_final_price), displayItem.finalPriceAttributes)
            // Sets button titles and listeners first, then decides which of the add and remove
            // buttons is visible.
            bindLinkButtons(displayItem, item, removeCartButton, addCartButton)
            return view
        }

        private fun onTitleClick(clicked: View, item: CartInterstitialProductEntity) {
            sendViewEvent("event_go_to_sdp", clicked, item)
        }

        private fun onImageClick(clicked: View, item: CartInterstitialProductEntity) {
            sendViewEvent("event_go_to_sdp", clicked, item)
        }

        /**
         * button이 나오는 케이스
         *
         * 1. type이 "empty"인 경우 - 버튼 없이 투명한 빈 영역
         * 2. 텍스트가 없는 경우 - 숨김
         * 3. 그 외 - 배경이 있는 다른 상품 보기 버튼
         *
         * @param refreshButtonData
         */
        private fun bindRefreshButton(refreshButtonData: BadgeVO?, runnable: Runnable) {
            // The match on "empty" is case-sensitive; a null refreshButtonData gives false here
            // and falls through to the hidden branch.
            if (refreshButtonData?.type.equals("empty", ignoreCase = false)) {
                refreshButtonContainer.setVisible(true)
                refreshButtonContainer.setBackgroundResource(android.R.color.transparent)
                refreshButton.setVisible(false)
                refreshButtonDivider.setVisible(true)
                refreshButtonDivider.setBackgroundResource(android.R.color.transparent)
            } else if (refreshButtonData == null || refreshButtonData.text == null) {
                refreshButtonContainer.setVisible(false)
                refreshButtonDivider.setVisible(false)
            } else {
                refreshButtonContainer.setVisible(true)
                // Only this branch attaches a click listener; the other two just set visibility
                // and backgrounds.
                refreshButtonContainer.setBackgroundResource(R.drawable.background_round_corner_refresh_button)
                refreshButton.setVisible(true)
                refreshButtonDivider.setVisible(true)
                refreshButtonDivider.setBackgroundResource(R.color.rds_bluegray_200)

                refreshButton.setText(SpannedUtil.fromTextAttributes(refreshButtonData.text))
                refreshButtonContainer.setOnClickListener(View.OnClickListener {
                    // Example with 5 products: startIndex goes 0, 2, 4, then 4 + 2 = 6 is at least
                    // 5, so it wraps to 0; with 4 products it goes 0, 2, 0. With 2 or fewer
                    // products a click does nothing.
                    if (productCount > 2) {
                        // 다음 두 상품으로 startIndex 이동
                        startIndex += 2

                        // startIndex 범위를 넘어서는 경우 boundary 처리
                        if (startIndex >= productCount) {
                            startIndex = 0
                        }
                        // Stored before the runnable runs, so the bind that follows reads the new
                        // position back.
                        displayItem?.localEntity?.startIndex = startIndex
                        // The runnable is the logExposure callback built in bindView, which logs
                        // and redraws the pair at the new startIndex.
                        runnable.run()
                    }
                })
                refreshButtonContainer.setVisible(true)
            }
        }

        /**
         * 속성 텍스트를 표시하고, 없으면 숨긴다
         * @param textView
         * @param annotatedString
         */
        private fun bindAttributes(textView: TextView?, annotatedString: List<TextAttributeVO>?) {
            // A null result from the conversion hides the view; otherwise the spanned text is set
            // and the view shown. A null textView is skipped so a missing id does not throw.
            val spanned: SpannableString? = SpannedUtil.fromTextAttributes(annotatedString)
            if (spanned != null) {
                if (textView != null) {
                    textView.text = spanned
                }
                if (textView != null) {
                    textView.setVisible(true)
                }
            } else if (textView != null) {
                textView.setVisible(false)
            }
        }

        /**
         * Returns the item id of the product at index, or null when the list is null or the index
         * is out of range.
         */
        private fun getItemTextAt(productEntities: List<CartInterstitialProductEntity>?, index: Int): String? {
            val entity = productEntities?.getOrNull(index)
            return if (entity != null) CartInterstitialDisplayItem.from(entity).itemId else null
        }

        /**
         * Runs after a refresh click has moved startIndex, so the logged items and the rebuilt
         * views belong to the newly shown pair.
         */
        private fun logExposure(linkProduct: CartInterstitialLinkProductEntity, viewHolder: VH, productEntities: List<CartInterstitialProductEntity>) {
            val exposureLoggingMap = linkProduct.linkProductVO.logging?.loggingBypass?.exposureSchema?.mandatory
            val extraAttributes = exposureLoggingMap?.get("extraAttributes")
            if (extraAttributes is String) {
                extraAttributes.replace("isRefresh:false", "isRefresh:true")
            }
            // Takes the second click schema (index 1) of the refresh button's logging; if there is
            // none, the items value below is not recorded.
            val clickLoggingMap = linkProduct.linkProductVO.refreshButton?.logging?.loggingBypass?.clickSchemas?.getOrNull(1)?.mandatory
            run {
                val currentItemId: String? = getItemTextAt(linkProduct.linkProductVO.productEntities, viewHolder.startIndex)
                val nextItemId: String? = getItemTextAt(linkProduct.linkProductVO.productEntities, viewHolder.startIndex + 1)
                // Example: ids "A" and "B" give "A,B"; if only "A" exists the value is "A"; if the
                // first id is null or empty it is "" even when a second exists.
                val items: String = if (currentItemId.isNullOrEmpty()) {
                    ""
                } else if (!nextItemId.isNullOrEmpty()) {
                    "$currentItemId,$nextItemId"
                } else {
                    currentItemId
                }
                clickLoggingMap?.put("items", items)
            }
            val clickLogging: LoggingVO? = linkProduct.linkProductVO.refreshButton?.logging
            // Logs with the refresh button's logging, whose click schema now holds the items value
            // set above.
            ViewEventLogHelper.logClick(viewHolder.getViewEventSender(), viewHolder.itemView, clickLogging)
            val productLayout: ViewGroup = viewHolder.productLayout
            // Rebuilds the product area so the two products at the new startIndex replace the old
            // tiles.
            viewHolder.addProductViews(productEntities, productLayout)
        }

        /**
         * 바인딩이 끝난 뒤 레이아웃을 다시 요청한다
         *
         * @param viewHolder
         */
        private fun requestLayoutDeferred(viewHolder: VH) {
            // Posted from bindView so the measure pass runs again after the product tiles have
            // been added to the layout.
            viewHolder.itemView.requestLayout()
        }

        private fun sendLinkEvent(link: LinkUrlVO, item: CartInterstitialProductEntity) {
            val linkType: String? = link.linkType
            // A null or empty linkType sends no event and logs no click, so the button tap does
            // nothing.
            if (linkType != null && linkType.length > 0) {
                // The link type is used as the event name, paired with this product and the
                // holder's item position.
                getViewEventSender()?.send(ViewEvent(linkType, this.itemView, item, getItemIndex()))
                ViewEventLogHelper.logClick(getViewEventSender(), this.itemView, link.loggingVO)
            }
        }

        private fun updateCartButtons(product: CartInterstitialProductEntity,
                                      removeCartButton: ContainerButton,
                                      addCartButton: ContainerButton) {
            val localEntity = getUnionLocalEntity(product)
            // The remove button shows only while a local entity exists and is not flagged removed;
            // in every other case the add button shows.
            if (localEntity != null && !localEntity.isRemoved) {
                removeCartButton.setVisible(true)
                addCartButton.setVisible(false)
            } else {
                removeCartButton.setVisible(false)
                addCartButton.setVisible(true)
            }
        }

        private fun bindHeader(link: LinkVO) {
            val imageVO: ImageVO? = link.image
            // With no header image nothing is loaded here, so whatever the ImageView last showed
            // stays.
            if (imageVO != null) {
                ImageLoader.get().load(imageVO.url).into(productImage)
            }
            bindAttributes(titleView, link.nameAttr)
            bindAttributes(nameView, link.subNameAttr)
        }

        private fun addProductViews(productEntities: List<CartInterstitialProductEntity>, productLayout: ViewGroup) {
            // Clears old tiles first, so each call leaves at most two product views in the layout.
            productLayout.removeAllViews()
            addProductViewAt(productEntities, productLayout, this, startIndex)
            addProductViewAt(productEntities, productLayout, this, startIndex + 1)
        }

        private fun addProductViewAt(productEntities: List<CartInterstitialProductEntity>,
                                     parent: ViewGroup, viewHolder: VH, index: Int) {
            // Skips indexes past the end, so an odd-sized list shows a single tile on its last
            // page.
            if (index < productEntities.size) {
                val productView: View = viewHolder.createProductView(parent, productEntities[index])
                parent.addView(productView)
            }
        }

        private fun bindLinkButtons(displayItem: CartInterstitialDisplayItem, item: CartInterstitialProductEntity, removeCartButton: ContainerButton, addCartButton: ContainerButton) {
            // Each button's title and listener are set only when its link exists; visibility is
            // decided afterwards from the local entity alone.
            val addCartVO: LinkUrlVO? = displayItem.addCartLink
            if (addCartVO != null) {
                val addCartTitle = addCartVO.attributedTitle
                if (addCartTitle != null) {
                    addCartButton.setText(SpannedUtil.fromTextAttributes(addCartTitle))
                }
                addCartButton.setOnClickListener(View.OnClickListener { sendLinkEvent(addCartVO, item) })
            }
            val removeCartVO: LinkUrlVO? = displayItem.removeCartLink
            if (removeCartVO != null) {
                val removeCartTitle = removeCartVO.attributedTitle
                if (removeCartTitle != null) {
                    removeCartButton.setText(SpannedUtil.fromTextAttributes(removeCartTitle))
                }
                removeCartButton.setOnClickListener(View.OnClickListener { sendLinkEvent(removeCartVO, item) })
            }
            updateCartButtons(item, removeCartButton, addCartButton)
        }

        private fun bindCategoryLink(categoryLinkButton: TextButton, categoryLink: CartReminderCategoryLinkVO?) {
            // No link, or a link without text, hides the button.
            if (categoryLink == null || categoryLink.text == null) {
                categoryLinkButton.setVisible(false)
            } else {
                categoryLinkButton.setVisible(true)
                categoryLinkButton.setText(SpannedUtil.fromTextAttributes(categoryLink.text))
                // The click listener is attached only for a category with an empty keyword; in
                // other cases the button shows its text but sets no listener here.
                if (categoryLink.category != null && StringUtil.isEmpty(categoryLink.keyword)) {
                    categoryLinkButton.setOnClickListener(View.OnClickListener {
                        // Sent with the category link as payload and a fixed index of 0 rather
                        // than the holder position.
                        getViewEventSender()?.send(
                                ViewEvent("event_reminder_category_link", this.itemView,
                                        categoryLink, 0))
                        ViewEventLogHelper.logClick(getViewEventSender(), this.itemView, categoryLink.logging)
                    })
                }
            }
        }

        private fun bindRating(ratingView: StarRating, ratingAverage: Double?, ratingCountString: String?) {
            // Visibility depends only on the count text; a missing average is drawn as 0.0 stars.
            val visible = ratingCountString != null && ratingCountString.length > 0
            if (visible) {
                ratingView.setRating(if (ratingAverage != null) ratingAverage else 0.0)
                ratingView.setEndTextColor(
                        ContextCompat.getColor(ratingView.context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600)
                )
                ratingView.setEndTextWithBracket(ratingCountString)
            }
            ratingView.setVisible(visible)
        }

        override fun bindView(item: CartInterstitialLinkProductEntity?) {
            val link = item?.linkProductVO?.link
            if (link != null) {
                bindHeader(link)
            }
            val productEntities: List<CartInterstitialProductEntity>? = item?.linkProductVO?.productEntities
            // When there is no item or no products, the product area, counters and refresh button
            // keep their previous state; only the header and layout request run.
            if (item != null && !productEntities.isNullOrEmpty()) {
                val firstCategoryLink = CartInterstitialDisplayItem.from(productEntities[0]).categoryLink
                // The first product's category link decides the minimum height: 357 dp when it has
                // text, 302 dp when it does not, converted to pixels for this context.
                if (firstCategoryLink?.text != null) {
                    productLayout.setMinimumHeight(Utils.dpToPx(context, HEIGHT_WITH_SRP_LINK))
                } else {
                    productLayout.setMinimumHeight(Utils.dpToPx(context, HEIGHT_WITHOUT_SRP_LINK))
                }
                // The tiles are added here from the current startIndex field, before the stored
                // startIndex is read further down.
                addProductViews(productEntities, productLayout)
                productCount = productEntities.size
                displayItem = CartInterstitialDisplayItem.from(item.linkProductVO)
                // Reads back the position a refresh click stored on the local entity, or 0 when
                // there is none.
                startIndex = displayItem?.localEntity?.startIndex ?: 0
                // The runnable captures this item and list, so a refresh click logs and redraws
                // from the data of this bind.
                bindRefreshButton(item.linkProductVO.refreshButton,
                        Runnable { logExposure(item, this, productEntities) })
                // An impression is logged on every bind that has products, including rebinds of
                // the same item.
                ViewEventLogHelper.logImpression(getViewEventSender(), this.itemView, item.linkProductVO.logging)
            }

            // Posting defers requestLayout until after the current frame's work has finished.
            this.itemView.post(Runnable { requestLayoutDeferred(this@VH) })
        }

        companion object {
            /**
             * Minimum product area heights in dp, passed through Utils.dpToPx in bindView.
             */
            const val HEIGHT_WITHOUT_SRP_LINK: Int = 302
            const val HEIGHT_WITH_SRP_LINK: Int = 357
        }
    }
}
