/*
 * A wrapping flex layout that rebuilds one small blue-gray Tag for each benefit badge.
 * setBenefitsBadges clears the old tags, can drop some badge types in the fashion grid style, and
 * then sets each tag's image, weight, height and logging tags. The style config is read only while
 * tags are built, so setProductListStyleConfig must come before setBenefitsBadges for it to take
 * effect.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductListStyleConfigAware
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import kotlin.jvm.JvmOverloads

class BenefitsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), ProductListStyleConfigAware {
    private var productListStyleConfig: ProductListStyleConfig? = null

    init {
        showDividerHorizontal = 1 shl 1
        showDividerVertical = 1 shl 1
        setDividerDrawableHorizontal(DividerDrawable(context.dpToPxRounded(4), context.dpToPxRounded(4)))
        setDividerDrawableVertical(DividerDrawable(context.dpToPxRounded(4), context.dpToPxRounded(4)))
        flexWrap = FlexWrap.WRAP
    }

    /**
     * A null badge sets no tags. Any other badge always gets the logging key. It gets a logging
     * value only for CCID, COUPON_V2 or REWARD_CASH, so other types leave the value unset on the
     * new Tag.
     */
    private fun Tag.setLoggingTags(vo: ImageVO?) {
        vo?.run {
            this@setLoggingTags.setTag(R.id.logging_key, "productBenefitGroup")
            if (type == "CCID" || type == "COUPON_V2" || type == "REWARD_CASH") {
                when (type) {
                    "CCID" -> this@setLoggingTags.setTag(R.id.logging_value, "CCID")
                    "COUPON_V2" -> this@setLoggingTags.setTag(R.id.logging_value, "DownloadableDiscountCoupon")
                    "REWARD_CASH" -> this@setLoggingTags.setTag(R.id.logging_value, "RocketCashReward")
                }
            }
        }
    }

    /**
     * True only when the fashion grid style is on and the type is CCID or REWARD_CASH. For
     * example, with that style on, CCID is hidden while COUPON_V2 stays. With the style off or the
     * config null, nothing is hidden.
     */
    private fun shouldHideBadge(vo: ImageVO?): Boolean {
        val shouldHide = productListStyleConfig?.isUseFashionPLPGridStyle == true &&
                (vo?.type == "CCID" || vo?.type == "REWARD_CASH")

        return shouldHide
    }

    fun setBenefitsBadges(badgeList: List<ImageVO?>) {
        // Clearing first means repeated binds replace the tags instead of adding to them.
        removeAllViews()
        // If either the PLP or the home font-scale check applies, tags are built in their scaled
        // form and their height is not fixed.
        val isFontScaled = FontScaleInfoProvider.applyFontScaleForPlp2(context) || FontScaleInfoProvider.applyFontScaleForHome2(context)

        // For example, with the fashion grid style on, [CCID, COUPON_V2, null] becomes [COUPON_V2,
        // null], and two tags are built. Null entries are never removed.
        val filteredList = if (productListStyleConfig?.isUseFashionPLPGridStyle == true) {
            badgeList.filterNot { shouldHideBadge(it) }
        } else {
            badgeList
        }
        
        filteredList.forEach {
            Tag.create(context, Tag.Style.TINT_BLUEGRAY_SMALL, isFontScaled).apply {
                TagUtil.bindImage(this, it)
                // Server-driven badges use normal weight. All other badges, including null entries
                // and ones with a null flag, are shown bold.
                if (it?.isServerDriven == true) {
                    setTypeface(null, Typeface.NORMAL)
                } else {
                    setTypeface(null, Typeface.BOLD)
                }
                // A fixed 20dp height keeps the tags uniform. Under font scaling the height wraps
                // its content instead, so larger text is not held to 20dp.
                val layoutParams = if (isFontScaled) {
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                } else {
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, this@BenefitsView.context.dpToPxRounded(20))
                }
                addView(this, layoutParams)
                setLoggingTags(it)
            }
        }
    }

    /**
     * Only stores the config. Tags that already exist are not filtered again.
     */
    override fun setProductListStyleConfig(productListStyleConfig: ProductListStyleConfig?) {
        this.productListStyleConfig = productListStyleConfig
    }

}
