/*
 * Shows the details of one review in a fragment whose data and navigation come from a view model.
 * onCreate hands the navigator and progress handler to the view model and calls deleteReview.
 * onViewCreated then subscribes to three streams: loaded content is bound into the views, a
 * no-argument event shows the empty view, and router events open other screens. Clicks on the
 * writer, the item, the media and the modify button go back to the view model, which answers
 * through routerState. The modify screen is started for a result with code 2, and an OK result
 * calls deleteReview again.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.data.file.ReviewVideoUploadTaskManager
import com.telvilia.mobile.domain.review.databinding.FragmentProductReviewNotificationDetailBinding
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewWriteRemoteIntentBuilder
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewAttachedImageSlideView
import com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewNotificationDetailViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class ProductReviewNotificationDetailFragment : Hilt_ProductReviewNotificationDetailFragment() {
    @Inject
    lateinit var reviewNavigator: ReviewNavigator
    @Inject
    lateinit var globalDispatcher: GlobalDispatcher
    /**
     * Held as a Provider, and get() is called on each navigation, so each product-detail
     * navigation builds from its own builder instance.
     */
    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>
    @Inject
    lateinit var progressHandler: NetworkProgressHandler
    @Inject
    lateinit var referrerStore: ReferrerStore

    /**
     * Scoped to this fragment by viewModels(), so the loaded content survives a configuration
     * change.
     */
    private val viewModel: ProductReviewNotificationDetailViewModel by viewModels()
    /**
     * Assigned in onCreateView and read by every bind method and by showEmptyView, so those may
     * run only after the view exists.
     */
    private lateinit var binding: FragmentProductReviewNotificationDetailBinding
    /**
     * Set only by the item-name click listener, then passed to both product-detail navigations as
     * the clicked view.
     */
    private lateinit var clickedProductItemView: View

    /**
     * The result LiveData is tied to viewLifecycleOwner, so binding callbacks arrive only while
     * the view and binding exist.
     */
    private fun observeViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner, ::onContentLoaded)
        viewModel.event.observeLiveEvent(viewLifecycleOwner, ::onEmptyState)
        viewModel.routerState.observeEvent(viewLifecycleOwner, ::onRouterEvent)
    }

    private fun onContentLoaded(reviewContent: ReviewContentVO) {
        bindReview2(reviewContent)
    }

    private fun onEmptyState(ignored: Unit) {
        showEmptyView()
    }

    private fun onRouterEvent(event: ReviewRouterEvent) {
        handleRouterEvent(event)
    }

    /**
     * Retry from the empty view repeats the view-model call that onCreate makes.
     */
    private fun onRetryClick(view: View) {
        reloadContent()
    }

    private fun onProductClicked(productId: String, reviewId: String, vendorItemId: String) {
        viewModel.modifyReview(productId, reviewId, vendorItemId)
    }

    private fun onItemClicked(vo: ReviewContentVO) {
        viewModel.selectReview(vo)
    }

    private fun reloadContent() {
        viewModel.deleteReview()
    }

    private fun onMemberClicked(memberId: String) {
        viewModel.navigateToMyReviewer(memberId)
    }

    /**
     * Non-blank text is shown and the view made visible. Null or blank text leaves the view's
     * current text and visibility untouched, so for content "  " itemContent stays as inflated.
     */
    private fun bindTextOrHide(text: String?, textView: TextView?) {
        if (!text.isNullOrBlank()) {
            textView?.visibility = View.VISIBLE
            textView?.text = text
        }
    }

    /**
     * The thumbnail is used only when a path exists and the image is not private. A blinded image
     * gets the blind drawable, and otherwise the URL loads with the empty-profile drawable as
     * fallback. If the condition fails, the view keeps its layout image.
     */
    private fun bindProfileImage(image: ReviewerImage) {
        val url = image.displayImageThumbnailPath

        if (!url.isNullOrEmpty() && !image.isDisplayImagePrivate && !url.isNullOrEmpty()) {
            if (image.isDisplayImageBlinded()) {
                binding.reviewerProfileImage.setImageResource(R.drawable.blind_profile)
            } else {
                binding.reviewerProfileImage.setImageUrl(url, R.drawable.empty_pimg_profile)
            }
        }
    }

    /**
     * Hidden for blinded reviews and for reviews that are not the viewer's own. Otherwise the
     * click passes the ids to the view model, which can reply with a MoveToReviewModifyActivity
     * router event.
     */
    private fun bindModifyButton(vo: ReviewContentVO) {
        if (vo.isBlinded || !vo.myReview) {
            binding.editReview.visibility = View.GONE
        } else {
            ClickHookDispatcher.setOnClickListener(binding.editReview, View.OnClickListener {
                onModifyClicked(vo)
            })
        }
    }

    private fun onModifyClicked(vo: ReviewContentVO) {
        // Numeric ids become strings here, so reviewId 123 is passed as "123".
        onProductClicked(vo.productId.toString(), vo.reviewId.toString(), vo.vendorItemId.toString())
    }

    /**
     * A blinded review always shows its blind reason, and only its author goes on to see the
     * media. The slide row appears when there are images or videos, or when an upload for this
     * review id is in progress. Blinded attachments show only the notice text, not the slider.
     */
    private fun bindAttachments(vo: ReviewContentVO) {
        if (vo.isBlinded) {
            binding.itemBlindReason.run {
                visibility = View.VISIBLE
                setText(SpannedUtil.buildSpannableList(context, vo.blindreason?.text))
            }
            if (!vo.myReview) return
        }

        val isUploading = ReviewVideoUploadTaskManager.getInstance().isUploading(vo.reviewId.toString())
        if ((vo.attachments.isNullOrEmpty().not() || vo.videoAttachments.isNullOrEmpty().not() || isUploading)) {
            binding.reviewImageSlideLayout.visibility = View.VISIBLE
            if (vo.isAttachmentsBlinded) {
                binding.imageBlindText.visibility = View.VISIBLE
            } else {
                binding.reviewImageSlide.run {
                    visibility = View.VISIBLE
                    // Thumbnails are 70dp square with 16dp end padding, converted to pixels for
                    // this view.
                    imageWidthHeight = Dp.viewToPixels(this, 70)
                    setPadding(0, 0, Dp.viewToPixels(this, 16), 0)

                    productId = vo.productId
                    // A positive sellerReviewId wins. With sellerReviewId 0 the slider falls back
                    // to reviewId.
                    reviewId = if (vo.sellerReviewId > 0) vo.sellerReviewId else vo.reviewId

                    setAttachmentItems(buildMediaList(vo, isUploading))
                    setAttachedItemClickListener(object : ReviewAttachedImageSlideView.OnAttachedItemClickListener {
                        override fun onImageClick(i: Int, mediaList: MutableList<Any>) {
                            viewModel.openCaptionImageDetail(i, mediaList)
                        }

                        override fun onVideoClick(videoUrl: String, i: Int, blinded: Boolean) {
                            viewModel.openMediaSimplePlayer(videoUrl, blinded, vo.reviewId.toString())
                        }
                    })
                    // Resets the slider to its start each time it is bound.
                    scrollTo(0, 0)
                }
            }
        }
    }

    /**
     * The click stores the tapped view before notifying the view model, so a later product-detail
     * navigation can pass it as the clicked view.
     */
    private fun bindItemName(vo: ReviewContentVO) {
        binding.itemOptionName.run {
            text = vo.itemName
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener {
                this@ProductReviewNotificationDetailFragment.clickedProductItemView = it
                onItemClicked(vo)
            })
        }
    }

    /**
     * A blinded review by someone else hides its title and content entirely. The author's own
     * blinded review still shows them, but in gray.
     */
    private fun bindReview(vo: ReviewContentVO) {
        if (vo.isBlinded) {
            if (!vo.myReview) {
                binding.itemTitle.visibility = View.GONE
                binding.itemContent.visibility = View.GONE
                return
            }
            binding.itemTitle.setTextColor(getGrayColor())
            binding.itemContent.setTextColor(getGrayColor())
        }
        setTitleOrHide(vo.title)
        bindTextOrHide(vo.content, binding.itemContent)
    }

    private fun setTitleOrHide(title: String?) {
        bindTextOrHide(title, binding.itemTitle)
    }

    private fun bindSurveyAnswers(answers: List<ReviewSurveyAnswerVO>?) {
        binding.reviewItemSurveyTable.run {
            setAnswers(answers)
        }
    }

    /**
     * Shown only for a count above zero. The formatted number replaces ^1 in the string resource
     * through TextUtils.expandTemplate.
     */
    private fun bindHelpfulCount(vo: ReviewContentVO) {
        if (vo.helpfulTrueCount > 0) {
            val formattedHelpfulCount: String = NumberUtil.stringFormatNumber(vo.helpfulTrueCount)
            val helpful = TextUtils.expandTemplate(
                getText(com.telvilia.mobile.domain.review.R.string.review_received_helpful_count_text),
                formattedHelpfulCount
            )
            binding.reviewUsefulInfo.run {
                setText(helpful, TextView.BufferType.SPANNABLE)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses displayWriter when displayName is empty. Otherwise it uses the formatCustomerSir
     * result, falling back to displayWriter when that result is null or the fragment has no
     * context.
     */
    private fun bindWriter(vo: ReviewContentVO) {
        val name = if (vo.displayName.isNullOrEmpty()) {
            vo.displayWriter
        } else {
            context?.let { context ->
                ReviewCommon.formatCustomerSir(context, vo.displayName) ?: vo.displayWriter
            } ?: vo.displayWriter
        }

        binding.userId.run {
            WidgetUtil.setTextOrHide(this, name)
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener {
                onWriterClicked(vo)
            })
        }

        // The profile image is bound only when present, but its click listener below is set in
        // every case.
        vo.reviewerDisplayImage?.let { image ->
            bindProfileImage(image)
        }

        ClickHookDispatcher.setOnClickListener(binding.reviewerProfileImage, View.OnClickListener {
            onMemberImageClicked(vo)
        })
        binding.smallStarRatingBar.run {
            rating = vo.rating
            render()
        }

        // createdAt millis are shown as a four-digit year, month and day separated by dots.
        WidgetUtil.setTextOrHide(binding.writtenDate, DateUtil.formatMillis("yyyy.MM.dd", vo.createdAt))
    }

    private fun onWriterClicked(vo: ReviewContentVO) {
        // A missing member becomes an empty id, which is passed on unchanged.
        onMemberClicked(vo.member?.id ?: "")
    }

    private fun onMemberImageClicked(vo: ReviewContentVO) {
        onMemberClicked(vo.member?.id ?: "")
    }

    /**
     * Binds the writer, the item name and the text first. Helpful count and survey answers are
     * skipped for blinded reviews, and the attachments and modify button come last.
     */
    private fun bindReview2(reviewContent: ReviewContentVO) {
        bindWriter(reviewContent)
        bindItemName(reviewContent)
        bindReview(reviewContent)

        if (!reviewContent.isBlinded) {
            bindHelpfulCount(reviewContent)
            bindSurveyAnswers(reviewContent.reviewSurveyAnswers)
        }

        bindAttachments(reviewContent)
        bindModifyButton(reviewContent)
    }

    /**
     * Order is the uploading placeholder, then videos, then images, and slider click indexes
     * follow this order. With an upload running, 2 videos and 3 images, the images occupy indexes
     * 3 to 5. The review's own video and image objects are changed in place with reviewId and
     * blind.
     */
    private fun buildMediaList(vo: ReviewContentVO, isUploading: Boolean): ArrayList<Any> {
        val mediaList = ArrayList<Any>()
        // Placeholder item for a video that is still being uploaded
        if (isUploading) {
            val uploadingVideo = ReviewVideoVO().apply {
                this.status = ReviewVideoVO.ReviewVideoStatus.UPLOADING
                this.blind = vo.isBlinded
            }
            mediaList.add(uploadingVideo)
        }

        vo.videoAttachments?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { video ->
                video.reviewId = vo.reviewId
                video.blind = vo.isBlinded
                mediaList.add(video)
            }
        }

        vo.attachments?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { attachment ->
                attachment.blind = vo.isBlinded
                mediaList.add(attachment)
            }
        }
        return mediaList
    }

    /**
     * Fixed gray used for the author's own blinded title and content.
     */
    private fun getGrayColor(): Int {
        return WidgetUtil.parseColor("#777777")
    }

    /**
     * Each router event type maps to exactly one navigation method below.
     */
    private fun handleRouterEvent(event: ReviewRouterEvent) {
        when (event) {
            is ReviewRouterEvent.MoveToProductDetailActivityWithContent ->
                moveToProductDetail(event.reviewContent)
            is ReviewRouterEvent.MoveToProductDetailActivityWithId ->
                moveToProductDetailById(event.productId, event.vendorItemPackageId)
            is ReviewRouterEvent.MoveToCoupangDetailActivityWithSrl -> moveToCoupangDetail(event.coupangSrl)
            is ReviewRouterEvent.MoveToReviewModifyActivity ->
                moveToReviewModify(event.productId, event.reviewId, event.vendorItemId)
        }
    }

    /**
     * Opens the write screen in modify mode for a result with request code 2, which
     * onActivityResult matches.
     */
    private fun moveToReviewModify(productId: String, reviewId: String, vendorItemId: String) {
        ReviewWriteRemoteIntentBuilder
                .create()
                .productId(productId)
                .reviewId(reviewId)
                .vendorItemId(vendorItemId)
                .writeMode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)
                .returnResult(true)
                .showCompletion(false)
                .startFromFragmentForResult(this, 2)
    }

    /**
     * Results other than RESULT_OK are ignored. Code 2, from the modify screen, calls
     * deleteReview, and code 7 calls onModifyClicked on the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            2 -> {
                viewModel.deleteReview()
            }
            7 -> {
                viewModel.onModifyClicked()
            }
        }
    }

    /**
     * The navigator and progress handler are set before the first deleteReview call. Running in
     * onCreate, this happens once per fragment instance and not again when only the view is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setNavigator(reviewNavigator)
        viewModel.setNetworkProgressHandler(progressHandler)
        viewModel.deleteReview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = FragmentProductReviewNotificationDetailBinding.inflate(inflater, container, false)
        binding.viewEmpty.setRetryClickListener { view -> onRetryClick(view) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, not just the first.
        viewModel.logShare()
    }

    override fun onStop() {
        // Logged before super.onStop on every stop.
        viewModel.logLike()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here, not in onCreate, because viewLifecycleOwner is usable only once the view
        // exists.
        observeViewModel()
    }

    /**
     * Only makes the empty view visible, and nothing in this class hides it again.
     */
    fun showEmptyView() {
        binding.viewEmpty.visibility = View.VISIBLE
    }

    fun moveToCoupangDetail(coupangSrl: String) {
        globalDispatcher.moveToDetail(context, coupangSrl)
    }

    /**
     * Null content does nothing. Numeric fields go into the map only when above zero and strings
     * only when non-empty, so productId 10, itemId 0 and price 5000 give "id"="10" and
     * "salePrice"="5000".
     */
    fun moveToProductDetail(productDetail: ReviewContentVO?) {
        productDetail?.let {
            val paramMap = HashMap<String, String?>()
            if (it.productId > 0) {
                paramMap["id"] = it.productId.toString()
            }
            if (it.itemId > 0) {
                paramMap["itemId"] = it.itemId.toString()
            }
            if (it.vendorItemId > 0) {
                paramMap["vendorItemId"] = it.vendorItemId.toString()
            }

            if (!it.itemImagePath.isNullOrEmpty()) {
                paramMap["thumbnailSquare"] = it.itemImagePath
            }
            if (!it.itemName.isNullOrEmpty()) {
                paramMap["title"] = it.itemName
            }

            if (it.price > 0) {
                paramMap["salePrice"] = it.price.toString()
            }

            sdpRemoteIntentBuilder.get().from(paramMap).run {
                setSourceType("review")
                setClickedView(clickedProductItemView)
                start(activity)
            }
        }
    }

    /**
     * vendorItemPackageId is applied only when non-null, and the product id is passed as given.
     */
    fun moveToProductDetailById(productId: String, vendorItemPackageId: String?) {
        sdpRemoteIntentBuilder.get().from(productId).run {
            setSourceType("review")
            setClickedView(clickedProductItemView)
            vendorItemPackageId?.let { setVendorItemPackageId(it) }
            start(activity)
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment arguments unchanged, and a null bundle leaves the
         * fragment without arguments.
         */
        fun newInstance(args: Bundle?) = ProductReviewNotificationDetailFragment().apply {
            arguments = args
        }
    }
}
