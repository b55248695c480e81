/*
 * Extension helpers that bind review data onto views: keyword highlighting in a TextView, RDS
 * badge and button setup, and flex-box layouts whose reviewer clicks go to caller-supplied
 * listeners. Button helpers change state by copying only the sub-state they touch. Two string
 * checks classify review types. No helper keeps state between calls.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentHighlightVO
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.styleButton
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.updateState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.openplatform.adapter.RdsBadgeExtension
import com.google.android.flexbox.FlexboxLayout

// 텍스트 안의 하이라이트 키워드가 나오는 모든 위치에 배경색과 굵은 글씨 적용
fun TextView.highlightKeywords(fullText: String, highlightVO: ReviewContentHighlightVO) {
    // Empty text is set as is, and the keyword scan is skipped.
    if (fullText.isEmpty()) {
        this.text = fullText
        return
    }

    val spannableString = SpannableString(fullText)
    // A null keyword list leaves the text without spans. Each keyword is scanned over the full
    // text on its own, so spans from different keywords may overlap.
    highlightVO.highlightKeywords?.forEach { keyword ->
        if (keyword.isEmpty()) return@forEach
        // Empty keywords are skipped above because indexOf of an empty string would return
        // endIndex again and loop forever.
        var startIndex = fullText.indexOf(keyword)
        while (startIndex >= 0) {
            val endIndex = startIndex + keyword.length

            // A null or unparsable bgColor falls back to color 0, which is fully transparent, so
            // the match is only made bold.
            val colorValue = highlightVO.bgColor?.parseColorOrNull() ?: 0
            spannableString.setSpan(BackgroundColorSpan(colorValue), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes at the end of the last match, so matches of one keyword never
            // overlap. For example, "good good" with "good" gets spans 0..4 and 5..9, and then
            // indexOf from 9 returns -1.
            startIndex = fullText.indexOf(keyword, endIndex)
        }
    }

    this.text = spannableString
}

// RDS뱃지 View Render
fun BadgeComponentView.bindBadge(originalVO: BadgeVO?) {
    // Rendering is delegated entirely to RdsBadgeExtension, and a null VO is passed through.
    RdsBadgeExtension.bindBadge(this, originalVO)
}

// RDS버튼 View Render
fun ButtonComponentView.bindButton(
    originalVO: ButtonVO?,
    paddingStartVal: Int,
    paddingEndVal: Int
) {
    ButtonUtil.applyButtonConfig(this, originalVO)

    // The paddings are set after applyButtonConfig, so they are the last padding values applied to
    // the component.
    this.component.styleButton {
        this.setPaddingStart(paddingStartVal)
        this.setPaddingEnd(paddingEndVal)
    }
}

// 리뷰어 클릭 액션은 직접 처리하고 나머지 액션은 기본 액션 서비스로 넘겨서 동적 레이아웃 바인딩
fun FlexboxLayout.bindDynamicLayout(
    vo: UDynamicLayoutVO?,
    onClickDisplayName: OnClickListener?,
    onClickVineReviewer: OnClickListener?,
    onClickTopReviewer: OnClickListener?,
    width: Int,
) {
    val context = this.context
    // The custom action handler is registered before the dependencies are created, so the
    // dependencies built below carry this handler.
    val serviceProvider = RdsCustomExtensionServiceProvider().apply {
        putService(RDS_SERVICE_ACTION_HANDLE, object : ActionHandleService {
            override fun handleAction(context1: Context?, actionVO: ActionVO) {
                // Reviewer click types go to the matching listener. If that listener is null, the
                // action is dropped and not forwarded to the default handler.
                when(actionVO.type) {
                    "CLICK_DISPLAY_NAME" -> onClickDisplayName?.onClick(this@bindDynamicLayout, actionVO)
                    "CLICK_TOP_REVIEWER" -> onClickTopReviewer?.onClick(this@bindDynamicLayout, actionVO)
                    "CLICK_VINE_REVIEWER" -> onClickVineReviewer?.onClick(this@bindDynamicLayout, actionVO)
                    else -> {
                        // All other action types go to the handler registered in the shared
                        // RdsExtensionServiceProvider instance.
                        val service = RdsExtensionServiceProvider.getInstance()
                            .get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService
                        service.handleAction(context1, actionVO)
                    }
                }
            }
        })
    }

    val dependenciesProvider = DependenciesProviderImpl.createWithService(context, serviceProvider)

    this.bindFlexLayoutSized(vo, dependenciesProvider, width, -2, true)
}

// RDS 버튼 시작 이미지의 크기(14)와 끝 여백(4) 지정
fun ButtonComponentView?.applyButtonImageSize() {
    this?.component?.updateState {
        // A null view or component does nothing. A null start image state stays null; otherwise
        // its styles become 14 by 14 with an end margin of 4.
        val newStartImageState = startImageState?.copy(
            styles = buildDefaultStyles {
                setWidth(14)
                setHeight(14)
                setMarginEnd(4)
            }
        )

        copy(startImageState = newStartImageState)
    }
}

// 속성 요약 또는 리뷰 개편 타입인지 여부
fun isAttributeSummaryOrRevamp(type: String?): Boolean =
    type == "ATTRIBUTE_SUMMARY" ||
            isReviewRevamp(type)

/**
 * True only for the exact, case-sensitive string "REVIEW_REVAMP"; null returns false.
 */
fun isReviewRevamp(type: String?): Boolean =
    type == "REVIEW_REVAMP"

// RDS 버튼 선택 상태 변경
fun ButtonComponentView.setButtonSelected(selected: Boolean) {
    val component = this.component
    val currentState = this.component.state
    // A null current state stays null, so selection only changes once the component has a state.
    component.state = currentState?.withSelected(selected)
}

// RDS 버튼 라벨 텍스트 변경
fun ButtonComponentView.setButtonText(text: String) {
    this.component.updateState {
        // With no label state, the label stays null and the text is not applied.
        val newLabelState = labelState?.copy(text = text)

        copy(labelState = newLabelState)
    }
}
/**
 * Unlike bindDynamicLayout, this applies a FlexBoxVO through applyDataModel and identifies
 * reviewers by ids such as VINE_REVIEWER instead of CLICK_-prefixed action types. The width
 * defaults to MATCH_PARENT.
 */
fun FlexboxLayout.bindReviewerClickHandlers(
    vo: FlexBoxVO?,
    onClickDisplayName: OnClickListener? = null,
    onClickVineReviewer: OnClickListener? = null,
    onClickTopReviewer: OnClickListener? = null,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT
) {
    // The map keeps the insertion order display name, vine, top, and only non-null listeners get
    // an entry.
    val extraMap = LinkedHashMap<String, OnClickListener>()

    if (onClickDisplayName != null) extraMap["DISPLAY_NAME"] = onClickDisplayName
    if (onClickVineReviewer != null) extraMap["VINE_REVIEWER"] = onClickVineReviewer
    if (onClickTopReviewer != null) extraMap["TOP_REVIEWER"] = onClickTopReviewer

    // applyDataModel 호출
    this.applyDataModel(
        vo,
        extraMap = extraMap,
        maxWidth = width,
        paddingVertical = -2,
        richTextItemClickListener = object : RichTextItemClickListener {
            override fun onRichTextItemClicked(richTextItemVO: RichTextItemVO, actionVO: ActionVO?): Boolean {
                // Only VINE_REVIEWER and TOP_REVIEWER items are routed here, and any other id or a
                // missing listener returns false. Display-name clicks rely only on the
                // DISPLAY_NAME entry in extraMap.
                return when (richTextItemVO.id) {
                    "VINE_REVIEWER" -> onClickVineReviewer?.onClick(this@bindReviewerClickHandlers, actionVO) ?: false
                    "TOP_REVIEWER" -> onClickTopReviewer?.onClick(this@bindReviewerClickHandlers, actionVO) ?: false
                    else -> false
                }
            }
        }
    )
}
