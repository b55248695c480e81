/*
 * Binds server-supplied tag data to a `Tag` view. `bindDynamicViewItem` and `bindTag` both funnel
 * into `bindTagVO`. It hides the view on null or empty data, stores the item on the view under
 * `id_rds_layoutvo`, and decides font scaling. It then applies a predefined style and hands text,
 * start icon and custom sizing to `bindTagContent`, followed by colors and the click action. The
 * stored item is what `isTagStale` compares against when the start image arrives, so an image for
 * an item no longer bound to the view is skipped.
 */
@file:JvmName("TagUtil")

package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.OnAsyncCallUpdated
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.updateBoldFontWeights
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.roundToInt

// [Tag] 컴포넌트에 데이터를 바인딩하는 유틸리티 함수

/**
 * [TagDynamicViewItemVO]와 ID를 사용하여 Tag 컴포넌트를 바인딩합니다.
 *
 * @param tag 바인딩할 Tag 컴포넌트
 * @param vo 바인딩할 TagDynamicViewItemVO 데이터
 * @param id 클릭 액션에 전달되는 ID (null이면 vo의 id 사용)
 */
fun bindDynamicViewItem(
    tag: Tag?,
    vo: TagDynamicViewItemVO?,
    id: String?
) {
    // A null view makes the call a no-op.
    tag ?: return

    // A missing item hides the view rather than leaving whatever it showed before.
    if (vo == null) {
        tag.setGone()
        return
    }

    // Only a negative or absent alpha falls back to fully opaque: -1 gives 1f, 0.5 stays 0.5, and
    // 0 stays 0, making the tag invisible while still taking space.
    tag.alpha = vo.style?.alpha?.takeIf { it >= 0 } ?: 1f

    // An explicit id wins over the item's own id, and both may be null; `hideWhenEmpty` keeps its
    // default of true here.
    bindTagVO(tag, vo.data, id = id ?: vo.id)
}

/**
 * [TagVO] 데이터를 사용하여 Tag 컴포넌트를 바인딩합니다.
 *
 * @param tag 바인딩할 Tag 컴포넌트
 * @param vo 바인딩할 TagVO 데이터
 */
fun bindTag(
    tag: Tag?,
    vo: TagVO?
) {
    // Relies on every `bindTagVO` default: hide when empty, no extra click listener and the shared
    // `RdsExtensionServiceProvider` instance.
    bindTagVO(tag, vo)
}

/**
 * 확장된 옵션을 사용하여 [Tag] 컴포넌트를 바인딩하는 메서드.
 *
 * 텍스트 표현, 액션 처리를 위한 다양한 옵션을 제공합니다.
 *
 * @param tag 바인딩할 Tag 컴포넌트
 * @param vo 바인딩할 데이터가 포함된 객체
 * @param hideWhenEmpty 텍스트가 비어있을 때 컴포넌트를 숨길지 여부
 * @param textExpressionOnClickListener 클릭 액션에 사용할 클릭 리스너
 * @param customRichTextItemProcessorManager 리치 텍스트 처리를 위한 커스텀 프로세서
 * @param onAsyncCallUpdated 비동기 콘텐츠 로딩 업데이트를 위한 콜백
 * @param extensionServiceProvider RDS 확장 기능을 위한 서비스 제공자
 */
@Suppress("LongParameterList")
internal fun bindTagVO(
    tag: Tag?,
    vo: TagVO?,
    hideWhenEmpty: Boolean = true,
    textExpressionOnClickListener: OnClickListener? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    onAsyncCallUpdated: OnAsyncCallUpdated? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    id: String? = null,
    defaultFontScale: Boolean = false,
) {
    // vo(data) == null 일 경우 컴포넌트가 숨겨지고,
    // hideWhenEmpty 설정 = true이고 텍스트가 비어있을 경우에도 컴포넌트가 숨겨짐.
    if (tag == null) return
    // Hiding here means none of the style, color or click setup below runs for a null item.
    if (vo == null) {
        tag.setGone()
        return
    }
    if (hideWhenEmpty) {
        // The view is hidden only when both the plain text and the rich text list are null or
        // empty; either one alone keeps it shown.
        if (vo.text.isNullOrEmpty() && vo.textExpression.isNullOrEmpty()) {
            tag.setGone()
            return
        }
    }

    // Must be stored before `bindTagContent` starts the image load, because `isTagStale` reads
    // this slot when the image comes back.
    tag.setTag(com.telvilia.mobile.rds.parts.R.id.id_rds_layoutvo, vo)
    // Needed because an earlier bind of the same view may have called `setGone`.
    tag.setVisible()

    // check ab test
    val shouldShowFontScale = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER)
        .shouldApplyFontScale(tag.context)
    // A positive A/B check forces font scaling on; otherwise the item's flag or the caller's
    // `defaultFontScale` decides.
    tag.isFontScale = if (shouldShowFontScale) true else vo.isFontScale || defaultFontScale

    // apply style
    applyStyle(tag, vo.component, extensionServiceProvider)

    bindTagContent(
        tag = tag,
        vo = vo,
        hideWhenEmpty = hideWhenEmpty,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        onAsyncCallUpdated = onAsyncCallUpdated,
        extensionServiceProvider = extensionServiceProvider,
    )

    // A color that does not parse is ignored, so the tag keeps whatever border color `applyStyle`
    // left.
    vo.borderColor?.also {
        it.parseColorOrNull()?.also { color ->
            tag.setBorderColor(color.toInt())
        }
    }

    vo.backgroundColor?.also {
        it.parseColorOrNull()?.also { color ->
            tag.setSolidColor(color.toInt())
        }
    }

    // apply click action
    tag.bindClickAction(
        vo.action,
        vo.logging,
        textExpressionOnClickListener,
        extensionServiceProvider = extensionServiceProvider
    )
}

/**
 * Runs rich text, then the start image, then `CUSTOM_SIZE`-only sizing; `minWidth` is applied for
 * every size.
 */
private fun bindTagContent(
    tag: Tag,
    vo: TagVO,
    hideWhenEmpty: Boolean,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    onAsyncCallUpdated: OnAsyncCallUpdated?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    tag.updateBoldFontWeights(vo.textExpression)
    // Step 1: Apply rich text content first
    applyRichText(
        tag.context,
        text = vo.text,
        richTextItems = vo.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = RichTextContainerTagAdapter(tag, hideWhenEmpty),
        extensionServiceProvider = extensionServiceProvider
    )

    // Step 2: Apply start icon after RichTextView processing
    tag.loadImage(
        vo = vo.startImage,
        skipToUpdate = { isTagStale(tag, vo) },
        onUpdateImageDrawable = { drawable -> applyStartImage(tag, vo, drawable) },
        onSkip = { clearStartIcon(hideWhenEmpty, tag) },
        updated = onAsyncCallUpdated,
        extensionServiceProvider = extensionServiceProvider
    )

    // NOTE: tag 전용 사이즈
    if (vo.component?.size == "CUSTOM_SIZE") {
        // Missing sizes become 0, so the icon size changes only when both width and height are
        // positive; a width of 16 with no height leaves it untouched.
        val iconHeight = vo.startImage?.height ?: 0f
        val iconWidth = vo.startImage?.width ?: 0f
        if (iconHeight > 0 && iconWidth > 0) {
            tag.setIconDimensions(
                tag.context.dpToPx(iconWidth).roundToInt(),
                tag.context.dpToPx(iconHeight).roundToInt()
            )
        }
        // Runs only when padding is given; the feature-control `run` call is handed two height
        // rules, one that always wraps content and one that wraps only when top or bottom padding
        // is positive.
        vo.padding?.also {
            with(extensionServiceProvider.get(RDS_SERVICE_FEATURE_CONTROL)) {
                run(
                    "RDS-4911-USE_WRAP_CONTENT_FOR_CUSTOM_SIZE_TAG",
                    { wrapContentHeight(tag) },
                    { wrapContentHeightForPadding(it, tag) }
                )
            }
            // Each dp side is converted to pixels and rounded separately.
            tag.setPadding(
                tag.context.dpToPx(it.start).roundToInt(),
                tag.context.dpToPx(it.top).roundToInt(),
                tag.context.dpToPx(it.end).roundToInt(),
                tag.context.dpToPx(it.bottom).roundToInt()
            )
        }
        // Anything at or below -1 is skipped, but 0 is applied, so a radius of 0 overrides the
        // style's radius.
        vo.cornerRadius?.takeIf { it > -1 }?.also {
            tag.cornerRadius = tag.context.dpToPxFloat(it)
        }
        // Uses the same -1 rule as the corner radius, so a width of 0 is applied.
        vo.borderWidth?.takeIf { it > -1 }?.also {
            tag.borderWidth = tag.context.dpToPxRounded(it)
        }
    }

    // Negative values are skipped and 0 is applied; the width is rounded to whole pixels.
    vo.minWidth?.takeIf { it >= 0 }?.also {
        tag.setMinWidth(tag.context.dpToPx(it).roundToInt())
    }
}

private fun isTagStale(tag: Tag, vo: TagVO): Boolean {
    // Uses `!=`, so an equal item bound under a different instance does not count as stale.
    val current = tag.getTag(com.telvilia.mobile.rds.parts.R.id.id_rds_layoutvo)
    return current != vo
}

private fun applyStartImage(tag: Tag, vo: TagVO, drawable: Drawable) {
    tag.startIcon = drawable
    // An `EmptyDrawable` is still set as the icon but gets no tint.
    if (drawable !is EmptyDrawable) {
        vo.startImage?.getTintColorStateList()?.also { tag.startIconTintColor = it }
    }
}

private fun clearStartIcon(delete: Boolean, tag: Tag) {
    // When `hideWhenEmpty` is false, a skipped image leaves the previous icon in place.
    if (delete) tag.startIcon = null
}

private fun wrapContentHeight(tag: Tag) {
    tag.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
}

private fun wrapContentHeightForPadding(vo: PaddingVO, tag: Tag) {
    // For example, top 0 and bottom 4 wraps the height, while top 0 and bottom 0 leaves it
    // unchanged.
    val hasPadding = vo.top > 0 || vo.bottom > 0
    if (hasPadding) tag.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * RdsTagVO에서 style을 가져와 RdsTag에 적용합니다.
 */
private fun applyStyle(
    tag: Tag,
    vo: ComponentVO?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    // Without a component the view keeps whatever style it already had.
    if (vo == null) {
        return
    }

    // CUSTOM_SIZE는 SMALL 스타일 이름으로 대체
    val size = if (vo.size == "CUSTOM_SIZE") "SMALL" else vo.size
    // A null type, color or size is written into the name as "null"; for example, type A, color B
    // and `CUSTOM_SIZE` give "A_B_SMALL".
    val style = "${vo.type}_${vo.color}_$size"

    when {
        // `valueOf` throws `IllegalArgumentException` when no enum constant matches, which is
        // caught and logged, leaving the current style.
        !vo.color.isNullOrEmpty() && !vo.type.isNullOrEmpty() -> {
            try {
                tag.applyStyle(Tag.Style.valueOf(style))
            } catch (e: IllegalArgumentException) {
                extensionServiceProvider.get(RDS_SERVICE_LOGGER)
                    .log("RdsTag", "No Predefined Style found for Tag: $style")
            }
        }

        // Reached only when color or type is missing, so size alone picks a base style.
        vo.size == "SMALL" -> {
            tag.applyStyle(Tag.Style.BASE_SMALL)
        }

        vo.size == "XSMALL" -> {
            tag.applyStyle(Tag.Style.BASE_XSMALL)
        }

        else -> {
            // The logged name may contain "null" parts from the template above.
            extensionServiceProvider.get(RDS_SERVICE_LOGGER)
                .log("RdsTag", "No Predefined Style found for Tag: $style")
        }
    }
}
