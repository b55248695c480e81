/*
 * Drives a review-writing screen: binding a view loads a feedback template, stores the template,
 * upload info and review content in the model, and binds them to the view. User actions such as
 * rating, seller thumbs, survey chips, comments and image or video attachments change the model's
 * seller and product feedback results, and most of them refresh the view and the submit button
 * state. Submitting builds a form with ResultFormBuilder and posts it to the template's submit
 * URL. On success, the first attached video is uploaded under the returned review id, and then the
 * view is routed according to closeBehavior. The presenter is its own callback for template,
 * submit and image-upload results, and onDestroy cancels both interactors.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.write

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.model.FeedbackTemplateType
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackResponseVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.model.dto.FeedbackStatus
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.model.dto.ReviewVideoInfoVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.mvp.interactor.api.AttachmentUploadInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.FeedbackInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.ResultFormBuilder
import com.telvilia.mobile.domain.review.mvp.interactor.logging.FeedbackLogger
import com.telvilia.mobile.domain.review.mvp.model.IntentProductData
import com.telvilia.mobile.domain.review.mvp.model.ReviewDataStore
import com.telvilia.mobile.domain.review.mvp.model.renew.write.CustomerFeedbackModel
import com.telvilia.mobile.domain.review.mvp.view.renew.write.CustomerFeedbackView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

/**
 * Implements the template, submit and upload callback interfaces so that results of
 * feedbackInteractor.loadTemplate/loadTemplateByUrl, submitFeedback and
 * uploadInteractor.uploadImages arrive back in this presenter.
 */
class CustomerFeedbackPresenter(
    private val intentData: IntentProductData,
    private val dataStore: ReviewDataStore,
    private val feedbackInteractor: FeedbackInteractor,
    private val uploadInteractor: AttachmentUploadInteractor,
    private val resultFormBuilder: ResultFormBuilder,
    private val logger: FeedbackLogger
) : MvpBasePresenterModel<CustomerFeedbackView, CustomerFeedbackModel>(),
    FeedbackInteractor.TemplateCallback,
    FeedbackInteractor.SubmitCallback,
    AttachmentUploadInteractor.UploadCallback {
    
    companion object
    
    override fun createModel(): CustomerFeedbackModel {
        return CustomerFeedbackModel()
    }
    
    /**
     * Every bind reloads the template. The template options appear only when writeInfo exists and
     * the data store has not yet recorded them as shown.
     */
    override fun bindView(view: CustomerFeedbackView) {
        super.bindView(view)
        loadTemplate()
        
        intentData.product?.writeInfo?.takeIf { !dataStore.isShown() }?.let {
            // The flag is set before the options are shown, so later binds skip them for as long
            // as the store keeps the flag.
            dataStore.setShown(true)
            view().showTemplateOptions(it.isRetail, intentData.isNormalTemplate)
            logger.logTutorialPageView()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancels requests still in flight on both interactors after the base teardown.
        feedbackInteractor.cancel()
        uploadInteractor.cancel()
    }
    
    /**
     * 리뷰 작성에 필요한 템플릿을 로드한다.
     * - 수정 모드: 수정용 템플릿 URL 사용
     * - 작성 모드: 원페이지 템플릿 URL 사용
     * - 사용할 템플릿 URL 이 없으면 리뷰 작성을 종료한다.
     */
    fun loadTemplate() {
        val reviewId = intentData.product?.reviewId
        val modifyUrl = intentData.product?.writeInfo?.modifyTemplateUrl
        // A missing writeType is treated as WRITE, and its enum name is what the modify request
        // receives.
        val writeType = intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE
        
        // The modify template is used only when both reviewId and modifyUrl exist; with only one
        // of them, the one-page template URL is tried instead.
        if (reviewId != null && modifyUrl != null) {
            feedbackInteractor.loadTemplate(modifyUrl, reviewId, writeType.name, this)
        } else {
            val writeUrl = intentData.product?.writeInfo?.onePageTemplateUrl
            if (writeUrl != null) {
                feedbackInteractor.loadTemplateByUrl(writeUrl, this)
            } else {
                // 작성/수정 의도에 관계 없이, 노출할 리뷰폼 템플릿이 없어서 페이지 종료
                view().finishWriting()
            }
        }
    }
    
    override fun onTemplateSuccess(response: CustomerFeedbackResponseVO) {
        // The model is filled before bindTemplate, because bindTemplate reads the template, review
        // content and seller/product templates back from the model.
        model().setCustomerTemplate(response.template)
        model().setFileUploadInfo(response.fileUploadInfo)
        model().setReviewContent(response.template?.productTemplate?.reviewContent)
        bindTemplate()
        
        // The logger gets the template only after binding, so the page-view log carries the loaded
        // template.
        logger.setTemplate(model().customerTemplate)
        logger.logRenewalPageView()
    }
    
    override fun onTemplateFail() {
        view().finishWriting()
    }
    
    /**
     * A server error shows the error info but does not end writing, unlike onTemplateFail.
     */
    override fun onTemplateError(errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo) {
        view().showReviewError(errorInfo)
    }
    
    /**
     * 로드된 템플릿을 화면에 바인딩한다.
     * - 템플릿이 없으면 리뷰 작성을 종료한다.
     */
    protected fun bindTemplate() {
        // Runs before the null check, so the selector or list is hidden even when the template
        // turns out to be missing.
        applyWriteMode()
        val template = model().customerTemplate
        if (template == null) {
            view().finishWriting()
            return
        }
        val title = template.title
        // A non-empty title shows the title attributes; otherwise the seller/product section
        // layout is chosen from the intent flags and from which sub-templates the model holds.
        if (!title.isNullOrEmpty()) {
            view().showTitleAttributes(template.title)
        } else {
            view().showTemplateSections(
                intentData.isRetail,
                intentData.isNormalTemplate,
                model().hasSellerTemplate(),
                model().hasProductTemplate()
            )
        }
        view().showCustomerFeedbackTemplate(template, intentData.isNormalTemplate)
        // The product write template's disabled text is only a fallback; updateSubmitButton
        // replaces it with submitButton.disableText when that is present.
        updateSubmitButton(model().customerTemplate?.productTemplate?.writeTemplate?.disabledRegistText)
        view().showProductReviewContent(model().reviewContent)
        view().showSellerFeedbackTemplate(model().customerTemplate?.sellerTemplate)
    }
    
    fun applyWriteMode() {
        // A null writeType counts as WRITE, which hides the selector; every other write type hides
        // the list instead.
        val type = intentData.writeType ?: ReviewConstants.OnePageReviewWriteType.WRITE
        if (type == ReviewConstants.OnePageReviewWriteType.WRITE) {
            view().hideTemplateSelector()
        } else {
            view().hideTemplateList()
        }
    }
    
    fun logPageShown() {
        logger.logIncompleteNextClick()
    }
    
    fun logPageHidden() {
        logger.logIncompleteContinueClick()
    }
    
    /**
     * 선택한 상품 평점을 저장하고 제출 버튼 상태를 갱신한다.
     */
    fun setRating2(rating: Int) {
        // The rating goes on the product feedback. updateTypeVisibility(PRODUCT) reacts only for
        // normal templates, and the submit button is re-evaluated because canSubmit may now
        // change.
        model().productFeedback.rating = rating
        updateTypeVisibility(FeedbackTemplateType.PRODUCT)
        updateSubmitButton(model().customerTemplate?.productTemplate?.writeTemplate?.disabledRegistText)
        logger.logRatingClick(rating)
    }
    
    /**
     * 남은 이미지 첨부 가능 개수(최대 10개)를 확인한다.
     */
    fun checkImageLimit(type: FeedbackTemplateType) {
        // Each feedback type may hold 10 images. For example, with 7 attached, remainSize is 3 and
        // goes to showTemplateSize; with 10 or more (remainSize 0 or below), the view instead gets
        // setCommentLengthLimit(10).
        val remainSize = 10 - model().getFeedbackResult(type).getAttachment().images.size
        if (remainSize > 0) {
            view().showTemplateSize(type, remainSize)
        } else {
            view().setCommentLengthLimit(10)
        }
        logger.logNormalAttachClick()
    }
    
    /**
     * 이미지별 캡션 입력 화면으로 이동한다.
     */
    fun showCaptionEditor() {
        // Each product image is copied into a new ReviewCaptionImageVO, so the caption screen
        // works on separate objects, in the iteration order of the image map's values.
        val images = ArrayList<ReviewCaptionImageVO>()
        for (image in model().getFeedbackResult(FeedbackTemplateType.PRODUCT).getAttachment().getImages().values) {
            val captionImageVO = ReviewCaptionImageVO()
            captionImageVO.id = image.id
            captionImageVO.uploadedFilePath = image.uploadedFilePath
            captionImageVO.imageUrl = image.imageUrl
            captionImageVO.imageUri = image.imageUri
            captionImageVO.fileName = image.fileName
            captionImageVO.caption = image.caption
            images.add(captionImageVO)
        }
        view().showCaptionImages(images)
    }
    
    /**
     * 아직 사용하지 않은 스마트첨부 템플릿과 남은 이미지 첨부 가능 개수를 보여준다.
     */
    fun showImageLimit() {
        // 선택 가능한 이미지 개수
        val images = model().productFeedback.attachment.images.values.toList()
        // Always counts product images, regardless of type, against the same limit of 10.
        val remainSize = 10 - images.size
        if (remainSize > 0) {
            // Copies the model's template list, or an empty list, so the removals below leave the
            // model's list untouched.
            val templates = ArrayList(model().attachmentTemplates ?: ArrayList())
            for (image in images) {
                // Only images with a positive id are matched against templates. For example,
                // templates 1, 2, 3 with attached images of id 2 and id 0 leave templates 1 and 3
                // offered with remainSize 8. Matching relies on AttachmentTemplateVO's equals for
                // a value built from the id, and remove drops only the first match.
                if (image.id > 0) {
                    templates.remove(AttachmentTemplateVO(image.id))
                }
            }
            view().showAttachmentTemplates(templates, remainSize)
        } else {
            view().setCommentLengthLimit(10)
        }
        logger.logSmartAttachClick()
    }
    
    /**
     * 일반 사진 촬영방법 가이드를 보여준다.
     * - 동영상 인증이 가능한 상황이라면 동영상 가이드를 제공한다.
     */
    fun showTemplateText() {
        // The guide choice follows the model's video availability. When the chosen URL or URL list
        // is null, nothing opens, but the click is still logged.
        if (model().isVideoReviewAvailable) {
            model().exampleVideoUrls?.let { view().showImageUrls(it) }
        } else {
            model().exampleUrlHowToAttachPhoto?.let { view().openLandingUrl(it) }
        }
        logger.logAttachGuideClick()
    }
    
    /**
     * 이미 첨부된 이미지의 정보를 교체한다.
     */
    fun replaceImages(type: FeedbackTemplateType, images: List<ReviewImageVO>?) {
        // Only entries whose imageUrl key is already in the attachment map are overwritten;
        // unknown URLs are ignored here, and uploadNewImages handles them.
        if (images.isNullOrEmpty()) return
        
        val existedImages = model().getFeedbackResult(type).getAttachment().getImages()
        images.forEach { image ->
            if (existedImages.containsKey(image.imageUrl)) {
                existedImages[image.imageUrl] = image
            }
        }
        
        refreshMediaViews(type)
    }
    
    /**
     * 동영상 첨부 가능유무에 따라서 첨부 화면을 제어한다.
     */
    fun updateRegistrationState() {
        view().setVideoAvailable(model().isVideoReviewAvailable)
        logger.logAddMediaClick()
    }
    
    /**
     * 유형에 맞는 의견 작성 폼을 보여준다.
     */
    fun showResultForm(type: FeedbackTemplateType) {
        // Polarity always comes from the seller feedback status, even when the product form is
        // opened and logged.
        val isPositive = model().sellerFeedback.status == FeedbackStatus.POSITIVE
    
        // The seller form gets no assistant list (null), while the product form gets
        // model().getAssistants(). Other types open no form but still log.
        when (type) {
            FeedbackTemplateType.SELLER -> {
                view().showCommentAnswerForm(
                    model().getSellerFeedback().feedbackResult.comment,
                    model().sellerContentGuideTexts,
                    null,
                    intentData.product,
                    model().serviceType,
                    isPositive
                )
            }
            FeedbackTemplateType.PRODUCT -> {
                view().updateCommentAnswerForm(
                    model().getProductFeedback().comment,
                    model().contentGuideTexts,
                    model().getAssistants(),
                    intentData.product,
                    model().serviceType,
                    isPositive
                )
            }
            else -> { /* do nothing */
            }
        }
        logger.logSatisfactionOpinionClick(isPositive)
    }
    
    /**
     * 동영상을 상품 피드백 첨부 목록에 추가한다.
     */
    fun addVideo(video: ReviewVideoInfoVO) {
        // Videos are keyed by id, so adding one whose id is already present replaces the earlier
        // entry.
        model().productFeedback.attachment.videos[video.id] = video
        refreshMediaViews(FeedbackTemplateType.PRODUCT)
    }
    
    /**
     * 첨부 가능한 동영상 개수(최대 1개)를 확인한다.
     */
    fun checkVideoLimit() {
        val videos = model().getProductFeedback().getAttachment().getVideos().values.toList()
        // One video is allowed. With none attached and video review available, remainSize 1 goes
        // to showImageCount; otherwise, including when video review is unavailable, the view gets
        // setCommentLengthLimit(1).
        val remainSize = 1 - videos.size
        if (remainSize > 0 && model().isVideoReviewAvailable) {
            view().showImageCount(remainSize)
        } else {
            view().setCommentLengthLimit(1)
        }
        logger.logVideoAttachClick()
    }
    
    /**
     * 제출 가능한 작성 내용이 있으면 view 에 알리고 true 를 반환한다.
     */
    fun tryClose(isBtnClick: Boolean): Boolean {
        // The close click is logged only for button presses. When canSubmit is false, the view is
        // left untouched and false is returned.
        if (isBtnClick) {
            logger.logCloseClick()
        }
        if (!model().canSubmit()) {
            return false
        } else {
            view().clearCommentForm()
            logger.logIncompleteImpression()
            return true
        }
    }
    
    /**
     * 고객 템플릿과 선택한 답변들을 조합해서 최종적으로 리뷰 작성을 완료하는 요청을 보낸다.
     */
    fun submitFeedback(requiredAnswers: Map<Int, String>) {
        val sellerFeedbackVO = model().getSellerFeedback()
        val productFeedbackVO = model().getProductFeedback()
        val customerTemplateVO = model().getCustomerTemplate()
        // Without file upload info, the form is built with an empty upload token. A missing review
        // id is sent as 0L.
        var uploadToken = ""
        model().getFileUploadInfo()?.token?.let {
            uploadToken = it
        }
        val resultForm = resultFormBuilder.buildResultForm(sellerFeedbackVO, productFeedbackVO, customerTemplateVO, uploadToken, requiredAnswers, intentData.product?.reviewId ?: 0L)
        // The submit button's URL takes precedence over the template-level submitUrl. If neither
        // exists, a failure toast replaces the request, and the submit click is logged in both
        // cases.
        val submitUrl = model().getCustomerTemplate()?.submitButton?.submitUrl ?: model().getCustomerTemplate()?.submitUrl
        if (submitUrl != null) {
            feedbackInteractor.submitFeedback(submitUrl, resultForm, this)
        } else {
            view().showRequestFailToast()
        }
        
        logger.logSubmitClick()
    }
    
    override fun onFailure() {}
    
    override fun onSubmitSuccess(response: CustomerFeedbackSubmitResponseVO) {
        // The returned id is converted to Long, and the video upload starts only for a positive
        // id. Routing below happens whether or not an upload was started.
        val reviewId = response.productReviewWriteResponse?.reviewId?.toLong()
        if (reviewId != null && reviewId > 0) {
            uploadVideoAttachment(reviewId.toString(), model().getProductFeedback().getAttachment().getVideos().values)
        }
        // CLOSE and MOVE_TO_REVIEW_HOME pass the write response to different view handlers; any
        // other behavior leaves the screen as it is.
        when (intentData.closeBehavior) {
            ReviewConstants.CloseBehavior.CLOSE -> {
                view().onFeedbackSubmitSucceeded(response.productReviewWriteResponse)
            }
            ReviewConstants.CloseBehavior.MOVE_TO_REVIEW_HOME -> {
                view().onProductFeedbackSubmitted(response.productReviewWriteResponse)
            }
            else -> {
                /* do nothing */
            }
        }
    }
    
    override fun onSubmitFail(errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo?) {
        // A null errorInfo shows the toast with a null message.
        view().showRequestFailToast(errorInfo?.errorMessage)
    }
    
    /**
     * 리뷰 등록 후 첫 번째 동영상을 업로드한다.
     */
    private fun uploadVideoAttachment(reviewId: String?, videos: Collection<ReviewVideoInfoVO>?) {
        // Nothing happens without a review id, videos or file upload info. Only the first video in
        // the collection's iteration order is uploaded, and no callback is passed for it.
        if (reviewId.isNullOrEmpty() || videos.isNullOrEmpty()) return
        
        val videoUploadInfo = model().getFileUploadInfo() ?: return
        val iterator = videos.iterator()
        val reviewVideo = iterator.next()
        val video = ReviewVideoVO()
        video.setId(reviewVideo.id)
        video.setLocalFile(reviewVideo.localFile)
        video.setStartTimeUs(reviewVideo.startTimeUs)
        video.setEndTimeUs(reviewVideo.endTimeUs)
        video.setReviewId(reviewId)
        uploadInteractor.uploadVideo(video, videoUploadInfo)
    }
    
    /**
     * 아직 첨부되지 않은 이미지를 업로드한다.
     */
    fun uploadNewImages(type: FeedbackTemplateType, images: List<ReviewImageVO>?) {
        // Images whose imageUrl is already attached are filtered out, but duplicates within the
        // incoming list are not. The filtered list is handed to the uploader even when it is
        // empty.
        if (images.isNullOrEmpty()) return
        
        val newImages = ArrayList<ReviewImageVO>()
        val existedImages = model().getFeedbackResult(type).getAttachment().getImages()
        images.forEach { image ->
            if (!existedImages.containsKey(image.imageUrl)) {
                newImages.add(image)
            }
        }
        
        val imageUploadInfo = model().getFileUploadInfo()
        // Without file upload info, no upload is started and nothing is reported to the view.
        if (imageUploadInfo != null) {
            uploadInteractor.uploadImages(imageUploadInfo.url, imageUploadInfo.parameterName, type, newImages, this)
        }
    }
    
    /**
     * 이미지 업로드 성공 시 호출 된다.
     * - 업로드한 이미지를 첨부 목록에 추가하고 화면을 갱신한다.
     */
    override fun onSuccess(type: FeedbackTemplateType, images: List<ReviewImageVO>) {
        // Images are merged into the model before the media views are redrawn from it.
        addCompletedImages(type, images)
        refreshMediaViews(type)
    }
    
    /**
     * 업로드된 이미지 정보를 FeedbackResult 에 추가한다.
     */
    fun addCompletedImages(type: FeedbackTemplateType, images: List<ReviewImageVO>) {
        // On a duplicate URL, the existing entry is kept, unlike replaceImages, which overwrites
        // it.
        val existedImages = model().getFeedbackResult(type).getAttachment().getImages()
        images.forEach { image ->
            if (!existedImages.containsKey(image.imageUrl)) {
                existedImages[image.imageUrl] = image
            }
        }
    }
    
    /**
     * Merges videos by id, keeping existing entries on duplicates. This method does not refresh
     * the media views.
     */
    fun addCompletedVideos(type: FeedbackTemplateType, videos: List<ReviewVideoInfoVO>) {
        val existedVideos = model().getFeedbackResult(type).getAttachment().getVideos()
        videos.forEach { video ->
            if (!existedVideos.containsKey(video.id)) {
                existedVideos[video.id] = video
            }
        }
    }
    
    /**
     * 선택한 피드백에 따라서 다음 콘텐츠 작성 단계를 노출한다.
     */
    fun selectSellerFeedback(isPositive: Boolean, isClicked: Boolean) {
        // The status is stored first because showResultForm, addAnswer and removeAnswer read it to
        // decide polarity.
        model().sellerFeedback.status = if (isPositive) FeedbackStatus.POSITIVE else FeedbackStatus.NEGATIVE
        val sellerTemplate = model().customerTemplate?.sellerTemplate
        if (sellerTemplate != null) {
            // The positive or negative sub-question is chosen by polarity, and the survey view
            // opens only when that section has a question. The seller survey result is passed so
            // that earlier answers are shown.
            val questionSection = if (isPositive) sellerTemplate.positiveSubQuestion else sellerTemplate.negativeSubQuestion
            if (questionSection?.question != null) {
                val surveyResult = model().getFeedbackResult(FeedbackTemplateType.SELLER).survey
                view().showSurveyAnswer(questionSection.question!!, surveyResult)
            }
        }
        updateCommentView(FeedbackTemplateType.SELLER)
        refreshMediaViews(FeedbackTemplateType.SELLER)
        // Through updateTypeVisibility, a SELLER change has an effect only for non-normal
        // templates.
        updateTypeVisibility(FeedbackTemplateType.SELLER)
        updateSubmitButton(model().customerTemplate?.productTemplate?.writeTemplate?.disabledRegistText)
        // Logging happens only for real clicks, so calls with isClicked false update state
        // silently.
        if (isClicked) {
            logger.logThumbClick(isPositive)
        }
    }
    
    /**
     * 추가 질문 답변을 저장하고 제출 버튼 상태를 갱신한다.
     */
    fun setAdditionalAnswer(questionId: Long, answer: String) {
        // When the model has no requiredAnswers map, the answer is dropped, but the submit button
        // is still re-evaluated.
        model().requiredAnswers?.let {
            it.put(questionId, answer)
        }
        updateSubmitButton(model().customerTemplate?.productTemplate?.writeTemplate?.disabledRegistText)
    }
    
    fun logPageViewIfNeeded() {
        if (model().shouldLogPageView()) {
            logger.logRenewalPageView()
        }
    }
    
    /**
     * 선택한 설문 답변의 질문/답변 문구를 찾아 로그를 남긴다.
     */
    fun logSurveyAnswer(answer: SelectedAnswerVO) {
        // Question sets are looked up by the question id as a string and answers by answerId. A
        // missing question or answer is logged with empty strings.
        val questionSet = model().surveyQuestionSets?.get(answer.questionId.toString())
        val text = questionSet?.text ?: ""
        val answerSet = questionSet?.answers?.get(answer.answerId)?.answerSet ?: ""
        logger.logSurveyAnswerClick(answer.questionId, answer.answerId, text, answerSet)
    }
    
    /**
     * 유형에 맞는 의견 요약 화면을 갱신한다.
     */
    private fun updateCommentView(type: FeedbackTemplateType) {
        val comment = model().getFeedbackResult(type).getComment()
        when (type) {
            // The seller type shows a summary view and the product type the full comment view;
            // other types update nothing.
            FeedbackTemplateType.SELLER -> view().showCommentAnswerSummary(comment)
            FeedbackTemplateType.PRODUCT -> view().showCommentAnswer(comment)
            else -> { /* do nothing */
            }
        }
    }
    
    /**
     * 의견 제목과 내용을 FeedbackResult 에 저장하고 화면을 갱신한다.
     */
    fun setComment(type: FeedbackTemplateType, title: String?, text: String?) {
        // The model's comment object is changed in place, and null title or text is stored as
        // given.
        val comment = model().getFeedbackResult(type).getComment()
        comment.title = title
        comment.text = text
        updateCommentView(type)
    }
    
    /**
     * 선택지 답변을 추가하고, 사용자가 선택한 경우 로그를 남긴다.
     */
    fun addAnswer(answer: SelectedAnswerVO, fromUser: Boolean) {
        // Answers are grouped by questionId and keyed by answerId, so re-adding the same answerId
        // replaces the earlier entry.
        getOrCreateAnswerVOMap(answer.questionId)[answer.answerId] = answer
        if (fromUser) {
            val isPositive = model().getSellerFeedback().status == FeedbackStatus.POSITIVE
            logger.logChipClick(isPositive, answer.question, answer.answer, true)
        }
    }
    
    private fun getOrCreateAnswerVOMap(questionId: Long): HashMap<String, SelectedAnswerVO> {
        // Always works on the seller survey's multi-choice map.
        val multiChoiceAnswers = model().getFeedbackResult(FeedbackTemplateType.SELLER).getSurvey().getMultiChoice()
        var answerVOMap = multiChoiceAnswers[questionId]
        if (answerVOMap == null) {
            answerVOMap = HashMap()
        }
        // Put back in every case, so a freshly created map is registered before callers write into
        // it.
        multiChoiceAnswers[questionId] = answerVOMap
        return answerVOMap
    }
    
    /**
     * 선택지 답변을 제거하고 로그를 남긴다.
     */
    fun removeAnswer(answerVO: SelectedAnswerVO) {
        // A question with no map is skipped, and an emptied map stays in place. The chip log is
        // written either way.
        val answerVOMap = model().getFeedbackResult(FeedbackTemplateType.SELLER).getSurvey().getMultiChoice()[answerVO.questionId]
        if (answerVOMap != null) {
            answerVOMap.remove(answerVO.answerId)
        }
        val isPositive = model().getSellerFeedback().status == FeedbackStatus.POSITIVE
        logger.logChipClick(isPositive, answerVO.question, answerVO.answer, false)
    }
    
    private fun refreshMediaViews(type: FeedbackTemplateType) {
        val videos = model().getFeedbackResult(type).getAttachment().getVideos()
        val images = model().getFeedbackResult(type).getAttachment().getImages()
        when (type) {
            FeedbackTemplateType.PRODUCT -> {
                // The product list holds all videos first, then all images; the seller view
                // receives images only.
                val mediaVs = ArrayList<ReviewVO>()
                mediaVs.addAll(videos.values.toList())
                mediaVs.addAll(images.values.toList())
                view().showReviewAttachments(mediaVs)
            }
            FeedbackTemplateType.SELLER -> {
                view().showAttachments(images.values.toList())
            }
            else -> { /* do nothing */
            }
        }
    }
    
    /**
     * 이미지 및 동영상 타입을 구분하여 첨부 목록에서 제거한다.
     */
    fun removeMedia(type: FeedbackTemplateType, reviewVO: ReviewVO) {
        // Images are removed by imageUrl and videos by id, matching how they were added. Neither
        // the view nor the submit button is refreshed here.
        val attachment = model().getFeedbackResult(type).getAttachment()
        if (reviewVO is ReviewImageVO) {
            attachment.getImages().remove(reviewVO.getImageUrl())
        } else if (reviewVO is ReviewVideoInfoVO) {
            attachment.getVideos().remove(reviewVO.id)
        }
    }
    
    /**
     * A normal template reacts only to PRODUCT events and a non-normal one only to SELLER events.
     * The first qualifying call while the model is active clears the flag and shows the template,
     * so later calls do nothing.
     */
    private fun updateTypeVisibility(type: FeedbackTemplateType) {
        val isNormalTemplate = intentData.isNormalTemplate
        if (type == FeedbackTemplateType.SELLER && isNormalTemplate) return
        if (type == FeedbackTemplateType.PRODUCT && !isNormalTemplate) return
        if (model().isActive()) {
            model().setActive(false)
            view().showNormalTemplate(isNormalTemplate)
        }
    }
    
    private fun updateSubmitButton(disableText: String?) {
        // The enabled state comes only from model().canSubmit().
        val enable = model().canSubmit()
        val enableText = model().getCustomerTemplate()?.submitButton?.enableText
        var text = disableText
        // A non-null submitButton.disableText overrides the passed text. For example, passed text
        // A with disableText B shows B, and with disableText null shows A.
        model().getCustomerTemplate()?.submitButton?.disableText?.let {
            text = it
        }
        view().setSubmitButtonState(enable, enableText, text)
    }
}
