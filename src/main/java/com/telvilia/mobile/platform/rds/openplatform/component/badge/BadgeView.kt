package com.telvilia.mobile.platform.rds.openplatform.component.badge

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.alignTextBaseline
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.BackgroundDrawable
import com.telvilia.mobile.platform.rds.openplatform.internal.util.applyLayoutStyle
import com.telvilia.mobile.platform.rds.openplatform.internal.util.doOnLayout

/**
 * ## 개요
 * Badge 컴포넌트 뷰. XML 레이아웃, 배경 Drawable, 하위 Image/Label 뷰 매핑을 담당한다.
 *
 * ## 규약 (Contract)
 * - [Diff]를 소비하여 [BadgeStyle], [ComponentStyle.Radius],
 *   [ComponentStyle.BorderWidth], [ComponentStyle.BorderColor]를 독립적으로 처리한다.
 * - 시작 아이콘([startIconView])과 라벨([labelView])은 지연 초기화된다.
 * - `supportFontScale`이 `true`일 때만 [alignLabelWithStartIcon]을 호출하여
 *   라벨과 아이콘의 기준선(baseline)을 동기화한다.
 * - [backgroundDrawable]은 내부에서 갱신된다.
 * - [defStyleAttr]은 상위 [LinearLayout]에 그대로 전달한다.
 *
 * @property backgroundDrawable 내부 배경 Drawable. 반경/테두리/채우기 갱신에 사용한다.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backgroundDrawable = BackgroundDrawable(context)
    /**
     * Lazy because property initializers run before the init block inflates the layout, so an
     * eager findViewById here would find no child yet.
     */
    private val startIconViewLazy = lazy { findStartIconView() }
    private val labelViewLazy = lazy { findLabelView() }
    private val labelView: LabelComponentView
        get() = labelViewLazy.value
    private val startIconView: ImageComponentView
        get() = startIconViewLazy.value

    private fun alignLabelWithStartIcon() {
        val laidOut = labelView.realView ?: return
        if (laidOut.visibility == View.VISIBLE) {
            // Alignment waits for a layout pass, since the baseline offset is only known after
            // measuring.
            doOnLayout { alignLabelToStartIconIfVisible(this) }
        }
    }

    private fun alignLabelToStartIconIfVisible(laidOut: View) {
        // No alignment when the icon is missing or not visible.
        val startIcon: ComponentView<*> = startIconView.takeIf { it.realView?.visibility == View.VISIBLE } ?: return
        labelView.alignTextBaseline(startIcon)
    }

    /**
     * Set only by applyStyles. It keeps its last value until a SupportFontScale style is added,
     * changed or removed.
     */
    private var supportFontScale = false

    private fun findStartIconView(): ImageComponentView {
        return findViewById(R.id.start_icon_view)
    }

    private fun findLabelView(): LabelComponentView {
        return findViewById(R.id.label_view)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.badge, this, true)
        gravity = Gravity.CENTER
        // The drawable instance stays installed as the background, so later radius, color and
        // stroke updates show without reassigning the background.
        background = backgroundDrawable
    }

    /**
     * ## 개요
     * Badge 컴포넌트의 상태를 선언적으로 반영한다.
     * 스타일 속성과 콘텐츠 이미지를 [Diff] 기반으로 증분 적용한다.
     *
     * ## 규약 (Contract)
     * - 스타일 적용을 먼저 수행하여 배경/테두리가 준비된 후 콘텐츠를 채운다.
     * - [supportFontScale]이 활성화된 경우 [alignLabelWithStartIcon]을 호출하여
     *   아이콘과 라벨의 기준선 정렬을 유지한다.
     *
     * @param diff 이전 상태와의 델타
     * @param density 화면 밀도 정보
     */
    fun applyState(diff: Diff<BadgeState>, density: Density) {
        // Styles go first so supportFontScale reflects this diff before the check at the end of
        // this method.
        applyStyles(diff, density)
        // 시작 아이콘 상태를 조건부 적용한다. null이면 기본 숨김 상태를 설정한다.
        val startIconState: ImageState? = diff.newValue { startImage }
        if (startIconState != null) {
            // Layout params are applied before the state so the icon's size and margins are in
            // place for its next layout.
            startIconView.layoutParams.applyLayoutStyle(context, startIconState)
            startIconView.component.state = startIconState
        } else {
            // A null start image still writes a GONE state, so an icon from an earlier state does
            // not stay on screen.
            val startIconDefaultStyles = buildDefaultStyles {
                setVisibility(ComponentStyle.Visibility(VisibilityOption.GONE))
            }
            startIconView.component.state = ImageState(styles = startIconDefaultStyles)
        }
        // 라벨 상태를 조건부 적용한다. null이면 기본 숨김 상태를 설정한다.
        val labelState: LabelState? = diff.newValue { contentLabel }
        if (labelState != null) {
            labelView.component.state = labelState
        } else {
            // As with the icon, a null label hides the label view instead of keeping the old text.
            val labelDefaultStyles = buildLabelStyles {
                setVisibility(ComponentStyle.Visibility(VisibilityOption.GONE))
            }
            labelView.component.state = LabelState(styles = labelDefaultStyles)
        }
        if (supportFontScale) {
            alignLabelWithStartIcon()
        }
    }

    /**
     * ## 개요
     * BadgeState를 구성하는 스타일의 변경 사항만을 추출하여
     * 배경 Drawable 및 폰트 스케일 지원 여부에 반영한다.
     *
     * ## 규약 (Contract)
     * - 매 상태 변경마다 모든 속성을 다시 설정하는 대신,
     *   [computeChanges]를 활용해 변경된 스타일만 선별 갱신한다.
     *
     * @param diff 이전 상태와의 델타
     * @param density 화면 밀도 정보
     */
    fun applyStyles(diff: Diff<BadgeState>, density: Density) {
        val changedStyles = diff.computeChanges { styles }
        // Update styles
        changedStyles.forEach { (style, status) ->
            when (style) {
                is ComponentStyle.Radius -> {
                    // A removed style resets to the default so the drawable never keeps a stale
                    // radius.
                    val finalStyle = if (status is Diff.Status.Removed) ComponentStyle.Radius.default else style
                    backgroundDrawable.setCornerRadius(finalStyle.value.toPx(density))
                }
                is BadgeStyle.BackgroundColor -> {
                    val finalStyle = if (status is Diff.Status.Removed) BadgeStyle.BackgroundColor.default else style
                    backgroundDrawable.setColor(StateList.toColorStateList(finalStyle.value))
                }
                is ComponentStyle.BorderWidth, is ComponentStyle.BorderColor -> {
                    // 테두리 관련 속성은 아래 별도 블록에서 state 전체를 기반으로 일괄 처리한다.
                }
                is BadgeStyle.SupportFontScale -> {
                    // Removing the style turns font-scale support off instead of keeping the old
                    // flag.
                    supportFontScale = if (status is Diff.Status.Removed) false else style.value
                }
                else -> {}
            }
        }
        // Width and color share one setStroke call. If either changes, both are re-read from the
        // whole new state, and an absent style or null state falls back to the defaults.
        val borderStyles = changedStyles.filter { (style) ->
            style is ComponentStyle.BorderWidth || style is ComponentStyle.BorderColor
        }
        if (borderStyles.isNotEmpty()) {
            val state: BadgeState? = diff.newValue { this }
            val borderColorStateList = StateList.toColorStateList(
                (state?.getStyle<ComponentStyle.BorderColor>() ?: ComponentStyle.BorderColor.default).value
            )
            val borderWidthDp = (state?.getStyle<ComponentStyle.BorderWidth>() ?: ComponentStyle.BorderWidth.default).valueDp
            // Stroke width is rounded to whole pixels. For example, 1dp at density 2.75 gives
            // 2.75px, which becomes 3.
            backgroundDrawable.setStroke(
                borderWidthDp.toPx(density).round(),
                borderColorStateList
            )
        }
    }
}
