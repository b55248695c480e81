/*
 * Shows one product review opened from a notification and lets the user go to the product, the
 * reviewer's profile, the attachments, or editing their own review. The presenter built in
 * createPresenter loads the review and calls back showReview or showEmptyView. showReview hands
 * the content to bind helpers, and each helper fills one part of the view binding. The blinded
 * flag drives most branches: a blinded review hides extras from everyone, and it hides its text
 * and attachments from anyone but its owner. Clicks go to the presenter, which answers through the
 * open methods.
 */
package com.telvilia.mobile.domain.review.mvp.view.product

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.databinding.FragmentProductReviewNotificationDetailBinding
import com.telvilia.mobile.domain.review.landing.intentbuilder.ReviewWriteRemoteIntentBuilder
import com.telvilia.mobile.domain.review.model.dto.ProductReviewNotificationContentVO
import com.telvilia.mobile.domain.review.mvp.interactor.api.product.ProductReviewNotificationDetailInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.product.ProductReviewNotificationDetailUrlProvider
import com.telvilia.mobile.domain.review.mvp.model.product.IntentProductReviewNotificationDetailData
import com.telvilia.mobile.domain.review.mvp.presenter.product.ProductReviewNotificationDetailPresenter
import com.telvilia.mobile.domain.review.widget.ReviewAttachedImageSlideView
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp

class ProductReviewNotificationDetailFragment : MvpFragment<ProductReviewNotificationDetailView, ProductReviewNotificationDetailPresenter>(), ProductReviewNotificationDetailView {

    companion object {
        /**
         * Request codes passed to startForResult and matched in onActivityResult. Only the edit
         * code is started from this class.
         */
        private const val REQUEST_EDIT_REVIEW = 2
        private const val REQUEST_LOGIN = 7

        fun newInstance(): ProductReviewNotificationDetailFragment {
            return ProductReviewNotificationDetailFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access is null-safe and does
     * nothing while no view exists.
     */
    private var binding: FragmentProductReviewNotificationDetailBinding? = null
    /**
     * The view used as the transition anchor when opening the product. It is assigned only in
     * onItemNameClick, so any open method that reads it before an item-name click throws, because
     * a lateinit read before assignment throws.
     */
    private lateinit var clickedProductItemView: View

    /**
     * Builds the presenter from shared modules. The review and product ids come from the host
     * activity's intent extras and fall back to an empty string when the activity or the extra is
     * missing.
     */
    override fun createPresenter(): ProductReviewNotificationDetailPresenter {
        val lazyReviewModelProvider = ModuleLazy<ReviewModelProvider>(ReviewModule.REVIEW_MODEL_PROVIDER)
        val network: CoupangNetwork = ModuleManager.get(CommonModule.NETWORK)
        val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER)
        // The handler is given the possibly null activity, so it may be built before the fragment
        // is attached.
        val progressHandler = NetworkProgressHandler<Any>(activity, null, true, true)
        val data = IntentProductReviewNotificationDetailData(
            activity?.intent?.getStringExtra("reviewId") ?: "",
            activity?.intent?.getStringExtra("productId") ?: ""
        )
        return ProductReviewNotificationDetailPresenter(
            lazyReviewModelProvider.get().newReviewNavigator(this),
            ProductReviewNotificationDetailUrlProvider(data),
            ProductReviewNotificationDetailInteractor(network, progressHandler),
            deviceUser
        )
    }

    override fun openCoupangSrl(coupangSrl: String) {
        // Gives the string to the global dispatcher, which decides where it leads.
        ModuleLazy<GlobalDispatcher>(CommonModule.GLOBAL_DISPATCHER).get().dispatch(context, coupangSrl)
    }

    /**
     * Builds the product page intent from whatever item data is usable. A null content does
     * nothing, and any id or price of zero or below, or an empty string, is left out of the map.
     * For example, itemId 0 and vendorItemId 55 produce a map with vendorItemId "55" and no itemId
     * key.
     */
    override fun openProductWithItemInfo(content: ProductReviewNotificationContentVO?) {
        content?.run {
            val map = hashMapOf<String, Any?>()
            if (productId > 0) {
                map["id"] = productId.toString()
            }
            if (itemId > 0) {
                map["itemId"] = itemId.toString()
            }
            if (vendorItemId > 0) {
                map["vendorItemId"] = vendorItemId.toString()
            }
            if (StringUtil.isNotEmpty(itemImagePath)) {
                map["thumbnailSquare"] = itemImagePath
            }
            if (StringUtil.isNotEmpty(itemName)) {
                map["title"] = itemName
            }
            if (price > 0) {
                map["salePrice"] = price.toString()
            }
            val builder = SdpRemoteIntentBuilder.fromMap(map)
            builder.sourceType("review")
            builder.anchorView(clickedProductItemView)
            builder.start(activity)
        }
    }

    /**
     * Opens the product by id alone, with no anchor view and with the status check turned off.
     */
    override fun openProductDetail(productId: String) {
        val builder = SdpRemoteIntentBuilder.fromProductId(productId)
        builder.setCheckStatus(false)
        builder.sourceType("review")
        builder.start(activity)
    }

    override fun openVendorItemPackage(productId: String, vendorItemPackageId: Long) {
        val builder = SdpRemoteIntentBuilder.fromProductId(productId)
        builder.sourceType("review")
        builder.anchorView(clickedProductItemView)
        // A package id of zero or below means no package, so the builder gets none.
        if (vendorItemPackageId > 0L) {
            builder.vendorItemPackageId(vendorItemPackageId.toString())
        }
        builder.start(activity)
    }

    /**
     * Helpful count and survey answers exist only for non-blinded reviews. Attachments and the
     * edit button check blinding for themselves.
     */
    override fun showReview(content: ProductReviewNotificationContentVO) {
        bindReviewerInfo(content)
        bindItemName(content)
        bindTitleAndContent(content)
        if (!content.blinded) {
            bindHelpfulCount(content)
            bindSurveyAnswers(content.reviewSurveyAnswers)
        }
        bindAttachments(content)
        bindEditButton(content)
    }

    override fun showEmptyView() {
        binding?.emptyView?.visibility = View.VISIBLE
    }

    /**
     * Hidden for blinded reviews and for reviews written by someone else. Otherwise only a
     * listener is attached, so the button's visibility comes from the layout.
     */
    private fun bindEditButton(content: ProductReviewNotificationContentVO) {
        if (content.blinded || !content.myReview) {
            binding?.editButton?.visibility = View.GONE
        } else {
            binding?.editButton?.setOnClickListener { onEditButtonClick(this, content, it) }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. After an edit the detail is reloaded. After a
     * login the presenter's stored ids are destructured in the order productId, reviewId,
     * vendorItemId and the edit is tried again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_EDIT_REVIEW -> presenter.requestNotificationDetail()
            REQUEST_LOGIN -> presenter.getReviewIds().let { (productId, reviewId, vendorItemId) ->
                requestEditReview(productId, reviewId, vendorItemId)
            }
        }
    }

    private fun onEditButtonClick(fragment: ProductReviewNotificationDetailFragment, reviewContent: ProductReviewNotificationContentVO, v: View) {
        fragment.requestEditReview(reviewContent.productId.toString(), reviewContent.reviewId.toString(), reviewContent.vendorItemId.toString())
    }

    /**
     * The presenter decides whether to open the modify screen or ask for login first. The login
     * result comes back through REQUEST_LOGIN.
     */
    fun requestEditReview(productId: String, reviewId: String, vendorItemId: String) {
        presenter.modifyReview(productId, reviewId, vendorItemId)
    }

    /**
     * Opens the review writer in modify mode for the result, so a finished edit triggers a reload
     * in onActivityResult.
     */
    override fun openReviewModify(productId: String, reviewId: String, vendorItemId: String) {
        ReviewWriteRemoteIntentBuilder.create().productId(productId)
            .reviewId(reviewId)
            .vendorItemId(vendorItemId)
            .mode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)
            .isShowProductImage(true)
            .handledAlreadyPurchased(false)
            .startForResult(this, REQUEST_EDIT_REVIEW)
    }

    /**
     * A blinded review always shows its blind reason. For another user's review, the method stops
     * there. The owner goes on so they can still see their own attachments.
     */
    private fun bindAttachments(b: ProductReviewNotificationContentVO) {
        if (b.blinded) {
            binding?.blindMessageBox?.let { blindTextView ->
                blindTextView.visibility = View.VISIBLE
                blindTextView.setText(SpannedUtil.toSpanned(b.blindReason.text))
            }
            if (!b.myReview) return
        }

        // A video for this review may still be uploading in the background, so the attachment area
        // must appear even when the server lists no attachments yet.
        val existUploadingVideo = ReviewVideoUploadTaskManager.getInstance().isUploading(b.reviewId.toString())

        if (b.attachments.isNullOrEmpty()
            && b.videoAttachments.isNullOrEmpty()
            && !existUploadingVideo
        ) {
            return
        }

        binding?.attachmentLayout?.visibility = View.VISIBLE

        // Blinded attachments show only a blind placeholder, and the slide view stays hidden.
        if (b.attachmentsBlinded) {
            binding?.attachmentBlindView?.visibility = View.VISIBLE
            return
        }

        binding?.attachedImageSlideView?.visibility = View.VISIBLE
        // Items are sized to 70dp squares, with 16dp right padding so the last item does not touch
        // the edge.
        binding?.attachedImageSlideView?.setImageWidthHeight(Dp.toPx(this, 70))
        binding?.attachedImageSlideView?.setPadding(0, 0, Dp.toPx(this, 16), 0)
        binding?.attachedImageSlideView?.setProductId(b.productId)
        // A positive seller review id takes priority over the review id for the slide view.
        binding?.attachedImageSlideView?.setReviewId(if (b.sellerReviewId > 0L) b.sellerReviewId else b.reviewId)
        binding?.attachedImageSlideView?.setItems(buildAttachmentItems(b, existUploadingVideo))
        binding?.attachedImageSlideView?.setAttachedItemClickListener(object : ReviewAttachedImageSlideView.OnAttachedItemClickListener {
            override fun onImageClick(position: Int, reviewAttachmentInfoList: List<ReviewAttachmentInfoVO>?) {
                presenter.openAttachments(position, reviewAttachmentInfoList)
            }

            override fun onVideoClick(videoUrl: String?, isPortrait: Boolean) {
                presenter.playVideo(videoUrl, isPortrait, b.reviewId.toString())
            }
        })
        // Rebinding can reuse a scrolled slide view, so it is reset to the first item.
        binding?.attachedImageSlideView?.scrollTo(0, 0)
    }

    /**
     * Orders the items as the uploading placeholder first, then videos, then images. For example,
     * an upload in progress with 2 videos and 3 images gives 6 items, with the placeholder at
     * index 0. The VO objects in the content are changed in place: each gets the review's blind
     * flag, and videos also get the review id.
     */
    private fun buildAttachmentItems(
        reviewContent: ProductReviewNotificationContentVO,
        existUploadingVideo: Boolean,
    ): ArrayList<Any> {
        val items = arrayListOf<Any>()
        if (existUploadingVideo) {
            val uploadingVideo = ReviewVideoVO().apply {
                status = ReviewVideoVO.ReviewVideoStatus.UPLOADING
                isBlind = reviewContent.blinded
            }
            items.add(uploadingVideo)
        }
        if (!reviewContent.videoAttachments.isNullOrEmpty()) {
            reviewContent.videoAttachments.forEach {
                it.reviewId = reviewContent.reviewId
                it.isBlind = reviewContent.blinded
                items.add(it)
            }
        }
        if (!reviewContent.attachments.isNullOrEmpty()) {
            reviewContent.attachments.forEach {
                it.isBlind = reviewContent.blinded
                items.add(it)
            }
        }
        return items
    }

    /**
     * Shown only for a positive count. A zero count leaves the view in its layout state.
     */
    private fun bindHelpfulCount(content: ProductReviewNotificationContentVO) {
        if (content.helpfulTrueCount > 0) {
            val helpfulCount = NumberUtil.stringFormatNumber(content.helpfulTrueCount.toDouble())
            val helpfulCountString = String.format(getString(R.string.review_received_helpful_count_text), helpfulCount)
            val likeStyleSpannable = SpannableStringBuilder(helpfulCountString).apply {
                // The bold span covers the first helpfulCount.length characters. It lines up with
                // the number only when the formatted text starts with it. A 5-character number
                // makes characters 0 to 4 bold.
                setSpan(StyleSpan(Typeface.BOLD), 0, helpfulCount.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding?.helpfulCountText?.setText(likeStyleSpannable, TextView.BufferType.SPANNABLE)
            binding?.helpfulCountText?.visibility = View.VISIBLE
        }
    }

    private fun bindReviewerInfo(reviewContent: ProductReviewNotificationContentVO) {
        // Uses the raw writer name when there is no display name. Otherwise the display name goes
        // through formatCustomerSir.
        val reviewerName = if (StringUtil.isEmpty(reviewContent.displayName)) {
            reviewContent.displayWriter
        } else {
            ReviewCommon.formatCustomerSir(context, reviewContent.displayName)
        }
        binding?.reviewerNameText?.let {
            WidgetUtil.setTextWithVisibility(it, reviewerName)
            it.setOnClickListener { v ->
                onReviewerNameClick(this, reviewContent, v)
            }
        }

        // The image is bound only when the content has one, but the click listener below is always
        // attached.
        reviewContent.reviewerDisplayImage?.let {
            bindReviewerImage(it)
        }
        binding?.reviewerImage?.setOnClickListener { v ->
            onReviewerImageClick(this, reviewContent, v)
        }
        binding?.ratingStarView?.setRating(reviewContent.rating)
        binding?.ratingStarView?.refreshStars()
        binding?.createdDateText?.let {
            // The creation time is shown as year.month.day. setTextWithVisibility handles the
            // result.
            WidgetUtil.setTextWithVisibility(it, DateUtil.formatDate("yyyy.MM.dd", reviewContent.createdAt))
        }
    }

    /**
     * An empty URL or a private image returns early and leaves the view as it was. A blinded image
     * shows the blind profile drawable in place of the URL.
     */
    private fun bindReviewerImage(reviewerImage: ReviewerImage) {
        val url = reviewerImage.displayImageThumbnailPath
        if (StringUtil.isEmpty(url) || reviewerImage.isDisplayImagePrivate || !StringUtil.isNotEmpty(url)) {
            return
        }
        if (reviewerImage.isDisplayImageBlinded) {
            binding?.reviewerImage?.setImageResource(com.telvilia.mobile.commonui.R.drawable.blind_profile)
            return
        }
        binding?.reviewerImage?.loadImageWithPlaceholder(url, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile)
    }

    /**
     * A missing member gives an empty id to the presenter. The name and image clicks behave the
     * same way.
     */
    private fun onReviewerNameClick(fragment: ProductReviewNotificationDetailFragment, reviewContent: ProductReviewNotificationContentVO, view: View) {
        fragment.openReviewerProfile(reviewContent.member?.id ?: "")
    }

    private fun onReviewerImageClick(fragment: ProductReviewNotificationDetailFragment, reviewContent: ProductReviewNotificationContentVO, view: View) {
        fragment.openReviewerProfile(reviewContent.member?.id ?: "")
    }

    private fun openReviewerProfile(reviewerId: String) {
        presenter.openMyReview(reviewerId)
    }

    private fun bindSurveyAnswers(answers: List<ReviewSurveyAnswerVO>?) {
        binding?.surveyAnswerLayout?.setAnswers(answers)
    }

    /**
     * Another user's blinded review hides both texts. The owner's blinded review still shows them,
     * drawn in gray.
     */
    private fun bindTitleAndContent(reviewContent: ProductReviewNotificationContentVO) {
        if (reviewContent.blinded) {
            if (!reviewContent.myReview) {
                binding?.titleText?.visibility = View.GONE
                binding?.contentText?.visibility = View.GONE
                return
            }
            binding?.titleText?.setTextColor(grayColor)
            binding?.contentText?.setTextColor(grayColor)
        }
        binding?.titleText.showTextIfNotBlank(reviewContent.title)
        binding?.contentText.showTextIfNotBlank(reviewContent.content)
    }

    /**
     * Blank or null text leaves the view's visibility unchanged, so a view only becomes visible
     * here and is never hidden here.
     */
    private fun TextView?.showTextIfNotBlank(content: String?) {
        if (!content.isNullOrBlank()) {
            this?.visibility = View.VISIBLE
            this?.text = content
        }
    }

    private fun bindItemName(reviewContent: ProductReviewNotificationContentVO) {
        binding?.itemNameText?.run {
            text = reviewContent.itemName
            setOnClickListener { v ->
                onItemNameClick(this@ProductReviewNotificationDetailFragment, reviewContent, v)
            }
        }
    }

    /**
     * The anchor must be stored before the presenter is called, because the presenter may answer
     * right away with openProductWithItemInfo or openVendorItemPackage, and both read
     * clickedProductItemView.
     */
    private fun onItemNameClick(fragment: ProductReviewNotificationDetailFragment, reviewContent: ProductReviewNotificationContentVO, d: View) {
        // Kept as the anchor for the product detail transition
        fragment.clickedProductItemView = d
        fragment.presenter.showReviewContent(reviewContent)
    }

    /**
     * Parsed again on every read. It is used only for blinded text the owner can still see.
     */
    private val grayColor: Int
        get() = WidgetUtil.parseColor("#777777")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductReviewNotificationDetailBinding.inflate(inflater, container, false)
        // Retry from the empty view reloads the detail through the presenter.
        binding?.emptyView?.setRetryClickListener { onRetryClick(this, it) }
        return binding?.root
    }

    private fun onRetryClick(fragment: ProductReviewNotificationDetailFragment, v: View) {
        fragment.refreshReview()
    }

    private fun refreshReview() {
        presenter.requestNotificationDetail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending load before the binding is dropped, so no callback tries to fill a
        // destroyed view.
        presenter.cancelDetailRequest()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the product or the editor logs the exposure
        // again.
        presenter.logDetailExposure()
    }

    override fun onStop() {
        super.onStop()
        presenter.logDetailClick()
    }
}
