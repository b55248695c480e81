/*
 * Declares the closed set of navigation requests that review screens can raise, with one case per
 * destination or per way of reaching it. Each case holds only the values its destination needs and
 * has no logic, so the consumer of the event decides how to open it. Because the interface is
 * sealed, a Kotlin `when` over it can be exhaustive without an else branch, and adding a case
 * breaks every such `when` until it handles that case.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Object cases carry no data and exist as one shared instance. Data class cases compare by field
 * values, so two requests with equal arguments are equal.
 */
sealed interface ReviewRouterEvent {
    object MoveToMyReviewerPage : ReviewRouterEvent
    /**
     * Identifies the reviewer by name and an isMyReview flag instead of a reviewer id. Every field
     * is nullable but none has a default, so callers must pass all six, even if only as null.
     */
    data class MoveToReviewerPageActivityV2(
        val reviewerName: String?,
        val isMyReview: Boolean?,
        val reviewId: Long?,
        val vendorItemId: Long?,
        val rankingId: Long?,
        val rankingScore: Long?
    ) : ReviewRouterEvent
    /**
     * Only reviewerName and reviewerId must be passed. The four Long fields default to null, so
     * MoveToReviewerPageActivity(name, id) leaves all four null.
     */
    data class MoveToReviewerPageActivity(
        val reviewerName: String?,
        val reviewerId: String?,
        val reviewId: Long? = null,
        val vendorItemId: Long? = null,
        val rankingId: Long? = null,
        val rankingScore: Long? = null
    ) : ReviewRouterEvent
    data class MoveToVendorItemSelectionActivity(
        val productId: String,
        val page: String
    ) : ReviewRouterEvent
    data class MoveToSellerReportPage(val url: String) : ReviewRouterEvent
    data class MoveToCustomerFeedbackActivity(
        val closeBehavior: String,
        val reviewId: String?,
        val modifyTemplateUrl: String?,
        val entryPageName: String?,
        val submitType: String?
    ) : ReviewRouterEvent
    data class MoveToProductDetailActivityWithContent(val reviewContent: ReviewContentVO?) : ReviewRouterEvent
    /**
     * This case and the other String-based product-detail cases take ids as String, while
     * MoveToProductDetailActivityByDivisionType takes Long ids. Callers must pick the case that
     * matches the type they hold.
     */
    data class MoveToProductDetailActivityWithId(
        val productId: String,
        val vendorItemId: String?,
        val vendorItemPackageId: String?
    ) : ReviewRouterEvent
    data class MoveToProductDetailActivityBySelectedReviewItem(
        val divisionType: String?,
        val selectedReviewItem: ReviewContentVO
    ) : ReviewRouterEvent
    data class MoveToProductDetailActivityByProductId(val productId: String) : ReviewRouterEvent
    data class MoveToProductDetailActivityByDivisionType(
        val divisionType: String?,
        val productId: Long,
        val vendorItemPackageId: Long
    ) : ReviewRouterEvent
    data class MoveToCoupangDetailActivityWithSrl(val coupangSrl: String) : ReviewRouterEvent
    data class MoveToLoginPage(val reviewId: String) : ReviewRouterEvent
    /**
     * reviewerId is required while backType may be null. MoveToLoginActivityWithBackType carries
     * only the back type, and MoveToLoginActivity carries nothing.
     */
    data class MoveToLoginActivityWithReviewId(
        val backType: String?,
        val reviewerId: String
    ) : ReviewRouterEvent
    data class MoveToLoginActivityWithBackType(val backType: String?) : ReviewRouterEvent
    data class MoveToHelpfulLoginActivity(
        val reviewerId: String?,
        val useful: Boolean
    ) : ReviewRouterEvent
    /**
     * requestCode may be null here, whereas MoveToReviewWebViewActivityWithRequestCode requires
     * one.
     */
    data class MoveToReportActivity(
        val params: List<String>,
        val requestCode: Int?
    ) : ReviewRouterEvent
    data class MoveToReviewWebViewActivity(
        val title: String,
        val url: String,
        val params: List<String>?
    ) : ReviewRouterEvent
    data class MoveToReviewWebViewActivityWithRequestCode(
        val title: String?,
        val url: String?,
        val requestCode: Int
    ) : ReviewRouterEvent
    data class MoveToReviewWriteActivityWithImageUrl(
        val productId: String?,
        val imageUrl: String?,
        val vendorItemId: String?
    ) : ReviewRouterEvent
    data class MoveToReviewWriteActivityWithPage(
        val product: ReviewProductVO,
        val page: String,
        val isNeedActivityResult: Boolean
    ) : ReviewRouterEvent
    data class MoveToReviewWriteActivityWithProduct(
        val product: ReviewProductVO,
        val source: String?,
        val backUrl: String?
    ) : ReviewRouterEvent
    /**
     * index is not checked against list, so a value outside 0 until list.size can still be
     * constructed.
     */
    data class MoveToCaptionImageDetailPage(
        val list: List<String>,
        val index: Int
    ) : ReviewRouterEvent
    data class MoveToReviewProductActivity(val productId: Long) : ReviewRouterEvent
    data class MoveToMyCoupangReviewActivity(
        val tab: ReviewConstants.MyCoupangReviewTab,
        val imageDialogVO: ReviewImageDialogVO?,
        val gainedScoreText: String?,
        val videoUploaded: String?
    ) : ReviewRouterEvent
    data class MoveToReviewDetailWithAlarm(val alarmHistoryVO: AlarmHistoryVO) : ReviewRouterEvent
    data class MoveToReviewModifyActivityWithProduct(val productVO: ReviewProductVO?) : ReviewRouterEvent
    data class MoveToReviewModifyActivity(
        val productId: String?,
        val reviewId: String?,
        val isFromMyCoupang: Boolean,
        val vendorItemId: String?,
        val isAttachMedia: Boolean
    ) : ReviewRouterEvent
    /**
     * The two offsets are non-null Longs and sortBy is a required String, while all ids may be
     * null. reviewExtraParams defaults to null and can be left out.
     */
    data class MoveToMediaViewerActivity(
        val productId: String?,
        val vendorItemId: String?,
        val sdpVisitKey: String?,
        val reviewId: String?,
        val reviewItemId: Int?,
        val attachmentOffset: Long,
        val lastAttachmentOffset: Long,
        val viewExtraParam: String?,
        val sortBy: String,
        val reviewExtraParams: String? = null
    ) : ReviewRouterEvent
    /**
     * Every field is nullable, theme included, but only reviewExtraParams has a default, so the
     * other eight must be passed.
     */
    data class MoveToReviewImageGalleryActivity(
        val productId: String?,
        val roleCode: String?,
        val vendorItemId: String?,
        val sdpVisitKey: String?,
        val title: String?,
        val market: String?,
        val invoker: String?,
        val theme: Theme?,
        val reviewExtraParams: String? = null
    ) : ReviewRouterEvent
    object MoveToMyReviewerActivity : ReviewRouterEvent
    /**
     * Carries the tab as a bare Int, and no range is enforced here.
     */
    data class MoveToMyReviewerActivityWithTab(val tab: Int) : ReviewRouterEvent
    data class MoveToScheme(val url: String) : ReviewRouterEvent
    object MoveToLoginActivity : ReviewRouterEvent
}
