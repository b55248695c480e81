/*
 * Binds server-driven FlexBox data models onto FlexboxLayout views and offers lookups over those
 * models. The bind entry points all lead into applyDataModel. It sets visibility, applies sizes
 * and flex attributes through applyLayoutParams, builds one view per usable child via
 * createItemView against a FlexBoxAdapter wrapping the layout, and releases leftover slots. It
 * then applies the style and the click action. applyLayoutParams, applyFlexAttributes and
 * applyDividerGaps turn string flex settings and dp gaps into FlexboxLayout properties, with
 * resolveSize converting dp sizes to pixels. The recursive helpers walk nested FlexBoxVO children
 * depth first, and applyChildLayoutParams maps per-child settings onto FlexboxLayout.LayoutParams.
 */
package com.telvilia.mobile.rds.extension.dynamiclayout

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.rds.animation.forEachAnimator
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.createItemView
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsFeatureControlService
import com.telvilia.mobile.rds.extension.util.applyComponentStyle
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

/**
 * Binds with every other option at its applyDataModel default, including the feature-controlled
 * refreshHiddenViewsShown.
 */
fun FlexboxLayout.bindDataModel(flexBox: FlexBoxVO?) {
    applyDataModel(flexBox)
}

/**
 * The refreshHiddenViewsShown default is recomputed on each call from the feature-control
 * service's run call, taking true from its first lambda and false from its second; pass it
 * explicitly to pin how null data is handled.
 */
fun FlexboxLayout.bindDataModelWithClick(
    flexBox: FlexBoxVO?,
    refreshHiddenViewsShown: Boolean =
        RdsExtensionServiceProvider.getInstance().get<RdsFeatureControlService>(RDS_SERVICE_FEATURE_CONTROL)
            .run<Boolean>("ECFS-38273/FlexboxLayout.applyDataModel/respectNull", { true }, { false }),
    onClickListener: OnClickListener? = null,
) {
    applyDataModel(
        flexBox = flexBox,
        refreshHiddenViewsShown = refreshHiddenViewsShown,
        onClickListener = onClickListener,
    )
}

/**
 * Forwards the processor, listener map, debug hook and service provider unchanged; all remaining
 * options keep their applyDataModel defaults.
 */
fun FlexboxLayout.bindDataModelWithProcessor(
    flexBox: FlexBoxVO?,
    refreshHiddenViewsShown: Boolean,
    onClickListener: OnClickListener?,
    clickListenerEntries: Map<String, OnClickListener>?,
    debugItemFinish: ((id: String, dynamicViewItemDataModel: DynamicViewItemVO<*>?, view: View?) -> Unit)?,
    processor: DynamicViewItemProcessor?,
    extensionServiceProvider: RdsExtensionServiceProvider,
) {
    applyDataModel(
        flexBox = flexBox,
        refreshHiddenViewsShown = refreshHiddenViewsShown,
        onClickListener = onClickListener,
        clickListenerEntries = clickListenerEntries,
        debugItemFinish = debugItemFinish,
        processor = processor,
        extensionServiceProvider = extensionServiceProvider,
    )
}

/**
 * Forwards every listed option by name; overrideOutlineClipWithCorner is not among them, so it
 * stays at its null default.
 */
@Suppress("LongParameterList")
fun FlexboxLayout.bindDataModelWithOptions(
    flexBox: FlexBoxVO?,
    refreshHiddenViewsShown: Boolean,
    onClickListener: OnClickListener?,
    clickListenerEntries: Map<String, OnClickListener>?,
    debugItemFinish: ((id: String, dynamicViewItemDataModel: DynamicViewItemVO<*>?, view: View?) -> Unit)?,
    processor: DynamicViewItemProcessor?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    defaultWidth: Int,
    defaultHeight: Int,
    landingUrl: String?,
    isUseViewPool: Boolean,
    useRecyclableViewHolder: Boolean,
    verticalOrientation: Boolean?,
    richTextItemClickListener: RichTextItemClickListener?,
    autoPlayGifForNestedFlexBox: Boolean,
) {
    applyDataModel(
        flexBox = flexBox,
        refreshHiddenViewsShown = refreshHiddenViewsShown,
        onClickListener = onClickListener,
        clickListenerEntries = clickListenerEntries,
        debugItemFinish = debugItemFinish,
        processor = processor,
        extensionServiceProvider = extensionServiceProvider,
        defaultWidth = defaultWidth,
        defaultHeight = defaultHeight,
        landingUrl = landingUrl,
        isUseViewPool = isUseViewPool,
        useRecyclableViewHolder = useRecyclableViewHolder,
        verticalOrientation = verticalOrientation,
        richTextItemClickListener = richTextItemClickListener,
        autoPlayGifForNestedFlexBox = autoPlayGifForNestedFlexBox,
    )
}

/**
 * Binds a whole FlexBoxVO onto this layout in a fixed order: visibility, layout params, child
 * views, release of leftover slots, style, then click action.
 */
@Suppress("LongParameterList")
fun FlexboxLayout.applyDataModel(
    flexBox: FlexBoxVO?,
    refreshHiddenViewsShown: Boolean =
        RdsExtensionServiceProvider.getInstance().get<RdsFeatureControlService>(RDS_SERVICE_FEATURE_CONTROL)
            .run<Boolean>("ECFS-38273/FlexboxLayout.applyDataModel/respectNull", { true }, { false }),
    onClickListener: OnClickListener? = null,
    clickListenerEntries: Map<String, OnClickListener>? = null,
    debugItemFinish: ((id: String, dynamicViewItemDataModel: DynamicViewItemVO<*>?, view: View?) -> Unit)? = null,
    processor: DynamicViewItemProcessor? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    defaultWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    defaultHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    landingUrl: String? = null,
    isUseViewPool: Boolean = true,
    useRecyclableViewHolder: Boolean = false,
    verticalOrientation: Boolean? = null,
    richTextItemClickListener: RichTextItemClickListener? = null,
    autoPlayGifForNestedFlexBox: Boolean = true,
    overrideOutlineClipWithCorner: Boolean? = null,
) {
    // A null model leaves the current children, style and params as they are; the layout is hidden
    // only when refreshHiddenViewsShown is true, otherwise the earlier content stays on screen.
    if (flexBox == null) {
        if (refreshHiddenViewsShown) setGone()
        return // 데이터 없이 gone 처리하고 끝냅니다.
    }

    // Whether setVisible runs is decided inside the feature-control service's run block, the same
    // control that supplies the default of refreshHiddenViewsShown, so a layout hidden by the null
    // branch can be shown again once data arrives.
    RdsExtensionServiceProvider.getInstance().get<RdsFeatureControlService>(RDS_SERVICE_FEATURE_CONTROL)
        .run("ECFS-38273/FlexboxLayout.applyDataModel/respectNull") {
            setVisible()
        }

    // Bind Layout Params
    applyLayoutParams(flexBox.layoutParams, isUseGlobalDefaultLayoutParams = true, defaultWidth, defaultHeight)

    // A null or empty child list clears all child views and returns early, so applyComponentStyle
    // and bindClickAction below are not reached for such a model.
    if (flexBox.children.isNullOrEmpty()) {
        removeAllViews()
        return
    }

    // The adapter wraps this layout and is passed as the parent of every created view, so it is
    // given the current position and item before each createItemView call.
    val flexBoxAdapter = FlexBoxAdapter(this)

    // Bind Dynamic Views
    val processor1 = processor ?: (extensionServiceProvider.get<DynamicViewItemProcessor>(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER))
    // An explicit processor wins; otherwise the default dynamic view manager is fetched from the
    // given extensionServiceProvider rather than from the global instance.
    flexBoxAdapter.setProcessor(processor1)
    // position counts only children that actually produced a view and is the slot for the next
    // one. Example: children A, null, B without childData, C, where A and C yield views, finish
    // with position 2.
    var position = 0
    flexBox.children?.forEach { childItem ->
        val dynamicViewItemDataModel = childItem?.childData
        // Null items and items without childData are skipped without advancing position.
        if (childItem != null && dynamicViewItemDataModel != null) {
            flexBoxAdapter.setPositionAndItem(position, childItem)
            // Each child's listener is looked up in clickListenerEntries by its data model id; a
            // missing entry or a null map gives null.
            val v = createItemView(
                context,
                vo = dynamicViewItemDataModel,
                parent = flexBoxAdapter,
                dynamicViewItemProcessor = processor1,
                clickListener = clickListenerEntries?.get(dynamicViewItemDataModel.id),
                extensionServiceProvider = extensionServiceProvider,
                richTextItemClickListener = richTextItemClickListener,
            )

            // The debug hook runs for every processed child even when no view was created, then
            // receiving a null view, and it gets an empty id when the model has none.
            debugItemFinish?.invoke(dynamicViewItemDataModel.id.orEmpty(), dynamicViewItemDataModel, v)

            v?.let {
                position++
            }
        }
    }
    // Called with the count of created views so that slots past the last filled one are released;
    // in the example above this starts at index 2.
    flexBoxAdapter.removeAndRecycleViewsFrom(position)

    // Bind Style
    applyComponentStyle(flexBox.style)

    // The click action and its logging data bind to the layout itself; per-child listeners were
    // already handed out from clickListenerEntries.
    bindClickAction(
        vo = flexBox.action,
        trackingData = flexBox.logging,
        listener = onClickListener,
        extensionServiceProvider = extensionServiceProvider,
    )
}

/**
 * Writes size, flex attributes and divider gaps onto this layout. With
 * isUseGlobalDefaultLayoutParams true, missing values fall back to defaults; with it false, a null
 * model changes nothing and unresolvable sizes keep their current value.
 */
fun FlexboxLayout.applyLayoutParams(
    layoutParamsVO: FlexBoxLayoutParamsVO?,
    isUseGlobalDefaultLayoutParams: Boolean = true,
    defaultWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    defaultHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    if (layoutParamsVO == null && !isUseGlobalDefaultLayoutParams) return

    // A view not yet added to a parent can have null layoutParams, so plain ViewGroup.LayoutParams
    // with the defaults are created before the sizes are written into them.
    if (layoutParams == null) layoutParams =
        ViewGroup.LayoutParams(defaultWidth, defaultHeight)

    // Example: a width of 100 dp becomes pixels through dpToPxRounded, and MATCH_PARENT or
    // WRAP_CONTENT pass through. A width of 0 resolves to defaultWidth, or leaves the width
    // unchanged when global defaults are off.
    context.resolveSize(
        layoutParamsVO?.width,
        fallback = if (isUseGlobalDefaultLayoutParams) defaultWidth else null,
    )?.let { layoutParams?.width = it }

    context.resolveSize(
        layoutParamsVO?.height,
        fallback = if (isUseGlobalDefaultLayoutParams) defaultHeight else null,
    )?.let { layoutParams?.height = it }

    // Unknown or missing strings map to ROW here and to WRAP in the flexWrap block below.
    flexDirection = when (layoutParamsVO?.flexDirection) {
        "COLUMN" -> FlexDirection.COLUMN
        "ROW" -> FlexDirection.ROW
        else -> FlexDirection.ROW
    }
    flexWrap = when (layoutParamsVO?.flexWrap) {
        "NO_WRAP" -> FlexWrap.NOWRAP
        "WRAP" -> FlexWrap.WRAP
        else -> FlexWrap.WRAP
    }

    // Unlike applyFlexAttributes, an unknown or missing alignItems here gives CENTER, not
    // FLEX_START.
    alignItems = when (layoutParamsVO?.alignItems) {
        "FLEX_END" -> AlignItems.FLEX_END
        "FLEX_START" -> AlignItems.FLEX_START
        "STRETCH" -> AlignItems.STRETCH
        else -> AlignItems.CENTER
    }

    // Both feature-control branches map the same strings except that only the feature branch
    // recognises FLEX_END; in the fallback branch FLEX_END drops to FLEX_START. Space-between
    // arrives spelled as SPACING_BETWEEN.
    RdsLibraryFeatureControlProvider.control.run(
        "RDS-5862",
        feature = {
            justifyContent = when (layoutParamsVO?.justifyContent) {
                "FLEX_END" -> JustifyContent.FLEX_END
                "FLEX_START" -> JustifyContent.FLEX_START
                "SPACING_BETWEEN" -> JustifyContent.SPACE_BETWEEN
                "CENTER" -> JustifyContent.CENTER
                else -> JustifyContent.FLEX_START
            }
        },
        fallback = {
            justifyContent = when (layoutParamsVO?.justifyContent) {
                "FLEX_START" -> JustifyContent.FLEX_START
                "SPACING_BETWEEN" -> JustifyContent.SPACE_BETWEEN
                "CENTER" -> JustifyContent.CENTER
                else -> JustifyContent.FLEX_START
            }
        }
    )

    // Only FLEX_START and STRETCH are recognised; every other value, null included, yields
    // FLEX_START.
    alignContent = when (layoutParamsVO?.alignContent) {
        "FLEX_START" -> AlignContent.FLEX_START
        "STRETCH" -> AlignContent.STRETCH
        else -> AlignContent.FLEX_START
    }

    // Both feature-control branches produce the same dividers; the fallback block repeats the body
    // of applyDividerGaps inline.
    if (layoutParamsVO != null) {
        RdsLibraryFeatureControlProvider.control.run(
            "ECFS-66751",
            feature = { applyDividerGaps(layoutParamsVO.rowGap, layoutParamsVO.columnGap) },
            fallback = {
                val dividerDrawable =
                    if (layoutParamsVO.columnGap > 0 || layoutParamsVO.rowGap > 0) {
                        DividerDrawable(
                            width = context.dpToPxRounded(layoutParamsVO.columnGap),
                            height = context.dpToPxRounded(layoutParamsVO.rowGap),
                        )
                    } else {
                        null
                    }

                showDividerVertical =
                    if (layoutParamsVO.columnGap > 0) FlexboxLayout.SHOW_DIVIDER_MIDDLE else FlexboxLayout.SHOW_DIVIDER_NONE
                showDividerHorizontal =
                    if (layoutParamsVO.rowGap > 0) FlexboxLayout.SHOW_DIVIDER_MIDDLE else FlexboxLayout.SHOW_DIVIDER_NONE

                dividerDrawableHorizontal = dividerDrawable
                dividerDrawableVertical = dividerDrawable
            },
        )
    } else if (isUseGlobalDefaultLayoutParams) {
        // With no model but global defaults requested, dividers set by an earlier binding are
        // cleared so old gaps do not remain.
        dividerDrawableHorizontal = null
        dividerDrawableVertical = null

        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_NONE
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_NONE
    }
}

/**
 * Applies the flex attributes of [layoutParamsVO] without touching the view's size.
 */
fun FlexboxLayout.applyFlexAttributes(
    layoutParamsVO: FlexBoxLayoutParamsVO?,
    isUseGlobalDefaultLayoutParams: Boolean = true,
) {
    // Same early exit as applyLayoutParams: without a model and without global defaults nothing is
    // touched.
    if (layoutParamsVO == null && !isUseGlobalDefaultLayoutParams) return

    flexDirection = when (layoutParamsVO?.flexDirection) {
        "COLUMN" -> FlexDirection.COLUMN
        "ROW" -> FlexDirection.ROW
        else -> FlexDirection.ROW
    }
    flexWrap = when (layoutParamsVO?.flexWrap) {
        "NO_WRAP" -> FlexWrap.NOWRAP
        "WRAP" -> FlexWrap.WRAP
        else -> FlexWrap.WRAP
    }

    // Here an unknown or null alignItems becomes FLEX_START, so CENTER must be given explicitly,
    // unlike in applyLayoutParams.
    alignItems = when (layoutParamsVO?.alignItems) {
        "FLEX_END" -> AlignItems.FLEX_END
        "FLEX_START" -> AlignItems.FLEX_START
        "STRETCH" -> AlignItems.STRETCH
        "CENTER" -> AlignItems.CENTER
        else -> AlignItems.FLEX_START
    }

    // As in applyLayoutParams, FLEX_END is honoured only by the feature branch.
    RdsLibraryFeatureControlProvider.control.run(
        "RDS-5862",
        feature = {
            justifyContent = when (layoutParamsVO?.justifyContent) {
                "FLEX_END" -> JustifyContent.FLEX_END
                "FLEX_START" -> JustifyContent.FLEX_START
                "SPACING_BETWEEN" -> JustifyContent.SPACE_BETWEEN
                "CENTER" -> JustifyContent.CENTER
                else -> JustifyContent.FLEX_START
            }
        },
        fallback = {
            justifyContent = when (layoutParamsVO?.justifyContent) {
                "FLEX_START" -> JustifyContent.FLEX_START
                "SPACING_BETWEEN" -> JustifyContent.SPACE_BETWEEN
                "CENTER" -> JustifyContent.CENTER
                else -> JustifyContent.FLEX_START
            }
        }
    )

    alignContent = when (layoutParamsVO?.alignContent) {
        "FLEX_START" -> AlignContent.FLEX_START
        "STRETCH" -> AlignContent.STRETCH
        else -> AlignContent.FLEX_START
    }

    // Gap handling matches applyLayoutParams, so a change to the divider rules has to be made in
    // both functions and in applyDividerGaps.
    if (layoutParamsVO != null) {
        RdsLibraryFeatureControlProvider.control.run(
            "ECFS-66751",
            feature = { applyDividerGaps(layoutParamsVO.rowGap, layoutParamsVO.columnGap) },
            fallback = {
                val dividerDrawable =
                    if (layoutParamsVO.columnGap > 0 || layoutParamsVO.rowGap > 0) {
                        DividerDrawable(
                            width = context.dpToPxRounded(layoutParamsVO.columnGap),
                            height = context.dpToPxRounded(layoutParamsVO.rowGap),
                        )
                    } else {
                        null
                    }

                showDividerVertical =
                    if (layoutParamsVO.columnGap > 0) FlexboxLayout.SHOW_DIVIDER_MIDDLE else FlexboxLayout.SHOW_DIVIDER_NONE
                showDividerHorizontal =
                    if (layoutParamsVO.rowGap > 0) FlexboxLayout.SHOW_DIVIDER_MIDDLE else FlexboxLayout.SHOW_DIVIDER_NONE

                dividerDrawableHorizontal = dividerDrawable
                dividerDrawableVertical = dividerDrawable
            },
        )
    } else if (isUseGlobalDefaultLayoutParams) {
        dividerDrawableHorizontal = null
        dividerDrawableVertical = null

        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_NONE
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_NONE
    }
}

/**
 * Applies the row and column gaps as middle dividers; a gap of zero or less hides that divider.
 */
fun FlexboxLayout.applyDividerGaps(rowGap: Int, columnGap: Int) {
    // One drawable serves both directions: its width carries the column gap and its height the row
    // gap. Example: rowGap 8 and columnGap 0 build a drawable of width 0 px and a height of 8 dp
    // in pixels, and only horizontal middle dividers show.
    val dividerDrawable =
        if (columnGap > 0 || rowGap > 0) {
            DividerDrawable(
                width = context.dpToPxRounded(columnGap),
                height = context.dpToPxRounded(rowGap),
            )
        } else {
            // When both gaps are zero or negative, both divider drawables are set to null.
            null
        }

    showDividerVertical =
        if (columnGap > 0) FlexboxLayout.SHOW_DIVIDER_MIDDLE else FlexboxLayout.SHOW_DIVIDER_NONE
    showDividerHorizontal =
        if (rowGap > 0) FlexboxLayout.SHOW_DIVIDER_MIDDLE else FlexboxLayout.SHOW_DIVIDER_NONE

    dividerDrawableHorizontal = dividerDrawable
    dividerDrawableVertical = dividerDrawable
}

/**
 * 현재 FlexBox 밑에 있는 자식 아이템들의 ID 목록을 재귀적으로 수집합니다.
 *
 * @receiver 탐색을 시작할 FlexBoxVO 객체
 * @return 현재 레이어를 포함한 모든 하위 자식 아이템들의 ID 문자열 리스트
 */
fun FlexBoxVO.collectChildIds(): MutableList<String> {
    // Walks depth first in preorder: each child's id is added before the ids inside a FlexBox
    // nested in its data, duplicates are kept, and null children or ids are skipped. A nested
    // FlexBox is still searched when its own child's id is null.
    val ids = mutableListOf<String>()

    children?.forEach { childItem ->
        // 현재 아이템의 ID 추가
        childItem?.childData?.id?.let { ids.add(it) }

        // 중첩된 FlexBox가 있다면 재귀적으로 탐색
        val nestedFlexBox = childItem?.childData?.data as? FlexBoxVO
        if (nestedFlexBox != null) {
            ids.addAll(nestedFlexBox.collectChildIds())
        }
    }

    return ids
}

/**
 * Positive dp values convert to pixels, and MATCH_PARENT and WRAP_CONTENT pass through as the
 * framework's negative markers. Zero, other negatives and null take the fallback, and a null
 * fallback means the caller leaves its target unchanged.
 */
private fun Context.resolveSize(dpSize: Int?, fallback: Int?): Int? {
    return when {
        dpSize != null && dpSize > 0 -> dpToPxRounded(dpSize)
        dpSize == ViewGroup.LayoutParams.MATCH_PARENT -> dpSize
        dpSize == ViewGroup.LayoutParams.WRAP_CONTENT -> dpSize
        else -> fallback
    }
}

/**
 * Depth-first search returning the first match in preorder, so a child matching the id wins over
 * anything nested in it. Because the comparison is on childData?.id, a null targetId matches the
 * first non-null child whose childData or id is null.
 */
fun FlexBoxVO.findChildById(targetId: String?): FlexBoxChildItemVO? {
    children?.forEach { childItem ->
        if (childItem != null && childItem.childData?.id == targetId) return childItem
        val nestedFlexBox = childItem?.childData?.data as? FlexBoxVO
        if (nestedFlexBox != null) {
            val found = nestedFlexBox.findChildById(targetId)
            if (found != null) return found
        }
    }
    return null
}

/**
 * Same preorder walk, returning true as soon as any level holds the type; since type is non-null,
 * children with a null childData or type never match.
 */
fun FlexBoxVO.hasChildOfType(type: String): Boolean {
    children?.forEach { childItem ->
        if (childItem?.childData?.type == type) return true
        val nestedFlexBox = childItem?.childData?.data as? FlexBoxVO
        if (nestedFlexBox?.hasChildOfType(type) == true) return true
    }
    return false
}

/**
 * FlexboxLayout의 모든 자식 Animator를 함께 재생합니다.
 *
 * @receiver FlexboxLayout 대상 (this)
 * @return AnimatorSet 현재 재생중인 애니메이션
 */
fun FlexboxLayout.playChildAnimations(): Animator {
    // Gathers animators through forEachAnimator and starts them all together in one AnimatorSet;
    // the returned set is already running, so callers listen to it or cancel it rather than start
    // it.
    val animators = ArrayList<Animator>()
    forEachAnimator { animators.add(it) }

    return AnimatorSet().apply {
        playTogether(animators)
        start()
    }
}


/**
 * 자식 아이템 레이아웃 데이터 모델을 FlexboxLayout.LayoutParams에 적용합니다.
 *
 * @receiver FlexboxLayout.LayoutParams 대상
 * @param context 컨텍스트 (dp 변환용)
 * @param layoutParamsVO 적용할 레이아웃 매개변수 데이터 모델
 */
fun FlexboxLayout.LayoutParams.applyChildLayoutParams(
    context: Context,
    layoutParamsVO: FlexBoxChildItemLayoutParamsVO?,
) {
    // A null model returns without touching the params.
    layoutParamsVO ?: return
    // Sizes use no fallback, so zero, other negatives or null keep the existing values; minWidth
    // and minHeight follow the same rule.
    context.resolveSize(layoutParamsVO.width, fallback = null)?.let { width = it }
    context.resolveSize(layoutParamsVO.height, fallback = null)?.let { height = it }
    context.resolveSize(layoutParamsVO.minWidth, fallback = null)?.let { minWidth = it }
    context.resolveSize(layoutParamsVO.minHeight, fallback = null)?.let { minHeight = it }
    // Any value other than FLEX_END, FLEX_START or CENTER, null included, gives AUTO.
    alignSelf = when (layoutParamsVO.alignSelf) {
        "FLEX_END" -> AlignSelf.FLEX_END
        "FLEX_START" -> AlignSelf.FLEX_START
        "CENTER" -> AlignSelf.CENTER
        null -> AlignSelf.AUTO
        else -> AlignSelf.AUTO
    }
    // A negative grow becomes 0 and a negative shrink becomes 1; zero and positive values are
    // kept.
    flexGrow = if (layoutParamsVO.flexGrow >= 0f) layoutParamsVO.flexGrow else 0f
    flexShrink = if (layoutParamsVO.flexShrink >= 0f) layoutParamsVO.flexShrink else 1f
    // Values outside 0 to 1 become -1, the flexbox library's value for no basis percent; for
    // example 1.5 becomes -1 while 0.5 is kept.
    flexBasisPercent =
        if (layoutParamsVO.flexBasisPercent in 0f..1f) layoutParamsVO.flexBasisPercent else -1f
    isWrapBefore = layoutParamsVO.wrapBefore
    // Margins are always overwritten from the model after dp conversion, unlike sizes, which may
    // keep their earlier values.
    topMargin = context.dpToPxRounded(layoutParamsVO.marginTop)
    bottomMargin = context.dpToPxRounded(layoutParamsVO.marginBottom)
    marginStart = context.dpToPxRounded(layoutParamsVO.marginStart)
    marginEnd = context.dpToPxRounded(layoutParamsVO.marginEnd)
}
