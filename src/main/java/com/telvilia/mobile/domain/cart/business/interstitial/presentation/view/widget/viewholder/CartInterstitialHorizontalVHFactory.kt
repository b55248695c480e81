/*
 * Renders cart interstitial groups as horizontally scrolling sections inside a common list. The
 * factory wraps a new CartCommonHorizontalSectionView in a VH. On each bind, VH clears the header
 * and runs the base bind, then picks a per-type setup from commonViewType that sets spacing, item
 * decorations, a snap helper or a timer. The holder keeps one LayoutInformation and one lazily
 * built LinearLayoutManager and reuses them on every bind. Coupon exposure and impression logging
 * run only when the CartABTest flag is on.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialLinkGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.UIAccelerateTool
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.applyThresholdToExposure
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.getItemSpacing
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.logCouponExposure
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.scrollToUnavailableProduct
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartCommonHorizontalSectionView
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CustomTopCreator
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx

class CartInterstitialHorizontalVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Each call builds a fresh section view from the parent's context; the view is not added to
     * the parent here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context = parent.getContext()
        return VH(CartCommonHorizontalSectionView(context))
    }

    class VH(private val horizontalSectionView: CartCommonHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Built on first use in getLayoutManager and then returned unchanged, so the inner list
         * keeps one horizontal manager across rebinds.
         */
        private var layoutManager: LinearLayoutManager? = null
        /**
         * Holds whatever list setItemList last stored; it is null until that call, and
         * getItemSpacing reads it together with layoutPosition.
         */
        private var itemList: MutableList<*>? = null

        init {
            // Stops the inner horizontal list from taking focus when touched.
            horizontalSectionView.recyclerView.isFocusableInTouchMode = false
        }

        /**
         * The one LayoutInformation this holder returns; the bind steps below change it in place
         * (top padding 0, item padding 12 or 16), and nothing in this file sets those values back.
         */
        private val sectionLayoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 16, 16, 20, 16)

        public override fun isSectionEnabled() = true

        override fun onBindData(data: CommonListEntity?) {
            // Drops any header left from a previous bind before the base class binds the new data.
            horizontalSectionView.clearHeader()
            super.onBindData(data)
            var couponTip: CouponTipVO? = null
            var couponTips: List<CouponTipVO>? = null
            if (data is CartInterstitialGroupEntity) {
                // A section that shows a header or a coupon tip loses its top padding, so that
                // content sits flush at the top.
                if (data.header != null || data.couponTip != null) {
                    getLayoutInformation().setTopPadding(0)
                }
                // View types not listed fall into the empty else and get only the base bind plus
                // the coupon and logging steps below.
                when (data.commonViewType) {
                    CommonViewType.HORIZONTAL_LIST_CART_COMMON,
                    CommonViewType.HORIZONTAL_LIST_CART_SEASON,
                    CommonViewType.HORIZONTAL_LIST_CART_MEAT -> {
                        bindCommonGroup(data)
                    }
                    CommonViewType.HORIZONTAL_LIST_CART_OOS_ALTERNATIVE,
                    CommonViewType.HORIZONTAL_LIST_CART_POPULAR_ALTERNATIVE -> {
                        bindAlternativeGroup(data)
                    }
                    CommonViewType.HORIZONTAL_LIST_CART_FBT -> {
                        bindFbtGroup(data)
                    }
                    CommonViewType.HORIZONTAL_LIST_CART_FBI -> {
                        bindFbiGroup(data)
                    }
                    CommonViewType.HORIZONTAL_LIST_YOU_MAY_LIKE -> {
                        bindYouMayLikeGroup(data)
                    }
                    CommonViewType.HORIZONTAL_LIST_CART_TIMER -> {
                        bindTimerGroup(data)
                    }
                    CommonViewType.HORIZONTAL_LIST_BETTER_VALUE,
                    CommonViewType.HORIZONTAL_LIST_BETTER_VALUE_NEW -> {
                        bindBetterValueGroup(data)
                    }
                    else -> {
                    }
                }
                // Only group entities supply coupon data; for any other data both stay null, so
                // the logging below passes a null couponTip.
                couponTip = data.couponTip
                couponTips = data.couponTipList
            }

            if (data is CartInterstitialLinkGroupEntity &&
                CommonViewType.HORIZONTAL_LIST_COMPLEMENTARY == data.commonViewType
            ) {
                // Complementary link groups get 12 item padding and snap scrolling, the same setup
                // the better-value groups use.
                getLayoutInformation().setItemPadding(12)
                horizontalSectionView.attachSnapHelper()
                // keeps the list from shrinking below the tallest height measured so far
                horizontalSectionView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var maxMeasuredHeight = 0

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val measuredHeight = recyclerView.getMeasuredHeight()
                        // A height of 0 (list not yet measured) is ignored and the minimum only
                        // grows: measured heights 300, 250, 320 set the minimum to 300, then 320.
                        if (measuredHeight != 0 && maxMeasuredHeight < measuredHeight) {
                            maxMeasuredHeight = measuredHeight
                            recyclerView.setMinimumHeight(measuredHeight)
                        }
                    }
                })
            }

            // Runs for every data type; only VO data is affected.
            resetDisplayItemState(data)

            if (CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()) {
                // A coupon tip list takes priority: when it is present the single couponTip is
                // ignored, and either way nothing is logged if loggingVO is null.
                if (couponTips != null) {
                    val loggingVO = data?.loggingVO
                    if (loggingVO != null) {
                        logCouponExposure(loggingVO, couponTips)
                    }
                } else {
                    val loggingVO = data?.loggingVO
                    if (loggingVO != null) {
                        applyThresholdToExposure(loggingVO, couponTip)
                    }
                }
                // Uses the tracker LiveData's current value at bind time.
                ViewEventLogHelper.logImpressionMarking(getTrackerLiveData().value, itemView, data)
            }
        }

        /**
         * Only the list is kept; position, payload and data are ignored.
         */
        override fun setItemList(list: MutableList<*>, position: Int, payload: String?, data: CommonListEntity?) {
            itemList = list
        }

        /**
         * Sets spacing and the custom top view, then hands this holder and its inner list to
         * scrollToUnavailableProduct with the group.
         */
        private fun bindCommonGroup(data: CartInterstitialGroupEntity) {
            applyUiAccelerate(data, false)
            horizontalSectionView.apply {
                // Spacing depends on where this section sits in the outer list, so it is
                // recomputed on every bind.
                setSectionItemSpacing(getItemSpacing(context, layoutPosition, itemList))
                // The top view is rebuilt for each bound group and replaces the previous one.
                customTopView = customTopCreator.createView(data, itemView.context)
            }
            scrollToUnavailableProduct(this, horizontalSectionView.recyclerView, data)
        }

        private fun bindAlternativeGroup(data: CartInterstitialGroupEntity) {
            applyUiAccelerate(data, false)
            // A new decoration object is created on every bind.
            horizontalSectionView.itemDecoration = createSpacedItemDecoration()
        }

        /**
         * Same steps as bindCommonGroup, then the default item decoration is set.
         */
        private fun bindFbtGroup(data: CartInterstitialGroupEntity) {
            applyUiAccelerate(data, false)
            horizontalSectionView.apply {
                setSectionItemSpacing(getItemSpacing(context, layoutPosition, itemList))
                customTopView = customTopCreator.createView(data, itemView.context)
            }
            scrollToUnavailableProduct(this, horizontalSectionView.recyclerView, data)
            horizontalSectionView.itemDecoration = createDefaultItemDecoration()
        }

        private fun bindFbiGroup(data: CartInterstitialGroupEntity) {
            // The only branch that passes true as isSelectionList to
            // UIAccelerateTool.measureGroup.
            applyUiAccelerate(data, true)
            val decoration = horizontalSectionView
            // The variable is the section view itself; this sets a fixed 8dp item spacing.
            decoration.setSectionItemSpacing(dpToPixels(8, itemView.context))
        }

        private fun bindYouMayLikeGroup(data: CartInterstitialGroupEntity) {
            applyUiAccelerate(data, false)
            // A null entity list counts as 0, so it uses the spaced decoration.
            val entityCount: Int = data.entityList?.size ?: 0
            // Exactly two entities get the centred wish-similar layout; any other count gets the
            // spaced layout.
            horizontalSectionView.itemDecoration = if (entityCount == 2) {
                createWishSimilarItemDecoration()
            } else {
                createSpacedItemDecoration()
            }
        }

        private fun bindTimerGroup(data: CartInterstitialGroupEntity) {
            applyUiAccelerate(data, false)
            horizontalSectionView.apply {
                // The group is handed to startTimer on every bind, before the spacing is set.
                startTimer(data)
                setSectionItemSpacing(dpToPixels(8, itemView.context))
            }
        }

        /**
         * Unlike the other branches, this one does not call applyUiAccelerate.
         */
        private fun bindBetterValueGroup(data: CartInterstitialGroupEntity) {
            getLayoutInformation().setItemPadding(12)
            horizontalSectionView.attachSnapHelper()
            horizontalSectionView.setSectionPadding(dpToPixels(16, itemView.context))
            horizontalSectionView.setSectionItemSpacing(dpToPixels(8, itemView.context))
            data.productEntities?.let { productEntities ->
                productEntities.forEach {
                    if (it is CartInterstitialProductEntity) {
                        val item = CartInterstitialDisplayItem.from(it as VO)
                        // Item padding becomes 16 only if the list holds at least one
                        // CartInterstitialProductEntity; otherwise the 12 set above remains.
                        getLayoutInformation().setItemPadding(16)
                        // The size includes every entity, product or not: a list of one product
                        // gives true, and two entries give false for each product.
                        val hasRetailLoadOrFirstDeliveryInterstitial = (productEntities.size < 2)
                        item.localEntity.setSingleItem(hasRetailLoadOrFirstDeliveryInterstitial)
                    }
                }
            }
        }

        /**
         * Every item gets 10dp top and 16dp bottom. The first item gets an extra 8dp on its left
         * and the last an extra 8dp on its right. A single item matches the first branch only, so
         * it gets no right offset.
         */
        fun createDefaultItemDecoration(): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                /**
                 * Loaded once when the decoration is created and reused for every draw.
                 */
                private val divider: Drawable = WidgetUtil.getDrawable(
                    horizontalSectionView.context.resources,
                    R.drawable.recyclerview_divider_gray_1dp,
                    horizontalSectionView.context.theme
                )

                private val mTopSpace: Int = horizontalSectionView.dpToPx(10)
                private val mBottomSpace: Int = horizontalSectionView.dpToPx(16)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // A view without an adapter position (RecyclerView.NO_POSITION) is not 0 and
                    // not the last index, so it takes the else branch.
                    val itemPosition = parent.getChildAdapterPosition(view)

                    when (itemPosition) {
                        0 -> {
                            outRect.left = view.dpToPx(8)
                            outRect.top = mTopSpace
                            outRect.bottom = mBottomSpace
                        }
                        state.itemCount - 1 -> {
                            outRect.right = view.dpToPx(8)
                            outRect.top = mTopSpace
                            outRect.bottom = mBottomSpace
                        }
                        else -> {
                            outRect.top = mTopSpace
                            outRect.bottom = mBottomSpace
                        }
                    }
                }

                /**
                 * Draws one divider per visible child except the last visible one. Each divider
                 * starts at the child's right edge plus its right margin and runs from 10dp below
                 * the top to 16dp above the bottom. With four children, dividers follow children
                 * 0, 1 and 2; with no children, nothing is drawn.
                 */
                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val top = horizontalSectionView.dpToPx(10)
                    val bottom = parent.getHeight() - horizontalSectionView.dpToPx(16)
                    val childCount = parent.getChildCount() - 1
                    for (i in 0 until childCount) {
                        val child = parent.getChildAt(i)
                        val rightMargin = (child.layoutParams as RecyclerView.LayoutParams).rightMargin
                        val dividerLeft = child.right + rightMargin
                        divider.setBounds(dividerLeft, top, dividerLeft + divider.intrinsicWidth, bottom)
                        divider.draw(c)
                    }
                }
            }
        }

        /**
         * Every item gets the same left and right offset, so two items sit centred with a divider
         * between them.
         */
        private fun createWishSimilarItemDecoration(): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                // 이미지 bound 정보 세팅
                private val divider: Drawable = WidgetUtil.getDrawable(
                    horizontalSectionView.context.resources,
                    R.drawable.recyclerview_divider_gray_1dp,
                    horizontalSectionView.context.theme
                )

                private val topSpace = horizontalSectionView.dpToPx(0)
                private val bottomSpace = horizontalSectionView.dpToPx(0)

                // divider 전체 가로 너비 계산하기
                private val margin = horizontalSectionView.dpToPx(124)
                /**
                 * Integer division of (screen width minus twice the 124dp margin minus 1) by 4.
                 * For example, on a 1080px screen where 124dp is 372px: (1080 - 744 - 1) / 4 =
                 * 83px on each side of every item.
                 */
                private val maxDividerWidth =
                    (DisplayUtil.getScreenWidth(horizontalSectionView.context) - margin * 2 - 1) / 4

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = maxDividerWidth
                    outRect.top = topSpace
                    outRect.bottom = bottomSpace
                    outRect.right = maxDividerWidth
                }

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val top = horizontalSectionView.dpToPx(0)
                    val bottom = parent.height - horizontalSectionView.dpToPx(0)
                    val childCount = parent.childCount - 1
                    for (i in 0 until childCount) {
                        val child: View = parent.getChildAt(i)
                        val rightMargin = (child.layoutParams as RecyclerView.LayoutParams).rightMargin
                        // Two neighbours are separated by this item's right offset plus the next
                        // item's left offset (2 × maxDividerWidth), so starting maxDividerWidth
                        // past the edge puts the line in the middle of that gap.
                        val dividerLeft = child.right + rightMargin + maxDividerWidth
                        divider.setBounds(dividerLeft, top, dividerLeft + divider.intrinsicWidth, bottom)
                        divider.draw(c)
                    }
                }
            }
        }

        /**
         * The outer items get 16dp on the outer side. All inner sides get 12dp, so neighbours are
         * 24dp apart. A single item matches the first branch only, so it gets 16dp left and 12dp
         * right.
         */
        fun createSpacedItemDecoration(): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                private val divider: Drawable = WidgetUtil.getDrawable(
                    horizontalSectionView.context.resources,
                    R.drawable.recyclerview_divider_gray_1dp,
                    horizontalSectionView.context.theme
                )

                private val topSpace = horizontalSectionView.dpToPx(0)
                private val bottomSpace = horizontalSectionView.dpToPx(0)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val itemPosition = parent.getChildAdapterPosition(view)

                    when (itemPosition) {
                        0 -> {
                            outRect.left = view.dpToPx(16)
                            outRect.top = topSpace
                            outRect.bottom = bottomSpace
                            outRect.right = view.dpToPx(12)
                        }
                        state.itemCount - 1 -> {
                            outRect.right = view.dpToPx(16)
                            outRect.top = topSpace
                            outRect.bottom = bottomSpace
                            outRect.left = view.dpToPx(12)
                        }
                        else -> {
                            outRect.top = topSpace
                            outRect.bottom = bottomSpace
                            outRect.left = view.dpToPx(12)
                            outRect.right = view.dpToPx(12)
                        }
                    }
                }

                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val top = horizontalSectionView.dpToPx(0)
                    val bottom = parent.height - horizontalSectionView.dpToPx(0)
                    val childCount = parent.childCount - 1
                    for (i in 0 until childCount) {
                        val child: View = parent.getChildAt(i)
                        val rightMargin = (child.layoutParams as RecyclerView.LayoutParams).rightMargin
                        // The 12dp shift equals this item's right offset, which places the divider
                        // in the middle of the 24dp gap.
                        val dividerLeft = child.right + rightMargin + horizontalSectionView.dpToPx(12)
                        divider.setBounds(dividerLeft, top, dividerLeft + divider.intrinsicWidth, bottom)
                        divider.draw(c)
                    }
                }
            }
        }

        /**
         * The section itself gets no click listener.
         */
        override fun createClickListener(data: CommonListEntity?, valid: Boolean): View.OnClickListener? {
            return null
        }

        /**
         * The data argument is not used; the first call creates the horizontal manager and later
         * calls return it.
         */
        override fun getLayoutManager(data: CommonListEntity?): LinearLayoutManager {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(horizontalSectionView.context)
                layoutManager?.orientation = LinearLayoutManager.HORIZONTAL
            }
            return layoutManager!!
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return sectionLayoutInformation
        }

        /**
         * Converts VO data with toDisplayItem and clears its isBetterValueItem flag if set; null
         * or non-VO data is skipped.
         */
        private fun resetDisplayItemState(data: CommonListEntity?) {
            if (data is VO) {
                data.toDisplayItem().let {
                    if (it.isBetterValueItem) {
                        it.isBetterValueItem = false
                    }
                }
            }
        }

        /**
         * Passes the section's context, the group and the selection flag to
         * UIAccelerateTool.measureGroup; every bind branch except the better-value one calls this
         * first.
         */
        private fun applyUiAccelerate(data: CartInterstitialGroupEntity, isSelectionList: Boolean) {
            UIAccelerateTool.measureGroup(horizontalSectionView.context, data, isSelectionList)
        }

        /**
         * One creator per holder, used by the common and FBT branches to build the section's
         * custom top view.
         */
        private val customTopCreator = CustomTopCreator()
    }

}
