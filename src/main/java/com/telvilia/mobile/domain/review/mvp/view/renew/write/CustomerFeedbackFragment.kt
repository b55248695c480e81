/*
 * Runs the customer feedback screen, which gathers a product review and a seller or service rating
 * in one form. The fragment builds its presenter from the host activity's intent extras and then
 * acts as a thin view. Template widget callbacks go to the presenter, and the presenter calls back
 * to draw templates, titles, attachments and the submit button. Comment editing runs in a writing
 * fragment pushed onto the back stack. Galleries, the caption list and the video editor run as
 * activities whose results return through onActivityResult, sorted by request code. Media pickers
 * wait on a storage permission request whose dialogs share the rationalState field.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.NestedScrollViewShadowHelper
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.OnAttachMenuItemClickListener
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager
import com.telvilia.mobile.domain.review.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.activity.ReviewCaptionImageListActivity
import com.telvilia.mobile.domain.review.activity.ReviewSmartAttachImageActivity
import com.telvilia.mobile.domain.review.activity.VideoEditorActivity
import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.deeplink.ImageGalleryRemoteIntentBuilder
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO
import com.telvilia.mobile.domain.review.fragment.ImageDialogFragment
import com.telvilia.mobile.domain.review.fragment.ImagePagerDialogFragment
import com.telvilia.mobile.domain.review.fragment.ReviewSmartImageDialogFragment
import com.telvilia.mobile.domain.review.fragment.ReviewVideoAlertFragment
import com.telvilia.mobile.domain.review.model.FeedbackTemplateType
import com.telvilia.mobile.domain.review.model.RationalState
import com.telvilia.mobile.domain.review.model.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.model.dto.CommentTemplateVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.ProductFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.model.dto.QuestionVO
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.model.dto.ReviewVideoInfoVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.model.dto.SellerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.SurveyAnswerVO
import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref
import com.telvilia.mobile.domain.review.mvp.interactor.api.AttachmentFileUploadInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.CustomerFeedbackInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.FeedbackResultFormBuilder
import com.telvilia.mobile.domain.review.mvp.interactor.api.VideoUploadTaskImpl
import com.telvilia.mobile.domain.review.mvp.interactor.logging.CustomerFeedbackLogger
import com.telvilia.mobile.domain.review.mvp.model.IntentProductData
import com.telvilia.mobile.domain.review.mvp.model.ReviewPreferenceDataStore
import com.telvilia.mobile.domain.review.mvp.presenter.renew.write.CustomerFeedbackPresenter
import com.telvilia.mobile.domain.review.util.ReviewImageCacheFileProvider
import com.telvilia.mobile.domain.review.widget.CustomerFeedbackEmptyView
import com.telvilia.mobile.domain.review.widget.CustomerFeedbackTemplateView
import com.telvilia.mobile.domain.review.widget.OnTemplateListener
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.ImageUtils
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import java.io.File

/**
 * Serves as the presenter's view and as the template widget's listener, and answers back presses
 * by asking the presenter whether it consumed the close.
 */
class CustomerFeedbackFragment : MvpFragment<CustomerFeedbackView, CustomerFeedbackPresenter>(), CustomerFeedbackView, OnTemplateListener, BackPressable {

    /**
     * Assigned only in hideTemplateSelector or hideTemplateList, and only when the root view
     * exists; showTitleAttributes and showTemplateSections read it, so one of those must have run
     * first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var titleBar: BaseTitleBar
    private lateinit var confirmButton: ContainerButton
    private lateinit var templateView: CustomerFeedbackTemplateView
    private lateinit var emptyView: CustomerFeedbackEmptyView

    /**
     * Keeps the latest request so onRequestPermissionsResult can route the system answer to it and
     * the rationale and denied dialogs can reuse it; each requestStoragePermission call replaces
     * it.
     */
    private var permissionRequest: RuntimePermissions2? = null
    private var permissionDialog: Dialog? = null
    /**
     * Moves to ASKING_STATE when the rationale dialog is shown and to DENIED_STATE on denial;
     * showDeniedDialog reads it to avoid a second dialog in one flow.
     */
    private var rationalState = RationalState.INITIAL_STATE
    private val backStackListener: BackStackListener = BackStackListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the manager that holds this fragment, so the listener sees writing
        // fragments being pushed and popped over it.
        requireFragmentManager().addOnBackStackChangedListener(backStackListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_customer_feedback, container, false)

        // The helper is given the title shadow view and receives the template view's scroll
        // changes, so the shadow follows the template's scroll position.
        val shadowHelper = NestedScrollViewShadowHelper(rootView.findViewById(R.id.view_title_shadow))
        templateView = rootView.findViewById(R.id.view_feedback_template)
        templateView.setOnScrollChangeListener(shadowHelper)
        templateView.setOnTemplateListener(this)

        emptyView = rootView.findViewById(R.id.view_empty)
        // Retrying from the empty state asks the presenter to load the template again.
        emptyView.setRetryClickListener { loadTemplate() }

        confirmButton = rootView.findViewById(R.id.button_confirm)
        confirmButton.setOnClickListener { onConfirmButtonClick() }

        return rootView
    }

    override fun createPresenter(): CustomerFeedbackPresenter {
        val activity = activity
        // Every field comes from the host activity's intent; isNormalTemplate defaults to true
        // when the extra or the activity is missing, and the string and serializable extras become
        // null when absent.
        val data = IntentProductData(
            activity?.intent?.getSerializableExtra("reviewProduct") as? ReviewProductVO,
            activity?.intent?.getBooleanExtra("isNormalTemplate", true) ?: true,
            activity?.intent?.getStringExtra("productId"),
            activity?.intent?.getStringExtra("orderId"),
            activity?.intent?.getSerializableExtra("onePageReviewWriteType") as? ReviewConstants.OnePageReviewWriteType,
            ReviewConstants.CloseBehavior.safeValueOf(activity?.intent?.getStringExtra("closeBehavior")),
            activity?.intent?.getStringExtra("reviewId"),
            activity?.intent?.getStringExtra("modifyTemplateUrl")
        )

        val coupangNetwork = ModuleManager.get(CommonModule.NETWORK) as CoupangNetwork
        // One progress handler is passed to both interactors, so feedback requests and attachment
        // uploads report progress through the same handler.
        val progressHandler = NetworkProgressHandler<Any>(this.activity, null, true, true)
        val imageCacheFileProvider = ReviewImageCacheFileProvider(requireContext())
        // Video uploads go through the shared task manager instance rather than one owned by this
        // screen.
        val videoUploadTaskImpl = VideoUploadTaskImpl(requireContext(), ReviewVideoUploadTaskManager.getInstance())

        return CustomerFeedbackPresenter(
            data,
            ReviewPreferenceDataStore(),
            CustomerFeedbackInteractor(coupangNetwork, progressHandler),
            AttachmentFileUploadInteractor(progressHandler, imageCacheFileProvider, videoUploadTaskImpl),
            FeedbackResultFormBuilder(),
            CustomerFeedbackLogger(data.product)
        )
    }

    override fun onResume() {
        super.onResume()
        // The back stack listener fires only on changes, so this check also covers returning to
        // the screen while no entry is stacked over it.
        backStackListener.checkBackStack()
    }

    override fun onStop() {
        super.onStop()

        // The permission dialog is dismissed when the screen stops and the field cleared, so a
        // later stop does not dismiss it twice.
        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
            permissionDialog = null
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns whatever the presenter decides; the close button passes true instead and
        // finishes the activity itself when false comes back.
        return presenter.tryClose(false)
    }

    inner class BackStackListener : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            checkBackStack()
        }

        /**
         * A count of zero means no writing fragment sits over this screen, so the presenter is
         * asked to report upload state; a null manager, as when detached, reports nothing.
         */
        fun checkBackStack() {
            val fm = fragmentManager
            if (fm != null && fm.backStackEntryCount == 0) {
                presenter.reportUploadState()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results arriving before any request has been made are dropped, since permissionRequest
        // is still null.
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun requestStoragePermission(onGranted: () -> Unit) {
        // The given action runs only on grant; rationale, denial and never-ask-again each move
        // rationalState or show a dialog, and none of them runs the action.
        permissionRequest =
            RuntimePermissions2.with(this)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted { onGranted() }
                .onRationale { showAskingDialog() }
                .onDenied { rationalState = RationalState.DENIED_STATE }
                .onNeverAskAgain { showDeniedDialog() }
                .request(0)
    }

    private fun showAskingDialog() {
        // The state is set before the dialog shows, so a never-ask-again callback later in the
        // same flow knows the user has already seen an explanation.
        rationalState = RationalState.ASKING_STATE
        val runtimePermissionDialog = RuntimePermissionDialog.createRationaleDialog(requireActivity(), permissionRequest)
        runtimePermissionDialog.show()
        permissionDialog = runtimePermissionDialog
    }

    private fun showDeniedDialog() {
        // Example: after a rationale (ASKING_STATE) the user picks never ask again, so
        // wasAskingState is true and no denied dialog appears; from INITIAL_STATE or DENIED_STATE
        // the denied dialog is shown. Either way the state ends as DENIED_STATE.
        val wasAskingState = rationalState == RationalState.ASKING_STATE
        rationalState = RationalState.DENIED_STATE

        if (!wasAskingState) {
            val runtimePermissionDialog = RuntimePermissionDialog.createDeniedDialog(requireActivity(), permissionRequest)
            runtimePermissionDialog.show()
            permissionDialog = runtimePermissionDialog
        }
    }

    override fun showCustomerFeedbackTemplate(template: CustomerFeedbackTemplateVO, isNormalType: Boolean) {
        templateView.showTemplate(template, isNormalType)
        emptyView.visibility = View.GONE
    }

    override fun finishWriting() {
        // Shows the empty view and disables the button with the default disabled label, because
        // both texts are passed as null.
        emptyView.visibility = View.VISIBLE
        setSubmitButtonState(false, null, null)
    }

    override fun showAttachmentTemplates(template: List<AttachmentTemplateVO>, size: Int) {
        // The remaining image count is always sent, but the template list only when it is
        // non-empty; the result returns under code 4 and is uploaded as product images.
        val builder =
            Intent(this.activity, ReviewSmartAttachImageActivity::class.java)
                .putExtra("restImageCount", size)

        if (template.isNotEmpty()) {
            builder.putParcelableArrayListExtra("template", ArrayList(template))
        }

        startActivityForResult(builder, 4)
    }

    override fun showTemplateOptions(isRetail: Boolean, isNormalTemplate: Boolean) {
        CustomerFeedbackGuideDialog.show(requireContext(), isRetail, isNormalTemplate)
    }

    /**
     * This and the following one-line overrides pass template widget events to the presenter
     * unchanged; the presenter holds the feedback state.
     */
    override fun selectAnswer(answer: SelectedAnswerVO, fromUser: Boolean) {
        presenter.selectAnswer(answer, fromUser)
    }

    override fun showCaptionEditor() {
        presenter.showCaptionEditor()
    }

    override fun setRating(rating: Int) {
        presenter.updateRating(rating)
    }

    override fun showCommentAnswer(answer: CommentAnswerVO) {
        templateView.setProductComment(answer)
    }

    override fun showCommentAnswerSummary(answer: CommentAnswerVO) {
        // The summary form of a comment answer is written into the seller comment area, while
        // showCommentAnswer fills the product comment.
        templateView.setSellerComment(answer)
    }

    override fun setSubmitButtonState(enable: Boolean, enabledText: String?, disabledText: String?) {
        confirmButton.isEnabled = enable

        // A null override falls back to a string resource; for example, enable false with a null
        // disabledText shows customer_feedback_confirm_button_disable.
        val text = if (enable) {
            if (enabledText == null) getString(R.string.customer_feedback_confirm_button_enable) else enabledText
        } else {
            if (disabledText == null) getString(R.string.customer_feedback_confirm_button_disable) else disabledText
        }
        confirmButton.text = text
    }

    override fun showProductReviewContent(productReviewContent: ReviewContentVO?) {
        // Restores existing review content into the widget and then tells the presenter the same
        // comment, so its state matches what is on screen; null content changes nothing.
        if (productReviewContent != null) {
            templateView.setProductRating(productReviewContent.rating)
            templateView.setProductComment(CommentAnswerVO(productReviewContent.title, productReviewContent.content))
            templateView.setProductSurveyAnswers(productReviewContent.reviewSurveyAnswers)

            presenter.setComment(FeedbackTemplateType.PRODUCT, productReviewContent.title, productReviewContent.content)

            // Null attachment lists become empty lists, and the combined list shows videos before
            // images.
            val videos = productReviewContent.videoAttachments?.map { videoAttachment -> ReviewVideoInfoVO(videoAttachment) } ?: emptyList()
            val images = productReviewContent.attachments?.map { attachment -> ReviewImageVO(attachment) } ?: emptyList()

            showReviewAttachments(listOf(videos, images).flatten())
            // The restored media are also registered with the presenter under PRODUCT, separately
            // from the display call above.
            presenter.addCompletedVideos(FeedbackTemplateType.PRODUCT, videos)
            presenter.addCompletedImages(FeedbackTemplateType.PRODUCT, images)
        }
    }

    override fun showSellerFeedbackTemplate(sellerFeedbackTemplate: SellerFeedbackTemplateVO?) {
        if (sellerFeedbackTemplate != null) {
            // A missing question or distractor counts as unchecked. If both are checked, the
            // positive branch wins because when takes the first true case; if neither is checked,
            // the seller template is left as it is.
            val isPositiveSelected = sellerFeedbackTemplate.question?.positiveDistractor?.checked ?: false
            val isNegativeSelected = sellerFeedbackTemplate.question?.negativeDistractor?.checked ?: false
            when {
                isPositiveSelected -> templateView.resetSellerTemplate()
                isNegativeSelected -> templateView.setSellerThumbsDown(sellerFeedbackTemplate.negativeSubQuestion?.question)
            } // else -> No question has selected.

            // Runs only for non-null content; the seller comment is stored without a title.
            sellerFeedbackTemplate.content?.apply {
                presenter.setComment(FeedbackTemplateType.SELLER, null, this)
                templateView.setSellerContent(this)
            }

            // Skipped when attachments is null; an empty list still goes through and clears the
            // displayed seller attachments.
            sellerFeedbackTemplate.attachments?.map { attachment -> ReviewImageVO(attachment) }?.apply {
                showAttachments(this)
                presenter.addCompletedImages(FeedbackTemplateType.SELLER, this)
            }
        }
    }

    override fun selectSellerFeedback(isThumbsUp: Boolean, fromUser: Boolean) {
        presenter.selectSellerFeedback(isThumbsUp, fromUser)
    }

    override fun setAdditionalAnswer(questionId: Long, answer: String) {
        presenter.setAdditionalAnswer(questionId, answer)
    }

    override fun showSurveyAnswer(question: QuestionVO, answer: SurveyAnswerVO) {
        templateView.setSellerSurveyAnswer(question, answer)
    }

    override fun showSellerCommentAnswerForm(
        answer: CommentAnswerVO,
        hint: List<TextAttributeVO>?,
        assistants: List<ReviewWriteAssistantVO>?,
        product: ReviewProductVO?,
        serviceType: String?,
        isPositive: Boolean
    ) {
        val hintText = SpannedUtil.getSpannableString(hint)?.toString()
        // A null or empty hint from the text attributes falls back to the positive hint when
        // isPositive is true, and otherwise to the general seller hint.
        val hintText2 = hintText.takeUnless { hintText.isNullOrEmpty() } ?:
            if (isPositive) {
                getString(R.string.customer_seller_feedback_hint_positive)
            } else getString(R.string.customer_seller_feedback_hint)

        val writingFragment =
            CustomerFeedbackWritingFragment.newInstance(
                CommentTemplateVO(
                    getString(R.string.customer_seller_feedback_input_title),
                    getString(R.string.customer_seller_feedback_input_title),
                    hintText2,
                    answer.title,
                    answer.text,
                    serviceType,
                    false,
                    isPositive,
                    assistants
                ),
                product
            )
        // Request code 0 matches the onActivityResult branch that stores the comment as the SELLER
        // comment.
        writingFragment.setTargetFragment(this, 0)

        // The fragment is added over this one, not replacing it, and pushed to the back stack;
        // popping it brings the count back to zero, and the listener then reports upload state.
        requireFragmentManager().beginTransaction()
            .setCustomAnimations(com.telvilia.mobile.commonui.R.anim.common_activity_left_open, com.telvilia.mobile.commonui.R.anim.common_activity_left_close, com.telvilia.mobile.commonui.R.anim.common_activity_right_open, com.telvilia.mobile.commonui.R.anim.common_activity_right_close)
            .add(R.id.layout_fragment, writingFragment, CustomerFeedbackWritingFragment::class.java.name)
            .addToBackStack(null).commit()
    }

    override fun showProductResultForm() {
        presenter.showResultForm(FeedbackTemplateType.PRODUCT)
    }

    override fun showSellerResultForm() {
        presenter.showResultForm(FeedbackTemplateType.SELLER)
    }

    override fun showProductCommentAnswerForm(
        answer: CommentAnswerVO,
        hint: List<TextAttributeVO>?,
        assistants: List<ReviewWriteAssistantVO>?,
        product: ReviewProductVO?,
        serviceType: String?,
        isPositive: Boolean
    ) {
        // Uses the same empty-or-null fallback as the seller form, but with a single product hint
        // whatever the value of isPositive.
        val hintText = SpannedUtil.getSpannableString(hint)?.toString().takeUnless { it.isNullOrEmpty() } ?: getString(R.string.customer_product_feedback_hint)
        val writingFragment =
            CustomerFeedbackWritingFragment.newInstance(
                CommentTemplateVO(
                    getString(R.string.customer_product_feedback_input_title),
                    getString(R.string.customer_product_feedback_title_hint), hintText,
                    answer.title, answer.text, serviceType, true, isPositive, assistants),
                product
            )
        // Request code 1 routes the writing result to the PRODUCT comment in onActivityResult.
        writingFragment.setTargetFragment(this, 1)

        requireFragmentManager().beginTransaction()
            .setCustomAnimations(com.telvilia.mobile.commonui.R.anim.common_activity_left_open, com.telvilia.mobile.commonui.R.anim.common_activity_left_close, com.telvilia.mobile.commonui.R.anim.common_activity_right_open, com.telvilia.mobile.commonui.R.anim.common_activity_right_close)
            .add(R.id.layout_fragment, writingFragment, CustomerFeedbackWritingFragment::class.java.name)
            .addToBackStack(null).commit()
    }

    override fun setCommentLengthLimit(limit: Int) {
        // The limit is formatted into the string resource and shown as a short toast.
        Toast.makeText(requireContext(), String.format(getString(R.string.attached_max_image_intro), limit), Toast.LENGTH_SHORT).show()
    }

    override fun showAttachments(attachment: List<ReviewVO>) {
        templateView.setSellerAttachments(attachment)
    }

    override fun showCaptionImages(images: ArrayList<ReviewCaptionImageVO>) {
        // An empty list opens nothing; the edited list returns under code 7 and replaces the
        // product images.
        if (images.isNotEmpty()) {
            val intent = Intent(this.activity, ReviewCaptionImageListActivity::class.java)
            intent.putParcelableArrayListExtra("captionImageList", images)
            startActivityForResult(intent, 7)
        }
    }

    override fun showReviewAttachments(attachment: List<ReviewVO>) {
        templateView.setProductAttachments(attachment)
    }

    override fun showNormalTemplate(isNormalTemplate: Boolean) {
        templateView.scheduleSectionScroll(isNormalTemplate)
    }

    override fun showImageCount(limitCount: Int) {
        // On any network type other than "wifi", and only while the reminder preference is set, an
        // alert is shown first; the preference is then cleared, so later calls open the gallery
        // directly until it is set again.
        if (!"wifi".equals(NetworkInfoUtil.getNetworkType(this.activity)) && ReviewSharedPref.isVideoUpload3gLteReminder()) {
            val fragment = ReviewVideoAlertFragment()

            fragment.setOnAlertItemClickListener(object : ReviewVideoAlertFragment.OnAlertItemClickListener {
                override fun onAttachVideoClick() {
                    openGallery(MediaType.VIDEO, 5, limitCount)
                }

                override fun onChangeSettingClick() {
                    // Opens the system Wi-Fi settings; the gallery is not opened on this path.
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            })

            fragment.show(requireFragmentManager(), ReviewVideoAlertFragment::class.java.name)
            ReviewSharedPref.setVideoUpload3gLteReminder(false)
        } else {
            openGallery(MediaType.VIDEO, 5, limitCount)
        }
    }

    override fun showTemplateSize(templateType: FeedbackTemplateType, limitCount: Int) {
        // The request code carries the template type, SELLER as 2 and PRODUCT as 3, and
        // onActivityResult maps each one back to the same type when uploading.
        openGallery(
            MediaType.IMAGE,
            when (templateType) {
                FeedbackTemplateType.SELLER -> 2
                FeedbackTemplateType.PRODUCT -> 3
            },
            limitCount)
    }

    override fun setVideoAvailable(isVideoAvailable: Boolean) {
        // The keyboard is hidden before the attach menu opens over the form.
        SoftKeyboardUtil.hideKeyboard(requireActivity())

        // The camera item calls the presenter directly, while the album, video and other items
        // each wait for storage permission before the presenter checks limits.
        ReviewSmartImageDialogFragment().apply {
            setVideoReview(isVideoAvailable)
            setOnAttachMenuItemClickListener(object : OnAttachMenuItemClickListener {
                override fun onCameraClicked() {
                    presenter.showTemplateText()
                }

                override fun onAlbumClicked() {
                    requestStoragePermission { presenter.checkImageLimit(FeedbackTemplateType.PRODUCT) }
                }

                override fun onVideoClicked() {
                    requestStoragePermission { presenter.checkVideoLimit() }
                }

                override fun onOtherClicked() {
                    requestStoragePermission { presenter.showImageLimit() }
                }
            })
        }.show(requireFragmentManager(), CustomerFeedbackWritingFragment::class.java.name)
    }

    /**
     * Each gallery launch sets a pick count of 3 and passes limitCount as the rest count; the
     * chosen media return under requestCode.
     */
    private fun openGallery(type: MediaType, requestCode: Int, limitCount: Int) {
        //갤러리 연결.
        ImageGalleryRemoteIntentBuilder.newBuilder()
            .setMediaType(type)
            .setPickCount(3)
            .setRestCount(limitCount)
            .startForResult(this, requestCode)
    }

    override fun showRequestFailToast(errorMessage: String?) {
        // A null message falls back to the generic data failure string.
        Toast.makeText(requireContext(), errorMessage ?: getString(com.telvilia.mobile.commonui.R.string.msg_data_fail), Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("InflateParams")
    override fun clearCommentForm() {
        // CommonDialog.create can return null; in that case nothing is shown, but the button
        // listeners are still set on the inflated view.
        val dialogView = layoutInflater.inflate(R.layout.dialog_customer_feedback_confirm, null, false)
        val dialog = CommonDialog.create(requireActivity(), dialogView)
        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

        // Cancel logs the page as shown and finishes the whole activity; OK logs the page as
        // hidden and only dismisses the dialog.
        dialogView.findViewById<View>(R.id.button_cancel).setOnClickListener {
            presenter.logPageShown()
            requireActivity().finish()
        }

        dialogView.findViewById<View>(R.id.button_ok).setOnClickListener {
            presenter.logPageHidden()
            dialog?.dismiss()
        }
    }

    override fun showImageUrls(urls: List<String>?) {
        // A null or empty list opens no pager.
        if (urls == null || urls.isEmpty()) {
            return
        }

        ImagePagerDialogFragment.newInstance(Bundle().apply {
            putStringArrayList("imageUrlList", ArrayList<String>(urls))
        }).show(requireFragmentManager(), ImagePagerDialogFragment::class.java.name)
    }

    override fun openLandingUrl(url: String?) {
        ImageDialogFragment.newInstance(Bundle().apply { putString("imageUrl", url) })
            .show(requireFragmentManager(), ImageDialogFragment::class.java.name)
    }

    override fun hideTemplateSelector() {
        // Both hide methods set a white status bar and rebuild the title bar over the root view;
        // they differ only in style, CLOSE here and DELETE below, and share the same close
        // callback.
        NewGnbUtils.setStatusBarColor(activity, com.telvilia.mobile.design.R.color.primary_white_01)

        view?.let { rootView ->
            titleBar =
                ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                    .build(activity, TitleBarStyle.WHITE_GNB_TITLE_CLOSE, rootView)

            titleBar.setCloseCallback { onCloseButtonClick() }
        }
    }

    override fun hideTemplateList() {
        NewGnbUtils.setStatusBarColor(activity, com.telvilia.mobile.design.R.color.primary_white_01)

        view?.let { rootView ->
            titleBar =
                ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                    .build(activity, TitleBarStyle.WHITE_GNB_TITLE_DELETE, rootView)

            titleBar.setCloseCallback { onCloseButtonClick() }
        }
    }

    override fun showTitleAttributes(title: List<TextAttributeVO>) {
        // 텍스트 속성이 적용된 타이틀 바.
        titleBar.setSpannableTitle(SpannedUtil.getSpannableString(title))
    }

    override fun showTemplateSections(
        isRetail: Boolean,
        isNormalType: Boolean,
        hasSeller: Boolean,
        hasProduct: Boolean
    ) {
        // Example: with both sections, retail true and normal type false, the title is
        // customer_feedback_product_service_title. With neither section, the else branch uses the
        // seller-product title.
        val titleResId = when {
            hasSeller && hasProduct -> {
                if (isRetail) {
                    if (isNormalType) R.string.customer_feedback_service_product_title else R.string.customer_feedback_product_service_title
                } else if (isNormalType) R.string.customer_feedback_seller_product_title else R.string.customer_feedback_product_seller_title
            }
            hasProduct -> R.string.customer_feedback_product_title
            hasSeller -> {
                if (isRetail) R.string.customer_feedback_service_title else R.string.customer_feedback_seller_title
            }
            else -> R.string.customer_feedback_seller_product_title
        }

        // 제품 및 판매자에 대한 만족도 조사 설문지가 함께 있거나 없는 경우의 타이틀.
        titleBar.setTitle(getString(titleResId))
    }

    override fun updateRegistrationState() {
        presenter.updateRegistrationState()
    }

    private fun loadTemplate() {
        presenter.loadTemplate()
    }

    private fun onCloseButtonClick() {
        // A false result means the presenter did not handle the close, so the activity is finished
        // here.
        if (!presenter.tryClose(true)) {
            requireActivity().finish()
        }
    }

    private fun onConfirmButtonClick() {
        // The product survey answers are read from the widget at submit time, not tracked through
        // the presenter.
        presenter.submitFeedback(templateView.productSurveyAnswers)
    }

    override fun setSellerImageAttachClickListener() {
        requestStoragePermission { presenter.checkImageLimit(FeedbackTemplateType.SELLER) }
    }

    override fun removeSellerAttachment(image: ReviewVO) {
        presenter.removeMedia(FeedbackTemplateType.SELLER, image)
    }

    override fun removeProductAttachment(image: ReviewVO) {
        presenter.removeMedia(FeedbackTemplateType.PRODUCT, image)
    }

    override fun removeAnswer(answer: SelectedAnswerVO) {
        presenter.removeAnswer(answer)
    }

    override fun logAnswerSelected(answer: SelectedAnswerVO) {
        presenter.logAnswerSelected(answer)
    }

    override fun showReviewError(errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo) {
        // Shows the server's error message and finishes the activity, so the form cannot be used
        // after this error.
        ToastUtil.showToast(this.context, errorInfo.errorMessage, true)
        activity?.finish()
    }

    override fun showProductFeedbackSubmitted(submitResponseVO: ProductFeedbackSubmitResponseVO?) {
        // Opens the review activity on tab 1, clearing activities above it. handleSubmitResult
        // picks the popup, the score text or a toast, and then this screen finishes.
        val intentBuilder =
            MyCoupangReviewActivity.newIntentBuilder()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setTab(1)

        handleSubmitResult(intentBuilder, submitResponseVO)

        intentBuilder.start(activity)
        activity?.finish()
    }

    override fun onFeedbackSubmitSucceeded(submitResponseVO: ProductFeedbackSubmitResponseVO?) {
        // Returns the popup and gained score text to the calling screen with RESULT_OK; absent
        // values simply leave out their extras.
        Intent().apply {
            submitResponseVO?.reviewWriteFeedbackPopup?.let { popup -> putExtra("REVIEW_IMAGE_POP_UP", popup) }
            submitResponseVO?.gainedScoreText?.let { gainedScoreText -> putExtra("gainedScoreText", gainedScoreText) }
        }.also { data ->
            // 호출한 화면으로 결과값 전달.
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }

    private fun handleSubmitResult(intentBuilder: MyCoupangReviewActivity.IntentBuilder, submitResponseVO: ProductFeedbackSubmitResponseVO?) {
        // Precedence runs popup first, then score text, then toast. For example, viewType
        // "SNACK_BAR" with empty gainedScoreText falls through to the completion toast, and so
        // does a null response.
        if (submitResponseVO?.reviewWriteFeedbackPopup != null) {
            intentBuilder.setImagePopUp(submitResponseVO.reviewWriteFeedbackPopup)
        } else if (!submitResponseVO?.viewType.isNullOrEmpty() && submitResponseVO?.viewType == "SNACK_BAR" && !submitResponseVO.gainedScoreText.isNullOrEmpty()) {
            intentBuilder.setGainedScoreText(submitResponseVO.gainedScoreText)
        } else {
            Toast.makeText(requireContext(), getString(R.string.review_product_write_complete), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 결과값이 없거나 취소된 경우.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }

        // Request codes: 0 and 1 are comment results, 2 and 3 are gallery images, 4 is smart
        // attach, 5 is a gallery video, 6 and 51 are edited videos, and 7 is the edited caption
        // list.
        when (requestCode) {
            0 -> {
                val commentTitle = data.getStringExtra("ARGUMENT_COMMENT_TITLE")
                val commentText = data.getStringExtra("ARGUMENT_COMMENT_TEXT")

                presenter.setComment(FeedbackTemplateType.SELLER, commentTitle, commentText)
            }
            1 -> {
                val commentTitle = data.getStringExtra("ARGUMENT_COMMENT_TITLE")
                val commentText = data.getStringExtra("ARGUMENT_COMMENT_TEXT")

                presenter.setComment(FeedbackTemplateType.PRODUCT, commentTitle, commentText)
            }
            2 -> {
                // 판매자 첨부 이미지 갤러리 결과.
                presenter.uploadNewImages(FeedbackTemplateType.SELLER, data.getStringArrayListExtra("imageUriList")?.map { imageUri -> ReviewImageVO(imageUri, Uri.parse(imageUri)) }?.toMutableList())
            }
            3 -> {
                // 상품 첨부 이미지 갤러리 결과.
                presenter.uploadNewImages(FeedbackTemplateType.PRODUCT, data.getStringArrayListExtra("imageUriList")?.map { imageUri -> ReviewImageVO(imageUri, Uri.parse(imageUri)) }?.toMutableList())
            }
            4 -> {
                // Caption images from the smart attach screen are converted and uploaded as
                // product images.
                presenter.uploadNewImages(FeedbackTemplateType.PRODUCT, data.getParcelableArrayListExtra<ReviewCaptionImageVO>("captionImageList")?.map { captionImage -> captionImage.toReviewImage() })
            }
            5 -> {
                // 갤러리 비디오 화면에서 선택된 미디어의 경로.
                val imageUriList = data.getStringArrayListExtra("imageUriList") ?: return
                if (imageUriList.isEmpty()) {
                    return
                }

                val videoPath = ImageUtils.getRealPathFromUri(requireContext(), Uri.parse(imageUriList[0]))
                if (File(Uri.decode(videoPath)).exists()) {
                    VideoEditorActivity.createIntentBuilder().setOriginVideoPath(videoPath).startForResult(this, 6)
                }
            }
            6, 51 -> {
                // Nothing is added without an originVideoPath. The path becomes the id, the status
                // is "NEW", and a missing start or end time becomes -1.
                data.getStringExtra("originVideoPath")?.let { videoPath ->
                    val videoInfo = ReviewVideoInfoVO().apply {
                        id = videoPath
                        status = "NEW"
                        localFile = File(videoPath)
                        startTimeUs = data.getLongExtra("startTimeUs", -1)
                        endTimeUs = data.getLongExtra("endTimeUs", -1)
                    }

                    presenter.addVideo(videoInfo)
                }
            }
            7 -> {
                // Unlike code 4, this replaces the product image set with the list returned from
                // the caption editor rather than uploading new images.
                presenter.replaceImages(FeedbackTemplateType.PRODUCT, data.getParcelableArrayListExtra<ReviewCaptionImageVO>("captionImageList")?.map { captionImage ->
                    captionImage.toReviewImage()
                })
            }
        }
    }

    /**
     * Copies the six shared fields onto a new ReviewImageVO; any other fields keep their defaults.
     */
    private fun ReviewCaptionImageVO.toReviewImage(): ReviewImageVO {
        // 설명이 작성된 이미지 정보를 공통 이미지 정보로 변환.
        return ReviewImageVO().apply {
            id = this@toReviewImage.id
            imageUrl = this@toReviewImage.imageUrl
            imageUri = this@toReviewImage.imageUri
            fileName = this@toReviewImage.fileName
            uploadedFilePath = this@toReviewImage.uploadedFilePath
            caption = this@toReviewImage.caption
        }
    }

    companion object {
        /**
         * Takes no arguments; the presenter reads everything from the host activity's intent in
         * createPresenter.
         */
        fun newInstance(): CustomerFeedbackFragment = CustomerFeedbackFragment()
    }
}
