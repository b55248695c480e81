/*
 * Holds display text in one of three forms, resolved to a CharSequence only when a Context is
 * available. resolve picks the branch by subtype: a literal value, a formatted string resource, or
 * a list of resources joined into one styled string. Because the class is sealed, the when in
 * resolve must cover every subclass.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view.model

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

/*
 * UI에서 사용하는 텍스트 (String, String Resource, String Resource w/ Format Arguments, Spannable String Resource을 지원)
 */
sealed class UiText {
    class StringText protected constructor() : UiText() {
        lateinit var value: String
            private set

        /**
         * Equality and hashing depend only on value, so two instances holding the same text are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringText) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "StringText(value=$value)"
        }
    }

    /**
     * This is a plain class, so two instances with the same resId and args are equal only if they
     * are the same object.
     */
    class StringResource(
        val resId: Int,
        vararg val args: Any?
    ) : UiText()

    data class SpannableStringResource(
        val resources: List<SpannableResource>
    ) : UiText() {
        /**
         * style is passed to StyleSpan, so it takes Typeface constants such as BOLD or ITALIC.
         */
        class SpannableResource(
            val resId: Int,
            val style: Int,
            vararg val args: Any?
        )
    }

    /**
     * Each resource is formatted with its own args, and the results are appended in list order.
     * For example, BOLD "Hi " followed by NORMAL "there" gives "Hi there" with only the first
     * three characters bold. An empty list gives an empty string.
     */
    private fun buildSpannableString(spannableStringResource: SpannableStringResource, context: Context): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringResource.resources.forEach {
            val text = context.getString(it.resId, *it.args)
            val spannableString = SpannableString(text)

            // NORMAL adds no span, because StyleSpan with NORMAL would change nothing.
            if (it.style != Typeface.NORMAL) {
                spannableString.setSpan(
                    StyleSpan(it.style),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            spannableStringBuilder.append(spannableString)
        }

        // The builder is wrapped in a SpannableString rather than returned directly.
        return SpannableString(spannableStringBuilder)
    }

    fun resolve(context: Context): CharSequence {
        return when (this) {
            is StringText -> this.value
            is StringResource -> context.getString(this.resId, *args)
            is SpannableStringResource -> buildSpannableString(this, context)
        }
    }
}
