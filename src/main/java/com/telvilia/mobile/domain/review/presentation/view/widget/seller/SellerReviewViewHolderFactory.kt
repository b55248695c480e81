/*
 * Builds and binds the list rows for individual seller reviews. createViewHolder inflates one row
 * per holder, and bindItem fills it from a SellerReviewEntity in a fixed order: reviewer, feedback
 * and date, text fields, attachments, report link. Taps on the user name, avatar, product name,
 * attachments and report link go to a SellerReviewProxy obtained by injection. When no proxy is
 * available those taps do nothing. Holders are reused across rows, so several bind steps first
 * reset a view (remove children, hide, set a placeholder) before filling it.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.dto.ReviewerVO
import com.telvilia.mobile.domain.review.dto.SellerReviewEntity
import com.telvilia.mobile.domain.review.presentation.scopedmodule.SellerReviewProxy
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class SellerReviewViewHolderFactory : CommonViewHolderFactory<SellerReviewEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SellerReviewEntity> {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.review_item_seller_review, parent, false))
    }

    inner class ViewHolder(val view: View) : CommonViewHolder<SellerReviewEntity>(view) {

        /**
         * Nullable injected proxy; every click handler calls it with ?., so a missing proxy turns
         * clicks into no-ops instead of crashing.
         */
        private val sellerReviewProxy: SellerReviewProxy? by inject()

        private val userNameTextView: TextView by lazy {
            view.findViewById<TextView>(R.id.text_user_name)
        }
        private val feedbackTextView: TextView by lazy {
            view.findViewById<TextView>(R.id.text_feedback)
        }
        private val dateTextView: TextView by lazy {
            view.findViewById<TextView>(R.id.text_date)
        }
        private val productNameTextView: TextView by lazy {
            view.findViewById<TextView>(R.id.text_product_name)
        }
        private val contentTextView: TextView by lazy {
            view.findViewById<TextView>(R.id.text_content)
        }
        private val complaintTextView: TextView by lazy {
            view.findViewById<TextView>(R.id.text_complaint)
        }
        private val thumbnailImageView: ImageView by lazy {
            view.findViewById<ImageView>(R.id.image_thumbnail)
        }
        private val thumbsImageView: ImageView by lazy {
            view.findViewById<ImageView>(R.id.image_thumbs)
        }
        private val badgeLayout: ViewGroup by lazy {
            view.findViewById<ViewGroup>(R.id.layout_badge)
        }
        private val attachmentLayout: ViewGroup by lazy {
            view.findViewById<ViewGroup>(R.id.layout_attachment)
        }
        private val reportTextView: TextView by lazy {
            view.findViewById<TextView>(R.id.text_report)
        }


        /**
         * Adds the inflated attachment view to parent before loading its thumbnail, and returns
         * the view so the caller can attach a click handler. The caption image is made visible
         * only when image.text is non-empty; otherwise it keeps the visibility set in the inflated
         * layout.
         */
        private fun addAttachmentView(parent: ViewGroup, image: ImageVO): View {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.review_view_attachment, parent, false)
            val thumbnail = view.findViewById<ImageView>(R.id.image_thumbnail)
            val caption = view.findViewById<ImageView>(R.id.image_caption)
            parent.addView(view)
            ImageLoader.newRequester().load(image.thumbnailUrl).into(thumbnail)
            var thumbnailImageView = caption
            if (!StringUtil.isNotEmpty(image.text)) {
                thumbnailImageView = null
            }
            thumbnailImageView?.visibility = View.VISIBLE
            return view
        }

        /**
         * A null or empty list hides the whole attachment area and returns early. Otherwise old
         * children are removed first so a reused holder does not keep attachments from an earlier
         * review.
         */
        private fun bindAttachments(attachments: List<ImageVO>?, review: SellerReviewEntity) {
            if (attachments == null || attachments.isEmpty()) {
                this.attachmentLayout.visibility = View.GONE
                return
            }

            this.attachmentLayout.visibility = View.VISIBLE
            this.attachmentLayout.removeAllViews()
            // The index of each attachment is captured in its own click handler, so tapping the
            // third image reports index 2 to the proxy along with the review.
            attachments.forEachIndexed { index, image ->
                val view = addAttachmentView(this.attachmentLayout, image)
                ClickHookDispatcher.setOnClickListener(view) {
                    this.sellerReviewProxy?.actionAttachmentClick(review, index)
                }
            }
        }

        /**
         * Clears earlier badges, then adds one ImageView per badge, sized from badge.width and
         * badge.height converted by Dp.viewToPixels and spaced by a 4-unit right margin converted
         * the same way.
         */
        private fun bindBadges(badges: List<ImageVO>) {
            this.badgeLayout.removeAllViews()
            for (badge in badges) {
                val layoutParams = LinearLayout.LayoutParams(Dp.viewToPixels(this.view, badge.width), Dp.viewToPixels(this.view, badge.height))
                layoutParams.rightMargin = Dp.viewToPixels(this.view, 4)
                val imageView = ImageView(this.view.context)
                this.badgeLayout.addView(imageView, layoutParams)
                ImageLoader.newRequester().load(badge.url).into(imageView)
            }
        }

        /**
         * A null product name clears the text. Content or complaint that is null or empty is
         * hidden with GONE and shown again when a later review has text.
         */
        private fun bindTextFields(review: SellerReviewEntity) {
            val productName = review.productName
            if (productName != null) {
                this.productNameTextView.text = SpannedUtil.buildSpannableList(this.productNameTextView.context, productName)
                ClickHookDispatcher.setOnClickListener(this.productNameTextView) {
                    this.sellerReviewProxy?.actionProductClick(review)
                }
            } else {
                this.productNameTextView.text = null
            }

            val content = review.content
            if (content != null && !content.isEmpty()) {
                this.contentTextView.text = SpannedUtil.buildSpannableList(this.contentTextView.context, content)
                this.contentTextView.visibility = View.VISIBLE
            } else {
                this.contentTextView.visibility = View.GONE
            }

            val complaint = review.complaint
            if (complaint != null && !complaint.isEmpty()) {
                this.complaintTextView.text = SpannedUtil.buildSpannableList(this.complaintTextView.context, complaint)
                this.complaintTextView.visibility = View.VISIBLE
            } else {
                this.complaintTextView.visibility = View.GONE
            }
        }

        /**
         * A null feedback leaves the thumbs icon and feedback text as they were; a null
         * sellerReviewAt hides the date.
         */
        private fun bindFeedback(review: SellerReviewEntity) {
            val feedback = review.feedback
            if (feedback != null) {
                BindingUtil.bindDescription(feedback, this.thumbsImageView, this.feedbackTextView)
            }

            val sellerReviewAt = review.sellerReviewAt
            if (sellerReviewAt != null) {
                this.dateTextView.text = SpannedUtil.buildSpannableList(this.dateTextView.context, sellerReviewAt)
                this.dateTextView.visibility = View.VISIBLE
            } else {
                this.dateTextView.visibility = View.GONE
            }
        }

        /**
         * The report link is hidden first, so it appears only when the review is not the user's
         * own and a reportUrl exists.
         */
        private fun bindReport(review: SellerReviewEntity) {
            this.reportTextView.visibility = View.GONE
            // The ownership test depends on the A/B flag. With it on, review.myReview is used and
            // null counts as not own; with it off, the reviewer serial is checked by
            // ReviewCommon.isOwnMemberSrl.
            val isOwn = if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                review.myReview ?: false
            } else {
                ReviewCommon.isOwnMemberSrl(review.reviewer?.serial)
            }
            if (isOwn) {
                return
            }

            if (review.reportUrl != null) {
                this.reportTextView.visibility = View.VISIBLE
                ClickHookDispatcher.setOnClickListener(this.reportTextView) {
                    this.sellerReviewProxy?.actionReportClick(review)
                }
            }
        }

        /**
         * Both the name and the avatar report the same actionUserClick. The avatar is reset to the
         * empty profile drawable before any download, so a reused holder never shows the previous
         * reviewer's picture while the new one loads.
         */
        private fun bindReviewer(reviewer: ReviewerVO, review: SellerReviewEntity) {
            this.userNameTextView.text = reviewer.displayName
            ClickHookDispatcher.setOnClickListener(this.userNameTextView) {
                sellerReviewProxy?.actionUserClick(review)
            }

            this.thumbnailImageView.setImageResource(R.drawable.empty_pimg_profile)
            ClickHookDispatcher.setOnClickListener(this.thumbnailImageView) {
                this.sellerReviewProxy?.actionUserClick(review)
            }

            val thumbnailUrl = reviewer.thumbnail?.url
            if (thumbnailUrl != null) {
                // The bitmap is loaded center-cropped and wrapped in a circular, anti-aliased
                // RoundedBitmapDrawable once it arrives; a null thumbnail URL keeps the
                // placeholder.
                ImageLoader.newRequester().load(thumbnailUrl).asBitmap().centerCrop()
                    .into(object : ImageDownLoadBitmapListener {
                        override fun onDownloadCompleted(bitmap: Bitmap) {
                            val resources = this@ViewHolder.view.resources
                            // Resources are checked before use, and without them the placeholder
                            // stays.
                            if (resources != null) {
                                val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
                                roundedBitmapDrawable.isAntiAlias = true
                                roundedBitmapDrawable.isCircular = true

                                thumbnailImageView?.setImageDrawable(roundedBitmapDrawable)
                            }
                        }
                    })
            }

            val badges = reviewer.badges
            // Badges are rebuilt only when the list is non-null.
            if (badges != null) {
                bindBadges(badges)
            }
        }


        /**
         * A null review returns at once and leaves the row as it was last bound. The reviewer
         * block is skipped when review.reviewer is null, but the remaining steps always run.
         */
        override fun bindItem(review: SellerReviewEntity?) {
            if (review == null) {
                return
            }

            review.reviewer?.let {
                bindReviewer(it, review)
            }

            bindFeedback(review)
            bindTextFields(review)
            bindAttachments(review.attachments, review)
            bindReport(review)
        }

    }
}
