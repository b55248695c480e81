/*
 * Collects styles in an append-only list and reduces it to one style per class on build. Each
 * setter appends a new style without removing an earlier one of the same class, so repeated calls
 * pile up and build keeps the one added last; only removeStyle and addStyles delete entries. A
 * style can also name a shadow class through getShadowClass, and build drops it when a style of
 * that class was added after it. Int overloads are taken as dp values, so setPadding(16) appends
 * four padding styles of Dp(16f).
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.res.ColorStateList
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Alignment
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList

@ComponentStyleMarker
open class ComponentStyleBuilder internal constructor(
    styles: List<ComponentStyle<*>>?,
) {
    /**
     * Copied into a new LinkedList so later edits do not change the caller's initial list.
     */
    protected val styles: LinkedList<ComponentStyle<*>> =
        if (styles == null) {
            LinkedList()
        } else {
            LinkedList(styles)
        }

    /**
     * @param exactOnly true이면 `clazz`의 인스턴스인 style만 제거합니다.
     *                  false이면 `shadowClass`가 `clazz`인 style도 함께 제거합니다.
     */
    @JvmOverloads
    fun removeStyle(clazz: Class<*>, exactOnly: Boolean = false) {
        // isInstance also matches subclasses of clazz, so they are removed even when exactOnly is
        // true.
        styles.removeAll { clazz.isInstance(it) }
        if (!exactOnly) {
            styles.removeAll { it.getShadowClass() == clazz }
        }
    }

    // Style Builder Helpers
    fun addMaxHeight(maxHeight: Dp) {
        styles.add(ComponentStyle.MaxHeight(maxHeight))
    }

    fun addMinHeight(minHeight: Int) {
        styles.add(ComponentStyle.MinHeight(Dp(minHeight.toFloat())))
    }

    fun addMinHeight(minHeight: Dp) {
        styles.add(ComponentStyle.MinHeight(minHeight))
    }

    fun addMinWidth(minWidth: Int) {
        styles.add(ComponentStyle.MinWidth(Dp(minWidth.toFloat())))
    }

    fun addMinWidth(minWidth: Dp) {
        styles.add(ComponentStyle.MinWidth(minWidth))
    }

    /**
     * Appends four separate styles in the order start, top, end, bottom; setMargin below does the
     * same for margins.
     */
    fun setPadding(padding: Dp) {
        setPaddingStart(padding)
        setPaddingTop(padding)
        setPaddingEnd(padding)
        setPaddingBottom(padding)
    }

    fun setPadding(padding: Int) {
        val dpValue = Dp(padding.toFloat())
        setPaddingStart(dpValue)
        setPaddingTop(dpValue)
        setPaddingEnd(dpValue)
        setPaddingBottom(dpValue)
    }

    fun setPaddingStart(paddingStart: Int) {
        styles.add(ComponentStyle.PaddingStart(Dp(paddingStart.toFloat())))
    }

    fun setPaddingTop(paddingTop: Int) {
        styles.add(ComponentStyle.PaddingTop(Dp(paddingTop.toFloat())))
    }

    fun setPaddingTop(paddingTop: Dp) {
        styles.add(ComponentStyle.PaddingTop(paddingTop))
    }

    fun setPaddingStart(paddingStart: Dp) {
        styles.add(ComponentStyle.PaddingStart(paddingStart))
    }

    fun setPaddingEnd(paddingEnd: Int) {
        styles.add(ComponentStyle.PaddingEnd(Dp(paddingEnd.toFloat())))
    }

    fun setPaddingEnd(paddingEnd: Dp) {
        styles.add(ComponentStyle.PaddingEnd(paddingEnd))
    }

    fun setPaddingBottom(paddingBottom: Int) {
        styles.add(ComponentStyle.PaddingBottom(Dp(paddingBottom.toFloat())))
    }

    fun setPaddingBottom(paddingBottom: Dp) {
        styles.add(ComponentStyle.PaddingBottom(paddingBottom))
    }

    fun setLayoutAlignment(alignment: Alignment) {
        styles.add(ComponentStyle.LayoutAlignment(alignment))
    }

    fun setAlpha(alpha: Float) {
        styles.add(ComponentStyle.Alpha(alpha))
    }

    fun setVisibility(visibility: VisibilityOption) {
        styles.add(ComponentStyle.Visibility(visibility))
    }

    /**
     * Appends the given style object as is; setHeight, setWidth, setMarginStart and setMarginEnd
     * have the same style-object overloads.
     */
    fun setVisibility(visibility: ComponentStyle.Visibility) {
        styles.add(visibility)
    }

    fun setPaddingBottomDp(paddingBottomInDp: Float) {
        styles.add(ComponentStyle.PaddingBottom(Dp(paddingBottomInDp)))
    }

    fun setPaddingEndDp(paddingEndInDp: Float) {
        styles.add(ComponentStyle.PaddingEnd(Dp(paddingEndInDp)))
    }

    fun setPaddingStartDp(paddingStartInDp: Float) {
        styles.add(ComponentStyle.PaddingStart(Dp(paddingStartInDp)))
    }

    fun setPaddingTopDp(paddingTopInDp: Float) {
        styles.add(ComponentStyle.PaddingTop(Dp(paddingTopInDp)))
    }

    fun setRadiusDp(radiusInDp: Float) {
        styles.add(ComponentStyle.Radius(Dp(radiusInDp)))
    }

    /**
     * Values go to Radius in top, end, bottom, start order, matching the parameter names.
     */
    fun setRadiusDp(topRadius: Float, endRadius: Float, bottomRadius: Float, startRadius: Float) {
        styles.add(
            ComponentStyle.Radius(
                Dp(topRadius),
                Dp(endRadius),
                Dp(bottomRadius),
                Dp(startRadius),
            ),
        )
    }

    /**
     * Stores the token itself in a TokenizedRadius rather than a Dp value. It is a different class
     * from Radius, so build keeps both when both are set unless one shadows the other.
     */
    fun setRadius(token: DimensionToken) {
        styles.add(ComponentStyle.TokenizedRadius(token))
    }

    fun setRadius(radius: Dp) {
        styles.add(ComponentStyle.Radius(radius))
    }

    fun setRadius(topRadius: Dp, endRadius: Dp, bottomRadius: Dp, startRadius: Dp) {
        styles.add(
            ComponentStyle.Radius(
                topRadius,
                endRadius,
                bottomRadius,
                startRadius,
            ),
        )
    }

    /**
     * Unlike the single setters, this first removes earlier styles of each incoming style's exact
     * class, and styles that shadow that class, then appends. Example: with [PaddingTop(4),
     * Alpha(1)] and input [PaddingTop(8)], the list becomes [Alpha(1), PaddingTop(8)].
     */
    fun addStyles(styles: List<ComponentStyle<*>>) {
        styles.forEach { removeStyle(it.javaClass) }
        this.styles.addAll(styles)
    }

    fun setContentDescription(value: CharSequence) {
        styles.add(ComponentStyle.ContentDescription(value))
    }

    fun setHeight(height: Int) {
        styles.add(ComponentStyle.Height(Dp(height.toFloat())))
    }

    fun setHeight(style: ComponentStyle.Height) {
        styles.add(style)
    }

    fun setHeightDp(heightInDp: Float) {
        styles.add(ComponentStyle.Height(Dp(heightInDp)))
    }

    fun setWidth(width: Int) {
        styles.add(ComponentStyle.Width(Dp(width.toFloat())))
    }

    fun setWidth(style: ComponentStyle.Width) {
        styles.add(style)
    }

    fun setWidthDp(widthInDp: Float) {
        styles.add(ComponentStyle.Width(Dp(widthInDp)))
    }

    // Color Styles.
    fun setBorderColor(value: ColorStateList) {
        styles.add(ComponentStyle.BorderColor(value))
    }

    fun setBorderColor(value: StateList<Int>) {
        styles.add(ComponentStyle.BorderColor(value))
    }

    /**
     * Token colors work the same way: TokenizedBorderColor and BorderColor are separate classes,
     * so build treats them independently apart from any shadow link.
     */
    fun setTokenizedBorderColor(value: StateList<ColorToken>) {
        styles.add(ComponentStyle.TokenizedBorderColor(value))
    }

    /**
     * This overload passes the Int straight to BorderColor instead of converting it to Dp as the
     * Int size setters do.
     */
    fun setBorderColor(borderColorTokenColorId: Int) {
        styles.add(ComponentStyle.BorderColor(borderColorTokenColorId))
    }

    fun setBorderWidth(borderWidth: Dp) {
        styles.add(ComponentStyle.BorderWidth(borderWidth))
    }

    fun setBorderWidthDp(borderWidth: Float) {
        styles.add(ComponentStyle.BorderWidth(Dp(borderWidth)))
    }

    fun setMarginStart(marginStart: Int) {
        styles.add(ComponentStyle.MarginStart(Dp(marginStart.toFloat())))
    }

    fun setMarginStart(style: ComponentStyle.MarginStart) {
        styles.add(style)
    }

    fun setMarginStart(marginStart: Dp) {
        styles.add(ComponentStyle.MarginStart(marginStart))
    }

    fun setMarginEnd(marginEnd: Int) {
        styles.add(ComponentStyle.MarginEnd(Dp(marginEnd.toFloat())))
    }

    fun setMarginEnd(style: ComponentStyle.MarginEnd) {
        styles.add(style)
    }

    fun setMarginEnd(marginEnd: Dp) {
        styles.add(ComponentStyle.MarginEnd(marginEnd))
    }

    fun setMarginTop(marginTop: Int) {
        styles.add(ComponentStyle.MarginTop(Dp(marginTop.toFloat())))
    }

    fun setMarginTop(marginTop: Dp) {
        styles.add(ComponentStyle.MarginTop(marginTop))
    }

    fun setMarginBottom(marginBottom: Dp) {
        styles.add(ComponentStyle.MarginBottom(marginBottom))
    }

    fun setMargin(margin: Dp) {
        setMarginStart(margin)
        setMarginTop(margin)
        setMarginEnd(margin)
        setMarginBottom(margin)
    }

    /**
     * Returns an unmodifiable list with at most one style per class. It keeps the one added last
     * and drops any style whose shadow class appears later.
     */
    fun build(): List<ComponentStyle<*>> {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentStyleBuilder#build")
            }
            // Sizes zero and one return library lists directly and skip the filtering below.
            return when (styles.size) {
                0 -> {
                    // 빈 리스트 반환
                    Collections.emptyList()
                }

                1 -> {
                    // 단일 스타일 리스트로 변환
                    Collections.singletonList(styles.last)
                }

                // With two styles, the first is dropped when it has the same class as the second
                // or shadows it; otherwise both stay in the order added.
                2 -> {
                    val first = styles.first
                    val last = styles.last
                    if ((first.javaClass == last.javaClass) ||
                        (first.getShadowClass() == last.javaClass)
                    ) {
                        Collections.singletonList(styles.last)
                    } else {
                        Collections.unmodifiableList(listOf(styles.first, styles.last))
                    }
                }

                else -> {
                    // Walks from the end so the first style seen for a class is the one added
                    // last. Example: [PaddingTop(4), Alpha(1), PaddingTop(8)] yields
                    // [PaddingTop(8), Alpha(1)]; survivors come out in reverse order of addition,
                    // unlike the two-style case.
                    val iterator = styles.listIterator(styles.size)
                    val size = styles.size
                    // Sized for the whole list, since at most every style survives.
                    val filteredStyles = ArrayList<ComponentStyle<*>>(size)
                    val visitedStyles = HashSet<Class<*>>(size)
                    while (iterator.hasPrevious()) {
                        val style = iterator.previous()
                        val shadowStyle = style.getShadowClass()

                        // Only a style's own class is recorded as visited, so a style is dropped
                        // for shadowing only when a style of its shadow class was added after it.
                        val shadowCheckPassed = if (shadowStyle != null && visitedStyles.contains(shadowStyle)) false else true
                        if (!visitedStyles.contains(style.javaClass) && shadowCheckPassed) {
                            // 리스트의 끝에서 시작하기 때문에 클래스별로 가장 마지막 스타일만 남는다.
                            filteredStyles.add(style)
                            visitedStyles.add(style.javaClass)
                        }
                    }
                    Collections.unmodifiableList(filteredStyles)
                }
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }
}
