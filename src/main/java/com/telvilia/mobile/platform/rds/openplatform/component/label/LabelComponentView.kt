/*
 * Builds a text label view whose look comes from XML attributes, turning them into a LabelState
 * and handing it to a LabelComponent. Construction creates one LabelComponentDelegate and wraps it
 * in a single LabelComponent, and then the init block reads the attributes when an AttributeSet is
 * given. readAttributes converts each dimension back to the unit it was declared in and maps enum
 * attributes to their values. It then fills a LabelStyleBuilder, with layout attributes first and
 * label settings after, and assigns the result as the component state. The token delegate is
 * created lazily, and onBindDefaultToken writes the state back when default tokens are bound.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import android.graphics.Color
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Px
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.SizeUnit
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Sp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

/**
 * Label 는 Text 를 표시하는 컴포넌트입니다.
 *
 * ### 속성값
 *
 * * `labelTypography` (`LabelAnatomy.Typography`)
 *
 * [LabelAnatomy.Typography] 에 정의된 속성값을 적용합니다.
 *
 * * `labelText` (String)
 *
 * 라벨에 그려질 텍스트입니다.
 *
 * * `labelFontColor` (`@color` / `#fff000`)
 *
 * 폰트 색을 결정합니다.
 *
 * * `labelFontSize` (dimension)
 *
 * 텍스트에 적용될 폰트 사이즈입니다.
 * `8dp`, `16px`, `16sp` 과 같이 조합할 수 있습니다.
 *
 * * `labelLineHeight` (dimension)
 *
 * 텍스트에 적용될 라인 높이.
 * `8dp`, `16px`, `16sp` 과 같이 조합할 수 있습니다.
 *
 * * `labelMaxLines` (int)
 *
 * 생략될때 까지 최대 몇 줄까지 보여줄 것인지 결정합니다.
 * default 는 `2147483647` 로 설정되어 모든 값이 보여지도록 설정되어 있습니다.
 *
 * * `labelFontWeight` (`FontWeight`)
 *
 * 다른 값을 사용하여야 할 경우 해당 속성을 직접 지정하여 오버라이딩해야 합니다.
 *
 * * `labelTextAlignment` (`TextAlignment`)
 *
 * 텍스트 정렬을 결정합니다.
 *
 * * `labelEllipsis` (`TextEllipsis`)
 *
 * 텍스트가 잘릴때 어떤 형태로 생략될 것인지 결정할 수 있습니다.
 *
 * * `labelLetterSpacing` (`float`)
 *
 * 자간을 결정합니다.
 * default 는 `0f` 값으로 설정되어 있습니다.
 *
 */
class LabelComponentView @JvmOverloads constructor(
        context: android.content.Context,
        attrs: android.util.AttributeSet? = null,
        defStyleAttr: Int = 0) : ComponentView<LabelState>(context, attrs, defStyleAttr), Themeable {

    /**
     * Built on first access through createTokenDelegate, so the delegate is not created during
     * construction unless something reads tokenDelegate.
     */
    private val tokenDelegateLazy = lazy { createTokenDelegate(this) }
    override val tokenDelegate: TokenDelegateForForceRebindChildren<LabelComponentView>
            by tokenDelegateLazy

    /**
     * Must be declared before defaultComponent, because Kotlin runs property initializers in order
     * and LabelComponent receives this delegate.
     */
    private val componentDelegate: LabelComponentDelegate = LabelComponentDelegate(this)
    override val delegate: ComponentDelegate<LabelState>
        get() = componentDelegate

    /**
     * component and defaultComponent are the same instance, so code that replaces state through
     * component also changes what defaultComponent.state returns.
     */
    private val defaultComponent = LabelComponent(componentDelegate)
    override val component: LabelComponent = defaultComponent

    /**
     * View 의 baseline 은 내부 view 의 baseline 을 기준으로 하며, 내부 view 가 없으면 -1 이다.
     */
    override fun getBaseline(): Int = delegate.realView?.baseline ?: -1

    /**
     * Because both properties point to one object, this assigns the component's current state back
     * through its state setter.
     */
    override fun onBindDefaultToken() {
        this.component?.state = defaultComponent.state
    }

    // 기본값과 다른 속성만 builder 에 적용한다.
    private fun LabelStyleBuilder.buildLabelStyle(
            typography: LabelAnatomy.Typography?,
            maxLines: Int,
            fontSize: SizeUnit,
            lineHeight: SizeUnit,
            fontColor: Int?,
            textEllipsis: Typography.TextEllipsis?,
            fontWeight: Typography.FontWeight?,
            textAlignment: Typography.TextAlignment?,
            letterSpacing: Float
    ): LabelStyleBuilder {
        // Typography is applied to the builder before any of the individual attributes below are
        // added.
        with(LabelAnatomy) { applyTypography(context, typography) }

        // Only a value that differs from the LabelStyle default is added. readAttributes passes
        // Int.MAX_VALUE when labelMaxLines is unset, so an explicit value such as 2 is added, and
        // an unset one is added only if that default differs.
        if (maxLines != LabelStyle.MaxLines.defaultInstance.value) {
            this.addMaxLines(maxLines)
        }

        // Each branch only adds sizes above zero. readAttributes reads a missing labelFontSize as
        // 0 pixels, so an unset size adds nothing.
        when (fontSize) {
            is Dp -> if (fontSize > 0) this.addFontSize(fontSize)
            is Sp -> if (fontSize > 0) this.addFontSize(fontSize)
            is Px -> if (fontSize > 0) this.addFontSize(fontSize)
        }

        // The same positive-only rule as font size applies, so a missing labelLineHeight adds no
        // line height.
        when (lineHeight) {
            is Dp -> if (lineHeight > 0) this.addLineHeight(lineHeight)
            is Sp -> if (lineHeight > 0) this.addLineHeight(lineHeight)
            is Px -> if (lineHeight > 0) this.addLineHeight(lineHeight)
        }

        // readAttributes falls back to Color.BLACK, so when called from there this is never null
        // and a font color is always added.
        if (fontColor != null) {
            this.addFontColor(fontColor)
        }

        if (textEllipsis != null) {
            this.addTextEllipsis(textEllipsis)
        }

        // A weight equal to the LabelStyle default is skipped as well as a missing one.
        if (fontWeight != null && fontWeight != LabelStyle.FontWeight.defaultInstance.value) {
            this.addFontWeight(fontWeight)
        }

        if (textAlignment != null && textAlignment != LabelStyle.TextAlignment.defaultInstance.value) {
            this.addTextAlignment(textAlignment)
        }

        // readAttributes passes 0f when unset, and the value is added only if it differs from the
        // LabelStyle default.
        if (letterSpacing != LabelStyle.LetterSpacing.defaultInstance.value) {
            this.addLetterSpacing(letterSpacing)
        }

        return this
    }

    /**
     * Reads the label attributes, converts them to typed values, builds the styles and replaces
     * the component state with the text plus those styles.
     */
    private fun readAttributes(attrs: android.util.AttributeSet) {
        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.LabelComponentView
        )

        // The finally block recycles the TypedArray even if an enum lookup below throws.
        try {
            val text = a.getText(R.styleable.LabelComponentView_labelText)

            // The dimension is read as whole pixels and then shown in its declared unit. For
            // example, 16dp on a density-2 screen is read as 32 px and passed to toDp(density).
            val pxSize = Px(a.getDimensionPixelSize(R.styleable.LabelComponentView_labelFontSize, 0).toFloat())
            // An unset attribute makes peekValue null, which falls into the else branch along with
            // sp and any other unit, so these go through toSp.
            val fontSize: SizeUnit = when(a.peekValue(R.styleable.LabelComponentView_labelFontSize)?.complexUnit) {
                android.util.TypedValue.COMPLEX_UNIT_DIP ->
                    pxSize.toDp(density)
                android.util.TypedValue.COMPLEX_UNIT_PX ->
                    pxSize
                else ->
                    pxSize.toSp(density)
            }

            val pxLineHeight = Px(a.getDimensionPixelSize(R.styleable.LabelComponentView_labelLineHeight, 0).toFloat())
            // This is the same unit choice as for font size, based on how labelLineHeight was
            // declared.
            val lineHeight: SizeUnit = when(a.peekValue(R.styleable.LabelComponentView_labelLineHeight)?.complexUnit) {
                android.util.TypedValue.COMPLEX_UNIT_DIP ->
                    pxLineHeight.toDp(density)
                android.util.TypedValue.COMPLEX_UNIT_PX ->
                    pxLineHeight
                else ->
                    pxLineHeight.toSp(density)
            }

            // -1 means the attribute is unset and gives null. Otherwise the integer is used as an
            // index into values(), so the XML enum numbering must match the declaration order, or
            // an out-of-range index throws.
            val typographyValue = a.getInt(R.styleable.LabelComponentView_labelTypography, -1)
            val typography = if (typographyValue < 0) null
            else LabelAnatomy.Typography.values()[typographyValue]

            // Int.MAX_VALUE acts as the unlimited default that buildLabelStyle compares against.
            val maxLines = a.getInt(R.styleable.LabelComponentView_labelMaxLines, Int.MAX_VALUE)
            val fontColor = a.getColor(R.styleable.LabelComponentView_labelFontColor, Color.BLACK)

            // Ellipsis, font weight and alignment below use the same convention: -1 means unset,
            // and any other value is an index into the enum's values().
            val textEllipsisValue = a.getInt(R.styleable.LabelComponentView_labelEllipsis, -1)
            val textEllipsis = if (textEllipsisValue < 0) null
            else Typography.TextEllipsis.values()[textEllipsisValue]

            val fontWeightValue = a.getInt(R.styleable.LabelComponentView_labelFontWeight, -1)
            val fontWeight = if (fontWeightValue < 0) null
            else Typography.FontWeight.values()[fontWeightValue]

            val textAlignmentValue = a.getInt(R.styleable.LabelComponentView_labelTextAlignment, -1)
            val textAlignment = if (textAlignmentValue < 0) null
            else Typography.TextAlignment.values()[textAlignmentValue]

            // 0f is the value used when labelLetterSpacing is missing.
            val letterSpacing = a.getFloat(R.styleable.LabelComponentView_labelLetterSpacing, 0f)

            // Layout attributes such as size, margins, padding, visibility and alpha are parsed
            // into the builder first, and the label-specific styles are added before build().
            val styles = LabelStyleBuilder()
                    .parseLayoutAttributes(context, a, ComponentAttributes(
                            width = R.styleable.LabelComponentView_android_layout_width,
                            height = R.styleable.LabelComponentView_android_layout_height,
                            visibility = R.styleable.LabelComponentView_android_visibility,
                            margin = R.styleable.LabelComponentView_android_layout_margin,
                            marginLeft = R.styleable.LabelComponentView_android_layout_marginLeft,
                            marginTop = R.styleable.LabelComponentView_android_layout_marginTop,
                            marginRight = R.styleable.LabelComponentView_android_layout_marginRight,
                            marginBottom = R.styleable.LabelComponentView_android_layout_marginBottom,
                            padding = R.styleable.LabelComponentView_android_padding,
                            paddingLeft = R.styleable.LabelComponentView_android_paddingLeft,
                            paddingTop = R.styleable.LabelComponentView_android_paddingTop,
                            paddingRight = R.styleable.LabelComponentView_android_paddingRight,
                            paddingBottom = R.styleable.LabelComponentView_android_paddingBottom,
                            marginStart = R.styleable.LabelComponentView_android_layout_marginStart,
                            marginEnd = R.styleable.LabelComponentView_android_layout_marginEnd,
                            paddingStart = R.styleable.LabelComponentView_android_paddingStart,
                            paddingEnd = R.styleable.LabelComponentView_android_paddingEnd,

                            minHeight = R.styleable.LabelComponentView_android_minHeight,
                            maxHeight = R.styleable.LabelComponentView_android_maxHeight,
                            alpha = R.styleable.LabelComponentView_android_alpha
                            ))
                    .buildLabelStyle(typography, maxLines, fontSize, lineHeight, fontColor,
                            textEllipsis, fontWeight, textAlignment, letterSpacing)
                    .build()

            // default state 설정
            component?.state = LabelState(
                    text = text,
                    styles = styles
            )
        } finally {
            // The TypedArray must not be used after this call.
            a.recycle()
        }
    }

    companion object {
        /**
         * Used by the lazy token delegate. It passes this view and true to the delegate's
         * constructor.
         */
        private fun createTokenDelegate(view: LabelComponentView): TokenDelegateForForceRebindChildren<LabelComponentView> =
                TokenDelegateForForceRebindChildren(view, true)
    }

    /**
     * Declared after every property initializer, so the delegate and component already exist when
     * readAttributes assigns the state. Without attrs, such as when created in code, the component
     * keeps the state LabelComponent gave it.
     */
    init {
        if (attrs != null) {
            readAttributes(attrs)
        }
    }
}
