/*
 * Renders a seller review summary header. It inflates its own layout when constructed, resolves
 * its child views lazily, and fills them from a SellerReviewHeaderVO passed to setHeader.
 * setHeader applies the seller title block first, then the rating, counts and info icon. Taps on
 * the count area are forwarded to an optional OnReviewHeaderListener as a help-view click, and do
 * nothing while no listener is set.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.dto.LayoutType
import com.telvilia.mobile.domain.review.dto.SellerReviewHeaderVO
import com.telvilia.mobile.rds.parts.StarRating

class SellerReviewHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each lazy lookup runs findViewById only on first access, and every access happens after init
     * has inflated the layout into this view, so the ids resolve.
     */
    private val logoImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.image_logo)
    }
    private val thumbsImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.image_thumbs)
    }
    private val helpImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.image_help)
    }
    private val ratingTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_rating)
    }
    private val nameTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_name)
    }
    private val countTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_count)
    }
    private val countDescriptionTextView: TextView by lazy {
        findViewById<TextView>(R.id.text_count_description)
    }
    private val ratingView: StarRating by lazy {
        findViewById<StarRating>(R.id.rating_star)
    }
    private val titleLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.layout_title)
    }
    private val thumbsLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.layout_thumbs)
    }
    /**
     * Optional receiver for header taps, set by the owner after construction; it can be set or
     * replaced at any time because it is read on each click.
     */
    var reviewHeaderListener: OnReviewHeaderListener? = null

    init {
        View.inflate(context, R.layout.review_view_seller_review_header, this)
        // The click target is the count layout, not the help icon, so tapping anywhere on the
        // counts reports onHelpViewClick.
        ClickHookDispatcher.setOnClickListener(findViewById<View>(R.id.layout_count)) { handleHelpClick() }
    }

    private fun handleHelpClick() {
        this.reviewHeaderListener?.onHelpViewClick()
    }

    /**
     * A header with a rating object shows the thumbs row and takes its alpha from the rating
     * image, falling back to fully opaque 1.0f when the image or its alpha is null. Without one it
     * shows starRating on the star view and hides the thumbs row with GONE. Null countText,
     * countDescription or infoIcon leave the matching view as it was, not cleared.
     */
    private fun bindRatingAndCounts(header: SellerReviewHeaderVO) {
        val rating = header.rating
        if (rating != null) {
            BindingUtil.bindDescription(rating, this.thumbsImageView, this.ratingTextView)
            this.thumbsImageView.alpha = rating.image?.alpha ?: 1.0f
            this.thumbsLayout.visibility = View.VISIBLE
            BindingUtil.bindRating(this.ratingView, 8)
        } else {
            this.ratingView.rating = header.starRating
            this.thumbsLayout.visibility = View.GONE
            BindingUtil.bindRating(this.ratingView, 0)
        }
        val countText = header.countText
        if (countText != null) {
            this.countTextView.text = SpannedUtil.buildSpannableList(context, countText)
        }
        val countDescription = header.countDescription
        if (countDescription != null) {
            this.countDescriptionTextView.text = SpannedUtil.buildSpannableList(context, countDescription)
        }
        val infoIcon = header.infoIcon
        if (infoIcon != null) {
            BindingUtil.bindImage(infoIcon, this.helpImageView)
        }
    }

    private fun bindSeller(header: SellerReviewHeaderVO) {
        // Only LayoutType.VERTICAL gives a vertical title row; any other value gives a horizontal
        // one.
        this.titleLayout.orientation = if (header.layoutType == LayoutType.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val seller = header.seller
        if (seller != null) {
            BindingUtil.bindDescription(seller, this.logoImageView, this.nameTextView)
        }
    }

    /**
     * Can be called again with a new header; fields that are null in the new header keep their
     * earlier content.
     */
    fun setHeader(header: SellerReviewHeaderVO) {
        bindSeller(header)
        bindRatingAndCounts(header)
    }
}
