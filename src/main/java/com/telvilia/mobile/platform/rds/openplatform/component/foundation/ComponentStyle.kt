/*
 * Defines the value types that a component's visual properties are stored as. Each class wraps one
 * value, such as a Dp size, a color state list, a corner size, an alpha, an alignment, a
 * visibility or a content description, and compares, hashes and prints by that value alone. Most
 * classes keep the inherited evaluate, which returns the same object. The two tokenized classes
 * hold theme tokens and become their concrete partner only when evaluate is given a Theme.
 * getShadowClass links each pair both ways (TokenizedRadius with Radius, TokenizedBorderColor with
 * BorderColor) and is null for every other class.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.res.ColorStateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Alignment
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.CornerSize
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.CornerSizeToken
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken

/**
 * Visual property of a component
 */
interface ComponentStyle<out T> {
    /**
     * The wrapped value. Because of the out variance, a ComponentStyle<Dp> can be passed where a
     * ComponentStyle<Any?> is expected.
     */
    val value: T
    /**
     * Turns theme-dependent content into a concrete style. This default returns the receiver
     * unchanged. In this file only TokenizedRadius and TokenizedBorderColor override it, and only
     * they build a new instance. The star-projected return type lets those overrides narrow it to
     * Radius or BorderColor.
     */
    fun evaluate(theme: Theme): ComponentStyle<*> = this
    /**
     * Names the class on the other side of a token-to-resolved pair, so the token form and its
     * resolved form point at each other's class. A null result means the style has no such
     * partner.
     */
    fun getShadowClass(): Class<*>? = null

    /**
     * Each class below checks its own exact type before comparing values. So Width(Dp(10)) and
     * Height(Dp(10)) are never equal, even though both hash to the same Dp hash code.
     */
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int

    /**
     * The companion holds the wrapContent and matchParent instances; the style builder makes
     * other sizes.
     */
    class Width
    /**
     * Being internal, this constructor cannot be called from outside this module. Nothing checks
     * the range, so any Dp is stored as given, including negatives other than the two sentinels.
     */
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "Width(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Width is final, so this is an exact-type check. Equality then rests only on Dp's own
            // equals, which matches hashCode returning the Dp's hash.
            if (other !is Width) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            // -2 and -1 are the layout params' WRAP_CONTENT and MATCH_PARENT
            val wrapContent = Width(Dp(-2))
            val matchParent = Width(Dp(-1))

            /**
             * This is the same object as wrapContent, so default === wrapContent holds, not only
             * equality.
             */
            val default = wrapContent
        }
    }

    /**
     * The companion holds the wrapContent and matchParent instances; the style builder makes
     * other sizes.
     */
    class Height
    /**
     * Mirrors Width member for member, including the sentinels and a default that is the
     * wrapContent instance itself. Only the type check in equals keeps a Height apart from a Width
     * with the same Dp.
     */
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "Height(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Height) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            // -2 and -1 are the layout params' WRAP_CONTENT and MATCH_PARENT
            val wrapContent = Height(Dp(-2))
            val matchParent = Height(Dp(-1))

            val default = wrapContent
        }
    }

    /**
     * The companion's default is 0; the style builder makes other values.
     */
    class MinWidth
    /**
     * Internal like the other Dp-valued constructors. There is no check that a minimum stays below
     * the matching maximum class.
     */
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MinWidth(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MinWidth) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = MinWidth(Dp(0))
        }
    }

    /**
     * The companion's default is 0; the style builder makes other values.
     */
    class MinHeight
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MinHeight(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MinHeight) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = MinHeight(Dp(0))
        }
    }

    /**
     * The companion's default is Dp(0); the style builder makes other values.
     */
    class MaxWidth
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MaxWidth(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaxWidth) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = MaxWidth(Dp(0))
        }
    }

    /**
     * The companion's default is Dp(Int.MAX_VALUE); the style builder makes other values.
     */
    class MaxHeight
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MaxHeight(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaxHeight) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            /**
             * Int.MAX_VALUE is the largest Int a Dp is built from here, so no Int height can
             * exceed this default.
             */
            val default = MaxHeight(Dp(Int.MAX_VALUE))
        }
    }

    /**
     * The companion's default is zero; the style builder makes other values. The other margin
     * and padding classes below follow the same rule.
     */
    class MarginTop
    /**
     * Margins take any Dp, negative values included, because no sign check is made here.
     */
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MarginTop(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarginTop) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = MarginTop(Dp(0))
        }
    }

    class MarginBottom
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MarginBottom(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The check is per class, so MarginBottom(Dp(8)) differs from MarginTop(Dp(8)) and the
            // four sides stay distinct when styles are compared.
            if (other !is MarginBottom) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = MarginBottom(Dp(0))
        }
    }

    class MarginStart
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MarginStart(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarginStart) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = MarginStart(Dp(0))
        }
    }

    class MarginEnd
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "MarginEnd(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarginEnd) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = MarginEnd(Dp(0))
        }
    }

    /**
     * The padding classes repeat the margin classes exactly, apart from their type and toString
     * label. toString prints the class name with the Dp, for example PaddingTop(value=...).
     */
    class PaddingTop
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "PaddingTop(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaddingTop) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = PaddingTop(Dp(0))
        }
    }

    class PaddingBottom
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "PaddingBottom(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaddingBottom) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = PaddingBottom(Dp(0))
        }
    }

    class PaddingStart
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "PaddingStart(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaddingStart) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = PaddingStart(Dp(0))
        }
    }

    class PaddingEnd
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "PaddingEnd(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaddingEnd) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = PaddingEnd(Dp(0))
        }
    }

    /**
     * Unlike the size classes, this constructor is public and there is no companion default. A
     * null value is allowed; Kotlin's nullable hashCode gives 0 for it, so
     * ContentDescription(null) hashes to 0 and equals only another ContentDescription(null).
     */
    class ContentDescription(override val value: CharSequence?) : ComponentStyle<CharSequence?> {
        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "ContentDescription(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentDescription) return false
            // Compared with the CharSequence's own equals, so the result depends on the
            // implementation. A String and a different CharSequence type holding the same
            // characters need not be equal.
            if (value != other.value) return false

            return true
        }
    }

    /**
     * Public constructor holding one VisibilityOption. The hash and equality follow the option's
     * own.
     */
    class Visibility(override val value: VisibilityOption) : ComponentStyle<VisibilityOption> {
        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "Visibility(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Visibility) return false
            if (this.value != other.value) return false

            return true
        }

        companion object {
            val default = Visibility(VisibilityOption.VISIBLE)
        }
    }

    class TokenizedRadius(override val value: CornerSizeToken) : ComponentStyle<CornerSizeToken> {
        /**
         * Wraps a single DimensionToken in CornerSizeToken. The stored value is always that
         * wrapper, so two instances built from equal tokens compare by CornerSizeToken's equals.
         */
        constructor(token: DimensionToken) : this(CornerSizeToken(token))

        /**
         * The theme is passed through as given. The result is a Radius built from
         * the resolved CornerSize, so its getShadowClass points back to this class.
         */
        override fun evaluate(theme: Theme): Radius {
            return Radius(value.resolve(theme))
        }

        /**
         * Points forward to the type that evaluate returns. Radius.getShadowClass points back
         * here.
         */
        override fun getShadowClass(): Class<*>? {
            return Radius::class.java
        }

        override fun toString(): String {
            return "TokenizedRadius(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TokenizedRadius) return false
            if (this.value != other.value) return false

            return true
        }
    }

    class Radius(override val value: CornerSize) : ComponentStyle<CornerSize> {
        /**
         * Gives one Dp to all four corners through CornerSize(shared). The companion default uses
         * this with Dp(0).
         */
        internal constructor(shared: Dp) : this(CornerSize(shared))
        /**
         * Corner order is topStart, topEnd, bottomEnd, bottomStart, which goes clockwise from the
         * top start. It is handed to CornerSize in the same order, so reordering these arguments
         * would move radii to other corners.
         */
        internal constructor(
            topStart: Dp,
            topEnd: Dp,
            bottomEnd: Dp,
            bottomStart: Dp,
        ) : this(CornerSize(topStart, topEnd, bottomEnd, bottomStart))

        /**
         * Points back to the token form. Radius keeps the inherited evaluate, so evaluating a
         * Radius returns the same object.
         */
        override fun getShadowClass(): Class<*>? {
            return TokenizedRadius::class.java
        }

        override fun toString(): String {
            return "Radius(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Radius) return false
            if (this.value != other.value) return false

            return true
        }

        companion object {
            val default = Radius(Dp(0))
        }
    }

    /**
     * Any Float is accepted with no clamping. The default 1f is fully opaque.
     */
    class Alpha(override val value: Float) : ComponentStyle<Float> {
        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "Alpha(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Alpha) return false
            // compareTo on Float uses a total order. So Alpha(Float.NaN) equals another NaN Alpha,
            // while Alpha(0f) and Alpha(-0f) are unequal. That agrees with Float.hashCode, which
            // also tells -0f from 0f.
            if (value.compareTo(other.value) != 0) return false

            return true
        }

        companion object {
            val default = Alpha(1f)
        }
    }

    /**
     * Holds an alpha per state in a StateList, and equality and hash are delegated to StateList.
     * The default builds the list from the single value 1f.
     */
    class StatefulAlpha(override val value: StateList<Float>) : ComponentStyle<StateList<Float>> {
        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "StatefulAlpha(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatefulAlpha) return false
            if (this.value != other.value) return false

            return true
        }

        companion object {
            val default = StatefulAlpha(StateList(1f))
        }
    }

    /**
     * Wraps one Alignment value and compares by it. The default is TOP_START.
     */
    class LayoutAlignment(override val value: Alignment) : ComponentStyle<Alignment> {
        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "LayoutAlignment(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LayoutAlignment) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = LayoutAlignment(Alignment.TOP_START)
        }
    }

    class TokenizedBorderColor(override val value: StateList<ColorToken>) : ComponentStyle<StateList<ColorToken>> {
        /**
         * Resolves every ColorToken in the state list against the theme through StateList.resolve,
         * then wraps the resulting Int colors. A new BorderColor is built on each call, so the
         * result compares equal to earlier ones only by value.
         */
        override fun evaluate(theme: Theme): BorderColor {
            return BorderColor(StateList.resolve(value, theme))
        }

        /**
         * Points to BorderColor, and BorderColor points back here, forming the second tokenized
         * pair in this file.
         */
        override fun getShadowClass(): Class<*>? {
            return BorderColor::class.java
        }

        override fun toString(): String {
            return "TokenizedBorderColor(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TokenizedBorderColor) return false
            if (this.value != other.value) return false

            return true
        }
    }

    class BorderColor(override val value: StateList<Int>) : ComponentStyle<StateList<Int>> {
        /**
         * Converts an Android ColorStateList through StateList.fromColorStateList. The instance
         * then compares by the converted StateList, not by the ColorStateList object.
         */
        constructor(stateList: ColorStateList) : this(StateList.fromColorStateList(stateList))
        /**
         * A single Int color becomes a StateList holding just that color. The companion default is
         * built this way from 0.
         */
        constructor(color: Int) : this(StateList(color))

        override fun getShadowClass(): Class<*>? {
            return TokenizedBorderColor::class.java
        }

        override fun toString(): String {
            return "BorderColor(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BorderColor) return false
            if (this.value != other.value) return false

            return true
        }

        companion object {
            // 0 is a fully transparent color
            val default = BorderColor(0)
        }
    }

    /**
     * The companion's default is zero; the style builder makes other widths. A zero width leaves no
     * border drawn, whatever the border color.
     */
    class BorderWidth
    /**
     * Internal like the other Dp-valued constructors, and no sign check is made on the width.
     */
    internal constructor(
        override val value: Dp,
    ) : ComponentStyle<Dp> {

        override fun getShadowClass(): Class<*>? = null

        override fun toString(): String {
            return "BorderWidth(value=$value)"
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BorderWidth) return false
            if (value != other.value) return false

            return true
        }

        companion object {
            val default = BorderWidth(Dp(0))
        }
    }
}

/**
 * The dp value of a size style (width, height, margin, ...).
 */
val ComponentStyle<Dp>.valueDp: Dp
    get() = value
