/*
 * Binds StarRatingVO data to a StarRating view and offers helpers that choose its style, star size
 * and icons. bindStarRatingFull hides the view for missing or negative ratings. It may flag the
 * data for font scaling from an A/B test, then applies style, theme, rating text and click
 * handling in that order. applyStyle turns the data's flags and size name into a StarRating.Style.
 * applyStarSize and applyScalableStyle make the same kind of choice from explicit arguments.
 */
@file:JvmName("StarRatingUtil")

package com.telvilia.mobile.rds.extension

import android.view.View
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.getFontScale
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

// [StarRatingVO] 데이터를 [StarRating] UI 컴포넌트에 바인딩하는 유틸리티.

fun getTextView(starRating: StarRating): TextView? {
    // Returns null when the rating view holds no child with the star_rating_text id.
    return findTextView(starRating)
}

fun bindStarRating(starRating: StarRating?, starRatingVO: StarRatingVO?) {
    // Binds with no click listener, no rich-text processor manager and the shared service provider
    // instance.
    bindStarRatingFull(starRating = starRating, starRatingVO = starRatingVO)
}

fun bindStarRatingFull(
    starRating: StarRating?,
    starRatingVO: StarRatingVO?,
    onClickListener: View.OnClickListener? = null,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
) {
    // A null view ends binding at once, with nothing changed.
    val starSafe = starRating ?: return
    // Set before the visibility check, so even a rating that gets hidden leaves this flag on.
    starSafe.showRatingWhenZero = true
    // A null VO or null rating becomes -1 and hides the view; a rating of exactly 0 stays visible,
    // for example.
    if ((starRatingVO?.rating ?: -1f) < 0) {
        starSafe.setGone()
        return
    }

    // Mutates the caller's VO, and the flag then forces applyStyle into its scalable-font branch
    // on this and later binds.
    if (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER).shouldApplyFontScale(starSafe.context)) {
        starRatingVO?.isFontScale = true
    }

    // StarRatingVO를 보관하는 뷰 태그 키
    starSafe.setTag(49372392, starRatingVO)
    starSafe.setVisible()
    // The style is chosen before the theme, so the theme is applied on top of the selected style.
    starRatingVO?.apply { starSafe.applyStyle(this, extensionServiceProvider) }
    starRatingVO?.theme?.apply {
        starSafe.applyTheme(this.parseTheme(extensionServiceProvider))
    }
    // Sets the rating and the end text; see bindRatingText.
    starSafe.bindRatingText(starRatingVO, richTextItemProcessorManager, extensionServiceProvider)
    // Adapts the plain listener to the two-argument form bindClickAction takes, returning false
    // after calling it. applyClickListener then installs whatever listener bindClickAction passes
    // back.
    starSafe.bindClickAction(
        starRatingVO?.action,
        starRatingVO?.logging,
        onClickListener?.let { listener -> OnClickListener { view, _ -> listener.onClick(view); false } },
        { applyClickListener(starSafe, it) },
        extensionServiceProvider
    )
}

private fun applyClickListener(starRating: StarRating, listener: View.OnClickListener?) {
    // A null listener leaves any listener already on the view in place rather than clearing it.
    listener?.let { ClickHookDispatcher.setOnClickListener(starRating, it) }
}

private fun StarRating.bindRatingText(
    starRatingVO: StarRatingVO?,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    // Returns before any rich text is applied when the rating is null, leaving the end text as it
    // was.
    this.rating = starRatingVO?.rating?.toDouble() ?: return
    applyRichText(
        this.context,
        text = starRatingVO.endText,
        richTextItems = starRatingVO.endTextExpression,
        capturer = StarRatingRichTextAdapter(this),
        customRichTextItemProcessorManager = richTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider
    )
}

private fun StarRating.applyStyle(
    starRatingVO: StarRatingVO,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    val fontScale = this.context.getFontScale()
    when {
        // Branches are checked in order, so isFontScale wins over isFlexible, which wins over an
        // explicit size.
        starRatingVO.isFontScale == true -> {
            // The size is uppercased with SMALL as the default: "medium" gives the medium scalable
            // style, while null or "XL" gives the small one.
            this.style = when ((starRatingVO.component?.size ?: "SMALL").uppercase()) {
                SIZE_MEDIUM -> {
                    StarRating.Style.STAR_RATING_MEDIUM_SCALABLE_FONT
                }

                SIZE_LARGE -> {
                    StarRating.Style.STAR_RATING_LARGE_SCALABLE_FONT
                }

                else -> {
                    StarRating.Style.STAR_RATING_SMALL_SCALABLE_FONT
                }
            }
        }

        starRatingVO.isFlexible == true -> {
            // Only a font scale above 1.3 picks medium; exactly 1.3 still gives small.
            this.style = if (fontScale > 1.3f) {
                StarRating.Style.STAR_RATING_MEDIUM_SCALABLE_FONT
            } else {
                StarRating.Style.STAR_RATING_SMALL_SCALABLE_FONT
            }
        }

        // When no branch matches, the current style is left unchanged.
        starRatingVO.component?.size != null -> {
            val sizeName = requireNotNull(starRatingVO.component?.size)
            try {
                // valueOf is case-sensitive: "LARGE" resolves to STAR_RATING_LARGE, but "large"
                // throws.
                this.style = StarRating.Style.valueOf("STAR_RATING_$sizeName")
            } catch (e: IllegalArgumentException) {
                // On an unknown size name the current style is kept and the failure is only
                // logged.
                extensionServiceProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Style found for StarRating: $sizeName")
                return
            }
        }
    }
}

fun StarRating.applyStarSize(size: Int?, defaultDp: Int = 13, isTypeWithAccessibility: Boolean? = null) {
    // When accessibility is off, a null or non-positive size falls back to defaultDp. For example,
    // 0 gives 13 dp and 20 gives 20 dp, each converted to rounded pixels.
    when {
        isTypeWithAccessibility != null && isTypeWithAccessibility -> {
            this.style = if (this.context.getFontScale() > 1.3f) {
                StarRating.Style.STAR_RATING_MEDIUM_SCALABLE_FONT
            } else {
                StarRating.Style.STAR_RATING_SMALL_SCALABLE_FONT
            }
        }

        else -> this.setStarSize(context.dpToPxRounded((size ?: defaultDp).takeIf { it > 0 } ?: defaultDp))
    }
}

private fun findTextView(starRating: StarRating): TextView? {
    // Returns null when no child with this id exists.
    return starRating.findViewById(R.id.star_rating_text)
}

fun StarRating.applyScalableStyle(style: StarRating.Style) {
    // Maps each base size to its scalable-font style; any other style, including one that is
    // already scalable, becomes the small scalable style.
    this.style = when (style) {
        StarRating.Style.STAR_RATING_SMALL -> StarRating.Style.STAR_RATING_SMALL_SCALABLE_FONT
        StarRating.Style.STAR_RATING_MEDIUM -> StarRating.Style.STAR_RATING_MEDIUM_SCALABLE_FONT
        StarRating.Style.STAR_RATING_LARGE -> StarRating.Style.STAR_RATING_LARGE_SCALABLE_FONT
        else -> StarRating.Style.STAR_RATING_SMALL_SCALABLE_FONT
    }
}

/** orange star 아이콘 할당 */
fun StarRating.applyStarIcons() {
    setFillStarIcon(context.getDrawableSafely(R.drawable.orange_400_star_16_16_full))
    setHalfStarIcon(context.getDrawableSafely(R.drawable.orange_400_star_16_16_half))
    setEmptyStarIcon(context.getDrawableSafely(R.drawable.orange_400_star_16_16_empty))
}

/**
 * Compared against the uppercased size name in applyStyle's font-scale branch.
 */
private const val SIZE_MEDIUM = "MEDIUM"
private const val SIZE_LARGE = "LARGE"

private val styleLineBreakMap = mapOf(
    StarRating.Style.STAR_RATING_SMALL to StarRating.Style.STAR_RATING_SMALL_LINE_BREAK,
    StarRating.Style.STAR_RATING_MEDIUM to StarRating.Style.STAR_RATING_MEDIUM_LINE_BREAK,
    StarRating.Style.STAR_RATING_LARGE to StarRating.Style.STAR_RATING_LARGE_LINE_BREAK
)
