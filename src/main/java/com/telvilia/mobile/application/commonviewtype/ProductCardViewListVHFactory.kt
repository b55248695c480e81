/*
 * Shows a group entity as a horizontally scrolling list inside a CommonHorizontalSectionView. On
 * bind, the holder resets its spacing from the group's style, lets the base class bind, then
 * installs or clears a list footer whose click opens a more link. If an activity-scoped scroll
 * helper is present and enabled, the holder saves the first visible item and its pixel offset
 * whenever scrolling stops, keyed by adapter position, and restores it on the next bind. More-link
 * clicks set the activity's contribution when it supports one, then either hand the URL to the
 * scheme handler or build a recommendation intent.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.domainmodel.category.CategoryType
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.module.activityModuleLazy
import com.telvilia.mobile.common.module.getActivityContainer
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionHelper
import com.telvilia.mobile.commonui.widget.PositionInfo
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder

open class ProductCardViewListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Each call builds a fresh section view from the parent's context, so holders never share a
     * view.
     */
    override fun a(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val horizontalSectionView: BaseHorizontalSectionView = CommonHorizontalSectionView(parent.context)
        return VH(horizontalSectionView)
    }

    /**
     * 가로 스크롤 상품 카드 리스트 뷰홀더
     */
    open class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * The lazy value can be null, so every use checks it; init already forces the lookup
         * through hasScrollHelper.
         */
        private val scrollHelperLazy: Lazy<HorizontalSectionViewScrollPositionHelper?> =
            activityModuleLazy(HorizontalSectionViewScrollPositionHelper::class, null, { getActivityContainer() }, null)
        private val scrollHelper: HorizontalSectionViewScrollPositionHelper? get() = scrollHelperLazy.value

        /**
         * Acts only once scrolling settles to idle, and measures how far the first attached child
         * has moved past the padding along the list's orientation. Example: a horizontal list with
         * paddingLeft 16 whose first child sits at left -40 gives offsetX 56 and offsetY 0.
         */
        private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                val layoutManager = horizontalSectionView.recyclerView.layoutManager as? LinearLayoutManager
                val position = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val firstChildView = recyclerView.getChildAt(0)
                // A null layout manager takes the vertical branch, and an empty list has no child,
                // so both offsets become 0.
                val (offsetX, offsetY) = if (layoutManager != null && layoutManager.orientation == RecyclerView.HORIZONTAL) {
                    if (firstChildView == null) {
                        0 to 0
                    } else {
                        recyclerView.paddingLeft - firstChildView.left to 0
                    }
                } else {
                    if (firstChildView == null) {
                        0 to 0
                    } else {
                        0 to recyclerView.paddingTop - firstChildView.top
                    }
                }
                // The key is this holder's position in the outer list, which restoreScrollPosition
                // reads back when that position is bound again.
                scrollHelper?.savePosition(adapterPosition, PositionInfo(position, offsetX, offsetY))
            }
        }

        /**
         * The listener is attached only if the helper is enabled when the holder is built;
         * enabling it later does not attach it.
         */
        init {
            horizontalSectionView.recyclerView.apply {
                isFocusableInTouchMode = false

                if (hasScrollHelper()) {
                    addOnScrollListener(scrollListener)
                }
            }
        }

        /**
         * Returns a new horizontal LinearLayoutManager on each call, whatever the item; the scroll
         * listener needs a LinearLayoutManager to read positions.
         */
        override fun v(item: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(horizontalSectionView.context).also { layoutManager -> layoutManager.orientation = RecyclerView.HORIZONTAL }
        }

        /**
         * Spacing is written before the base bind, while the footer and scroll restore are applied
         * after it.
         */
        override fun o(item: CommonListEntity?) {
            bindSpacing(item)
            super.o(item)
            bindListFooter(item)

            if (hasScrollHelper()) {
                restoreScrollPosition(item)
            }

            // Mixed groups whose logging carries a bypass value are marked as already sent.
            if (item is MixedProductGroupEntity) {
                if (item.loggingVO?.loggingBypass != null) {
                    item.loggingVO?.isLogSent = true
                }
            }
            // 변경 애니메이션 끄기
            (horizontalSectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            ViewEventLogHelper.p(n(), horizontalSectionView, item)
        }

        /**
         * A category other than DEFAULT or ROCKET_FRESH, including null, turns tracking on; the
         * flag reaches X only when there is no enabled scroll helper.
         */
        override fun p(itemList: MutableList<CommonListEntity>, itemPosition: Int, categoryType: String?, parentEntity: CommonListEntity?) {
            val isHorizontalScrollTracking = categoryType != CategoryType.DEFAULT.name && categoryType != CategoryType.ROCKET_FRESH.name
            if (!hasScrollHelper()) {
                horizontalSectionView.X(isHorizontalScrollTracking)
            }
        }

        /**
         * Every value starts at 16; bindSpacing rewrites all five on each bind, so one item's
         * style never carries over to the next.
         */
        override val layoutInformation: LayoutInformation = LayoutInformation(leftSpace = 16, rightSpace = 16, topSpace = 16, bottomSpace = 16, dividerWidth = 16)

        /**
         * Returns a listener only for a MixedProductGroupEntity whose header has a more-link URL,
         * and null in every other case.
         */
        override fun x(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            if (item !is MixedProductGroupEntity) {
                return null
            }

            val headerVO = item.header ?: return null
            return createMoreClickListener(headerVO)
        }

        /**
         * With no listFooter, the footer reuses the header's link through x(item, false); with
         * one, its own link and content go to the footer factory. If neither gives a listener, G0
         * is called. Non-mixed items leave the footer untouched.
         */
        private fun bindListFooter(item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                val header = item.listFooter
                if (header == null) {
                    val clickListener = x(item, false)
                    if (clickListener != null) {
                        horizontalSectionView.listFooterVHFactory = CommonHorizontalFooterVHFactory(clickListener)
                    } else {
                        horizontalSectionView.G0()
                    }
                } else {
                    val clickListener = createMoreClickListener(header)

                    if (clickListener != null) {
                        horizontalSectionView.listFooterVHFactory = CommonHorizontalFooterVHFactory(clickListener, listFooter = header)
                    } else {
                        horizontalSectionView.G0()
                    }
                }
            }
        }

        /**
         * Each side and the divider take the style value only if it is positive, otherwise 16.
         * Example: leftSpace 0 and rightSpace 24 give left 16 and right 24.
         */
        private fun bindSpacing(item: CommonListEntity?) {
            val style = (item as? MixedProductGroupEntity)?.style
            if (style != null) {
                if (style.leftSpace > 0) {
                    layoutInformation.leftSpace = style.leftSpace
                } else {
                    layoutInformation.leftSpace = 16
                }

                if (style.rightSpace > 0) {
                    layoutInformation.rightSpace = style.rightSpace
                } else {
                    layoutInformation.rightSpace = 16
                }

                if (style.topSpace > 0) {
                    layoutInformation.topSpace = style.topSpace
                } else {
                    layoutInformation.topSpace = 16
                }

                if (style.bottomSpace > 0) {
                    layoutInformation.bottomSpace = style.bottomSpace
                } else {
                    layoutInformation.bottomSpace = 16
                }

                if (style.dividerWidth > 0) {
                    layoutInformation.dividerWidth = style.dividerWidth
                } else {
                    layoutInformation.dividerWidth = 16
                }
            } else {
                layoutInformation.run {
                    leftSpace = 16
                    topSpace = 16
                    rightSpace = 16
                    bottomSpace = 16
                    dividerWidth = 16
                }
            }
        }

        /**
         * The count is 0 when the item is not a GroupBase or its list is null.
         */
        private fun restoreScrollPosition(item: CommonListEntity?) {
            val size = (item as? GroupBase)?.entityList?.size ?: 0

            scrollHelper?.restoreScrollPosition(adapterPosition, horizontalSectionView.recyclerView, horizontalSectionView.onRestorePositionListener, size)
        }

        private fun hasScrollHelper(): Boolean {
            return scrollHelper != null && scrollHelper?.isEnabled == true
        }

        /**
         * Null when the header has no more link or no URL, which sends callers to G0.
         */
        private fun createMoreClickListener(header: HeaderVO): View.OnClickListener? {
            val loggingVO = header.moreLink?.loggingVO
            val url = header.moreLink?.url ?: return null
            return View.OnClickListener { onMoreClicked(this, loggingVO, url, header, it) }
        }

        companion object {
            /**
             * Kept in the companion, so the listener passes its holder in explicitly. The click
             * goes to ViewEventLogHelper.d first; then the contribution is cleared and set again,
             * and only after that is the URL routed.
             */
            private fun onMoreClicked(holder: VH, vo: LoggingVO?, url: String, header: HeaderVO, view: View) {
                val schemeHandler = ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
                val logSender = holder.n()
                ViewEventLogHelper.d(logSender, view, vo)
                val context = holder.horizontalSectionView.context

                val contribution = context as? ContributionContext
                contribution?.clearContribution()
                contribution?.contribution = vo

                // URLs that SchemeUtil.i accepts go to the scheme handler; all others go through
                // the intent builder with the URL and feed id.
                if (SchemeUtil.i(url)) {
                    schemeHandler.j(holder.horizontalSectionView.context, url)
                } else {
                    RecommendationRemoteIntentBuilder.a()
                        .v(url)
                        .u(header.moreLink?.feedId)
                        .run {
                            val title = header.moreLink?.attributedTitle

                            // A non-empty attributed title is converted by SpannedUtil.z and takes
                            // the place of the plain title, which may be null.
                            if (title.isNullOrEmpty()) {
                                w(header.moreLink?.title)
                            } else {
                                val spanned = SpannedUtil.z(title)
                                t(spanned)
                            }

                            n(holder.horizontalSectionView.context)
                        }
                }
            }
        }
    }
}
