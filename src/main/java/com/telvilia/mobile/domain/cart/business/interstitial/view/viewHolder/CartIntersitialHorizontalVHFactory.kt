/*
 * Builds view holders that show cart interstitial groups as a horizontal scrolling section. The
 * factory wraps a new CartCommonHorizontalSectionView in VH, and VH overrides the base holder's
 * hooks to supply a horizontal layout manager, spacing values, no header click listener and an
 * always-visible header. On each bind VH clears the header, runs the base bind, and then branches
 * on the entity class and its commonViewType to set spacing, snapping, header spacing and shared
 * row heights before it refreshes widget sources. VH keeps the latest list from setItemList so
 * that header spacing can be worked out from the item's position in that list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialLinkGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.getHeaderSpacingPx
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.scrollToSkipSelectedItems
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.syncGroupUnionEntities
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.updateGroupWidgetSources
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.updateLinkGroupWidgetSources
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartCommonHorizontalSectionView
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartCommonLayout
import com.telvilia.mobile.domain.cart.business.interstitial.view.InterstitialItemView
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.view.dpToPx

class CartIntersitialHorizontalVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Each call builds a fresh section view from the parent's context and a new VH around it, so
     * no views are shared between holders.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val sectionView = CartCommonHorizontalSectionView(parent.context)
        return VH(sectionView)
    }

    /**
     * Holds one section view for its whole life, so any state set during a bind stays on that view
     * and on the fields below until a later bind changes it.
     */
    class VH(
        horizontalSectionView: CartCommonHorizontalSectionView
    ) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * Keeps the cart-specific view type, because the binders call methods that exist only on
         * CartCommonHorizontalSectionView.
         */
        private val sectionView = horizontalSectionView

        /**
         * One creator per holder, used only by coupon groups to build their custom top view.
         */
        private val topCreator = CustomTopCreator()

        /**
         * Starts as null and is created on the first getLayoutManager call.
         */
        private var layoutManager: LinearLayoutManager? = null

        /**
         * Stays null until setItemList runs. Coupon groups pass it, with layoutPosition, to
         * getHeaderSpacingPx.
         */
        private var itemList: List<CommonListEntity?>? = null

        /**
         * The same instance is returned on every call. Setters used during a bind, such as
         * setUpperPadding or setItemSpacing, therefore also change what later binds of this holder
         * see.
         */
        private val layoutInformation =
            LayoutInformation(16, 16, 16, 20, 16)

        init {
            // Stops the inner RecyclerView from taking focus while in touch mode.
            sectionView.recyclerView.isFocusableInTouchMode = false
        }

        override fun setItemList(
            itemList: List<CommonListEntity?>,
            itemPosition: Int,
            categoryType: String?,
            parentEntity: CommonListEntity?,
        ) {
            // Only the list is kept. The position, category and parent arguments are ignored.
            this.itemList = itemList
        }

        override fun getLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            // The first call creates a horizontal manager and caches it. Later calls return the
            // same manager whatever item is passed.
            return layoutManager ?: LinearLayoutManager(sectionView.context).also { manager ->
                manager.orientation = LinearLayoutManager.HORIZONTAL
                layoutManager = manager
            }
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun getHeaderClickListener(
            item: CommonListEntity?,
            isHeaderClick: Boolean,
        ): View.OnClickListener? {
            return null
        }

        override fun onBindData(
            item: CommonListEntity?,
        ) {
            // The order matters: the header is cleared first, then the base bind runs, and only
            // then does the type-specific setup adjust the header and spacing.
            sectionView.clearHeader()

            super.onBindData(item)

            when (item) {
                is CartInterstitialGroupEntity -> {
                    if (item.header != null || item.couponTip != null) {
                        // Clear the upper padding when a header or coupon tip is shown.
                        layoutInformation.setUpperPadding(0)
                    }

                    // The three coupon-style types share bindCouponGroup and both better-value
                    // types share bindBetterValueGroup. Any other group type gets no extra setup
                    // but is still reset below.
                    when (item.commonViewType) {
                        CommonViewType.HORIZONTAL_LIST_CART_COMMON,
                        CommonViewType.HORIZONTAL_LIST_CART_SEASON,
                        CommonViewType.HORIZONTAL_LIST_CART_MEAT,
                            -> bindCouponGroup(item)
                        CommonViewType.HORIZONTAL_LIST_CART_TIMER -> bindTimerGroup(item)
                        CommonViewType.HORIZONTAL_LIST_CART_FBI -> bindFbiGroup(item)
                        CommonViewType.HORIZONTAL_LIST_BETTER_VALUE,
                        CommonViewType.HORIZONTAL_LIST_BETTER_VALUE_NEW,
                            -> bindBetterValueGroup(item)
                        else -> Unit
                    }
                }
                is CartInterstitialLinkGroupEntity -> {
                    // Only complementary link groups are set up here. Other link groups and all
                    // other entity classes go straight to resetDisplayItem.
                    if (CommonViewType.HORIZONTAL_LIST_COMPLEMENTARY == item.commonViewType) {
                        updateLinkGroupWidgetSources(item)

                        layoutInformation.setItemSpacing(12)

                        sectionView.setupPagerSnap()

                        // Keeps the list at the tallest height measured so far.
                        sectionView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            // Each bind of a complementary group adds a new listener, and each
                            // listener tracks its own maxHeight starting at 0.
                            private var maxHeight = 0
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                val measuredHeight = recyclerView.measuredHeight
                                // A height of zero is skipped. For example, measured heights of
                                // 300, 280 and then 320 set the minimum height to 300, keep it at
                                // 300, and then raise it to 320.
                                if (measuredHeight != 0 && this.maxHeight < measuredHeight) {
                                    this.maxHeight = measuredHeight
                                    recyclerView.minimumHeight = measuredHeight
                                }
                            }
                        })
                    }
                }
            }

            // Runs for every item, including null and unmatched types, after any type-specific
            // setup.
            resetDisplayItem(item)
        }

        private fun bindBetterValueGroup(
            item: CartInterstitialGroupEntity,
        ): Unit =
            with(sectionView) {
                // This 12 is replaced by 16 inside the loop when at least one product entity
                // exists, so 12 stays only for groups with no products.
                layoutInformation.setItemSpacing(12)

                setupPagerSnap()

                setHorizontalPadding(16.dpToPx(itemView.context))

                setHeaderSpacing(8.dpToPx(itemView.context))

                item.productEntities?.let { productEntities ->
                    productEntities.filterIsInstance<CartInterstitialProductEntity>()
                        .forEach { product ->
                            val displayItem = CartInterstitialDisplayItem.of(product)

                            // Sets the same value on every pass. One product is enough to make the
                            // spacing 16.
                            layoutInformation.setItemSpacing(16)

                            // The size counts every entry in productEntities, not just products.
                            // For [product], size 1 gives a single row; for [product, other], size
                            // 2 gives false for that product.
                            displayItem.layoutState().setSingleRow(productEntities.size < 2)
                        }
                }

                // Runs after the layout states are set, whether or not productEntities was null.
                syncGroupUnionEntities(item)
            }


        private fun bindCouponGroup(
            item: CartInterstitialGroupEntity,
        ): Unit =
            with(sectionView) {
                // false selects CartCommonLayout measurement for the shared row height.
                measureRowHeight(item, false)

                // Depends on itemList from setItemList, which is null if that method has not been
                // called for this holder.
                setHeaderSpacing(getHeaderSpacingPx(context, layoutPosition, itemList))

                setCustomTopView(topCreator.createTopView(item, itemView.context))

                // Uses the inner RecyclerView directly, so it acts after the row heights have been
                // set.
                scrollToSkipSelectedItems(sectionView.recyclerView, item)

                updateGroupWidgetSources(item)
            }

        private fun bindTimerGroup(
            item: CartInterstitialGroupEntity,
        ): Unit =
            with(sectionView) {
                measureRowHeight(item, false)

                // Of the group binders, only the timer group updates the countdown.
                updateCountDown(item)

                setHeaderSpacing(8.dpToPx(itemView.context))

                updateGroupWidgetSources(item)
            }

        private fun bindFbiGroup(
            item: CartInterstitialGroupEntity,
        ): Unit =
            with(sectionView) {
                // true selects InterstitialItemView measurement instead of CartCommonLayout.
                measureRowHeight(item, true)

                setHeaderSpacing(8.dpToPx(itemView.context))

                updateGroupWidgetSources(item)
            }

        private fun resetDisplayItem(
            item: CommonListEntity?,

            ): Unit =
            when (item) {
                is VO -> {
                    // Only VO items are touched, and the mark is cleared only when it is currently
                    // set. All other items are left as they are.
                    if (item.toDisplayItem().isMarked()) {
                        item.toDisplayItem().setMarked(false)
                    }
                }
                else ->
                    Unit
            }

        private fun measureRowHeight(
            item: CartInterstitialGroupEntity,
            adaptFBI: Boolean,
        ) {
            // The first pass finds the tallest product and the second pass writes that height to
            // every product, so the cards in a row match. For example, heights 120, 150 and 90
            // give 150 for all three. A null or empty list leaves 0 and writes nothing.
            var rowHeight = 0
            for (entity in item.productEntities.orEmpty()) {
                when (entity) {
                    is CartInterstitialProductEntity -> {
                        if (adaptFBI) {
                            rowHeight = measureFbiItem(context = sectionView.context, entity = entity, rowHeight = rowHeight)
                        } else {
                            rowHeight = measureCommonItem(context = sectionView.context, entity = entity, rowHeight = rowHeight)
                        }
                    }
                }
            }

            for (entity in item.productEntities.orEmpty()) {
                when (entity) {
                    is CartInterstitialProductEntity -> {
                        val displayItem = CartInterstitialDisplayItem.of(entity)
                        displayItem.layoutState().setRowHeight(rowHeight)
                    }
                }
            }
        }

        /**
         * Returns the larger of this item's measured height and the running maximum, so folding it
         * over the list gives the tallest item.
         */
        private fun measureFbiItem(
            context: Context,
            entity: CartInterstitialProductEntity,
            rowHeight: Int,
        ): Int {
            val itemHeight = InterstitialItemView.measureHeight(
                context = context,
                item = entity,
                widthSpec = null,
                maxViewHeight = -1,
            )

            return if (itemHeight > rowHeight) {
                itemHeight
            } else {
                rowHeight
            }
        }

        /**
         * Same max fold as measureFbiItem, but it measures with CartCommonLayout. A tie keeps the
         * running value.
         */
        private fun measureCommonItem(
            context: Context,
            entity: CartInterstitialProductEntity,
            rowHeight: Int,
        ): Int {
            val itemHeight = CartCommonLayout.measureHeight(
                context = context,
                item = entity,
                widthSpec = null,
                maxViewHeight = -1,
            )

            return if (itemHeight > rowHeight) {
                itemHeight
            } else {
                rowHeight
            }
        }

        /**
         * The header is reported as visible for every item, even after clearHeader has left it
         * empty.
         */
        override fun isHeaderVisible(): Boolean {
            return true
        }
    }
}
