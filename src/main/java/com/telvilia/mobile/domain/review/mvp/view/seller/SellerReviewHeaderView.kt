/*
 * Shows a seller review header: the seller logo and name, then either a thumbs-style rating or a
 * star rating, the review counts as spanned text and a help icon. The view inflates its own layout
 * in init, and setHeader binds a SellerReviewHeaderVO in two passes: seller and title layout
 * first, then rating and counts. Child views are looked up lazily, so each lookup runs only after
 * init has attached the layout. Taps on the count area go to reviewHeaderListener.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.model.dto.LayoutType
import com.telvilia.mobile.domain.review.model.dto.SellerReviewHeaderVO
import com.telvilia.mobile.rds.parts.StarRating

class SellerReviewHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each lazy lookup runs once on first access and caches the result for the life of the view.
     */
    private val logoImageView by lazy { findViewById<ImageView>(R.id.image_logo) }
    private val thumbsImageView by lazy { findViewById<ImageView>(R.id.image_thumbs) }
    private val helpImageView by lazy { findViewById<ImageView>(R.id.image_help) }
    private val ratingTextView by lazy { findViewById<TextView>(R.id.text_rating) }
    private val nameTextView by lazy { findViewById<TextView>(R.id.text_name) }
    private val countTextView by lazy { findViewById<TextView>(R.id.text_count) }
    private val countDescriptionTextView by lazy { findViewById<TextView>(R.id.text_count_description) }
    private val ratingView by lazy { findViewById<StarRating>(R.id.rating_star) }
    private val titleLayout by lazy { findViewById<LinearLayout>(R.id.layout_title) }
    private val thumbsLayout by lazy { findViewById<LinearLayout>(R.id.layout_thumbs) }

    /**
     * When null, taps on the count area are ignored.
     */
    var reviewHeaderListener: OnReviewHeaderListener? = null

    init {
        inflate(context, R.layout.review_view_seller_review_header, this)

        // Only the count area is made clickable here.
        findViewById<View>(R.id.layout_count).setOnClickListener(this::onCountClicked)
    }

    private fun onCountClicked(v: View) {
        notifyHeaderClicked()
    }

    private fun notifyHeaderClicked() {
        reviewHeaderListener?.onHeaderClick()
    }

    private fun bindRatingAndCounts(header: SellerReviewHeaderVO) {
        with(header) {
            // Thumbs-style rating when present, otherwise fall back to the star rating
            rating?.let {
                bindImageDescription(it, thumbsImageView, ratingTextView)

                // Missing image or alpha falls back to fully opaque, so a null image gives 1f
                // rather than keeping an earlier value.
                thumbsImageView.alpha = it.image?.alpha ?: 1f
                thumbsLayout.visibility = View.VISIBLE
                // Only one rating style is shown at a time: thumbs hides the stars, and the branch
                // below does the reverse.
                ratingView.setStarRatingVisibility(View.GONE)
            } ?: run {
                // Reached only when rating is null.
                ratingView.rating = starRating
                thumbsLayout.visibility = View.GONE
                ratingView.setStarRatingVisibility(View.VISIBLE)
            }

            // Null fields here and below skip binding and leave whatever text or image the view
            // already held, so rebinding with fewer fields keeps old values.
            countText?.let {
                countTextView.text = SpannedUtil.toSpanned(it)
            }

            countDescription?.let {
                countDescriptionTextView.text = SpannedUtil.toSpanned(it)
            }

            infoIcon?.let {
                bindImage(it, helpImageView)
            }
        }
    }

    private fun bindSeller(header: SellerReviewHeaderVO) {
        with(header) {
            // Any value other than VERTICAL, including null, gives a horizontal title.
            titleLayout.orientation = if (layoutType == LayoutType.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

            seller?.let {
                bindImageDescription(it, logoImageView, nameTextView)
            }
        }
    }

    /**
     * Seller is bound before rating and counts; the two passes touch separate child views.
     */
    fun setHeader(header: SellerReviewHeaderVO) {
        bindSeller(header)
        bindRatingAndCounts(header)
    }
}
