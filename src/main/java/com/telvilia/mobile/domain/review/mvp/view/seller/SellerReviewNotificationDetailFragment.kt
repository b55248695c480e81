/*
 * Shows the detail of one seller review notification, with a presenter built from the hosting
 * activity's intent extras driving this view through the contract callbacks. `showReviewContent`
 * fills every section. When `presenter.hasReviews()` is true, it hides the attachments, body and
 * complaint and shows a fixed profile drawable. When `presenter.canLoadMore()` is true, it shows
 * the blind box and dims the thumbnails. `showEmptyState` swaps the scroll area for an empty view
 * whose retry reloads. `binding` exists only between `onCreateView` and `onDestroyView`, so every
 * view access goes through safe calls.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.activity.CaptionImagePagerActivity
import com.telvilia.mobile.domain.review.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.databinding.FragmentSellerReviewNotificationDetailBinding
import com.telvilia.mobile.domain.review.databinding.ReviewViewAttachmentBinding
import com.telvilia.mobile.domain.review.model.dto.SellerReviewNotificationContentVO
import com.telvilia.mobile.domain.review.mvp.interactor.api.seller.SellerReviewNotificationDetailInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.seller.SellerReviewNotificationDetailUrlProvider
import com.telvilia.mobile.domain.review.mvp.interactor.logging.seller.SellerReviewNotificationDetailLogger
import com.telvilia.mobile.domain.review.mvp.presenter.seller.SellerReviewNotificationDetailPresenter
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.image.loader.ImageLoader

class SellerReviewNotificationDetailFragment :
    MvpFragment<SellerReviewNotificationDetailContract.View, SellerReviewNotificationDetailContract.Presenter<SellerReviewNotificationDetailContract.View>>(),
    SellerReviewNotificationDetailContract.View {
    companion object {
        /**
         * Takes no arguments because the review id and action type are read from the activity
         * intent in `createPresenter`, so the hosting activity must carry those extras.
         */
        fun newInstance(): SellerReviewNotificationDetailFragment {
            return SellerReviewNotificationDetailFragment()
        }
    }

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; outside that window the safe calls
     * turn view updates into no-ops.
     */
    private var binding: FragmentSellerReviewNotificationDetailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on the profile image and on the name both go to `presenter.showError`.
        binding?.profileImage?.setOnClickListener {
            presenter.showError()
        }
        binding?.nameView?.setOnClickListener {
            presenter.showError()
        }
        // A successful reload comes back through `showReviewContent`, which flips the visibility
        // back from the empty view to the content.
        binding?.emptyView?.setRetryClickListener {
            presenter.loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so whether the impression is logged only once is up to the
        // presenter.
        presenter.logImpressionIfNeeded()
    }

    override fun showReviewContent(reviewContent: SellerReviewNotificationContentVO) {
        // Visibility is switched first so that content arriving after `showEmptyState` replaces
        // the empty view.
        binding?.contentScroll?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
        renderReviewer(reviewContent)
        binding?.productNameView?.text = SpannedUtil.toSpanned(reviewContent.productName)
        renderBlindReason(reviewContent)
        renderAttachments(reviewContent)
        renderContent(reviewContent)
        renderComplaint(reviewContent)
    }

    override fun showEmptyState() {
        binding?.contentScroll?.visibility = View.GONE
        binding?.emptyView?.visibility = View.VISIBLE
    }

    override fun openMyReviews() {
        MyCoupangReviewActivity.newIntentBuilder().start(activity)
    }

    override fun showAttachmentImages(position: Int, attachmentInfoList: List<ReviewAttachmentInfoVO>?) {
        CaptionImagePagerActivity.newIntentBuilder()
            .position(position)
            .attachmentInfoList(attachmentInfoList)
            .start(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSellerReviewNotificationDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Runs before `super.onDestroyView` and before `binding` is cleared, while the views still
        // exist.
        presenter.refreshContent()
        super.onDestroyView()
        binding = null
    }

    override fun createPresenter(): SellerReviewNotificationDetailContract.Presenter<SellerReviewNotificationDetailContract.View> {
        // The cast throws `ClassCastException` if the registered network module is of another
        // type.
        val networkModule = ModuleManager.get(CommonModule.NETWORK) as CoupangNetwork
        val progress = NetworkProgressHandler<Any>(activity, null, true, true)
        val interactor = SellerReviewNotificationDetailInteractor(networkModule, progress)
        // Missing extras, or a null activity, yield empty strings through `orEmpty`, so the logger
        // and presenter never receive null.
        val logger = SellerReviewNotificationDetailLogger(activity?.intent?.getStringExtra("ACTION_TYPE").orEmpty())
        val sellerReviewId = activity?.intent?.getStringExtra("sellerReviewId").orEmpty()
        return SellerReviewNotificationDetailPresenter(sellerReviewId, interactor, logger, SellerReviewNotificationDetailUrlProvider())
    }

    private fun renderAttachments(reviewContent: SellerReviewNotificationContentVO) {
        val attachments = reviewContent.attachments
        // The whole strip is hidden when there are no attachments or when `hasReviews` is true.
        if (attachments.isNullOrEmpty() || presenter.hasReviews()) {
            binding?.attachmentScroll?.visibility = View.GONE
        } else {
            binding?.attachmentScroll?.visibility = View.VISIBLE
            // Clearing first keeps repeated `showReviewContent` calls from stacking duplicate
            // thumbnails.
            binding?.attachmentContainer?.removeAllViews()
            // Each click listener captures its own index; tapping the third thumbnail sends 2,
            // which the presenter can pass on to `showAttachmentImages` as the pager position.
            attachments.forEachIndexed { index, vo ->
                createAttachmentView(binding?.attachmentContainer, vo, presenter.canLoadMore()).setOnClickListener {
                    presenter.showAttachments(index)
                }
            }
        }
    }

    private fun createAttachmentView(parent: ViewGroup?, attachment: ImageVO, isBlind: Boolean): View {
        val inflater = ReviewViewAttachmentBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        // The view is attached to the parent here; the root is returned only so the caller can set
        // its click listener.
        parent?.addView(inflater.root)
        ImageLoader.create().fromUrl(attachment.thumbnailUrl).into(inflater.thumbnail)
        // Blinded attachments are shown dimmed
        inflater.thumbnail.imageAlpha = if (isBlind) 128 else 255
        // The badge is only ever made visible, never hidden, which works because each thumbnail
        // view is freshly inflated.
        if (attachment.text.isNullOrEmpty().not()) {
            inflater.badge.visibility = View.VISIBLE
        }
        return inflater.root
    }

    private fun renderContent(reviewContent: SellerReviewNotificationContentVO) {
        if (reviewContent.content.isNullOrEmpty() || presenter.hasReviews()) {
            binding?.contentView?.visibility = View.GONE
        } else {
            binding?.contentView?.visibility = View.VISIBLE
            binding?.contentView?.text = SpannedUtil.toSpanned(reviewContent.content)
        }
    }

    private fun renderComplaint(reviewContent: SellerReviewNotificationContentVO) {
        // Shown only when the complaint text is non-empty and `hasReviews` is false; every other
        // case hides it.
        if (reviewContent.complaint.isNullOrEmpty().not() && presenter.hasReviews().not()) {
            binding?.complaintView?.visibility = View.VISIBLE
            binding?.complaintView?.text = SpannedUtil.toSpanned(reviewContent.complaint)
        } else {
            binding?.complaintView?.visibility = View.GONE
        }
    }

    private fun renderReviewer(reviewContent: SellerReviewNotificationContentVO) {
        binding?.profileImage?.visibility = View.VISIBLE
        binding?.nameView?.text = reviewContent.reviewer?.displayName
        binding?.dateView?.text = SpannedUtil.toSpanned(reviewContent.sellerReviewAt)

        val profileThumbnailUrl = reviewContent.reviewer?.thumbnail?.url
        // Three outcomes: with no URL, the empty profile drawable; with a URL and `hasReviews`
        // true, `blind_profile`; otherwise the URL is loaded with the empty profile drawable as
        // placeholder.
        if (profileThumbnailUrl.isNullOrEmpty().not()) {
            if (presenter.hasReviews()) {
                binding?.profileImage?.setImageResource(R.drawable.blind_profile)
            } else {
                binding?.profileImage?.loadImageWithPlaceholder(profileThumbnailUrl, R.drawable.empty_pimg_profile)
            }
        } else {
            binding?.profileImage?.setImageResource(R.drawable.empty_pimg_profile)
        }

        // The feedback image and description are set whatever `hasReviews` returns; the safe chain
        // can hand a null URL to the loader.
        ImageLoader.withContext(context).fromUrl(reviewContent.feedback?.image?.url).into(binding?.feedbackImageView)

        binding?.feedbackDescriptionView?.text = SpannedUtil.toSpanned(reviewContent.feedback?.description)
    }

    private fun renderBlindReason(reviewContent: SellerReviewNotificationContentVO) {
        // The box is shown only while `canLoadMore` is true, and its text may be null through the
        // safe chain on `blindReason`.
        if (presenter.canLoadMore().not()) {
            binding?.blindBox?.visibility = View.GONE
        } else {
            binding?.blindBox?.visibility = View.VISIBLE
            binding?.blindBox?.setText(SpannedUtil.toSpanned(reviewContent.blindReason?.text))
        }
    }
}
