/*
 * Builds a popup that explains reviewer ranks from string resources and shows it on demand. At
 * construction, the content string is split into non-empty lines. Each line gets its own bullet
 * span, the lines are rejoined with newlines, and the whole text is colored and sized. The result
 * becomes the description of an RDS default popup with a title, a black close icon and a
 * right-hand button. show later displays that prebuilt fragment, and the right button's click goes
 * to the callback supplied at construction.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.richtext.span.RdsBulletSpan
import com.telvilia.mobile.rds.parts.util.spToPx
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * 리뷰어 등급 설명 다이얼로그.
 */
class ReviewerRankInfoRdsDialog(
    context: Context,
    theme: Theme?,
    onConfirmClick: ((Context, RdsAlertDialogButton) -> Unit)?
) {

    companion object {
        /**
         * Despite the name, this value is treated as sp and converted to pixels by spToPx.
         */
        private const val TEXT_SIZE_PX = 16
        /**
         * Radius, leading margin and gap width are passed to RdsBulletSpan in that order, after
         * the bullet color.
         */
        private const val BULLET_RADIUS = 5f
        private const val BULLET_GAP_WIDTH = 16
        private const val BULLET_LEADING_MARGIN = 16
    }

    /**
     * This is assigned once in init, so every show call reuses the same fragment.
     */
    private var dialogFragment: RdsFixDialogFragment? = null

    init {
        buildPopup(context, theme, onConfirmClick)
    }

    private fun buildPopup(
        context: Context,
        theme: Theme?,
        onConfirmClick: ((Context, RdsAlertDialogButton) -> Unit)?
    ) {
        val spannableBuilder = SpannableStringBuilder()
        val contentList = targetContents(context)
        // Newlines go only between items, so the text has no trailing line break: ["A.", "B."]
        // becomes "A.\nB." with one bullet per line.
        contentList.forEachIndexed { index, content ->
            if (index > 0) {
                spannableBuilder.append("\n")
            }
            spannableBuilder.append(createBulletText(content, context))
        }

        // The color span and the size span below both cover the whole combined text, from 0 to its
        // current length.
        val color = context.getColor(R.color.rds_bluegray_900)
        spannableBuilder.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableBuilder.toString().length,
            Spannable.SPAN_INTERMEDIATE
        )

        val pixelSize = spToPx(context, TEXT_SIZE_PX)
        spannableBuilder.setSpan(
            AbsoluteSizeSpan(pixelSize),
            0,
            spannableBuilder.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val title = context.getString(R.string.review_rank_intro_title)
        val closeIconType = CloseIconType.BLACK
        val description = spannableBuilder
        val rightText = context.getString(R.string.see_reviewable_review)
        // The callback is passed through unchanged. When it is null, this class gives the right
        // button no handler.
        val onRightClick = onConfirmClick

        dialogFragment = RdsPopup.DefaultBuilder(
            title = title,
            closeIconType = closeIconType,
            description = description,
            rightText = rightText,
            onRightClick = onRightClick,
            theme = theme
        ).build()
    }

    private fun createBulletText(text: String, context: Context): CharSequence {
        // The bullet covers exactly this line, which becomes its own paragraph once the newline
        // separators are added between items.
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(
            RdsBulletSpan(
                context.getColor(R.color.rds_bluegray_900),
                BULLET_RADIUS,
                BULLET_LEADING_MARGIN,
                BULLET_GAP_WIDTH,
            ),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableStringBuilder
    }

    fun show(context: Context) {
        dialogFragment?.showWithDefaultTag(context)
    }

    private fun targetContents(context: Context): List<String> {
        // Every "!" turns into "." and blank lines are dropped, so "Rank A!\n\nRank B" becomes
        // ["Rank A.", "Rank B"].
        return context.getString(R.string.review_rank_intro_content)
            .replace("!", ".")
            .split("\n")
            .filter { it.isNotEmpty() }
    }
}
