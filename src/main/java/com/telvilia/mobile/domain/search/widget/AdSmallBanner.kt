/*
 * A compact ad card that inflates its layout into itself and keeps references to the image, title,
 * ad labels and two content rows. The add* methods each build one small view, append it to the top
 * or bottom row chosen by GridContents, then recompute row visibility and the divider between
 * rows. Rows therefore appear only once they have children. bindAdInfo picks a plain text badge or
 * an AdMarkView depending on whether sponsored properties are present. Children are only ever
 * appended here, so repeated add calls stack onto what is already shown.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class AdSmallBanner @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val titleView: TextView
    private val adIconView: ImageView
    private val adTextView: TextView
    private val adBadgeView: View
    private val adMarkView: AdMarkView
    private val contentLayout: LinearLayout
    private val topContentsLayout: LinearLayout
    private val bottomContentsLayout: LinearLayout

    /**
     * Loaded on first need and cached, so repeated divider updates reuse the same drawable.
     */
    private var divider2dpDrawable: Drawable? = null
    private var divider4dpDrawable: Drawable? = null

    var viewImpressionLog: String? = null

    /**
     * Inflation with attachToRoot true must run before the findViewById calls, because it makes
     * the layout's views children of this banner.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.search_view_ad_banner_small, this, true)

        // View.foreground is settable only from API 23, so older devices get no touch ripple.
        if (VersionUtils.isMarshmallowOrAbove()) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            foreground = context.getDrawable(outValue.resourceId)
        }
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        adIconView = findViewById(R.id.ad_icon)
        adTextView = findViewById(R.id.ad_text)
        adBadgeView = findViewById(R.id.ad_badge)
        adMarkView = findViewById(R.id.ad_badge_view)

        contentLayout = findViewById(R.id.content_layout)
        topContentsLayout = findViewById(R.id.contents_top)
        bottomContentsLayout = findViewById(R.id.contents_bottom)
    }

    /**
     * The when is exhaustive over the enum, so adding a GridContents value fails compilation until
     * it is mapped to a row.
     */
    private fun selectContentsContainer(grid: GridContents): ViewGroup {
        return when (grid) {
            GridContents.Top -> topContentsLayout
            GridContents.Bottom -> bottomContentsLayout
        }
    }

    /**
     * Both rows filled gives the 2 dp divider; exactly one row gives the 4 dp divider; no rows
     * clears it. An empty row is GONE so it takes no space.
     */
    private fun updateDividerVisibility() {
        val hasTop = topContentsLayout.childCount > 0
        val hasBottom = bottomContentsLayout.childCount > 0

        topContentsLayout.visibility = if (hasTop) VISIBLE else GONE
        bottomContentsLayout.visibility = if (hasBottom) VISIBLE else GONE

        when {
            hasTop && hasBottom -> {
                if (divider2dpDrawable == null) {
                    divider2dpDrawable = ContextCompat.getDrawable(context, R.drawable.divider_height_2dp)
                }
                contentLayout.dividerDrawable = divider2dpDrawable
            }
            !hasTop && !hasBottom -> contentLayout.dividerDrawable = null
            else -> {
                if (divider4dpDrawable == null) {
                    divider4dpDrawable = ContextCompat.getDrawable(context, R.drawable.divider_height_4dp)
                }
                contentLayout.dividerDrawable = divider4dpDrawable
            }
        }
    }

    /**
     * Null or whitespace-only text adds nothing and leaves the visibility state unchanged.
     */
    fun addPddText(grid: GridContents, pdd: SpannableString?) {
        if (pdd.isNullOrBlank()) return
        TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Size is in dp rather than sp, so it does not follow the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(WidgetUtil.getColor(resources, com.telvilia.mobile.design.R.color.primary_black_text_01))
            text = pdd
        }.also {
            selectContentsContainer(grid).addView(it)
            updateDividerVisibility()
        }
    }

    /**
     * Unlike the text adders this has no guard, so every call appends a star view, including for a
     * zero average.
     */
    fun addRatingStar(grid: GridContents, ratingAverage: Double) {
        RatingStarView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Type and average must be set before render() so the drawn stars use them.
            setRatingType(RatingStarView.RatingType.RATING_12DP)
            setRatingAverage(ratingAverage)
            render()
        }.also {
            selectContentsContainer(grid).addView(it)
            updateDividerVisibility()
        }
    }

    /**
     * A blank count is skipped; the text is smaller and gray compared with the pdd text.
     */
    fun addRatingCount(grid: GridContents, ratingCount: String) {
        if (ratingCount.isBlank()) return
        TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(WidgetUtil.getColor(resources, com.telvilia.mobile.design.R.color.secondary_gray_text_01))
            text = ratingCount
        }.also {
            selectContentsContainer(grid).addView(it)
            updateDividerVisibility()
        }
    }

    /**
     * A blank badge string is skipped; otherwise a 12 dp gray label is appended.
     */
    fun addShippingBadge(grid: GridContents, shippingBadge: String) {
        if (shippingBadge.isBlank()) return
        TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(WidgetUtil.getColor(resources, com.telvilia.mobile.design.R.color.secondary_gray_text_01))
            text = shippingBadge
        }.also {
            selectContentsContainer(grid).addView(it)
            updateDividerVisibility()
        }
    }

    /**
     * Without sponsored properties the text badge is used and the ad mark is hidden. With them the
     * ad mark is filled and shown, while the text badge keeps its previous visibility.
     */
    fun bindAdInfo(text: String?, sponsoredPropertiesVO: SponsoredPropertiesVO?, clickListener: OnClickListener?) {
        if (sponsoredPropertiesVO == null) {
            adBadgeView.apply {
                // Only null hides the badge; an empty string still shows it with no text.
                visibility = if (text == null) View.GONE else {
                    adTextView.text = text
                    View.VISIBLE
                }
                setOnClickListener(clickListener)
            }
            adMarkView.visibility = View.GONE
        } else {
            adMarkView.apply {
                setAdTitle(sponsoredPropertiesVO.getTitleText())
                setAdIcon(sponsoredPropertiesVO.getIcon())
                setOnClickListener(clickListener)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Height is fixed at 14 dp and adjustViewBounds lets the width follow the image's aspect
     * ratio.
     */
    fun addBadgeIcon(grid: GridContents, badgeIconUrl: String) {
        if (badgeIconUrl.isBlank()) return
        ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Dp.dpToPx(14, context)
            )
            adjustViewBounds = true
            ImageLoader.getInstance().load(badgeIconUrl).into(this)
        }.also {
            selectContentsContainer(grid).addView(it)
            updateDividerVisibility()
        }
    }

    /**
     * Shows a placeholder while loading and attaches a LatencyManager listener tagged
     * "search_home_ad" with the URL and target view.
     */
    fun setImage(imageUrl: String) {
        ImageLoader.getInstance().load(imageUrl).placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .intoWithListener(imageView, LatencyManager.getInstance().createImageListener("search_home_ad", imageUrl, imageView))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

}
