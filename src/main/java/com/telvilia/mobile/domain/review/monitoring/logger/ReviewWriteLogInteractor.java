/*
 * Turns actions and screen states in the review-writing flow into typed log events. Most public
 * methods create one schema builder and fill it with ids, which are usually converted from strings
 * through NumberUtil and sometimes passed as raw strings. They usually add the inherited
 * referrerStore's tracking referrer as a "currentView" extra, then hand the built model to the
 * inherited sendSchemaModel. Two methods instead forward a prepared LoggingVO to
 * ComponentLogFacade. Between calls the class keeps only its injected collaborators, so the
 * methods can run in any order, and two private helpers turn write modes into labels and
 * exceptions into bounded trace text.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO;
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO;
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewKeywordBlockPopupClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewKeywordBlockPopupImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewMediaSelectionClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewPhotoSelectionBottomSheetImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewProductReviewQualityQnaImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteAddMediaClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteCancelClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteCommentClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteContentInputAssistantClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteDeleteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteFromMyCoupangClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteGeneralAttachmentCancelClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteGeneralAttachmentCompleteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteModifySucceedClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteNewSaveSucceedClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteNextClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWritePageView;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteSaveCancelClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteSaveClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteSaveSucceedClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteSmartAttachmentCancelClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewReviewWriteSmartAttachmentCompleteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewVideoUploadCompleteImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewVideoUploadFailImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewVideoUploadStartImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteFileUploadErrorImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteProductReviewCancelClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteProductReviewCompleteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteProductReviewPage;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPageDeleteClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewQualityQnaClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewQualityQnaImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewAttachCloseClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewAttachGuideClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewDoneClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewEnterImpression;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewImageDetailSwipe;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewNetworkDialogContinueClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewNetworkDialogSettingClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewNoramlAttachClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewSmartAttachClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewVideoAttachClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewVideoThumbnailClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteReviewVideoThumbnailDeleteClick;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Objects;

/**
 * Keeps no per-event state: the time source is its only own field, and the referrer store comes
 * from the base class. Each log call therefore reads the tracking referrer as it is at the moment
 * of the call, not as it was at construction.
 */
public class ReviewWriteLogInteractor extends ReviewBaseLogInteractor {
    /**
     * Clock used only for the stay time in logProductReviewCancelClick; the complete event and the
     * page event read System.currentTimeMillis directly instead.
     */
    private final ReviewTimeProvider timeProvider;

    /**
     * Both dependencies are required; the referrer store goes to the base class, which exposes it
     * as referrerStore for the currentView extras below.
     */
    public ReviewWriteLogInteractor(@NonNull ReferrerStore referrerStore,
                                    @NonNull ReviewTimeProvider timeProvider) {
        super(referrerStore);
        this.timeProvider = timeProvider;
    }


    /**
     * Renders the exception's stack trace, as printStackTrace writes it, into one string for the
     * video-upload failure event's "exception" extra.
     */
    private String stackTraceToString(@NonNull final Exception e) {
        final Writer writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String s = writer.toString();
        // Caps the text at 131071 characters: a longer trace keeps its first 131047 characters and
        // gets the 24-character suffix, and 131047 + 24 = 131071. A 200000-character trace thus
        // becomes exactly 131071 characters, while one of exactly 131071 is left whole.
        if (s.length() > 131071) {
            s = s.substring(0, 131047) + " [stack trace too large]";
        }
        return s;
    }


    /**
     * Gives the lowercase label used by the page, cancel and complete events: only MODE_MODIFY
     * yields "modify", and null or any other mode yields "new". Calling equals on the constant
     * keeps a null mode from throwing.
     */
    private static String getWriteModeName(@Nullable ReviewConstants.ReviewWriteMode writeMode){
        return ReviewConstants.ReviewWriteMode.MODE_MODIFY.equals(writeMode)?"modify":"new";
    }

    /**
     * Each id string is converted only when it is non-null, so a missing id leaves that builder
     * field unset instead of reaching the setter. The review type is the constant PQR and the
     * write type the constant MODIFY name, neither taken from the arguments.
     */
    public void logAddMediaClick(@Nullable String productId, @Nullable String vendorItemId) {
        ReviewReviewWriteAddMediaClick.Builder builder = new ReviewReviewWriteAddMediaClick.Builder();

        if (productId != null) {
            builder.setProductId(NumberUtil.parseLongOrNull(productId));
        }
        if (vendorItemId != null) {
            builder.setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId));
        }
        builder.setReviewType(ReviewReviewWriteAddMediaClick.ReviewType.PQR);
        builder.setWriteType(ReviewConstants.OnePageReviewWriteType.MODIFY.name());
        builder.putExtra("currentView", referrerStore.getTrackingReferrer());

        sendSchemaModel(builder.build());
    }

    /**
     * The builder starts with null ids and type PQR, and ids are filled only when their strings
     * are non-null. This schema takes the currentView extra through addExtra rather than the
     * putExtra most events here use.
     */
    public void logSmartAttachClick(@Nullable String productId, @Nullable String vendorItemId) {
        ReviewWriteReviewSmartAttachClick.Builder builder = new ReviewWriteReviewSmartAttachClick.Builder(null, null, ReviewWriteReviewSmartAttachClick.ReviewType.PQR );

        if (productId != null) {
            builder.setProductId(NumberUtil.parseLongOrNull(productId));
        }

        if (vendorItemId != null) {
            builder.setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId));
        }

        builder.addExtra("currentView", referrerStore.getTrackingReferrer());
        sendSchemaModel(builder.build());
    }

    /**
     * Carries no ids; the only payload added is the current tracking referrer, as in the matching
     * complete event below.
     */
    public void logSmartAttachmentCancelClick() {
        sendSchemaModel(ReviewReviewWriteSmartAttachmentCancelClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logSmartAttachmentCompleteClick() {
        sendSchemaModel(ReviewReviewWriteSmartAttachmentCompleteClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Unlike logSaveClick, the product id reaches the builder as the raw string, with no numeric
     * conversion.
     */
    public void logSaveCancelClick(@Nullable String productId) {
        sendSchemaModel(ReviewReviewWriteSaveCancelClick.newBuilder()
                .setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Payload is only the currentView extra; the same holds for the thumbnail click and thumbnail
     * delete events that follow.
     */
    public void logVideoAttachClick() {
        sendSchemaModel(ReviewWriteReviewVideoAttachClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * This schema exposes builder() rather than newBuilder(); the event content is otherwise the
     * same as the video attach click.
     */
    public void logVideoThumbnailClick() {
        sendSchemaModel(ReviewWriteReviewVideoThumbnailClick.builder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logVideoThumbnailDeleteClick() {
        sendSchemaModel(ReviewWriteReviewVideoThumbnailDeleteClick.builder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Same pattern as the smart attach click: null ids and PQR in the constructor, ids converted
     * only when present, here with putExtra for currentView.
     */
    public void logAttachGuideClick(@Nullable String productId, @Nullable String vendorItemId) {
        ReviewWriteReviewAttachGuideClick.Builder builder = new ReviewWriteReviewAttachGuideClick.Builder(null, null, ReviewWriteReviewAttachGuideClick.ReviewType.PQR);

        if (productId != null) {
            builder.setProductId(NumberUtil.parseLongOrNull(productId));
        }
        if (vendorItemId != null) {
            builder.setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId));
        }

        builder.putExtra("currentView", referrerStore.getTrackingReferrer());

        sendSchemaModel(builder.build());
    }

    /**
     * The product id is passed as the raw string; no vendor item or review id is recorded for this
     * cancel.
     */
    public void logCancelClick(@Nullable String productId) {
        sendSchemaModel(ReviewReviewWriteCancelClick.newBuilder()
                .setProductId(productId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * reviewId is sent as a string, while both product and vendor item ids go to parseLongOrNull
     * without a null check first, so a null id string is handed to the parser as is.
     */
    public void logSaveClick(String reviewId, @Nullable String productId, @Nullable String vendorItemId) {
        sendSchemaModel(ReviewReviewWriteSaveClick.newBuilder()
                .setReviewId(reviewId)
                .setProductId(NumberUtil.parseLongOrNull(productId))
                .setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * The product id string is a constructor argument of this builder, the vendor item id is
     * converted only when non-null, and sdpVisitKey is set as given, null included.
     */
    public void logFromMyCoupangClick(@Nullable String productId, @Nullable String vendorItemId,
                                      @Nullable String sdpVisitKey) {
        ReviewReviewWriteFromMyCoupangClick.Builder builder = new ReviewReviewWriteFromMyCoupangClick.Builder(productId);
        builder.putExtra("currentView", referrerStore.getTrackingReferrer());

        if (vendorItemId != null) {
            builder.setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId));
        }
        builder.setSdpVisitKey(sdpVisitKey);

        sendSchemaModel(builder.build());
    }

    /**
     * Records a step change by sending both the section being left and the one being entered.
     * reviewId uses parseLongOrDefault with 0L as the fallback, while product and vendor item ids
     * use parseLongOrNull.
     */
    public void logNextClick(@Nullable String productId, @Nullable String vendorItemId, String reviewId, String nextSection, String prevSection) {
        sendSchemaModel(ReviewReviewWriteNextClick.newBuilder()
                .setProductId(NumberUtil.parseLongOrNull(productId))
                .setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId))
                .setNextSection(nextSection)
                .setPrevSection(prevSection)
                .setReviewId(NumberUtil.parseLongOrDefault(reviewId, 0L))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Takes two review ids: reviewIdForSaveClick goes into the constructor next to timeGap, and
     * reviewIdForDelete is set as the review id afterwards. A null productId becomes "" through
     * Objects.toString, and sellerProductId and both review ids fall back to 0L. No currentView
     * extra is attached.
     */
    public void logPageDeleteClick(@Nullable String productId,
                                   @Nullable String sellerProductId, long timeGap, String reviewIdForSaveClick, String reviewIdForDelete) {

        ReviewWriteRenewalPageDeleteClick.Builder builder = new ReviewWriteRenewalPageDeleteClick.Builder(ReviewWriteRenewalPageDeleteClick.PageName.MY_REVIEWER_PAGE, Objects.toString(productId, ""),
                NumberUtil.parseLongOrDefault(sellerProductId, 0L), timeGap, NumberUtil.parseLongOrDefault(reviewIdForSaveClick, 0L));

        builder.setReviewId(NumberUtil.parseLongOrDefault(reviewIdForDelete, 0L));

        sendSchemaModel(builder.build());
    }

    /**
     * Uses uppercase "MODIFY"/"NEW" rather than getWriteModeName's lowercase labels; a null or
     * non-modify mode gives "NEW". Both ids are sent as unconverted strings.
     */
    public void logEnterImpression(String vendorItemId, final String productId, ReviewConstants.ReviewWriteMode writeMode) {
        String writeType=ReviewConstants.ReviewWriteMode.MODE_MODIFY.equals(writeMode)?"MODIFY":"NEW";
        sendSchemaModel(ReviewWriteReviewEnterImpression.newBuilder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setWriteType(writeType)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * writeInfo and product may be null: the seller type is then null, and the demand type is "",
     * which it also is when the product has no demand. The time gap is computed from the current
     * time instead of the order date. reviewId falls back to 0L, and no currentView extra is
     * added.
     */
    public void logProductReviewPage(@NonNull String productId,
                                     @NonNull String vendorItemId,
                                     String reviewId,
                                     ReviewConstants.ReviewWriteMode writeMode,
                                     ReviewWriteInfoVO writeInfo,
                                     ReviewProductVO product) {

        sendSchemaModel(ReviewWriteProductReviewPage.newBuilder()
                .setVendorItemId(vendorItemId)
                .setProductId(productId)
                .setWriteType(getWriteModeName(writeMode))
                .setReviewId(NumberUtil.parseLongOrDefault(reviewId, 0L))
                .setSellerType(writeInfo != null ? writeInfo.getSellerType() : null)
                .setDemandType(product != null && product.getDemand() != null ? product.getDemand().getType() : "")
                .setTimeGap(DateUtil.getDaysSinceWeekCycle(
                        product != null ? product.getOrderDate() : System.currentTimeMillis())).build());
    }

    /**
     * The reason is sent as given, null included, next to the currentView extra.
     */
    public void logFileUploadErrorImpression(@Nullable String reason) {
        sendSchemaModel(ReviewWriteFileUploadErrorImpression.builder()
                .setReason(reason)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Before sending, calls the inherited recordTrackingIfPresent with the review_advanced_write
     * string resource, resolved through getString. The product id stays a string, review and
     * vendor item ids go through parseLongOrNull, and no currentView extra is attached.
     */
    public void logPageView(@Nullable String productId, @Nullable String vendorItemId, String reviewId) {

        recordTrackingIfPresent(getString(R.string.review_advanced_write));

        sendSchemaModel(ReviewReviewWritePageView.newBuilder()
                .setProductId(productId)
                .setReviewId(NumberUtil.parseLongOrNull(reviewId))
                .setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId))
                .build()
        );
    }

    /**
     * Carries only the currentView extra; the review id is attached only by logSaveSucceedClick.
     */
    public void logNewSaveSucceedClick() {
        sendSchemaModel(ReviewReviewWriteNewSaveSucceedClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build()
        );
    }

    /**
     * Sent once per call, so a swipe across several images logs as many events as the caller
     * invokes it.
     */
    public void logImageDetailSwipe() {
        sendSchemaModel(ReviewWriteReviewImageDetailSwipe.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build()
        );
    }

    /**
     * time must hold a decimal long, because Long.parseLong throws NumberFormatException on null
     * or non-numeric text and that exception escapes before anything is sent. A null exception is
     * recorded as the literal text "null"; any other is rendered through stackTraceToString and so
     * bounded in length.
     */
    public void logVideoUploadFailImpression(String reviewId, String time, @Nullable Exception e) {
        sendSchemaModel(ReviewVideoUploadFailImpression.builder()
                .setReviewId(reviewId)
                .setTime(Long.parseLong(time))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .putExtra("exception", e != null ? stackTraceToString(e) : "null")
                .build()
        );
    }

    /**
     * Same time requirement as the failure event: "12345" parses to 12345, while "" throws and no
     * start event is sent.
     */
    public void logVideoUploadStartImpression(String reviewId, String time) {
        sendSchemaModel(ReviewVideoUploadStartImpression.builder()
                .setReviewId(reviewId)
                .setTime(Long.parseLong(time))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build()
        );
    }

    /**
     * Same parsing of time as the start and failure events, so the three can be compared by that
     * numeric field.
     */
    public void logVideoUploadCompleteImpression(String reviewId, String time) {
        sendSchemaModel(ReviewVideoUploadCompleteImpression.builder()
                .setReviewId(reviewId)
                .setTime(Long.parseLong(time))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build()
        );
    }

    /**
     * Builds the click from the selected answer. With a null selectedAnswerVO, the question id,
     * question, answer id, answer and question type are all sent as empty strings. The question id
     * becomes text by concatenation, so 42 gives "42", and sellerProductId and productId fall back
     * to 0L.
     */
    public void logQualityQnaClick(String productId,
                                   String sellerProductId,
                                   String sellerProductItemId,
                                   long vendorId,
                                   SelectedAnswerVO selectedAnswerVO) {
        // Any exception thrown while building or sending is caught and dropped, so a failure here
        // never reaches the caller and no event is logged for that click.
        try {
            ReviewWriteRenewalProductReviewQualityQnaClick.Builder builder =
                    new ReviewWriteRenewalProductReviewQualityQnaClick.Builder(
                            ReviewWriteRenewalProductReviewQualityQnaClick.PageName
                                    .REVIEW_ADVANCED_WRITE, null, null,
                            NumberUtil.parseLongOrDefault(sellerProductId, 0L),
                            vendorId,
                            NumberUtil.parseLongOrDefault(productId, 0L),
                            selectedAnswerVO != null ? selectedAnswerVO.getQuestionId() + "" : "",
                            selectedAnswerVO != null ? selectedAnswerVO.getQuestion() : "",
                            selectedAnswerVO != null ? selectedAnswerVO.getAnswerId() : "",
                            selectedAnswerVO != null ? selectedAnswerVO.getAnswer() : "");

            builder.setQuestionType(selectedAnswerVO != null ? selectedAnswerVO.getQuestionType() : "").setReviewId(NumberUtil.parseLongOrNull(sellerProductItemId));

            sendSchemaModel(builder.build());
        } catch (Exception e) {
        }

    }

    /**
     * Sends one impression per non-null question: a null list sends nothing and null entries are
     * skipped, so a list of three holding one null yields two events. The question id is made text
     * with String.valueOf, and no product ids or currentView extra are attached.
     */
    public void logRenewalQualityQnaImpressions(List<ReviewSurveyQuestionListVO> questions) {
        if (questions == null) {
            return;
        }

        for (ReviewSurveyQuestionListVO question : questions) {
            if (question == null) {
                continue;
            }
            sendSchemaModel(new ReviewWriteRenewalProductReviewQualityQnaImpression.Builder()
                    .setQuestionId(String.valueOf(question.getReviewSurveyQuestionId()))
                    .setQuestion(question.getQuestion())
                    .setQuestionType(question.getQuestionType()).build());
        }
    }

    /**
     * Emits one impression per non-null question, with the same product, seller product and vendor
     * item ids in each constructor. The questionType parameter, not each question's own type, is
     * sent for every event, and vendorId becomes its decimal text, or "" when null.
     */
    public void logQualityQnaImpressions(List<ReviewSurveyQuestionListVO> questions,
                                         @Nullable Long productId,
                                         @Nullable Long sellerProductId,
                                         @Nullable Long vendorItemId,
                                         @Nullable Long vendorId,
                                         @Nullable Long orderId,
                                         @Nullable String questionType) {

        if (questions == null) {
            return;
        }

        for (ReviewSurveyQuestionListVO question : questions) {
            if (question == null) {
                continue;
            }

            sendSchemaModel(new ReviewProductReviewQualityQnaImpression
                    .Builder(ReviewProductReviewQualityQnaImpression.PageName.REVIEW_ADVANCED_WRITE,
                    productId,
                    sellerProductId,
                    vendorItemId)
                    .setQuestionId(question.getReviewSurveyQuestionId() + "")
                    .setQuestion(question.getQuestion())
                    .setReviewId(orderId)
                    .setVendorId(vendorId != null ? vendorId + "" : "")
                    .setQuestionType(questionType)
                    .build());
        }
    }

    /**
     * Ids arrive already numeric and are set without conversion, with sdpId filling the vendor
     * item id field; isSelect is sent as the selected flag.
     */
    public void logMediaSelectionClick(@NonNull String photoSelectionTypeDescription,
                                       boolean isSelect,
                                       long productId,
                                       long sdpId) {
        sendSchemaModel(new ReviewMediaSelectionClick.Builder(photoSelectionTypeDescription)
                .productId(productId)
                .vendorItemId(sdpId)
                .isSelected(isSelect).build());
    }

    // normal
    public void logNormalAttachClick(long productId, long sdpId, @Nullable String clickArea) {
        // Ids are set directly without parsing, with sdpId again in the vendor item field, and
        // clickArea may be null and is passed through. The three leading constructor arguments are
        // null and the type is PQR; no currentView extra is added.
        sendSchemaModel(new ReviewWriteReviewNoramlAttachClick.Builder(
                null,
                null,
                null,
                ReviewWriteReviewNoramlAttachClick.ReviewType.PQR)
                .setProductId(productId)
                .setVendorItemId(sdpId)
                .setClickArea(clickArea)
                .build());
    }

    public void logPhotoSelectionBottomSheetImpression(long productId,
                                                       long vendorItemId,
                                                       @Nullable ReviewPhotoSelectionBottomSheetImpression.ReviewType reviewType) {
        // reviewType may be null and is passed as is; both ids are already numeric.
        sendSchemaModel(new ReviewPhotoSelectionBottomSheetImpression.Builder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setReviewType(reviewType)
                .build());
    }

    /**
     * Bypasses the schema path: the LoggingVO goes straight to ComponentLogFacade as a click log,
     * with no currentView extra added here.
     */
    public void sendComponentLog(final LoggingVO loggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    /**
     * Same bypass as sendComponentLog, but routed to the facade's exposure logs for impressions.
     */
    public void sendComponentImpressionLog(final LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    /**
     * Both string ids fall back to 0L through parseLongOrDefault before the builder is filled, and
     * vendorId is used as given.
     */
    public void logKeywordBlockPopupClick(String productId, String sellerProductId, long vendorId) {
        long productIdLong = NumberUtil.parseLongOrDefault(productId, 0L);
        long sellerProductIdLong = NumberUtil.parseLongOrDefault(sellerProductId, 0L);

        sendSchemaModel(new ReviewKeywordBlockPopupClick.Builder()
                .vendorItemId(productIdLong)
                .itemId(vendorId)
                .productId(sellerProductIdLong)
                .build());
    }

    /**
     * 수정 완료 클릭
     */
    public void logModifySucceedClick(String ratingId, @Nullable String productId, @Nullable String vendorItemId) {
        // ratingId is sent as the review id string, while product and vendor item ids go through
        // parseLongOrNull.
        sendSchemaModel(ReviewReviewWriteModifySucceedClick.newBuilder()
                .setReviewId(ratingId)
                .setProductId(NumberUtil.parseLongOrNull(productId))
                .setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }


    /**
     * 리뷰 저장 성공
     */
    public void logSaveSucceedClick(String ratingId) {
        // Carries only the rating id string and the currentView extra, with no product ids.
        sendSchemaModel(ReviewReviewWriteSaveSucceedClick.newBuilder()
                .setReviewId(ratingId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    /**
     * Fills its fields exactly as logKeywordBlockPopupClick does, so a change to one mapping needs
     * the same change in the other.
     */
    public void logKeywordBlockPopupImpression(String productId, String sellerProductId, long vendorId) {
        long productIdLong = NumberUtil.parseLongOrDefault(productId, 0L);
        long sellerProductIdLong = NumberUtil.parseLongOrDefault(sellerProductId, 0L);

        sendSchemaModel(new ReviewKeywordBlockPopupImpression.Builder()
                .vendorItemId(productIdLong)
                .itemId(vendorId)
                .productId(sellerProductIdLong)
                .build());
    }

    /**
     * Same schema as logNormalAttachClick but takes string ids, converting each only when
     * non-null, and adds currentView through addExtra.
     */
    public void logNormalAttachCountClick(@Nullable String productId, @Nullable String vendorItemId) {
        ReviewWriteReviewNoramlAttachClick.Builder builder = new ReviewWriteReviewNoramlAttachClick.Builder(
                null,
                null,
                null,
                ReviewWriteReviewNoramlAttachClick.ReviewType.PQR);

        if (productId != null) {
            builder.setProductId(NumberUtil.parseLongOrNull(productId));
        }

        if (vendorItemId != null) {
            builder.setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId));
        }

        builder.addExtra("currentView", referrerStore.getTrackingReferrer());

        sendSchemaModel(builder.build());
    }

    public void logGeneralAttachmentCancelClick(
            @Nullable ReviewProductVO product,
            @Nullable CommentTemplateVO template) {

        // When the product, its write info or the template is missing, sends a bare event with
        // null vendor, service type and thumbs fields and type PQR, then returns. The product ids
        // are not logged in that case.
        if (product == null || product.getWriteInfo() == null || template == null) {
            sendSchemaModel(new ReviewReviewWriteGeneralAttachmentCancelClick.Builder(
                    null,
                    null,
                    null,
                    ReviewReviewWriteGeneralAttachmentCancelClick.ReviewType.PQR)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build());
            return;
        }

        // Otherwise the thumbs field is "UP" for a positive template and "DOWN" for any other, and
        // a template targeting the seller makes the type SR; any other target, null included,
        // gives PQR.
        ReviewReviewWriteGeneralAttachmentCancelClick.Builder builder =
                new ReviewReviewWriteGeneralAttachmentCancelClick.Builder(
                        product.getWriteInfo().getVendorId(),
                        template.getServiceType(),
                        template.isPositive() ? "UP" : "DOWN",
                        template.getReviewTarget() == ReviewConstants.ReviewTarget.SELLER ?
                                ReviewReviewWriteGeneralAttachmentCancelClick.ReviewType.SR :
                                ReviewReviewWriteGeneralAttachmentCancelClick.ReviewType.PQR);

        builder.setProductId(product.getProductId());
        builder.setVendorItemId(product.getVendorItemId());

        builder.putExtra("currentView", referrerStore.getTrackingReferrer());

        sendSchemaModel(builder.build());
    }

    public void logGeneralAttachmentCompleteClick(
            @Nullable ReviewProductVO product,
            @Nullable CommentTemplateVO template,
            int selectedCount) {

        // Same fallback as the cancel event: missing product, write info or template sends a bare
        // PQR event and returns, so selectedCount is ignored there.
        if (product == null || product.getWriteInfo() == null || template == null) {
            sendSchemaModel(new ReviewReviewWriteGeneralAttachmentCompleteClick.Builder(
                    null,
                    null,
                    null,
                    ReviewReviewWriteGeneralAttachmentCompleteClick.ReviewType.PQR)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build());
            return;
        }

        ReviewReviewWriteGeneralAttachmentCompleteClick.ReviewType type = template.getReviewTarget() ==
                ReviewConstants.ReviewTarget.SELLER ? ReviewReviewWriteGeneralAttachmentCompleteClick.ReviewType.SR
                : ReviewReviewWriteGeneralAttachmentCompleteClick.ReviewType.PQR;

        ReviewReviewWriteGeneralAttachmentCompleteClick.Builder builder =
                new ReviewReviewWriteGeneralAttachmentCompleteClick.Builder(
                        product.getWriteInfo().getVendorId(),
                        template.getServiceType(),
                        template.isPositive() ? "UP" : "DOWN",
                        type);

        builder.setProductId(product.getProductId());
        builder.setVendorItemId(product.getVendorItemId());

        // A rating is added only for product reviews with at least one selection: PQR with
        // selectedCount 3 sends "3", while PQR with 0, or SR with any count, sends no rating.
        if (type == ReviewReviewWriteGeneralAttachmentCompleteClick.ReviewType.PQR && selectedCount > 0) {
            builder.setRating(String.valueOf(selectedCount));
        }

        builder.putExtra("currentView", referrerStore.getTrackingReferrer());

        sendSchemaModel(builder.build());
    }


    /**
     * Carries only the currentView extra.
     */
    public void logAttachCloseClick() {
        sendSchemaModel(ReviewWriteReviewAttachCloseClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logProductReviewCancelClick(String productId,
                                            String vendorItemId,
                                            ReviewWriteVO modifyReview,
                                            ReviewConstants.ReviewWriteMode writeMode,
                                            ReviewWriteInfoVO reviewWriteInfo,
                                            long startTime) {
        // modifyReview and its survey answers must be non-null, since toString is called on the
        // answers without a check. Comment length and image and video counts fall back to 0 for
        // empty or null values. Stay time is the provider's current millis minus startTime:
        // starting at 1000 and cancelling at 61000 gives 60000.
        sendSchemaModel(ReviewWriteProductReviewCancelClick.newBuilder()
                .setVendorItemId(vendorItemId)
                .setProductId(productId)
                .setRating(modifyReview.getRating())
                .setSurvey(modifyReview.getReviewSurveyAnswers().toString())
                .setCommentLength(StringUtil.isNotEmpty(modifyReview.getContent())
                        ? modifyReview.getContent().length() : 0)
                .setNumOfImage(CollectionUtil.isNotEmpty(modifyReview.getCaptionImageSet())
                        ? modifyReview.getCaptionImageSet().size() : 0)
                .setNumOfVideo(CollectionUtil.isNotEmpty(modifyReview.getReviewVideoVOSet())
                        ? modifyReview.getReviewVideoVOSet().size() : 0)
                .setWriteType(getWriteModeName(writeMode))
                .setSellerType(reviewWriteInfo != null ? reviewWriteInfo.getSellerType() : null)
                .setStartTime(startTime)
                .setStayTime(timeProvider.getCurrentTimeMillis() - startTime)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logProductReviewCompleteClick(final String productId,
                                              final String vendorItemId,
                                              @Nullable final String reviewId,
                                              ReviewWriteVO modifyReview,
                                              ReviewConstants.ReviewWriteMode writeMode,
                                              ReviewWriteInfoVO reviewWriteInfo,
                                              ReviewProductVO product,
                                              long startTime) {
        // Holds the cancel event's fields plus the parsed review id, title length as short comment
        // length, demand type and time gap, with stay time taken from System.currentTimeMillis.
        // modifyReview and its survey answers must again be non-null, and a null product gives an
        // empty demand type and a time gap from the current time.
        sendSchemaModel(ReviewWriteProductReviewCompleteClick.newBuilder()
                .setVendorItemId(vendorItemId)
                .setProductId(productId)
                .setReviewId(NumberUtil.parseLongOrNull(reviewId))
                .setRating(modifyReview.getRating())
                .setSurvey(modifyReview.getReviewSurveyAnswers().toString())
                .setCommentLength(StringUtil.isNotEmpty(modifyReview.getContent())
                        ? modifyReview.getContent().length() : 0)
                .setNumOfImage(CollectionUtil.isNotEmpty(modifyReview.getCaptionImageSet())
                        ? modifyReview.getCaptionImageSet().size() : 0)
                .setNumOfVideo(CollectionUtil.isNotEmpty(modifyReview.getReviewVideoVOSet())
                        ? modifyReview.getReviewVideoVOSet().size() : 0)
                .setWriteType(getWriteModeName(writeMode))
                .setSellerType(reviewWriteInfo != null ? reviewWriteInfo.getSellerType() : null)
                .setStartTime(startTime)
                .setStayTime(System.currentTimeMillis() - startTime)
                .setShortCommentLength(StringUtil.isNotEmpty(modifyReview.getTitle())
                        ? modifyReview.getTitle().length() : 0)
                .setDemandType(product != null && product.getDemand() != null ? product.getDemand().getType() : "")
                .setTimeGap(DateUtil.getDaysSinceWeekCycle(product != null ? product.getOrderDate() : System.currentTimeMillis()))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logCommentClick(String productId, String vendorItemId, String reviewId) {
        // All three ids go through parseLongOrNull, so each may be sent as null.
        sendSchemaModel(ReviewReviewWriteCommentClick.newBuilder()
                .setReviewId(NumberUtil.parseLongOrNull(reviewId))
                .setProductId(NumberUtil.parseLongOrNull(productId))
                .setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logContentInputAssistantClick(String contentInputAssistantType) {
        // The assistant type string is passed as given, null included.
        sendSchemaModel(ReviewReviewWriteContentInputAssistantClick.newBuilder()
                .setType(contentInputAssistantType)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logDeleteClick(String reviewId, String productId) {
        // The page name is fixed to MY_REVIEWER_PAGE and the product id string goes into the
        // constructor, while reviewId falls back to 0L.
        sendSchemaModel(new ReviewReviewWriteDeleteClick.Builder(ReviewReviewWriteDeleteClick.PageName.MY_REVIEWER_PAGE, productId)
                .setReviewId(NumberUtil.parseLongOrDefault(reviewId, 0L))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());

    }

    public void logNetworkDialogContinueClick() {
        // One of two network dialog events; the setting click below has the same payload, so only
        // the schema tells them apart.
        sendSchemaModel(ReviewWriteReviewNetworkDialogContinueClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logNetworkDialogSettingClick() {
        sendSchemaModel(ReviewWriteReviewNetworkDialogSettingClick.newBuilder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build());
    }

    public void logDoneClick(String productId,
                             String vendorItemId,
                             String reviewId,
                             ReviewWriteVO modifyRatingBoxInfo,
                             ReviewConstants.ReviewWriteMode writeMode) {
        // Uses the same uppercase labels as logEnterImpression. modifyRatingBoxInfo must be
        // non-null because its rating is read without a check.
        String writeType=ReviewConstants.ReviewWriteMode.MODE_MODIFY.equals(writeMode)?"MODIFY":"NEW";
        ReviewWriteReviewDoneClick.Builder builder;
        // The three 0L constructor arguments are fixed, and rating, content length, image count
        // and video count are widened to long. For example, 120 characters of content with two
        // images and no videos sends 120, 2 and 0.
        builder = new ReviewWriteReviewDoneClick.Builder(ReviewWriteReviewDoneClick.EventName.CLICK_WRITE_PRODUCT_REVIEW_DONE,
                vendorItemId,
                productId, 0L, 0L, 0L,
                (long) modifyRatingBoxInfo.getRating(),
                (long) (StringUtil.isNotEmpty(modifyRatingBoxInfo.getContent()) ? modifyRatingBoxInfo.getContent().length() : 0L),
                (long) (CollectionUtil.isNotEmpty(modifyRatingBoxInfo.getCaptionImageSet()) ? modifyRatingBoxInfo.getCaptionImageSet().size() : 0L),
                (long) (CollectionUtil.isNotEmpty(modifyRatingBoxInfo.getReviewVideoVOSet()) ? modifyRatingBoxInfo.getReviewVideoVOSet().size() : 0L),
                writeType);
        // The seller survey is always the literal text of an empty JSON array, while the product
        // survey below is the answers' toString, which requires non-null answers.
        builder.setSellerSurvey("[]");
        builder.setReviewId(NumberUtil.parseLongOrDefault(reviewId, 0L));
        builder.setProductSurvey(modifyRatingBoxInfo.getReviewSurveyAnswers().toString());
        builder.putExtra("currentView", referrerStore.getTrackingReferrer());
        sendSchemaModel(builder.build());
    }
}
