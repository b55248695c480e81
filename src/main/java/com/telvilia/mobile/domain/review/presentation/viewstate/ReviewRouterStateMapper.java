/*
 * Declares how review-screen navigation requests become router events: each method takes the
 * values one destination needs and returns a non-null Event wrapping a ReviewRouterEvent for the
 * view layer to consume. Several destinations, such as login, product detail and review write,
 * have more than one method, each taking a different set of inputs. The nested DefaultImpls class
 * lets callers leave out trailing nullable or boolean arguments. Each helper reads a bit mask,
 * puts null or false in place of each masked argument, and forwards to the same-named interface
 * method. A non-null marker is rejected, so these helpers serve direct calls only.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewRouterStateMapper {

    @NotNull
    Event<ReviewRouterEvent> mapMoveToCaptionImageDetailActivity(
            @NotNull List<? extends ReviewAttachmentInfoVO> attachmentInfoList,
            int selectIndex
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToCoupangDetailActivityWithSrl(
            @NotNull String srl
    );

    /**
     * Only transactionId is required here; every product field may be null.
     */
    @NotNull
    Event<ReviewRouterEvent> mapMoveToCustomerFeedbackActivity(
            @NotNull String transactionId,
            @Nullable String productId,
            @Nullable String vendorItemId,
            @Nullable String productName,
            @Nullable String photoUrl
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToHelpfulLoginActivity(
            @Nullable String reviewId,
            boolean isHelpfulLoginFlow
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToLoginActivity();

    @NotNull
    Event<ReviewRouterEvent> mapMoveToLoginActivityWithBackType(
            @Nullable String accountsFrom
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToLoginActivityWithReviewId(
            @Nullable String srl,
            @NotNull String sourceType
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToLoginPage(
            @NotNull String sourceType
    );

    /**
     * index is boxed and may be null, while both counts are primitive longs and so always present.
     */
    @NotNull
    Event<ReviewRouterEvent> mapMoveToMediaViewerActivity(
            @Nullable String mediaType,
            @Nullable String mediaUrl,
            @Nullable String thumbnailUrl,
            @Nullable String displayDate,
            @Nullable Integer index,
            long reviewCount,
            long shortsReviewCount,
            @Nullable String rewardValue,
            @NotNull String previousPage
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToMyCoupangReviewActivity(
            @NotNull ReviewConstants.MyCoupangReviewTab selectedPage,
            @Nullable ReviewImageDialogVO showReviewImageDialog,
            @Nullable String pageTabType,
            @Nullable String scrollTo
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToMyReviewerActivity();

    @NotNull
    Event<ReviewRouterEvent> mapMoveToMyReviewerActivityWithTab(
            int tabIndex
    );

    /**
     * Ids here are primitive longs, unlike the String ids of the other product-detail mappings.
     */
    @NotNull
    Event<ReviewRouterEvent> mapMoveToProductDetailActivityByDivisionType(
            @Nullable String divisionType,
            long productId,
            long vendorItemId
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToProductDetailActivityByProductId(
            @NotNull String productId
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToProductDetailActivityBySelectedReviewItem(
            @Nullable String thumbnailImageUrl,
            @NotNull ReviewContentVO selectedReviewItem
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToProductDetailActivityWithContent(
            @Nullable ReviewContentVO content
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToProductDetailActivityWithId(
            @NotNull String productId,
            @Nullable String vendorItemId,
            @Nullable String itemId
    );

    /**
     * requestCode may be null, which is also the value DefaultImpls substitutes when its bit is
     * set.
     */
    @NotNull
    Event<ReviewRouterEvent> mapMoveToReportActivity(
            @NotNull List<? extends NameValuePair> paramList,
            @Nullable Integer requestCode
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewDetailWithAlarm(
            @NotNull AlarmHistoryVO alarmHistory
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewImageGalleryActivity(
            @Nullable String reviewerName,
            @Nullable String reviewStatus,
            @Nullable String reviewDate,
            @Nullable String logoUrl,
            @Nullable String reviewCount,
            @Nullable String imageUrl,
            @Nullable String fileName,
            @Nullable Theme theme
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewModifyActivity(
            @Nullable String title,
            @Nullable String thumbUrl,
            boolean isEditReview,
            @Nullable String hideBottomTabReceiptId,
            boolean isFromPoup
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewModifyActivityWithProduct(
            @Nullable ReviewProductVO product
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewProductActivity(
            @NotNull String url
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewWebViewActivity(
            @NotNull String productId,
            @NotNull String productName,
            @Nullable List<? extends NameValuePair> paramList
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewWebViewActivityWithRequestCode(
            @Nullable String url,
            @Nullable String title,
            int requestCode
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewWriteActivityWithImageUrl(
            @Nullable String productId,
            @Nullable String vendorItemId,
            @Nullable String productUrl
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewWriteActivityWithPage(
            @NotNull ReviewProductVO product,
            @NotNull String productUrl,
            boolean isFromRecommend
    );

    /**
     * isFromRecommend is a nullable String here, unlike the boolean of the same name in
     * mapMoveToReviewWriteActivityWithPage.
     */
    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewWriteActivityWithProduct(
            @NotNull ReviewProductVO product,
            @Nullable String receiptId,
            @Nullable String isFromRecommend
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewerPageActivity(
            @Nullable String reviewerId,
            @Nullable String moveReviewerPageType
    );

    /**
     * All four arguments are boxed and nullable, so a caller can leave any of them unset.
     */
    @NotNull
    Event<ReviewRouterEvent> mapMoveToReviewerPageActivityV2(
            @Nullable String reviewerId,
            @Nullable Boolean isFollowerList,
            @Nullable Long followingOffset,
            @Nullable Long followingSize
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToScheme(
            @NotNull String url
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToSellerReportPage(
            @NotNull String vendorId
    );

    @NotNull
    Event<ReviewRouterEvent> mapMoveToVendorItemSelectionActivity(
            @NotNull String productId,
            @NotNull String vendorItemId
    );

    // Default-argument helpers; the mask bits mark which arguments fall back to their defaults
    final class DefaultImpls {
        /**
         * Bit values follow argument position: 0x2 stands for the second argument and 0x4 for the
         * third, while productId is always passed through.
         */
        public static Event mapMoveToProductDetailActivityWithIdDefault(ReviewRouterStateMapper mapper,
                String productId, String vendorItemId, String itemId, int mask, Object marker) {
            // A non-null marker would mean a super call with defaults, which these helpers do not
            // support, so they fail fast.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapMoveToProductDetailActivityWithId");
            }
            // With mask 6 and productId "p", this forwards ("p", null, null). With mask 2 it
            // forwards ("p", null, itemId).
            return mapper.mapMoveToProductDetailActivityWithId(productId, (mask & 2) != 0 ? null : vendorItemId,
                    (mask & 4) != 0 ? null : itemId);
        }

        public static Event mapMoveToReportActivityDefault(ReviewRouterStateMapper mapper, List paramList,
                Integer requestCode, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapMoveToReportActivity");
            }
            // Bit 0x2 is the second argument, so mask 2 forwards (paramList, null) whatever
            // requestCode was.
            return mapper.mapMoveToReportActivity(paramList, (mask & 2) != 0 ? null : requestCode);
        }

        public static Event mapMoveToReviewModifyActivityDefault(ReviewRouterStateMapper mapper, String title,
                String thumbUrl, boolean isEditReview, String hideBottomTabReceiptId, boolean isFromPoup,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapMoveToReviewModifyActivity");
            }
            // 0x10 is the fifth argument's bit, so with mask 0x10 isFromPoup becomes false. Lower
            // bits are ignored because the other four arguments are always passed through.
            return mapper.mapMoveToReviewModifyActivity(title, thumbUrl, isEditReview, hideBottomTabReceiptId,
                    (mask & 0x10) != 0 ? false : isFromPoup);
        }
    }

}
