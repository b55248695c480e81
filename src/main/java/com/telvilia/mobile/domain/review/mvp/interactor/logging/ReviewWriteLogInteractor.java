/*
 * Turns user actions on the review writing screen into analytics events. Each public static method
 * builds one schema object through its builder and passes the result to the inherited logEvent,
 * keeping no state between calls. All of them except logProductReviewPage and logPageView add a
 * currentView extra read from the REFERRER_STORE module at call time. The richer events derive
 * their fields from ReviewWriteVO and the optional info and product objects. The private modeName
 * helper gives the page, cancel and complete events the same lower-case mode text, and logPageView
 * stores a referrer before logging.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.ReviewConstants.ReviewWriteMode;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteVO;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteAddMediaClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteCommentClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteContentInputAssistantClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteDeleteClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteFromMyCoupangClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteGeneralAttachmentCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteGeneralAttachmentCompleteClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteModifySucceedClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteNewSaveSucceedClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteNextClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWritePageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteSaveCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteSaveClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteSaveSucceedClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteSmartAttachmentCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewReviewWriteSmartAttachmentCompleteClick;
import com.telvilia.mobile.domain.review.schema.ReviewVideoUploadCompleteImpression;
import com.telvilia.mobile.domain.review.schema.ReviewVideoUploadFailImpression;
import com.telvilia.mobile.domain.review.schema.ReviewVideoUploadStartImpression;
import com.telvilia.mobile.domain.review.schema.ReviewWriteFileUploadErrorImpression;
import com.telvilia.mobile.domain.review.schema.ReviewWriteProductReviewCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteProductReviewCompleteClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteProductReviewPage;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewAttachClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewAttachCloseClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewAttachGuideClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewCommentCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewCommentOkClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewDoneClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewEnlargephotoClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewEnterImpression;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewImageDetailSwipe;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewNetworkDialogContinueClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewNetworkDialogSettingClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewNoramlAttachClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewSmartAttachClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewVideoAttachClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewVideoThumbnailClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewVideoThumbnailDeleteClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

/**
 * Holds only static methods. The currentView extra is looked up inside each call, so it reflects
 * whatever the REFERRER_STORE module reports when the event fires, not when the screen opened.
 */
public class ReviewWriteLogInteractor extends ReviewBaseLogInteractor {

    /**
     * 스마트 첨부 클릭
     */
    public static void logSmartAttachClick() {
        // Most click methods below follow this pattern: create the builder, attach currentView,
        // build, log. Because the builder is created inside the call, each invocation produces an
        // independent event object.
        ReviewWriteReviewSmartAttachClick.Builder builder = ReviewWriteReviewSmartAttachClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * [스마트첨부] 스마트첨부 취소 클릭
     */
    public static void logSmartAttachmentCancelClick() {
        // Cancel side of the smart attachment flow; its counterpart is
        // logSmartAttachmentCompleteClick, and neither carries anything beyond currentView.
        ReviewReviewWriteSmartAttachmentCancelClick.Builder builder = ReviewReviewWriteSmartAttachmentCancelClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * [스마트첨부] 스마트첨부 완료후 클릭
     */
    public static void logSmartAttachmentCompleteClick() {
        // No attachment count or file identifiers are recorded; the event holds only currentView.
        ReviewReviewWriteSmartAttachmentCompleteClick.Builder builder = ReviewReviewWriteSmartAttachmentCompleteClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 저장취소 클릭
     */
    public static void logSaveCancelClick(String productId) {
        // The product id is passed through unchecked, so whatever the caller gives, including
        // null, reaches the schema builder as is.
        ReviewReviewWriteSaveCancelClick.Builder builder = ReviewReviewWriteSaveCancelClick.builder()
                .setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 동영상 추가 클릭
     */
    public static void logVideoAttachClick() {
        // First of three video-attachment clicks (attach, thumbnail, thumbnail delete). None of
        // them carries a video identifier, only currentView.
        ReviewWriteReviewVideoAttachClick.Builder builder = ReviewWriteReviewVideoAttachClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 동영상 썸네일 클릭
     */
    public static void logVideoThumbnailClick() {
        // No thumbnail index or video id is sent, so clicks on different thumbnails cannot be told
        // apart in this event.
        ReviewWriteReviewVideoThumbnailClick.Builder builder = ReviewWriteReviewVideoThumbnailClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 동영상 썸네일 삭제 클릭
     */
    public static void logVideoThumbnailDeleteClick() {
        // Like the thumbnail click, this carries no identifier of the deleted video.
        ReviewWriteReviewVideoThumbnailDeleteClick.Builder builder = ReviewWriteReviewVideoThumbnailDeleteClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 리뷰첨부가이드 클릭
     */
    public static void logAttachGuideClick() {
        ReviewWriteReviewAttachGuideClick.Builder builder = ReviewWriteReviewAttachGuideClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 작성 취소 클릭
     */
    public static void logCancelClick(String productId) {
        // Same shape as logSaveCancelClick (product id plus currentView) but a separate schema, so
        // the two cancel actions stay distinguishable.
        ReviewReviewWriteCancelClick.Builder builder = ReviewReviewWriteCancelClick.builder()
                .setProductId(productId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 저장 클릭
     */
    public static void logSaveClick(String reviewId) {
        // Keyed by review id rather than product id, unlike the two cancel events above.
        ReviewReviewWriteSaveClick.Builder builder = ReviewReviewWriteSaveClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    public static void logFromMyCoupangClick(String reviewId) {
        // Shares the review-id-plus-currentView shape of logSaveClick under its own schema.
        ReviewReviewWriteFromMyCoupangClick.Builder builder = ReviewReviewWriteFromMyCoupangClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 다음 버튼 클릭
     */
    public static void logNextClick() {
        // No step number is recorded, so repeated next clicks produce identical events apart from
        // currentView.
        ReviewReviewWriteNextClick.Builder builder = ReviewReviewWriteNextClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 작성 진입 노출
     */
    public static void logEnterImpression(final String productId, String vendorItemId, @NonNull ReviewWriteMode reviewWriteMode) {
        // Any mode other than MODE_MODIFY maps to "NEW". The text is upper case, unlike the
        // "modify"/"new" returned by modeName, so each event keeps the casing it already sends.
        final String mode;
        // equals is called on the constant, so a null mode compares false and logs "NEW" instead
        // of throwing.
        if (ReviewWriteMode.MODE_MODIFY.equals(reviewWriteMode)) {
            mode = "MODIFY";
        } else {
            mode = "NEW";
        }

        ReviewWriteReviewEnterImpression.Builder builder = ReviewWriteReviewEnterImpression.builder()
                .setVendorItemId(vendorItemId)
                .setProductId(productId)
                .setMode(mode)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 상품 후기 작성 페이지 노출
     */
    public static void logProductReviewPage(final String productId, String vendorItemId, @NonNull ReviewWriteMode reviewWriteMode, @Nullable ReviewWriteInfoVO reviewWriteInfoVO, @Nullable ReviewProductVO reviewProductVO) {
        // This page event carries no currentView extra. sellerType is null without
        // reviewWriteInfoVO, demandType is an empty string when the product or its demand is
        // missing, and orderDate falls back to System.currentTimeMillis(), so a missing product
        // logs the formatted time of the call.
        ReviewWriteProductReviewPage.Builder builder = ReviewWriteProductReviewPage.builder()
                .setVendorItemId(vendorItemId)
                .setProductId(productId)
                .setMode(modeName(reviewWriteMode))
                .setSellerType(reviewWriteInfoVO != null ? reviewWriteInfoVO.getSellerType() : null)
                .setDemandType((reviewProductVO != null && reviewProductVO.getDemand() != null) ? reviewProductVO.getDemand().getType() : "")
                .setOrderDate(DateUtil.formatDate(reviewProductVO != null ? reviewProductVO.getOrderDate() : System.currentTimeMillis()));

        logEvent(builder.build());
    }

    /**
     * 파일 업로드 에러 노출
     */
    public static void logFileUploadErrorImpression(@NonNull final String imePath) {
        // The path is sent exactly as given; @NonNull documents the expectation but nothing here
        // checks it.
        ReviewWriteFileUploadErrorImpression.Builder builder = ReviewWriteFileUploadErrorImpression.builder()
                .setImePath(imePath)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 작성 페이지 노출
     */
    public static void logPageView(final String contentId) {
        // The referrer is saved from a string resource before the page-view event is built. The
        // event carries the content id but, unlike the click events, no currentView extra.
        saveReferrer(ReviewBaseLogInteractor.loadString(R.string.review_advanced_write));
        ReviewReviewWritePageView.Builder builder = ReviewReviewWritePageView.builder()
                .setContentId(contentId);
        logEvent(builder.build());
    }

    public static void logNewSaveSucceedClick() {
        // Carries no review id, unlike logSaveSucceedClick and logModifySucceedClick.
        ReviewReviewWriteNewSaveSucceedClick.Builder builder = ReviewReviewWriteNewSaveSucceedClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    public static void logImageDetailSwipe() {
        // No image index is sent, so each swipe logs the same fields.
        ReviewWriteReviewImageDetailSwipe.Builder builder = ReviewWriteReviewImageDetailSwipe.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 동영상 업로드 실패 노출 로깅
     *
     * @param videoFileSize 동영상 파일 사이즈
     */
    public static void logVideoUploadFailImpression(String videoType, String videoFileSize) {
        // The file size arrives as text and is parsed with Long.parseLong, so it must be a plain
        // decimal long such as "5242880". Null, blank or non-numeric text throws
        // NumberFormatException, and no event is logged.
        ReviewVideoUploadFailImpression.Builder builder = ReviewVideoUploadFailImpression.builder()
                .setVideoType(videoType)
                .setVideoFileSize(Long.parseLong(videoFileSize))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 동영상 업로드 시작 노출 로깅
     *
     * @param videoFileSize 동영상 파일 사이즈
     */
    public static void logVideoUploadStartImpression(String videoType, String videoFileSize) {
        // Same parsing rule as the fail event: a non-numeric size aborts the call before logEvent
        // is reached.
        ReviewVideoUploadStartImpression.Builder builder = ReviewVideoUploadStartImpression.builder()
                .setVideoType(videoType)
                .setVideoFileSize(Long.parseLong(videoFileSize))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 동영상 업로드 완료 노출 로깅
     *
     * @param videoFileSize 동영상 파일 사이즈
     */
    public static void logVideoUploadCompleteImpression(String videoType, String videoFileSize) {
        // The size string is parsed the same way as in the start and fail events.
        ReviewVideoUploadCompleteImpression.Builder builder = ReviewVideoUploadCompleteImpression.builder()
                .setVideoType(videoType)
                .setVideoFileSize(Long.parseLong(videoFileSize))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * Maps MODE_MODIFY to "modify" and every other mode to "new". logProductReviewPage,
     * logProductReviewCancelClick and logProductReviewCompleteClick share it, so their mode text
     * stays in step.
     */
    @NonNull
    private static String modeName(@NonNull ReviewWriteMode reviewWriteMode) {
        final String modeName;
        if (ReviewWriteMode.MODE_MODIFY.equals(reviewWriteMode)) {
            modeName = "modify";
        } else {
            modeName = "new";
        }
        return modeName;
    }

    /**
     * 후기 수정 완료 클릭
     */
    public static void logModifySucceedClick(String reviewId) {
        // Same review-id-plus-currentView shape as logSaveSucceedClick, but under a separate
        // schema.
        ReviewReviewWriteModifySucceedClick.Builder builder = ReviewReviewWriteModifySucceedClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 저장 완료 클릭
     */
    public static void logSaveSucceedClick(String reviewId) {
        ReviewReviewWriteSaveSucceedClick.Builder builder = ReviewReviewWriteSaveSucceedClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 일반 첨부 클릭
     */
    public static void logNormalAttachClick() {
        // Normal-attachment counterpart of logSmartAttachClick. Its cancel and complete follow-ups
        // are the two general-attachment methods below.
        ReviewWriteReviewNoramlAttachClick.Builder builder = ReviewWriteReviewNoramlAttachClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * [일반첨부] 일반첨부 취소 클릭
     */
    public static void logGeneralAttachmentCancelClick() {
        // Carries only currentView, like its smart-attachment twin.
        ReviewReviewWriteGeneralAttachmentCancelClick.Builder builder = ReviewReviewWriteGeneralAttachmentCancelClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * [일반첨부] 일반첨부 완료후 클릭
     */
    public static void logGeneralAttachmentCompleteClick() {
        ReviewReviewWriteGeneralAttachmentCompleteClick.Builder builder = ReviewReviewWriteGeneralAttachmentCompleteClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 리뷰 첨부 클릭
     */
    public static void logAttachClick(ReviewConstants.ReviewTarget reviewTarget) {
        // The target enum is converted by the inherited getTargetCode before it reaches the
        // builder, so the event holds that code rather than the enum itself.
        ReviewWriteReviewAttachClick.Builder builder = ReviewWriteReviewAttachClick.builder()
                .setTargetCode(ReviewBaseLogInteractor.getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 리뷰 첨부 닫기 클릭
     */
    public static void logAttachCloseClick() {
        ReviewWriteReviewAttachCloseClick.Builder builder = ReviewWriteReviewAttachCloseClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 댓글 쓰기 취소 클릭
     */
    public static void logCommentCancelClick(ReviewConstants.ReviewTarget reviewTarget) {
        // Uses the same target-code conversion as logAttachClick.
        ReviewWriteReviewCommentCancelClick.Builder builder = ReviewWriteReviewCommentCancelClick.builder()
                .setTargetCode(ReviewBaseLogInteractor.getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 상품 후기 작성 취소 클릭
     */
    public static void logProductReviewCancelClick(@NonNull String vendorItemId, @NonNull String productId,
                                                   @NonNull ReviewWriteVO reviewWriteVO, @NonNull ReviewWriteMode reviewWriteMode, @Nullable ReviewWriteInfoVO writeInfoVO,
                                                   long enterTimeMilliSecond) {
        // Snapshots the draft at cancel time. Survey answers are sent as their toString() text.
        // Content length and image and video counts become 0 when StringUtil or CollectionUtil
        // reports them empty; for example, content "Fits well" gives 9 and two caption images give
        // 2. elapsedTime is the current time minus enterTimeMilliSecond, so entering at 1,000,000
        // ms and cancelling at 1,045,000 ms logs 45,000. The caller must pass the entry time on
        // the same clock as System.currentTimeMillis.
        ReviewWriteProductReviewCancelClick.Builder builder = ReviewWriteProductReviewCancelClick.builder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setRating(reviewWriteVO.getRating())
                .setSurveyAnswers(reviewWriteVO.getReviewSurveyAnswers().toString())
                .setContentLength(StringUtil.isNotEmpty(reviewWriteVO.getContent()) ? (long) reviewWriteVO.getContent().length() : 0)
                .setImageCount(CollectionUtil.isNotEmpty(reviewWriteVO.getCaptionImageSet()) ? (long) reviewWriteVO.getCaptionImageSet().size() : 0)
                .setVideoCount(CollectionUtil.isNotEmpty(reviewWriteVO.getReviewVideoVOSet()) ? (long) reviewWriteVO.getReviewVideoVOSet().size() : 0)
                .setMode(modeName(reviewWriteMode))
                .setSellerType(writeInfoVO != null ? writeInfoVO.getSellerType() : null)
                .setEnterTime(enterTimeMilliSecond)
                .setElapsedTime(System.currentTimeMillis() - enterTimeMilliSecond)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());

        logEvent(builder.build());
    }

    /**
     * 상품 후기 작성 완료 클릭
     */
    public static void logProductReviewCompleteClick(@NonNull String vendorItemId, @NonNull String productId,
                                                     @NonNull ReviewWriteVO reviewWriteVO, @NonNull ReviewWriteMode reviewWriteMode, @Nullable ReviewWriteInfoVO writeInfoVO,
                                                     @Nullable ReviewProductVO reviewProductVO,
                                                     long enterTimeMilliSecond) {
        // Adds to the cancel event's fields the title length, counted the same way as content
        // length. It also adds demandType and orderDate, which fall back to an empty string and to
        // the current time when reviewProductVO or its demand is null. A missing writeInfoVO
        // leaves sellerType null.
        ReviewWriteProductReviewCompleteClick.Builder builder = ReviewWriteProductReviewCompleteClick.builder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setRating(reviewWriteVO.getRating())
                .setSurveyAnswers(reviewWriteVO.getReviewSurveyAnswers().toString())
                .setContentLength(StringUtil.isNotEmpty(reviewWriteVO.getContent()) ? (long) reviewWriteVO.getContent().length() : 0)
                .setImageCount(CollectionUtil.isNotEmpty(reviewWriteVO.getCaptionImageSet()) ? (long) reviewWriteVO.getCaptionImageSet().size() : 0)
                .setVideoCount(CollectionUtil.isNotEmpty(reviewWriteVO.getReviewVideoVOSet()) ? (long) reviewWriteVO.getReviewVideoVOSet().size() : 0)
                .setMode(modeName(reviewWriteMode))
                .setSellerType(writeInfoVO != null ? writeInfoVO.getSellerType() : null)
                .setEnterTime(enterTimeMilliSecond)
                .setElapsedTime(System.currentTimeMillis() - enterTimeMilliSecond)
                .setTitleLength(StringUtil.isNotEmpty(reviewWriteVO.getTitle()) ? (long) reviewWriteVO.getTitle().length() : 0)
                .setDemandType((reviewProductVO != null && reviewProductVO.getDemand() != null) ? reviewProductVO.getDemand().getType() : "")
                .setOrderDate(DateUtil.formatDate(reviewProductVO != null ? reviewProductVO.getOrderDate() : System.currentTimeMillis()))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());

        logEvent(builder.build());
    }

    /**
     * 후기 댓글 쓰지 클릭
     */
    public static void logCommentClick() {
        // Carries no review or target code, only currentView.
        ReviewReviewWriteCommentClick.Builder builder = ReviewReviewWriteCommentClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 쓰기 입력 보조 버튼 클릭
     */
    public static void logContentInputAssistantClick(String code) {
        // The code string is passed through as given; nothing here checks it against a list of
        // known codes.
        ReviewReviewWriteContentInputAssistantClick.Builder builder = ReviewReviewWriteContentInputAssistantClick.builder()
                .setCode(code)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 삭제 버튼 클릭
     */
    public static void logDeleteClick(String reviewId) {
        // The review id is forwarded unchecked together with currentView.
        ReviewReviewWriteDeleteClick.Builder builder = ReviewReviewWriteDeleteClick.builder()
                .setReviewId(reviewId)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 네트워크 알럿 계속하기 클릭
     */
    public static void logNetworkDialogContinueClick() {
        // The continue and setting choices from the same network dialog use two different schemas,
        // so each choice is its own event type.
        ReviewWriteReviewNetworkDialogContinueClick.Builder builder = ReviewWriteReviewNetworkDialogContinueClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 네트워크 알럿 설정 클릭
     */
    public static void logNetworkDialogSettingClick() {
        ReviewWriteReviewNetworkDialogSettingClick.Builder builder = ReviewWriteReviewNetworkDialogSettingClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 작성 완료 버튼 클릭
     */
    public static void logReviewDoneClick(@NonNull String reviewId, @NonNull String productId, @NonNull ReviewWriteVO reviewWriteVO,
                                          @NonNull ReviewWriteMode reviewWriteMode) {
        // Same upper-case mapping as logEnterImpression, not modeName: MODE_MODIFY gives "MODIFY"
        // and anything else gives "NEW".
        final String mode;
        if (ReviewWriteMode.MODE_MODIFY.equals(reviewWriteMode)) {
            mode = "MODIFY";
        } else {
            mode = "NEW";
        }
        // The four initial fields are fixed at 0, "[]", 0 and 0 and do not depend on the
        // arguments. Rating, survey answers, content length and the image and video counts are
        // derived as in the cancel event, but there is no seller type, enter time or elapsed time.
        ReviewWriteReviewDoneClick.Builder builder = ReviewWriteReviewDoneClick.builder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .setInitialCount(0L)
                .setInitialList("[]")
                .setInitialDuration(0L)
                .setInitialSize(0L)
                .setRating(reviewWriteVO.getRating())
                .setSurveyAnswers(reviewWriteVO.getReviewSurveyAnswers().toString())
                .setContentLength(StringUtil.isNotEmpty(reviewWriteVO.getContent()) ? (long) reviewWriteVO.getContent().length() : 0)
                .setImageCount(CollectionUtil.isNotEmpty(reviewWriteVO.getCaptionImageSet()) ? (long) reviewWriteVO.getCaptionImageSet().size() : 0)
                .setVideoCount(CollectionUtil.isNotEmpty(reviewWriteVO.getReviewVideoVOSet()) ? (long) reviewWriteVO.getReviewVideoVOSet().size() : 0)
                .setMode(mode)
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());

        logEvent(builder.build());
    }

    /**
     * 후기 이미지 클릭
     */
    public static void logEnlargePhotoClick(ReviewConstants.ReviewTarget reviewTarget) {
        // Uses the same target-code conversion as logAttachClick.
        ReviewWriteReviewEnlargephotoClick.Builder builder = ReviewWriteReviewEnlargephotoClick.builder()
                .setTargetCode(ReviewBaseLogInteractor.getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * Carries only currentView.
     */
    public static void logAddMediaClick() {
        ReviewReviewWriteAddMediaClick.Builder builder = ReviewReviewWriteAddMediaClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }

    /**
     * 후기 댓글 쓰기 완료 클릭
     */
    public static void logCommentOkClick(ReviewConstants.ReviewTarget reviewTarget) {
        // Closes the comment flow begun by logCommentClick and converts the target with
        // getTargetCode.
        ReviewWriteReviewCommentOkClick.Builder builder = ReviewWriteReviewCommentOkClick.builder()
                .setTargetCode(ReviewBaseLogInteractor.getTargetCode(reviewTarget))
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());
        logEvent(builder.build());
    }
}
