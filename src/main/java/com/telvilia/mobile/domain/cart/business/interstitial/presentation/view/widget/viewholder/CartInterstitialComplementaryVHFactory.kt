/*
 * Renders a cart interstitial card that shows a linked header (image, title, subtitle) above a
 * pair of complementary products, plus a refresh button that steps through the product list two at
 * a time. The factory inflates the card layout and wraps it in VH. VH.bindItem fills the header,
 * sizes the product area and adds up to two product views starting at itemIndex. A refresh click
 * moves itemIndex forward, writes it back to the display item's local entity, rewrites logging
 * payloads and rebuilds the product views. Per-product buttons and links send actions to the
 * injected UI controller or navigator and log clicks through the tracking logger.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialLinkProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderCategoryLinkVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartReminderCategoryNavigator
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.TextButton

/**
 * Creates view holders for CartInterstitialLinkProductEntity items in the common list.
 */
class CartInterstitialComplementaryVHFactory : CommonViewHolderFactory<CartInterstitialLinkProductEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialLinkProductEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // Passes the parent so layout params resolve, but does not attach, because the list adds
        // the item view itself.
        val itemView = inflater.inflate(R.layout.cart_item_complementory_group, parent, false)
        return VH(itemView)
    }

    /**
     * Holds the card views and the paging state (itemIndex, productCount) for the products
     * currently shown.
     */
    class VH(view: View) : CommonViewHolder<CartInterstitialLinkProductEntity>(view) {
        companion object {
            /**
             * Minimum heights in dp, converted with Utils.dpToPx; the taller one leaves room for a
             * category link line under the products.
             */
            const val HEIGHT_WITH_SRP_LINK = 357
            const val HEIGHT_WITHOUT_SRP_LINK = 302
        }

        private val context: Context = view.context
        private val inflater = LayoutInflater.from(view.context)
        private val productImage: ImageView = view.findViewById(R.id.image_product)
        private val titleText: TextView = view.findViewById(R.id.text_title)
        private val nameText: TextView = view.findViewById(R.id.text_name)
        private val productLayout: ViewGroup = view.findViewById(R.id.layout_product)
        private val refreshButtonContainer: ViewGroup = view.findViewById(R.id.refresh_button_container)
        private val refreshButton: TextButton = view.findViewById(R.id.refresh_button)
        private val refreshButtonDivider: View = view.findViewById(R.id.refresh_button_divider)
        private val trackingLogger by inject<TrackingLogger>()
        private val uiController by inject<CartInterstitialProductUIController>()
        private val navigator by inject<CartReminderCategoryNavigator>()
        /**
         * Display wrapper of the card's link product; its local entity stores the pair index so
         * refresh clicks can write it back there.
         */
        private var displayItem: CartInterstitialDisplayItem? = null

        /**
         * Position of the first of the two products shown; always even when changed by refresh (0,
         * 2, 4, …).
         */
        private var itemIndex = 0
        /**
         * Number of products in the current item, read by onRefreshClicked to decide whether
         * paging is possible and when to wrap.
         */
        private var productCount = 0

        /**
         * When item is null or has no products, only the header (if any) and the final layout
         * request run, so the product views from an earlier bind stay in place.
         */
        override fun bindItem(item: CartInterstitialLinkProductEntity?) {
            item?.linkProductVO?.link?.let { bindLinkHeader(it) }
            val productEntities = item?.linkProductVO?.productEntities
            if (item != null && !productEntities.isNullOrEmpty()) {
                // Only the first product decides the minimum height: if its category link has
                // text, the product area uses 357 dp, otherwise 302 dp.
                val displayItem = CartInterstitialDisplayItem.obtain(productEntities[0])
                val categoryVO = displayItem?.categoryLink
                if (categoryVO?.text != null) {
                    productLayout.minimumHeight = Utils.dpToPx(context, HEIGHT_WITH_SRP_LINK)
                } else {
                    productLayout.minimumHeight = Utils.dpToPx(context, HEIGHT_WITHOUT_SRP_LINK)
                }
                populateProducts(productEntities, productLayout)
                this.productCount = productEntities.size

                this.displayItem = CartInterstitialDisplayItem.obtain(item.linkProductVO)
                // Reads the stored pair index back from the local entity, falling back to 0 when
                // there is none.
                this.itemIndex = this.displayItem?.localEntity?.index ?: 0
                // The block passed here runs only after onRefreshClicked has advanced itemIndex,
                // so the ids and views below reflect the new pair.
                bindRefreshButton(item.linkProductVO?.refreshButton) {
                    // Marks the exposure as a refresh and logs the ids of the products now shown
                    val exposureMandatory = item.linkProductVO?.logging?.loggingBypass?.exposureSchema?.mandatory
                    // Turns the exposure flag in extraAttributes from "isRefresh:false" to
                    // "isRefresh:true"; if the string lacks that text, it is written back
                    // unchanged.
                    val exposureExtraAttributes = exposureMandatory?.get("extraAttributes") as? String
                    if (exposureExtraAttributes != null) {
                        exposureMandatory?.put(
                            "extraAttributes",
                            exposureExtraAttributes.replace("isRefresh:false", "isRefresh:true")
                        )
                    }

                    // Uses the second click schema (index 1) of the refresh button's logging; if
                    // there are fewer than two schemas, no items are recorded.
                    val clickSchemaMandatory = item.linkProductVO?.refreshButton?.logging?.loggingBypass
                        ?.clickSchemas?.getOrNull(1)?.mandatory
                    // Builds the items value from the new pair: for example ids "a" and "b" give
                    // "a,b", a missing second id gives "a", and a missing first id gives "" even
                    // when a second exists.
                    var productIds: String? = getProductIdAt(item.linkProductVO?.productEntities, itemIndex)
                    val nextProductId: String? = getProductIdAt(item.linkProductVO?.productEntities, itemIndex + 1)
                    if (!productIds.isNullOrEmpty()) {
                        if (!nextProductId.isNullOrEmpty()) {
                            productIds = "$productIds,$nextProductId"
                        }
                    } else {
                        productIds = ""
                    }
                    clickSchemaMandatory?.put("items", productIds)

                    ViewEventLogHelper.logClickAction(
                        trackingLogger,
                        itemView,
                        item.linkProductVO?.refreshButton?.logging
                    )
                    // Rebuilds from the productEntities list captured at bind time, using the
                    // itemIndex that was just advanced.
                    populateProducts(productEntities, productLayout)
                }

                ViewEventLogHelper.logImpressionInstant(trackingLogger, itemView, item.linkProductVO?.logging)
            }

            // Schedules a layout pass after this bind returns, so the resized product area and
            // newly added children are measured again.
            itemView.post { itemView.requestLayout() }
        }

        /**
         * Returns null when the list is null or the index is out of range; otherwise returns the
         * product's combinedId from its display wrapper.
         */
        private fun getProductIdAt(list: List<CartInterstitialProductEntity>?, index: Int): String? {
            return list?.getOrNull(index)?.let {
                val display = CartInterstitialDisplayItem.obtain(it)
                display?.combinedId
            }
        }

        /**
         * Shows the pair at itemIndex and itemIndex + 1.
         */
        private fun populateProducts(
            entities: List<CartInterstitialProductEntity>,
            layout: ViewGroup
        ) {
            // Clearing first is needed because refresh calls this again on the same container;
            // without it, new views would be appended below the old ones.
            layout.removeAllViews()
            addProductView(entities, layout, itemIndex)
            addProductView(entities, layout, itemIndex + 1)
        }

        private fun addProductView(
            entities: List<CartInterstitialProductEntity>,
            layout: ViewGroup,
            index: Int
        ) {
            // Skips indexes past the end, so a list with an odd count shows a single product for
            // its last pair.
            if (index < entities.size) {
                layout.addView(createItemView(layout, entities[index]))
            }
        }

        /**
         * Loads the header image only when the link has one; the title and subtitle hide
         * themselves when their text is missing.
         */
        private fun bindLinkHeader(item: LinkVO) {
            item.image?.let {
                ImageLoader.newRequester()
                    .load(it.url)
                    .into(productImage)
            }
            bindAttributedText(titleText, item.nameAttr)
            bindAttributedText(nameText, item.subNameAttr)
        }

        private fun createItemView(
            container: ViewGroup?,
            item: CartInterstitialProductEntity
        ): View {
            // Inflates a fresh view for each product, so listeners and visibility set here never
            // carry over from an earlier product.
            return inflater.inflate(R.layout.cart_view_complementory_item, container, false).apply {
                val displayItem = CartInterstitialDisplayItem.obtain(item)
                val categoryLink = findViewById<TextButton>(R.id.category_link)
                val productImage = findViewById<ImageView>(R.id.image_product)
                ClickHookDispatcher.setOnClickListener(productImage) { onImageClicked(item, it) }
                val productTitle = findViewById<TextView>(R.id.text_title)
                ClickHookDispatcher.setOnClickListener(productTitle) { onTitleClicked(item, it) }
                val productBadge = findViewById<ImageView>(R.id.image_delivery_badge)
                val productRating = findViewById<StarRating>(R.id.rating_star)
                val addCartButton: ContainerButton = findViewById(R.id.button_add_cart)
                val removeCartButton: ContainerButton = findViewById(R.id.button_remove_cart)

                // A missing image URL loads an empty string and leaves the placeholder; the
                // latency listener is keyed by the same URL.
                ImageLoader.newRequester()
                    .load(displayItem.image?.url ?: "")
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(productImage, LatencyManager.create().wrapListenerWithoutPage(displayItem.image?.url ?: "", productImage))

                // Shows the delivery badge only when both the badge and its URL are present, and
                // hides it otherwise.
                if (displayItem.badgeImage != null && displayItem.badgeImage!!.url != null) {
                    ImageLoader.newRequester()
                        .load(displayItem.badgeImage!!.url)
                        .dontAnimate()
                        .into(productBadge)
                    setVisible(productBadge, true)
                } else {
                    setVisible(productBadge, false)
                }

                bindCategoryLink(categoryLink, displayItem.categoryLink)
                bindRating(productRating, displayItem.ratingAverage, displayItem.ratingCountText)
                bindAttributedText(productTitle, displayItem.name)
                bindAttributedText(
                    findViewById(R.id.text_origin_price),
                    displayItem.originalPriceText
                )
                bindAttributedText(
                    findViewById(R.id.text_final_price),
                    displayItem.finalPriceText
                )
                bindComplementaryButtons(displayItem, item, removeCartButton, addCartButton)
            }
        }

        /**
         * Shows the view with the built text when SpannedUtil returns a value; a null result hides
         * the view and keeps its old text. A null view is ignored.
         */
        private fun bindAttributedText(view: TextView?, value: List<TextAttributeVO>?) {
            val text = SpannedUtil.buildSpannableList(itemView.context, value)
            val wasSet = text?.let {
                view?.text = text
                view?.run { setVisible(this, true) } ?: Unit
                true
            } ?: false
            if (!wasSet) {
                view?.run { setVisible(this, false) }
            }
        }

        /**
         * Hides the link when it has no text. Otherwise it shows the text, but it is only
         * clickable when both category and keyword are present.
         */
        private fun bindCategoryLink(categoryLink: TextButton, item: CartReminderCategoryLinkVO?) {
            if (item?.text == null) {
                setVisible(categoryLink, false)
                return
            }
            setVisible(categoryLink, true)
            categoryLink.setText(SpannedUtil.buildSpannableList(itemView.context, item.text))
            if (item.category != null && StringUtil.isNotEmpty(item.keyword)) {
                ClickHookDispatcher.setOnClickListener(categoryLink) { onCategoryLinkClicked(item, it) }
            }
        }

        /**
         * Shows the stars only when a rating count text exists; a missing average then draws as
         * 0.0 stars.
         */
        private fun bindRating(rating: StarRating, ratingAverage: Double?, ratingCountText: String?) {
            val hasRatingCount = !ratingCountText.isNullOrEmpty()
            if (hasRatingCount) {
                rating.setRating(ratingAverage ?: 0.0)
                rating.setEndTextColor(
                    ContextCompat.getColor(rating.context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600)
                )
                rating.setEndTextWithBracket(ratingCountText)
            }
            setVisible(rating, hasRatingCount)
        }

        /**
         * Sets titles and click actions for both buttons when they are defined, then
         * updateCartButtons decides which one is visible.
         */
        private fun bindComplementaryButtons(
            displayItem: CartInterstitialDisplayItem,
            item: CartInterstitialProductEntity,
            removeCartButton: ContainerButton,
            addCartButton: ContainerButton
        ) {
            displayItem.addCartButton?.let {
                it.attributedTitle?.let { title ->
                    val attrTitle = SpannedUtil.buildSpannableList(itemView.context, title)
                    addCartButton.setText(attrTitle)
                }
                ClickHookDispatcher.setOnClickListener(addCartButton) { _ -> handleLinkAction(it, item) }
            }
            displayItem.removeCartButton?.let {
                it.attributedTitle?.let { title ->
                    val attrTitle = SpannedUtil.buildSpannableList(itemView.context, title)
                    removeCartButton.setText(attrTitle)
                }
                ClickHookDispatcher.setOnClickListener(removeCartButton) { _ -> handleLinkAction(it, item) }
            }
            updateCartButtons(item, removeCartButton, addCartButton)
        }

        /**
         * Exactly one of the two buttons is visible: add when localEntity.isVisible is false,
         * remove when it is true.
         */
        private fun updateCartButtons(
            item: CartInterstitialProductEntity,
            removeCartButton: ContainerButton,
            addCartButton: ContainerButton
        ) {
            val displayItem = CartInterstitialDisplayItem.obtain(item)
            if (!displayItem.localEntity.isVisible) {
                setVisible(addCartButton, true)
                setVisible(removeCartButton, false)
            } else {
                setVisible(addCartButton, false)
                setVisible(removeCartButton, true)
            }
        }

        /**
         * Does nothing, not even logging, when linkType is null or empty.
         */
        private fun handleLinkAction(
            item: LinkUrlVO,
            rootData: CartInterstitialProductEntity
        ) {
            val condition = if (item.linkType?.isNotEmpty() == true) item.linkType else null
            condition?.run {
                // The selected action runs with uiController as its receiver, together with the
                // product and this holder's list position.
                selectLinkAction(this)?.also { action ->
                    uiController?.let { action(it, rootData, getItemPosition()) }
                }
                // Logs the click for any non-empty link type, including types that
                // selectLinkAction does not recognise.
                ViewEventLogHelper.logClickAction(trackingLogger, itemView, item.loggingVO)
            }
        }

        /**
         * Maps a link type string to a controller method; an unknown type returns null, so the
         * click performs no action.
         */
        private fun selectLinkAction(type: String): (CartInterstitialProductUIController.(CartInterstitialProductEntity, Int) -> Unit)? {
            return when {
                type == "event_go_to_sdp" -> { item, position -> eventGotoSdp(item, position) }
                type == "cart_reminder_add_to_cart" -> { item, position -> eventAddToCart(item, position) }
                type == "cart_reminder_remove_from_cart" -> { item, position -> eventRemoveFromCart(item, position) }
                type == "event_reminder_better_bundle" -> { item, position -> eventReminderBetterBundle(item, position) }
                type == "event_reminder_original_bundle" -> { item, position -> eventReminderOriginalBundle(item, position) }
                else -> {
                    null
                }
            }
        }

        /**
         * Opens the category landing through the navigator, then logs the link's click.
         */
        private fun onCategoryLinkClicked(vo: CartReminderCategoryLinkVO, v: View) {
            navigator?.landing(vo, itemView)
            ViewEventLogHelper.logClickAction(trackingLogger, itemView, vo.logging)
        }

        /**
         * Title and image clicks both open the product detail through eventGotoSdp with the
         * holder's position.
         */
        private fun onTitleClicked(
            item: CartInterstitialProductEntity,
            v: View
        ) {
            uiController?.eventGotoSdp(item, getItemPosition())
        }

        private fun onImageClicked(
            item: CartInterstitialProductEntity,
            v: View
        ) {
            uiController?.eventGotoSdp(item, getItemPosition())
        }

        // Shows the next two products, starting over after the last pair
        private fun onRefreshClicked(
            item: Runnable,
            v: View
        ) {
            val productCount = productCount
            // Paging only happens with more than two products. For example, with 5 products
            // itemIndex goes 0 → 2 → 4 → 6, and since 6 ≥ 5 it wraps back to 0.
            if (productCount > 2) {
                itemIndex += 2
                if (itemIndex >= productCount) {
                    itemIndex = 0
                }
                // Stores the new index on the local entity, so the next bindItem restores this
                // pair instead of starting again at 0.
                displayItem?.localEntity?.index = itemIndex
                item.run()
            }
        }

        /**
         * Three states are handled: type "empty" keeps a transparent placeholder with no button,
         * missing text hides the whole row, and otherwise a clickable rounded button is shown with
         * a divider.
         */
        private fun bindRefreshButton(refreshButton: BadgeVO?, block: Runnable) {
            // A null refreshButton makes this condition false, so it falls through to the
            // missing-text branch and the row is hidden.
            if (refreshButton?.type.equals("empty")) {
                setVisible(refreshButtonContainer, true)
                // The container stays visible but transparent in this state, so the row keeps its
                // space while showing nothing.
                refreshButtonContainer.setBackgroundResource(android.R.color.transparent)
                setVisible(this.refreshButton, false)

                setVisible(refreshButtonDivider, true)
                refreshButtonDivider.setBackgroundResource(android.R.color.transparent)
            } else {
                if (refreshButton?.text == null) {
                    setVisible(refreshButtonContainer, false)
                    setVisible(refreshButtonDivider, false)
                    return
                }

                val text = SpannedUtil.buildSpannableList(itemView.context, refreshButton.text)
                // The click first runs onRefreshClicked, which only calls block after the index
                // has moved, so block never runs when there are two or fewer products.
                ClickHookDispatcher.setOnClickListener(refreshButtonContainer) { v -> onRefreshClicked(block, v) }
                setVisible(refreshButtonContainer, true)
                refreshButtonContainer.setBackgroundResource(R.drawable.background_round_corner_refresh_button)

                setVisible(this.refreshButton, true)
                this.refreshButton.setText(text)

                setVisible(refreshButtonDivider, true)
                refreshButtonDivider.setBackgroundResource(R.color.rds_bluegray_200)

                setVisible(refreshButtonContainer, true)
            }
        }
    }

}
