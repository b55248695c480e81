/*
 * Shows a group of product cards as a horizontally scrolling section inside a common list, with
 * its own spacing, footer, impression logging and "see more" navigation. The factory builds a view
 * holder around a new section view, and each bind then runs bindItem: choose or reuse the layout
 * manager, apply the style spacing, let the base class bind, attach a footer, restore scroll
 * position and then mark or log impressions. The scroll-position controller and the carousel
 * retainer are both looked up lazily and may be absent, so each feature that depends on them
 * switches itself off in that case. While restore is enabled, the scroll listener saves the offset
 * each time scrolling stops, keyed by adapter position, and updateScrollPosition reads it back on
 * the next bind.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionViewability
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.PositionInfo
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHorizontalHeaderView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSeeMoreVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.implicitClick
import dagger.hilt.android.EntryPointAccessors

/**
 * ProductCardViewList VH 생성 Factory
 *
 * @see BaseHorizontalSectionView
 */
open class ProductCardViewListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Each call makes a fresh section view from the parent's context, so holders never share
     * views; the scroll-position controller is handed over as a lazy lookup and is not resolved
     * here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val helperModule = parent.inject<HorizontalSectionViewScrollPositionUIController>()

        return VH(
            CommonHorizontalSectionView(parent.context),
            helperModule
        )
    }

    /**
     * Product Card ViewList VH
     *
     * @see CustomLinearLayoutManager
     */
    open class VH(
        private val horizontalSectionView: BaseHorizontalSectionView,
        private val scrollPositionHelper: Lazy<HorizontalSectionViewScrollPositionUIController?>,
    ) : CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Entity from the previous bind, kept so the carousel retainer can compare old and new
         * entities before the next bind replaces it.
         */
        private var boundEntity: CommonListEntity? = null
        private val carouselRetainer: Lazy<CarouselLayoutManagerRetainer?> = inject<CarouselLayoutManagerRetainer>()
        /**
         * Saves the scroll offset only once scrolling settles to idle, so a fling produces one
         * save rather than one per frame.
         */
        private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = horizontalSectionView.recyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                // Falls back to position 0 when the layout manager is not a LinearLayoutManager.
                val firstVisiblePosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                val firstVisibleView = recyclerView.getChildAt(0)
                // Only the axis of the orientation gets an offset. For example, with paddingLeft
                // 16 and the first child's left at -40 in a horizontal list, the pair is (56, 0).
                val (paddingOffset, marginOffset) =
                    if (linearLayoutManager?.orientation == RecyclerView.HORIZONTAL) {
                        (firstVisibleView?.let { recyclerView.paddingLeft - it.left } ?: 0) to 0
                    } else {
                        0 to (firstVisibleView?.let { recyclerView.paddingTop - it.top } ?: 0)
                    }

                val positionInfo = PositionInfo(firstVisiblePosition, paddingOffset, marginOffset)
                // Keyed by adapterPosition, which is the same key updateScrollPosition uses to
                // restore.
                scrollPositionHelper?.value?.savePosition(adapterPosition, positionInfo)
            }
        }

        /**
         * One mutable instance per holder; bindStyle overwrites its fields on every bind and
         * getLayoutInformation returns this same object.
         */
        private val layoutInformation = LayoutInformation(
            leftSpace = DEFAULT_LEFT_RIGHT_SPACE,
            rightSpace = DEFAULT_LEFT_RIGHT_SPACE,
            topSpace = DEFAULT_TOP_BOTTOM_SPACE,
            bottomSpace = DEFAULT_TOP_BOTTOM_SPACE,
            dividerWidth = DEFAULT_DIVIDER_WIDTH
        )

        init {
            horizontalSectionView.recyclerView.isFocusableInTouchMode = false
            // Restore is checked only at construction, so the listener is attached at most once
            // and is never removed here.
            if (isScrollPositionEnabled()) {
                horizontalSectionView.recyclerView.addOnScrollListener(scrollListener)
            }
        }

        override fun isCarouselEnabled(): Boolean {
            // Carousel mode counts as off when no retainer can be injected.
            return getCarouselRetainer()?.isEnable ?: false
        }

        override fun createLayoutManager(entity: CommonListEntity?): LinearLayoutManager? {
            // The section view is passed as the impression-viewability target, so layout passes
            // can report when the list sits at its first item.
            return CustomLinearLayoutManager(horizontalSectionView.context, horizontalSectionView).apply {
                this.orientation = RecyclerView.HORIZONTAL
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            if (isCarouselEnabled()) {
                horizontalSectionView.setDividerVisible(false)
            }
            // A new layout manager is made only when the retainer says the old one must not be
            // kept. This check runs before boundEntity is reassigned, so it compares the previous
            // entity with the new one.
            if (getCarouselRetainer()?.isEnable == true && getCarouselRetainer()?.shouldRetainLayoutManager(boundEntity, entity) == false) {
                horizontalSectionView.horizontalListLayoutManager = createLayoutManager(entity)
            }
            this.boundEntity = entity
            // Spacing is set before the base bind runs, so the shared layoutInformation already
            // holds this entity's values at that point.
            bindStyle(entity)
            super.bindItem(entity)
            bindListFooter(entity)

            // 스크롤 기억 기능
            if (isScrollPositionEnabled()) {
                updateScrollPosition(entity)
            }

            // Any exception from the strategy lookup counts as false, so impressions fall back to
            // the helper path.
            val useLoggingManager = runCatching {
                getImpressionStrategy().value?.useLoggingManager() ?: false
            }.getOrNull() ?: false

            if (!useLoggingManager) {
                val impressionTarget = (entity as? MixedProductGroupEntity)?.loggingVO
                // When the manager is not used, a group that carries loggingBypass is flagged as
                // already sent.
                if (impressionTarget?.loggingBypass != null) {
                    impressionTarget.logSent = true
                }
            }

            (horizontalSectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // With the manager, the entity is only flagged for it; otherwise the helper marks the
            // impression on the section view directly.
            if (useLoggingManager) {
                entity?.usingLoggingManager = true
            } else {
                ViewEventLogHelper.logImpressionMarking(getTrackingLogger().value, horizontalSectionView, entity)
            }

            (entity as? StyledWidgetEntity)?.style?.topOffset?.let {
                // A positive top offset gives each header view in the header container a container
                // ripple; zero, negative or missing offsets leave the headers as they are.
                if (it > 0) {
                    horizontalSectionView.headerContainer?.children
                        ?.filterIsInstance<CommonHorizontalHeaderView>()
                        ?.forEach { it.applyContainerRipple() }
                }
            }
        }

        override fun onBindPayload(
            itemList: List<*>,
            maxSelectableMatchCount: Int,
            type: String?,
            entity: CommonListEntity?
        ) {
            // Mixed payloads of type DEFAULT or ROCKET_FRESH hide the divider, and every other
            // type, including null, shows it.
            val visible = when (type) {
                PAYLOAD_TYPE_DEFAULT_MIXED, PAYLOAD_TYPE_ROCKET_MIXED -> false
                else -> true
            }
            // While scroll restore is enabled, the payload leaves divider visibility alone.
            if (!isScrollPositionEnabled()) horizontalSectionView.setDividerVisible(visible)
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        private fun bindListFooter(entity: CommonListEntity?) {
            // Entities of other types return here and leave the current footer untouched.
            if (entity !is MixedProductGroupEntity) return
            val listFooterVO = entity.listFooter
            listFooterVO?.let {
                val footerClickListener = createMoreClickListener(listFooterVO)
                // A footer with no usable more link hides the footer instead of showing one that
                // does nothing.
                if (footerClickListener != null) {
                    val viewHolderFactory = if (listFooterVO.viewType == "RDS_STYLE_LIST_FOOTER") {
                        CommonHorizontalSeeMoreVHFactory(footerClickListener)
                    } else {
                        CommonHorizontalFooterVHFactory(footerClickListener, container = listFooterVO)
                    }

                    horizontalSectionView.setListFooterVHFactory(viewHolderFactory)
                } else {
                    horizontalSectionView.hideListFooter()
                }
            } ?: run {
                val footerClickListener = getHeaderClickListener(entity, false)
                if (footerClickListener != null) {
                    val viewHolderFactory = CommonHorizontalFooterVHFactory(footerClickListener)
                    horizontalSectionView.setListFooterVHFactory(viewHolderFactory)
                } else {
                    horizontalSectionView.hideListFooter()
                }
            }
        }

        private fun bindStyle(entity: CommonListEntity?) {
            val style = (entity as? MixedProductGroupEntity)?.style
            if (style != null) {
                // Each space follows the same rule: positive values are used as given, negative
                // values become 0, and 0 means the default. For example, -5 becomes 0, 0 becomes
                // 16 and 24 stays 24.
                layoutInformation.leftSpace =
                    if (style.leftSpace > 0) style.leftSpace else if (style.leftSpace < 0) 0 else DEFAULT_LEFT_RIGHT_SPACE
                layoutInformation.rightSpace =
                    if (style.rightSpace > 0) style.rightSpace else if (style.rightSpace < 0) 0 else DEFAULT_LEFT_RIGHT_SPACE
                layoutInformation.topSpace =
                    if (style.topSpace > 0) style.topSpace else if (style.topSpace < 0) 0 else DEFAULT_TOP_BOTTOM_SPACE
                layoutInformation.bottomSpace =
                    if (style.bottomSpace > 0) style.bottomSpace else if (style.bottomSpace < 0) 0 else DEFAULT_TOP_BOTTOM_SPACE
                // The divider has no zero case; any value of 0 or less gets the default.
                layoutInformation.dividerWidth =
                    if (style.dividerWidth > 0) style.dividerWidth else DEFAULT_DIVIDER_WIDTH

                layoutInformation.background = style.background
            } else {
                // Without a style, every space falls back to its default, so values from a
                // previously bound entity do not carry over.
                layoutInformation.leftSpace = DEFAULT_LEFT_RIGHT_SPACE
                layoutInformation.topSpace = DEFAULT_TOP_BOTTOM_SPACE
                layoutInformation.rightSpace = DEFAULT_LEFT_RIGHT_SPACE
                layoutInformation.bottomSpace = DEFAULT_TOP_BOTTOM_SPACE
                layoutInformation.dividerWidth = DEFAULT_DIVIDER_WIDTH
            }
        }

        class CustomLinearLayoutManager(
            context: Context,
            private val impressionViewability: HorizontalImpressionViewability?
        ) : MatchParentHeightLinearLayoutManager(context) {

            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Fires after every completed layout pass while the first visible item is 0, not
                // just the first pass.
                if (impressionViewability != null && findFirstVisibleItemPosition() == 0) {
                    impressionViewability.updateViewabilityLoggingItems(true)
                }
            }
        }

        override fun getHeaderClickListener(entity: CommonListEntity?, itemExposed: Boolean): View.OnClickListener? {
            // Null for entities of other types or a group without a header, so the header gets no
            // click action.
            if (entity !is MixedProductGroupEntity) return null
            val mixedHeaderVO = entity.header ?: return null
            return createMoreClickListener(mixedHeaderVO)
        }

        private fun createMoreClickListener(vo: HeaderVO): View.OnClickListener? {
            // Returns null when the link or its url is missing; callers treat this as "no footer"
            // or "no header click".
            return vo.moreLink?.run {
                val loggingVO = this.loggingVO
                val moreUrl = vo.moreLink?.url
                moreUrl?.run {
                    View.OnClickListener { view ->
                        val context = view.context
                        val module =
                            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                        val schemeHandler = module.getSchemeHandler()

                        // The click is logged before navigation, using the link's loggingVO.
                        ViewEventLogHelper.logClickAction(getTrackingLogger().value, view, loggingVO)
                        ActivityUtil.findActivity(horizontalSectionView.context)?.let { activity ->
                            (activity as? ContributionContext)?.run {
                                clearContribution()
                                setContribution(loggingVO)
                            }

                            // App-scheme URLs go to the scheme handler; any other URL opens the
                            // recommendation screen with this URL as its request URL.
                            if (SchemeUtil.isAppSchemeUrl(moreUrl)) {
                                schemeHandler.handleUrl(activity, moreUrl)
                            } else {
                                val plpSingletonModuleEntryPoint =
                                    EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint::class.java)
                                val feedId = vo.moreLink?.feedId
                                val title = vo.moreLink?.title
                                val attributedTitle = vo.moreLink?.attributedTitle
                                val builder = plpSingletonModuleEntryPoint.getRecommendationRemoteIntentBuilder()
                                    .setRequestUrl(moreUrl)
                                    .setFeedId(feedId)
                                // A non-empty attributed title takes priority over the plain
                                // title.
                                if (attributedTitle.isNullOrEmpty()) {
                                    builder.setTitle(title)
                                } else {
                                    builder.setAttributedTitle(SpannedUtil.buildSpannableList(itemView.context, attributedTitle))
                                }
                                builder.start(activity)
                            }
                        }

                        // Runs on every click, even when no activity can be found and nothing is
                        // navigated to.
                        view.implicitClick(eventName = "SEE_MORE")
                    }
                }
            }
        }

        private fun getCarouselRetainer(): CarouselLayoutManagerRetainer? {
            return carouselRetainer.value
        }

        private fun updateScrollPosition(entity: CommonListEntity?) {
            val groupEntity = entity as? GroupBase
            // The item count comes from the group's entity list, or 0 for entities that are not
            // groups.
            val itemSize = groupEntity?.entityList?.size ?: 0
            scrollPositionHelper?.value?.restoreScrollPosition(
                adapterPosition,
                horizontalSectionView.recyclerView,
                horizontalSectionView.onRestorePositionListener,
                itemSize
            )
        }

        /**
         * Off when the controller is missing or reports that restore is disabled.
         */
        private fun isScrollPositionEnabled(): Boolean = scrollPositionHelper?.value?.isRestoreEnabled ?: false

        companion object {
            /**
             * Payload types that hide the divider in onBindPayload.
             */
            private const val PAYLOAD_TYPE_ROCKET_MIXED = "ROCKET_FRESH"
            private const val PAYLOAD_TYPE_DEFAULT_MIXED = "DEFAULT"

            /**
             * Defaults used when there is no style or a style value is zero.
             */
            private const val DEFAULT_LEFT_RIGHT_SPACE = 16
            private const val DEFAULT_TOP_BOTTOM_SPACE = 16
            private const val DEFAULT_DIVIDER_WIDTH = 16
        }
    }
}
