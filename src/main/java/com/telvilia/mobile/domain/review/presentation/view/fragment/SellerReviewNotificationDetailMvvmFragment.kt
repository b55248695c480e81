/*
 * Shows one seller-review notification. The fragment inflates its view binding, subscribes to the
 * view model's content, failure and routing streams, and then asks the view model to load. When
 * content arrives, bindReview swaps the empty/retry view for the content layout and fills each
 * section in turn; a failure event swaps them back. Taps on the reviewer and on attachments are
 * sent to the view model, which replies with router events that open the image pager or the
 * reviewer page. The binding exists only between onCreateView and onDestroyView, so every bind
 * step goes through safe calls.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.FragmentSellerReviewNotificationDetailBinding
import com.telvilia.mobile.domain.review.databinding.ReviewViewAttachmentBinding
import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO
import com.telvilia.mobile.domain.review.presentation.view.activity.CaptionImagePagerActivity
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.presentation.viewmodels.SellerReviewNotificationDetailViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellerReviewNotificationDetailMvvmFragment : Hilt_SellerReviewNotificationDetailMvvmFragment() {

    companion object {
        /**
         * The bundle is stored unchanged as the arguments, so a null bundle leaves the arguments
         * null.
         */
        fun newInstance(bundle: Bundle?) = SellerReviewNotificationDetailMvvmFragment().also {
            it.arguments = bundle
        }
    }

    /**
     * Read in onViewCreated; if nothing has assigned it by then, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkProgressHandler: NetworkProgressHandler

    /**
     * Cleared in onDestroyView so views are not held after they are destroyed; later callbacks
     * then do nothing through the safe calls.
     */
    private var binding: FragmentSellerReviewNotificationDetailBinding? = null
    private val viewModel: SellerReviewNotificationDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSellerReviewNotificationDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the load so its result reaches bindReview or showFailView.
        observeViewModel()
        viewModel.setNetworkProgressHandler(networkProgressHandler)
        viewModel.loadContent()

        // Listeners can only be set while the view binding exists.
        val binding = this.binding ?: return

        ClickHookDispatcher.setOnClickListener(binding.reviewerProfileImage) { viewModel.onReviewerClick() }
        ClickHookDispatcher.setOnClickListener(binding.userId) { viewModel.onReviewerClick() }
        // A retry runs the same load, and the observers above handle its new result.
        binding.viewEmpty.setRetryClickListener { viewModel.loadContent() }
    }

    private fun observeViewModel() {
        // The `!!` throws if the content stream ever emits null.
        viewModel.reviewContent().observe(viewLifecycleOwner) { bindReview(it!!) }
        viewModel.failEvent().observeLiveEvent(viewLifecycleOwner) { showFailView() }
        // Router events other than these two are ignored here.
        viewModel.routerEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is ReviewRouterEvent.MoveToCaptionImageDetailPage -> openCaptionImagePager(event.index, event.list)
                is ReviewRouterEvent.MoveToMyReviewerPage -> openMyReviews()
                else -> Unit
            }
        }
    }

    /**
     * The content layout is made visible first, so a result that follows a failure replaces the
     * retry view.
     */
    private fun bindReview(vo: SellerReviewNotificationContentVO) {
        binding?.apply {
            layoutContent.visibility = VISIBLE
            viewEmpty.visibility = GONE
        }

        bindReviewer(vo)

        binding?.itemOptionName?.apply {
            text = SpannedUtil.fromObjectList(context, vo.productName)
        }

        bindBlindNotice(vo)

        bindAttachments(vo)

        bindContent(vo)

        bindComplaint(vo)
    }

    // Blinded reviews written by someone else hide their content from the viewer
    private fun SellerReviewNotificationContentVO.isBlindedForViewer(): Boolean {
        // For example, blinded = true and myReview = false gives true, so the content is hidden.
        // With myReview = true the author still sees everything, although bindBlindNotice checks
        // only blinded and shows the notice to both.
        return !myReview && blinded
    }

    private fun bindBlindNotice(vo: SellerReviewNotificationContentVO) {
        if (!vo.blinded) {
            binding?.blindReasonBox?.visibility = GONE
            return
        }

        binding?.blindReasonBox?.visibility = VISIBLE
        binding?.blindReasonBox?.apply {
            setText(SpannedUtil.fromObjectList(context, vo.blindReason?.text))
        }
    }

    private fun bindContent(vo: SellerReviewNotificationContentVO) {
        // The section is hidden when there is nothing to show or the review is blinded for this
        // viewer.
        if (vo.content.isNullOrEmpty() || vo.isBlindedForViewer()) {
            binding?.contentText?.visibility = GONE
            return
        }

        binding?.contentText?.visibility = VISIBLE
        binding?.contentText?.apply {
            text = SpannedUtil.fromObjectList(context, vo.content)
        }
    }

    private fun bindComplaint(vo: SellerReviewNotificationContentVO) {
        if (vo.complaint.isNullOrEmpty() || vo.isBlindedForViewer()) {
            binding?.complaintText?.visibility = GONE
            return
        }

        binding?.complaintText?.visibility = VISIBLE
        binding?.complaintText?.apply {
            text = SpannedUtil.fromObjectList(context, vo.complaint)
        }
    }

    private fun bindReviewer(vo: SellerReviewNotificationContentVO) {
        binding?.apply {
            reviewerProfileImage.visibility = VISIBLE

            userId.text = vo.reviewer?.displayName

            writtenDate.text = SpannedUtil.fromObjectList(writtenDate.context, vo.sellerReviewAt)

            // A missing thumbnail URL takes priority: the default image is shown even for a
            // blinded review, and the blind image is used only when a URL exists.
            if (vo.reviewer?.thumbnail?.url.isNullOrEmpty()) {
                reviewerProfileImage.setImageResource(R.drawable.empty_pimg_profile)
            } else {
                if (vo.isBlindedForViewer()) {
                    reviewerProfileImage.setImageResource(R.drawable.blind_profile)
                } else {
                    reviewerProfileImage.loadImage(vo.reviewer?.thumbnail?.url, R.drawable.empty_pimg_profile)
                }
            }
        }

        // Feedback image and description are bound whatever the blind state.
        ImageLoader.requesterFromContext(context).load(vo.feedback?.image?.url).into(binding?.feedbackImage)
        binding?.reviewComment?.apply {
            text = SpannedUtil.fromObjectList(context, vo.feedback?.description)
        }
    }

    private fun bindAttachments(vo: SellerReviewNotificationContentVO) {
        if (vo.attachments.isNullOrEmpty() || vo.isBlindedForViewer()) {
            binding?.reviewImageSlide?.visibility = GONE
            return
        }

        binding?.reviewImageSlide?.visibility = VISIBLE

        // Old thumbnails are removed first, so a reload or retry does not append duplicates.
        binding?.layoutAttachment?.removeAllViews()
        vo.attachments.forEachIndexed { index, attachment ->
            val view = createAttachmentView(binding?.layoutAttachment, attachment, vo.blinded)
            // Only the index goes to the view model, which decides whether to emit
            // MoveToCaptionImageDetailPage.
            ClickHookDispatcher.setOnClickListener(view) { viewModel.onAttachmentClick(index) }
        }
    }

    private fun createAttachmentView(group: ViewGroup?, vo: ImageVO, isBlinded: Boolean): View {
        // Inflated with attachToRoot = false and then added explicitly, so the returned root is
        // the new child and not the group.
        val binding = ReviewViewAttachmentBinding.inflate(LayoutInflater.from(group?.context), group, false)
        group?.addView(binding.root)
        ImageLoader.newRequester()
            .load(vo.thumbnailUrl)
            .into(binding.imageThumbnail)

        // blind 이미지는 알파값 50% 적용
        binding.imageThumbnail.imageAlpha = if (isBlinded) 128 else 255
        // The caption is only ever switched on here, so its hidden or shown default comes from the
        // layout.
        if (!vo.text.isNullOrEmpty()) {
            binding.imageCaption.visibility = VISIBLE
        }
        return binding.root
    }

    private fun openCaptionImagePager(index: Int, images: List<ImageVO>) {
        CaptionImagePagerActivity.newIntentBuilder()
            .index(index)
            .imageList(images)
            .start(activity)
    }

    private fun openMyReviews() {
        MyCoupangReviewActivity.newIntentBuilder().start(activity)
    }

    /**
     * Returns the binding, or null once the view is gone; the caller ignores the value.
     */
    private fun showFailView() = binding?.apply {
        layoutContent.visibility = GONE
        viewEmpty.visibility = VISIBLE
    }
}
