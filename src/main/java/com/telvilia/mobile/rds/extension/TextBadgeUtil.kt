/*
 * Binds a TextBadge from its VO using rich text items only; the plain text slot is always passed
 * as null. The entry point hides the view for null or empty content, records the VO on the view,
 * sets bold weights, binds text and start icon, then attaches the click action. The recorded VO is
 * what isBadgeStale compares against when the start image callback runs, so it must be stored
 * before bindBadgeContent. Icon tint, drawable and optional size are applied together once the
 * image resolves.
 */
@file:JvmName("TextBadgeUtil")

package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.getFontScaleIfEnabled
import com.telvilia.mobile.rds.extension.util.getScaledSize
import com.telvilia.mobile.rds.extension.util.getTintColorInt
import com.telvilia.mobile.rds.extension.util.updateBoldFontWeights
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

// [TextBadge] 컴포넌트에 데이터를 바인딩하는 유틸리티 함수

/**
 * 확장된 옵션을 사용하여 [TextBadge] 컴포넌트를 바인딩하는 메서드.
 *
 * 텍스트 표현, 액션 처리를 위한 다양한 옵션을 제공합니다.
 *
 * @param textBadge 바인딩할 TextBadge 컴포넌트
 * @param vo 바인딩할 데이터가 포함된 객체
 * @param hideWhenEmpty 텍스트가 비어있을 때 컴포넌트를 숨길지 여부
 * @param keepIconSize 시작 아이콘 크기를 유지할지 또는 자동 조정할지 여부
 * @param textExpressionOnClickListener 클릭 액션에 사용할 클릭 리스너
 * @param customRichTextItemProcessorManager 리치 텍스트 처리를 위한 커스텀 프로세서
 * @param extensionServiceProvider RDS 확장 기능을 위한 서비스 제공자
 */
fun bindTextBadge(
    textBadge: TextBadge?,
    vo: TextBadgeVO?,
    hideWhenEmpty: Boolean = true,
    keepIconSize: Boolean = true,
    textExpressionOnClickListener: OnClickListener? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // A null view is a no-op; a null VO hides it.
    if (textBadge == null) return
    if (vo == null) {
        textBadge.setGone()
        return
    }

    // Only the rich text items count here, since no plain text is bound for badges.
    if (hideWhenEmpty && vo.textExpression.isNullOrEmpty()) {
        textBadge.setGone()
        return
    }

    // Must precede bindBadgeContent so isBadgeStale sees the VO of this binding.
    textBadge.setTag(com.telvilia.mobile.rds.parts.R.id.id_rds_layoutvo, vo)
    textBadge.setVisible()

    textBadge.updateBoldFontWeights(vo.textExpression)

    bindBadgeContent(
        textBadge = textBadge,
        vo = vo,
        hideWhenEmpty = hideWhenEmpty,
        keepIconSize = keepIconSize,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider,
    )

    // Apply click action
    textBadge.bindClickAction(
        vo.action,
        vo.logging,
        textExpressionOnClickListener,
        extensionServiceProvider = extensionServiceProvider,
    )
}

/**
 * No async update callback is passed to loadImage, unlike the tag binding.
 */
private fun bindBadgeContent(
    textBadge: TextBadge,
    vo: TextBadgeVO,
    hideWhenEmpty: Boolean,
    keepIconSize: Boolean,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    // Step 1: Apply rich text content first
    applyRichText(
        textBadge.context,
        text = null,
        richTextItems = vo.textExpression,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = RichTextContainerDefaultRespectNullAdapter(
            textBadge,
            hideWhenEmpty
        ),
        extensionServiceProvider = extensionServiceProvider
    )

    // Step 2: Apply start icon after RichTextView processing
    textBadge.loadImage(
        vo = vo.startImage,
        skipToUpdate = { isBadgeStale(textBadge, vo) },
        onUpdateImageDrawable = { drawable ->
            applyBadgeStartImage(vo, textBadge, keepIconSize, drawable)
        },
        onSkip = { clearBadgeStartIcon(hideWhenEmpty, textBadge) },
        extensionServiceProvider = extensionServiceProvider
    )
}

/**
 * True when the badge has been rebound to a different VO since the image request began.
 */
private fun isBadgeStale(textBadge: TextBadge, vo: TextBadgeVO): Boolean {
    val current = textBadge.getTag(R.id.id_rds_layoutvo)
    return current != vo
}

private fun applyBadgeStartImage(
    vo: TextBadgeVO,
    textBadge: TextBadge,
    keepIconSize: Boolean,
    drawable: Drawable
) {
    // Tint is set before the drawable and skipped for the EmptyDrawable placeholder.
    if (drawable !is EmptyDrawable) {
        vo.startImage?.getTintColorInt()?.also {
            textBadge.startIconTintColor = it
        }
    }

    textBadge.startIcon = drawable

    // The image's own scaled size wins; otherwise the dimension resource is multiplied by the
    // scale from getFontScaleIfEnabled, which is given the APPLY check, and truncated, e.g. 48 px
    // at 1.25 gives 60.
    if (!keepIconSize) {
        val size = vo.startImage?.getScaledSize(textBadge.context)?.let {
            it.first
        } ?: run {
            val fontScale = getFontScaleIfEnabled(textBadge.context) { vo.shouldApplySystemFontSize() }
            (textBadge.resources.getDimensionPixelSize(R.dimen.rds_icon_text_badge_drawable_size).toFloat() * fontScale).toInt()
        }
        textBadge.startIconSize = size
    }
}

/**
 * Only the exact string APPLY enables it; null or any other value counts as false.
 */
private fun TextBadgeVO.shouldApplySystemFontSize(): Boolean {
    return applySystemFontSize == "APPLY"
}

/**
 * The existing icon is kept when hideWhenEmpty is false.
 */
private fun clearBadgeStartIcon(hideWhenEmpty: Boolean, textBadge: TextBadge) {
    if (hideWhenEmpty) {
        textBadge.startIcon = null
    }
}
