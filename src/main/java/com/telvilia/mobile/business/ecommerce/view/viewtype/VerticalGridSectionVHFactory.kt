/*
 * Builds view holders that show a product group's items as a vertical grid inside the shared
 * horizontal section view, by overriding the layout manager, item offsets, padding and more-link
 * hooks of CommonHorizontalSectionViewHolder. Each bind stores the group's StyleVO in the holder.
 * That style then sets the column count, paddings and row spacing, and the square image size
 * written into each child item's state. Most behavior branches on FeatureControl for the
 * VERTICAL_GRID_SECTION_V2 id, which chooses between two layout managers, two offset schemes and
 * whether a more-link listener exists.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.AdaptiveGridSizePolicy
import com.telvilia.mobile.rds.RdsGridLayoutManager
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.roundToInt

/**
 * Holds no state; every call wraps a new CommonHorizontalSectionView, built from the parent's
 * context, in a VH.
 */
class VerticalGridSectionVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context: Context = parent.context
        return VH(CommonHorizontalSectionView(context))
    }

    /**
     * Holder whose grid geometry depends on the mutable style field, read whenever widths, offsets
     * or paddings are computed rather than captured once.
     */
    class VH(horizontalSectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Style of the currently bound group, or null before any bind or when the item is not a
         * GroupBase; assigned in bindItem or getLayoutManager depending on the feature branch.
         */
        private var style: StyleVO? = null
        /**
         * Kept so later hooks can reach the section's inner RecyclerView, for image sizing, and
         * its context, for layout managers and navigation.
         */
        private val sectionView: BaseHorizontalSectionView = horizontalSectionView

        /**
         * Cell width is the screen's short side minus the converted left and right paddings and
         * two divider widths per gap between columns, split evenly; for example 1080, paddings 48
         * and 48, divider 24 and 2 columns give (1080 - 48 - 48 - 48) / 2 = 468. It returns 0 when
         * there is no style or columnCount is not positive.
         */
        private fun calculateItemWidth(): Float {
            val columnCount = style?.columnCount?.takeIf { it > 0 } ?: return 0f
            val leftPadding = toPixels(itemContext, getLayoutInformation().left)
            val rightPadding = toPixels(itemContext, getLayoutInformation().right)
            val withSpacing = toPixels(itemContext, getLayoutInformation().dividerWidth)
            val screenWidth = itemContext.getScreenShortSide()
            return (screenWidth - leftPadding - rightPadding - withSpacing * 2 * (columnCount - 1)) / columnCount
        }

        private fun toPixels(context: Context, number: Number): Float {
            return Dp.contextToFloatPixels(context, number)
        }

        override fun bindItem(item: CommonListEntity?) {
            val baseItem = item as? GroupBase
            // The style is set before super.bindItem so that any padding, layout or decoration
            // lookup made during the base bind reads this group's style, not the previously bound
            // one.
            FeatureControl.createFeature(CommonFeatureControl.VERTICAL_GRID_SECTION_V2.featureId) {
                style = baseItem?.groupStyle
            }
            super.bindItem(item)

            // Runs after the base bind, so it sizes whatever items the inner adapter holds once
            // that bind has finished.
            FeatureControl.createFeature(CommonFeatureControl.VERTICAL_GRID_SECTION_V2.featureId) {
                applyImageSizeState()
            }

            (sectionView as? CommonHorizontalSectionView)?.bindButtonStyle(
                baseItem?.groupFooter?.rdsButton,
                MarginVO().apply { top = 0; bottom = 16 }
            )

            // A non-null loggingBypass marks the item's loggingVO as already sent before
            // impression marking runs.
            val loggingVO = (item as? ILogging)?.loggingVO
            if (loggingVO?.loggingBypass != null) {
                loggingVO.logSent = true
            }
            // The tracking logger value is cast to TrackingLogger, so any other type there throws
            // during bind.
            val trackingLogger = getTrackingLogger().value as TrackingLogger
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, item)
        }

        /**
         * Writes a square SizeVO, its side truncated from calculateItemWidth, into the IMAGE_SIZE
         * state of every adapter item that is an EntityState. Null items and other types are
         * skipped. Without a style the size is 0 by 0, and nothing happens unless the adapter is a
         * CommonListAdapter.
         */
        private fun applyImageSizeState() {
            val width = calculateItemWidth().toInt()
            val adapterItems = (sectionView.recyclerView.adapter as? CommonListAdapter<*,*>)?.itemList
            adapterItems?.forEach { current ->
                current?.apply {
                    // A new SizeVO is created per item, so no two items share one size object.
                    val size = SizeVO().apply {
                        this.width = width
                        this.height = width
                    }
                    if (this is EntityState) {
                        addState(StateKey.IMAGE_SIZE, size)
                    }
                }
            }
        }

        /**
         * A listener is built only for a MixedProductGroupEntity whose header has a moreLink url;
         * a missing header or url returns null.
         */
        private fun createMoreLinkListener(item: CommonListEntity?, isPartial: Boolean): View.OnClickListener? {
            if (item !is MixedProductGroupEntity) return null

            val headerVO = item.header ?: return null
            val loggingVO = headerVO.moreLink?.loggingVO
            val moreLink = headerVO.moreLink?.url ?: return null

            // Dependencies are resolved at click time from the view's context through Hilt entry
            // points instead of being held by the holder.
            return View.OnClickListener { view ->
                val commonModuleEntryPoint: CommonModuleEntryPoint =
                    EntryPointAccessors.fromApplication(view.context, CommonModuleEntryPoint::class.java)
                val schemeHandler: SchemeHandler = commonModuleEntryPoint.schemeHandler
                val trackingLogger = getTrackingLogger().value as TrackingLogger
                // The click is logged before the activity lookup, so it is recorded even when no
                // activity is found and navigation is skipped.
                ViewEventLogHelper.logClickAction(trackingLogger, view, loggingVO)
                val activity = ActivityUtil.findActivity(sectionView.context) ?: return@OnClickListener
                // Contribution is cleared and then set, so the activity keeps only this link's
                // loggingVO.
                if (activity is ContributionContext) {
                    activity.clearContribution()
                    activity.setContribution(loggingVO)
                }

                // Scheme URLs go to the SchemeHandler; any other URL starts the activity built by
                // the recommendation remote intent builder, using the URL as request URL together
                // with the link's feedId.
                if (SchemeUtil.isSchemeUrl(moreLink)) {
                    schemeHandler.handleUrl(activity, moreLink)
                } else {
                    EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint::class.java)
                        .getRecommendationRemoteIntentBuilder()
                        .setRequestUrl(moreLink)
                        .setFeedId(headerVO.moreLink?.feedId)
                        .also { builder ->
                            val titles = headerVO.moreLink?.attributedTitle
                            // A non-empty attributed title takes priority and is converted to
                            // spans; otherwise the plain title, which may be null, is set.
                            if (!titles.isNullOrEmpty()) {
                                builder.setAttributedTitle(SpannedUtil.buildSpannableList(itemView.context, titles))
                            } else {
                                builder.setTitle(headerVO.moreLink?.title)
                            }
                        }
                        .start(activity)
                }
            }
        }

        /**
         * FeatureControl picks one of two branches for the V2 id, one giving no listener and the
         * other the more-link listener; the untyped result is cast back.
         */
        override fun getMoreClickListener(item: CommonListEntity?, isPartial: Boolean): View.OnClickListener? {
            return FeatureControl.runFeature(CommonFeatureControl.VERTICAL_GRID_SECTION_V2.featureId,
                {
                    null
                },
                {
                    createMoreLinkListener(item, isPartial)
                }
            ) as View.OnClickListener?
        }

        /**
         * The decoration computes offsets per child at layout time. The manager must be a
         * GridLayoutManager, or the cast throws the first time offsets are requested.
         */
        override fun getItemDecoration(itemOffset: LayoutInformation, manager: RecyclerView.LayoutManager?): RecyclerView.ItemDecoration? {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val layoutManager = manager as GridLayoutManager
                    val spanCount = layoutManager.spanCount
                    val itemPosition = parent.getChildAdapterPosition(view)

                    // One branch uses the split horizontal and vertical helpers; the fallback
                    // gives every item the same top and bottom, so rows end up separated by top
                    // plus bottom.
                    FeatureControl.runFeatureOrFallback(CommonFeatureControl.VERTICAL_GRID_SECTION_V2.featureId, {
                        applyHorizontalOffsets(outRect, view, spanCount, itemPosition)
                        applyVerticalOffsets(outRect, view, state.itemCount, spanCount, itemPosition)
                    }) {
                        // For spanCount 3, position 4 is column 1, a middle column, so both sides
                        // get dividerWidth; with spanCount 1 every item is column 0 and gets
                        // dividerWidth on its right.
                        val columnIndex = itemPosition % spanCount
                        if (columnIndex == 0) {
                            // 0 1 2 3 => 0
                            outRect.left = view.pxToInt(itemOffset.left)
                            outRect.right = view.pxToInt(itemOffset.dividerWidth)
                        } else if (columnIndex == spanCount - 1) {
                            // 0 1 2 3 => 3
                            outRect.left = view.pxToInt(itemOffset.dividerWidth)
                            outRect.right = view.pxToInt(itemOffset.right)
                        } else {
                            //0 1 2 3 => 1, 2
                            outRect.left = view.pxToInt(itemOffset.dividerWidth)
                            outRect.right = view.pxToInt(itemOffset.dividerWidth)
                        }
                        outRect.top = view.pxToInt(itemOffset.top)
                        outRect.bottom = view.pxToInt(itemOffset.bottom)
                    }
                }

                /**
                 * Unlike the fallback, a single column gets both outer paddings. Otherwise the
                 * first column gets the left padding, the last the right, and each inner edge a
                 * dividerWidth, so neighbours sit 2 × dividerWidth apart, matching
                 * calculateItemWidth.
                 */
                private fun applyHorizontalOffsets(outRect: Rect, view: View, spanCount: Int, itemPosition: Int) {
                    if (spanCount == 1) {
                        outRect.left = view.pxToInt(itemOffset.left)
                        outRect.right = view.pxToInt(itemOffset.right)
                        return
                    }
                    val columnIndex = itemPosition % spanCount
                    if (columnIndex == 0) {
                        // 0 1 2 3 => 0
                        outRect.left = view.pxToInt(itemOffset.left)
                        outRect.right = view.pxToInt(itemOffset.dividerWidth)
                    } else if (columnIndex == spanCount - 1) {
                        // 0 1 2 3 => 3
                        outRect.left = view.pxToInt(itemOffset.dividerWidth)
                        outRect.right = view.pxToInt(itemOffset.right)
                    } else {
                        //0 1 2 3 => 1, 2
                        outRect.left = view.pxToInt(itemOffset.dividerWidth)
                        outRect.right = view.pxToInt(itemOffset.dividerWidth)
                    }
                }

                private fun applyVerticalOffsets(outRect: Rect, view: View, totalItem: Int, spanCount: Int, itemPosition: Int) {
                    // Ceiling division: 5 items in 2 columns give (5 + 1) / 2 = 3 rows, with
                    // positions 0-1 on row 0, 2-3 on row 1 and 4 on row 2.
                    val totalLine = (totalItem + spanCount - 1) / spanCount
                    if (totalLine == 1) {
                        //line총갯수 1
                        outRect.top = view.pxToInt(itemOffset.top)
                        outRect.bottom = view.pxToInt(itemOffset.bottom)
                    } else {
                        //라인수가 2이상
                        val lineNum = itemPosition / spanCount
                        // The first row gets the outer top and innerBottomSpace below, middle rows
                        // only innerBottomSpace, and the last row only the outer bottom. Rows are
                        // therefore spaced by innerBottomSpace alone, and later rows keep the zero
                        // top RecyclerView resets before asking each decoration.
                        if (lineNum == 0) {
                            // 0 1 2 3 => 0, 1
                            outRect.top = view.pxToInt(itemOffset.top)
                            outRect.bottom = view.pxToInt(style?.innerBottomSpace ?: 0)
                        } else if (lineNum == totalLine - 1) {
                            // 0 1 2 3 => 2, 3
                            outRect.bottom = view.pxToInt(itemOffset.bottom)
                        } else {
                            // 0 1 2 3 => 1, 2
                            outRect.bottom = view.pxToInt(style?.innerBottomSpace ?: 0)
                        }
                    }
                }

                /**
                 * Converts the number with Dp.viewToFloatPixels for this view and rounds to the
                 * nearest whole pixel.
                 */
                private fun View.pxToInt(number: Number): Int {
                    return Dp.viewToFloatPixels(this, number).roundToInt()
                }
            }
        }

        override fun getLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            // The fallback branch takes the style from the item here; the other branch relies on
            // the style already stored by bindItem.
            FeatureControl.runFeatureOrFallback(CommonFeatureControl.VERTICAL_GRID_SECTION_V2.featureId, {
                // pass
            }) {
                style = (item as? GroupBase)?.groupStyle
            }
            // Missing or non-positive columnCount defaults to 2 here, while calculateItemWidth
            // returns 0 for the same style.
            val columnCount = style?.columnCount?.takeIf { it > 0 } ?: 2
            // One branch builds an RdsGridLayoutManager with two AdaptiveGridSizePolicy instances,
            // the other a vertical, non-reversed GridLayoutManager.
            return FeatureControl.runFeature(CommonFeatureControl.VERTICAL_GRID_SECTION_V2.featureId,
                {
                    RdsGridLayoutManager(
                        sectionView.context,
                        columnCount,
                        AdaptiveGridSizePolicy(),
                        AdaptiveGridSizePolicy()
                    )
                },
                {
                    GridLayoutManager(sectionView.context, columnCount, RecyclerView.VERTICAL, false)
                }
            ) as RecyclerView.LayoutManager
        }

        /**
         * Rebuilds the padding info from the current style on every call, in left, top, right,
         * bottom, divider order, using 0 for any missing value; calculateItemWidth reads it three
         * times per call.
         */
        override fun getLayoutInformation(): LayoutInformation {
            return LayoutInformation(
                style?.leftSpace ?: 0,
                style?.topSpace ?: 0,
                style?.rightSpace ?: 0,
                style?.bottomSpace ?: 0,
                style?.dividerWidth ?: 0
            )
        }
    }
}
