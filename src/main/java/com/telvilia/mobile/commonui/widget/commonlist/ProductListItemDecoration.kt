/*
 * Computes per-item spacing and paints divider lines for a RecyclerView backed by
 * CommonListAdapter, using each entity's DividerVO plus optional top and bottom offsets from its
 * style. getItemOffsets reserves the space: it can first copy the divider of the next entity that
 * has one into the current entity's DividerVO, then build the rect, and finally may replace it
 * with grid spacing. onDraw later reads the same entities and paints into the reserved bands,
 * drawing a white fill first and the colored divider over it. The two passes share the entity
 * DividerVO objects held by the adapter and one set of reusable ColorDrawables. Several feature
 * flags choose between alternative rules in both passes.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.BrandBannerEntity
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getDividerAboveMe
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

class ProductListItemDecoration @JvmOverloads constructor(
    private val context: Context,
    private val hideHiddenLego: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * The two Divider instances are used only as sources of a pixel weight and a color for SMALL
     * and MEDIUM divider types.
     */
    private val smallDivider: Divider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)

    private val mediumDivider: Divider = Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM)

    /**
     * These four drawables are reused for every child on every draw; bounds and color are set
     * right before each draw call, so the same instance never keeps state from a previous child.
     */
    private val topDividerDrawable: ColorDrawable = ColorDrawable()

    private val bottomDividerDrawable: ColorDrawable = ColorDrawable()

    private val leftDividerDrawable: ColorDrawable = ColorDrawable()

    private val rightDividerDrawable: ColorDrawable = ColorDrawable()

    /**
     * The white fills are created lazily on first use and keep a fixed color, so only their bounds
     * change between draws.
     */
    private val bottomLineDrawable: ColorDrawable by lazy {
        ColorDrawable().apply {
            color = context.getColorSafely(R.color.rds_white)
        }
    }

    private val topLineDrawable: ColorDrawable by lazy {
        ColorDrawable().apply {
            color = context.getColorSafely(R.color.rds_white)
        }
    }

    /**
     * Space is reserved as divider weight plus style offset on each side. For example, a DividerVO
     * with top SMALL and bottom MEDIUM and a bottomOffset of 4dp gives top = small weight +
     * topOffset px and bottom = medium weight + 4dp in px.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Entities come only from CommonListAdapter, so any other adapter leaves the rect
        // untouched.
        if (parent.adapter !is CommonListAdapter) {
            return
        }
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The returned entity is the adapter's own object, so the edits below write into its
        // DividerVO and are still visible when onDraw runs.
        val entity: CommonListEntity? = (parent.adapter as CommonListAdapter).getEntity(position)
        // Entities with no DividerVO are skipped when looking ahead. If position 6 has none, the
        // entity at 5 takes the bottom and margin of position 7.
        if (CommonABTestMap.isNextDividerAboveMeEnabled()) {
            // 다음 항목의 dividerAboveMe 를 현재 항목의 하단 구분선에 적용한다
            val nextEntity = findNextDividerEntity(position + 1, parent)
            if (nextEntity is StyledWidgetEntity) {
                nextEntity.style?.dividerAboveMe?.let { nextEnttiyDivider ->
                    entity?.dividerVO?.apply {
                        bottom = nextEnttiyDivider.bottom
                        margin = nextEnttiyDivider.margin
                    }
                }
            }
            // 유위젯 플랫폼의 상품 목록
            if (nextEntity is UWidgetEntity) {
                // Same rule for UWidget entities, whose divider comes through getDividerAboveMe on
                // the widget.
                nextEntity.widget?.getDividerAboveMe()?.also { dividerVO ->
                    entity?.dividerVO?.apply {
                        bottom = dividerVO.bottom
                        margin = dividerVO.margin
                    }
                }
            }
        }

        // 상단 여백
        val topOffset: Int = ((entity as? StyledWidgetEntity)?.style?.let {
            // Offsets are stored in dp and rounded to whole pixels; a non-styled entity or a null
            // style counts as 0.
            dpToPxRounded(context, it.topOffset)
        } ?: 0)

        // 하단 여백
        val bottomOffset: Int = ((entity as? StyledWidgetEntity)?.style?.let {
            dpToPxRounded(context, it.bottomOffset)
        } ?: 0)

        // Brand banners only queue a height adjustment here; their offsets come from the general
        // branch below.
        if (entity is BrandBannerEntity) {
            postGridHeightAdjust(entity, view, parent, position)
        }

        // With no entity or no DividerVO, the item reserves no space at all, offsets included.
        val dividerVO = entity?.dividerVO
        if (entity == null || dividerVO == null) {
            outRect.set(0, 0, 0, 0)
        } else if (entity is ProductVitaminEntity) {
            // A new DividerVO is built so the edge rules below can clear sides without changing
            // the entity's stored DividerVO, which onDraw reads.
            val divider = DividerVO(
                dividerVO.top,
                dividerVO.bottom,
                dividerVO.left,
                dividerVO.right
            )

            // GridLayoutManager extends LinearLayoutManager, so a non-grid entity shown in a grid
            // also loses its left and right dividers in the branch below.
            if (CommonViewType.isGridType(entity.getCommonViewTypeKt())) {
                if (entity.isFullThumbnailWithoutDivider()) {
                    // 그리드뷰에서 전체 이미지 타겟일 때는 구분선을 보여주지 않는다
                    divider.left = DividerType.NONE
                    divider.top = DividerType.NONE
                    divider.right = DividerType.NONE
                    divider.bottom = DividerType.NONE
                } else {
                    // A grid-type entity without a GridLayoutManager only logs an event and keeps
                    // all four sides unchanged.
                    val layoutManager = parent.layoutManager as? GridLayoutManager
                    if (layoutManager == null) {
                        reportSpanMismatch()
                    } else {
                        val spanCount = layoutManager.spanCount
                        // The span index comes from the lookup, so it stays correct with mixed
                        // span sizes. In a 3-column grid, index 0 clears left, index 2 clears
                        // right and index 1 keeps both.
                        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                        val lastColumnIndex = spanCount - 1
                        if (spanIndex == 0) {
                            // 그리드뷰에서 맨 왼쪽열인 경우 left 구분선을 보여주지 않는다
                            divider.left = DividerType.NONE
                        } else if (spanIndex == lastColumnIndex) {
                            // 그리드뷰에서 맨 오른쪽열인 경우 right 구분선을 보여주지 않는다
                            divider.right = DividerType.NONE
                        }
                    }
                }
            } else if (parent.layoutManager is LinearLayoutManager) {
                // 리스트뷰에서는 left,right 구분선을 보여주지 않는다
                divider.left = DividerType.NONE
                divider.right = DividerType.NONE
            }

            // Only top and bottom get the style offsets; left and right carry only divider weight.
            outRect.set(
                divider.left.getDividerWeightFor(),
                divider.top.getDividerWeightFor() + topOffset,
                divider.right.getDividerWeightFor(),
                divider.bottom.getDividerWeightFor() + bottomOffset
            )
        } else {
            // In both hide modes, a view that matches the skip rule keeps the zero rect set by
            // super, so it takes no space in the list.
            if (hideHiddenLego) {
                if(CommonABTestMap.isHiddenLegoDividerEnabled()){
                    // Under this flag a lego root whose holder view is GONE is also treated as
                    // hidden, even if the container view itself is visible.
                    if (view.visibility != View.GONE && !view.isHiddenLegoRoot()) {
                        outRect.set(
                            dividerVO.left.getDividerWeightFor(),
                            dividerVO.top.getDividerWeightFor() + topOffset,
                            dividerVO.right.getDividerWeightFor(),
                            dividerVO.bottom.getDividerWeightFor() + bottomOffset
                        )
                    }
                }else{
                    if (view.visibility != View.GONE) {
                        outRect.set(
                            dividerVO.left.getDividerWeightFor(),
                            dividerVO.top.getDividerWeightFor() + topOffset,
                            dividerVO.right.getDividerWeightFor(),
                            dividerVO.bottom.getDividerWeightFor() + bottomOffset
                        )
                    }
                }
            } else {
                // Without hiding, visibility is ignored and a GONE view still reserves its divider
                // space.
                outRect.set(
                    dividerVO.left.getDividerWeightFor(),
                    dividerVO.top.getDividerWeightFor() + topOffset,
                    dividerVO.right.getDividerWeightFor(),
                    dividerVO.bottom.getDividerWeightFor() + bottomOffset
                )
            }
        }

        // This runs last, so for grid-styled vitamin items it can replace every value set above.
        if (CommonABTest.isRluxW49Enabled()) {
            applyVitaminOffsets(outRect, parent, entity, position)
        }
    }

    /**
     * Each attached child is painted inside the space getItemOffsets reserved for it. The white
     * fill goes first and the colored divider over it, so the divider stays on top.
     */
    @Suppress("ComplexMethod")
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (parent.adapter !is CommonListAdapter) {
            return
        }
        // Only attached children are visited; positions without a view get nothing drawn.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            var position: Int = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            val entity: CommonListEntity? = (parent.adapter as CommonListAdapter).getEntity(position)
            // The look-ahead merge is repeated here. Because the entity's DividerVO is changed in
            // place, this is idempotent, and onDraw does not depend on getItemOffsets having run
            // first.
            if (CommonABTestMap.isNextDividerAboveMeEnabled()) {
                // The incremented position is used only for the look-ahead; it is not read again
                // later in the loop.
                position++
                val nextEntity = findNextDividerEntity(position, parent)
                if (nextEntity is StyledWidgetEntity) {
                    nextEntity.style?.dividerAboveMe?.let { nextEntityDivider ->
                        entity?.dividerVO?.apply {
                            bottom = nextEntityDivider.bottom
                            margin = nextEntityDivider.margin
                        }
                    }
                }
                // 유위젯 플랫폼의 상품 목록
                if (nextEntity is UWidgetEntity) {
                    nextEntity.widget?.getDividerAboveMe()?.also { dividerVO ->
                        entity?.dividerVO?.apply {
                            bottom = dividerVO.bottom
                            margin = dividerVO.margin
                        }
                    }
                }
            }

            // 상단 여백
            val topOffset: Int = ((entity as? StyledWidgetEntity)?.style?.let {
                dpToPxRounded(context, it.topOffset)
            } ?: 0)

            // 하단 여백
            val bottomOffset: Int = ((entity as? StyledWidgetEntity)?.style?.let {
                dpToPxRounded(context, it.bottomOffset)
            } ?: 0)

            if (entity == null) {
                continue
            }
            val dividerVO: DividerVO = entity.dividerVO ?: continue

            // Margins become horizontal insets in px for the colored divider only; the white fill
            // always spans the full parent width.
            val leftPadding: Int = dividerVO.margin?.left?.toInt()?.let {
                dpToPxRounded(context, it)
            } ?: 0

            val rightPadding: Int = dividerVO.margin?.right?.toInt()?.let {
                dpToPxRounded(context, it)
            } ?: 0

            // A white fill is drawn only when some offset or margin is non-zero. Under the
            // hidden-lego flag, GONE children and hidden lego roots are also excluded.
            // DIVIDER_FIX_TC variant B excludes only GONE children (or a null child).
            val shouldDrawLine = if (CommonABTestMap.isHiddenLegoDividerEnabled()) {
                (
                    topOffset != 0
                        || bottomOffset != 0
                        || leftPadding != 0
                        || rightPadding != 0
                    )
                    && child?.visibility != View.GONE
                    && !(child?.isHiddenLegoRoot() ?: false)
            } else if (isB(CommonABTestMap.DIVIDER_FIX_TC)) {
                (
                    topOffset != 0
                        || bottomOffset != 0
                        || leftPadding != 0
                        || rightPadding != 0
                    ) && (child?.visibility ?: View.GONE) != View.GONE
            } else {
                // In the default case visibility is not checked, so a GONE child with offsets
                // still gets a white fill.
                topOffset != 0
                    || bottomOffset != 0
                    || leftPadding != 0
                    || rightPadding != 0
            }

            // Vitamin items draw from the stored DividerVO, not the edge-adjusted copy in
            // getItemOffsets. Only the bottom and a single right divider are painted here.
            if (entity is ProductVitaminEntity) {
                if (CommonViewType.isGridType(entity.getCommonViewTypeKt())
                    && entity.isFullThumbnailWithoutDivider()
                ) {
                    // Full-thumbnail grid items skip all painting, matching the all-NONE rect
                    // reserved for them.
                    continue
                }

                // The fill covers from the child's bottom edge through the offset and the divider
                // band, matching the bottom space reserved in getItemOffsets.
                if (shouldDrawLine) {
                    bottomLineDrawable.setBounds(
                        parent.left,
                        child.bottom,
                        parent.right,
                        child.bottom + dividerVO.bottom.getDividerWeightFor() + bottomOffset
                    )
                    bottomLineDrawable.draw(c)
                }

                // The colored bar sits below the bottom offset band and is inset by the margins,
                // so white shows around it.
                if (dividerVO.bottom != DividerType.NONE) {
                    bottomDividerDrawable.setBounds(
                        parent.left + leftPadding,
                        child.bottom + bottomOffset,
                        parent.right - rightPadding,
                        child.bottom + dividerVO.bottom.getDividerWeightFor() + bottomOffset
                    )
                    bottomDividerDrawable.color = getDividerColorFor(dividerVO.bottom)
                    bottomDividerDrawable.draw(c)
                }

                // A right divider is drawn only for a child whose left edge is exactly 0 in the
                // parent, so in a grid just the leftmost column paints the divider between itself
                // and its neighbor.
                if (child?.left == 0
                    && CommonViewType.isGridType(entity.getCommonViewTypeKt())
                    && dividerVO.right != DividerType.NONE
                ) {
                    rightDividerDrawable.setBounds(
                        child.right,
                        child.top,
                        child.right + dividerVO.right.getDividerWeightFor(),
                        child.bottom
                    )
                    rightDividerDrawable.color = getDividerColorFor(dividerVO.right)
                    rightDividerDrawable.draw(c)
                }
            } else {
                // Non-vitamin items paint all four sides; the top fill reaches from above the
                // divider down to the child's top edge.
                if (shouldDrawLine) {
                    topLineDrawable.setBounds(
                        parent.left,
                        child.top - topOffset - dividerVO.top.getDividerWeightFor(),
                        parent.right,
                        child.top
                    )
                    topLineDrawable.draw(c)
                }

                // The top bar lies above the top offset band. With topOffset 8px and weight w, it
                // spans child.top - w - 8 to child.top - 8.
                if (dividerVO.top != DividerType.NONE) {
                    topDividerDrawable.setBounds(
                        parent.left + leftPadding,
                        child.top - dividerVO.top.getDividerWeightFor() - topOffset,
                        parent.right - rightPadding,
                        child.top - topOffset
                    )
                    topDividerDrawable.color = getDividerColorFor(dividerVO.top)
                    topDividerDrawable.draw(c)
                }

                if (shouldDrawLine) {
                    bottomLineDrawable.setBounds(
                        parent.left,
                        child.bottom,
                        parent.right,
                        child.bottom + dividerVO.bottom.getDividerWeightFor() + bottomOffset
                    )
                    bottomLineDrawable.draw(c)
                }

                if (dividerVO.bottom != DividerType.NONE) {
                    bottomDividerDrawable.setBounds(
                        parent.left + leftPadding,
                        child.bottom + bottomOffset,
                        parent.right - rightPadding,
                        child.bottom + dividerVO.bottom.getDividerWeightFor() + bottomOffset
                    )
                    bottomDividerDrawable.color = getDividerColorFor(dividerVO.bottom)
                    bottomDividerDrawable.draw(c)
                }

                // Side dividers take their full height from the child and ignore margins and
                // offsets.
                if (dividerVO.left != DividerType.NONE) {
                    leftDividerDrawable.setBounds(
                        child.left - dividerVO.left.getDividerWeightFor(),
                        child.top,
                        child.left,
                        child.bottom
                    )
                    leftDividerDrawable.color = getDividerColorFor(dividerVO.left)
                    leftDividerDrawable.draw(c)
                }

                if (dividerVO.right != DividerType.NONE) {
                    rightDividerDrawable.setBounds(
                        child.right,
                        child.top,
                        child.right + dividerVO.right.getDividerWeightFor(),
                        child.bottom
                    )
                    rightDividerDrawable.color = getDividerColorFor(dividerVO.right)
                    rightDividerDrawable.draw(c)
                }
            }
        }
    }

    /**
     * Pixel thickness for a divider side. Null and any type other than SMALL or MEDIUM give 0, so
     * they reserve no space.
     */
    private fun DividerType?.getDividerWeightFor(): Int = when (this) {
        null -> 0
        DividerType.SMALL -> smallDivider.dividerWeight
        DividerType.MEDIUM -> mediumDivider.dividerWeight
        else -> 0
    }

    /**
     * Any other type gives color int 0, which is fully transparent.
     */
    private fun getDividerColorFor(dividerType: DividerType): Int =
        when (dividerType) {
            DividerType.SMALL -> smallDivider.dividerColor
            DividerType.MEDIUM -> mediumDivider.dividerColor
            else -> 0
        }

    companion object {
        /**
         * getGridSpacingPx uses these constants for 2-column and 3-column style configs; both are
         * 2dp.
         */
        const val GRID_2_ITEM_SPACING_DP: Int = 2
        const val GRID_3_ITEM_SPACING_DP: Int = 2

        /**
         * Decides the banner's grid_container height from its neighbor in the same row. The left
         * column looks at position + 1, any other column at position - 1. If the neighbor's first
         * child is shorter than gridMinHeight, the container wraps content; otherwise its height
         * is set to 0.
         */
        private fun adjustGridContainerHeight(
            recyclerView: RecyclerView,
            position: Int,
            view: View,
            entity: BrandBannerEntity,
            decoration: ProductListItemDecoration
        ) {
            // Nothing changes outside a GridLayoutManager, or when no grid_container view is
            // found.
            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
            val adjacentView = (if (spanIndex == 0) {
                recyclerView.layoutManager?.findViewByPosition(position + 1)
            } else {
                recyclerView.layoutManager?.findViewByPosition(position - 1)
            }) as? ViewGroup

            val gridContainer = view.findViewById<View>(R.id.grid_container)
            // The entity's gridMinHeight is used as is; without it the fallback is 370dp converted
            // to pixels.
            val gridMinHeight = entity.gridMinHeight?.toInt()
                ?: Dp.toPixels(370, decoration.context)

            // A neighbor that is detached, not a ViewGroup or has no children leads to height 0.
            val targetHeight = if (adjacentView != null && adjacentView.childCount > 0
                && adjacentView[0].height < gridMinHeight
            ) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }

            gridContainer?.let {
                decoration.setViewHeight(it, targetHeight)
            }
        }
    }

    /**
     * Returns true only when hiding is enabled and this view is a LegoContainerView whose holder
     * has dataKey "rootContainer" and whose holder view is GONE.
     */
    private fun View?.isHiddenLegoRoot(): Boolean {
        if (!hideHiddenLego) {
            return false
        }
        if (this is LegoContainerView &&
            this.viewHolder?.dataKey == "rootContainer" &&
            this.viewHolder?.view?.visibility == View.GONE) {
            return true
        }
        return false
    }

    /**
     * True when displayItem marks fullThumbnailTarget as true and forceShowDivider is absent or
     * not true.
     */
    private fun ProductVitaminEntity.isFullThumbnailWithoutDivider(): Boolean =
        displayItem?.get("fullThumbnailTarget") == true && displayItem?.get("forceShowDivider") != true

    /**
     * Replaces the whole rect with horizontal spacing only; top and bottom become 0. With 2dp
     * giving 6px, half is 3: the left column gets (0, 3), the right column (3, 0), and a 3-column
     * middle gets (3, 3).
     */
    private fun applyGridSpacing(
        outRect: Rect,
        parent: RecyclerView,
        config: ProductListStyleConfig,
        position: Int
    ) {
        val spacing = getGridSpacingPx(config) ?: return

        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)

        // Integer division drops an odd pixel, so 5px of spacing gives 2 on each inner side.
        val halfSpacing = spacing / 2
        val left = if (spanIndex == 0) 0 else halfSpacing
        // An item spanning to the last column gets no right spacing, whatever its span size.
        val right = if ((spanIndex + spanSize) == spanCount) 0 else halfSpacing

        outRect.set(left, 0, right, 0)
    }

    /**
     * The config is read from a view tag on the RecyclerView; without that tag, grid spacing and
     * vitamin overrides never apply.
     */
    private fun getStyleConfig(parent: RecyclerView): ProductListStyleConfig? =
        parent.getTag(R.id.product_list_style_config) as? ProductListStyleConfig

    /**
     * Only configs with 2 or 3 columns get spacing; any other count, or a value that rounds to 0
     * px, returns null and leaves the rect as it was.
     */
    private fun getGridSpacingPx(config: ProductListStyleConfig): Int? {
        val spacingDp = when (config.getGridLayoutSpanCount()) {
            2 -> GRID_2_ITEM_SPACING_DP
            3 -> GRID_3_ITEM_SPACING_DP

            else -> null
        } ?: return null

        return dpToPxRounded(context, spacingDp).takeIf { it > 0 }
    }

    /**
     * Both the config flag and a grid view type on the entity are required.
     */
    private fun isGridStyled(entity: ProductVitaminEntity, config: ProductListStyleConfig?): Boolean {
        return config?.isUseFashionPLPGridStyle == true && CommonViewType.isGridType(entity.getCommonViewTypeKt())
    }

    /**
     * Without a style config, or for an entity that is not grid-styled vitamin, the rect from the
     * earlier logic stays.
     */
    private fun applyVitaminOffsets(outRect: Rect, parent: RecyclerView, entity: CommonListEntity?, position: Int) {
        val config = getStyleConfig(parent) ?: return
        if (!isGridVitaminEntity(entity, config)) return

        // Here only fullThumbnailTarget is checked: forceShowDivider is not consulted, so such
        // items always end up with a zero rect.
        if ((entity as? ProductVitaminEntity)?.displayItem?.get("fullThumbnailTarget") == true) {
            outRect.set(0, 0, 0, 0)
        } else {
            applyGridSpacing(outRect, parent, config, position)
        }
    }

    private fun isGridVitaminEntity(entity: CommonListEntity?, config: ProductListStyleConfig): Boolean =
        entity is ProductVitaminEntity && isGridStyled(entity, config)

    /**
     * Sends a feature_tracking event each time a grid-type vitamin item is laid out without a
     * GridLayoutManager.
     */
    private fun reportSpanMismatch() {
        FluentLogger.createEventBuilder()
            .withSchema(
                FeatureTracking
                    .Builder()
                    .setFeatureName("product_list_decoration")
                    .setSchemaName("feature_tracking")
                    .setAdditionalComment("Type is not matched with layout manager")
                    .build()
            )
            .send()
    }

    /**
     * Only GRID_2 banners are adjusted. The work is posted to the view so it runs after the
     * current layout pass, once neighbor views have been laid out and have heights.
     */
    private fun postGridHeightAdjust(
        entity: BrandBannerEntity,
        view: View,
        parent: RecyclerView,
        position: Int
    ) {
        if (entity.toggleableViewType() == CommonViewType.GRID_2) {
            view.post { adjustGridContainerHeight(parent, position, view, entity, this@ProductListItemDecoration) }
        }
    }

    /**
     * Scans forward to the end of the adapter and returns the first entity with a non-null
     * DividerVO. It returns null when startIndex is past the last item or no entity has one.
     */
    private fun findNextDividerEntity(startIndex: Int, parent: RecyclerView): CommonListEntity? {
        val adapter = parent.adapter as? CommonListAdapter ?: return null
        val lastIndex = adapter.itemCount - 1
        if (startIndex > lastIndex) return null

        // The sequence is lazy, so entities after the first match are never fetched.
        return (startIndex..lastIndex)
            .asSequence()
            .map { adapter.getEntity(it) }
            .firstOrNull { it?.dividerVO != null }
    }

    /**
     * Assigning layoutParams requests a new layout, so an unchanged height returns early and
     * avoids a redundant layout pass.
     */
    private fun setViewHeight(view: View, newHeight: Int) {
        if (view.layoutParams.height == newHeight) {
            return
        }
        view.layoutParams?.let { layoutParams ->
            layoutParams.height = newHeight
            view.layoutParams = layoutParams
        }
    }
}
