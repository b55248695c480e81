/*
 * Turns review-screen navigation requests into router events: each override builds one
 * ReviewRouterEvent case from its arguments and returns it wrapped in an Event. There is no
 * branching and no stored state, so calls are independent and may come in any order. Most methods
 * pass their arguments through unchanged and in declaration order. The exceptions are the
 * review-product route, which parses its id to a Long, and the V2 reviewer-page route, which fills
 * two trailing fields with null.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Has no fields, so one instance returns the same kind of event for the same input whatever was
 * called before.
 */
internal class ReviewRouterStateMapperImpl : ReviewRouterStateMapper {
    /**
     * The list is untyped (List<*>) and passed as is. clickedIdx is not checked against the list
     * size here.
     */
    override fun mapMoveToCaptionImageDetailActivity(list: List<*>, clickedIdx: Int): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToCaptionImageDetailPage(list, clickedIdx))

    override fun mapMoveToCoupangDetailActivityWithSrl(coupangSrl: String): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToCoupangDetailActivityWithSrl(coupangSrl))

    /**
     * Only closeBehavior is required. The four other values are all String?, so swapping two of
     * them at a call site still compiles but routes the wrong values.
     */
    override fun mapMoveToCustomerFeedbackActivity(
        closeBehavior: String,
        modificationId: String?,
        modificationTemplateType: String?,
        modificationSource: String?,
        reviewStatus: String?
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToCustomerFeedbackActivity(
                closeBehavior,
                modificationId,
                modificationTemplateType,
                modificationSource,
                reviewStatus
            )
        )

    /**
     * reviewerId may be null here, unlike mapMoveToLoginActivityWithReviewId, where it is
     * required.
     */
    override fun mapMoveToHelpfulLoginActivity(
        reviewerId: String?,
        helpfulClickDirectly: Boolean
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToHelpfulLoginActivity(reviewerId, helpfulClickDirectly))

    /**
     * MoveToLoginActivity is referenced without a constructor call, so it is an object and every
     * call wraps the same instance. The overloads below carry a back type, a review id or a page
     * id when the route needs data.
     */
    override fun mapMoveToLoginActivity(): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToLoginActivity)

    override fun mapMoveToLoginActivityWithBackType(backType: String?): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToLoginActivityWithBackType(backType))

    /**
     * The nullability is the reverse of what one might expect: reviewId may be null but reviewerId
     * must not be.
     */
    override fun mapMoveToLoginActivityWithReviewId(
        reviewId: String?,
        reviewerId: String
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToLoginActivityWithReviewId(reviewId, reviewerId))

    override fun mapMoveToLoginPage(reviewId: String): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToLoginPage(reviewId))

    /**
     * Nine positional values go straight into the event. dashboardCid and dashboardLogContainer
     * are non-null Longs and sortBy is a non-null String, while the rest may be null. Several
     * neighbouring parameters share the String? type, so the order must match the event's
     * constructor.
     */
    override fun mapMoveToMediaViewerActivity(
        productId: String?,
        vendorItemId: String?,
        sdpVisitKey: String?,
        theme: String?,
        cateCode2: Int?,
        dashboardCid: Long,
        dashboardLogContainer: Long,
        rank: String?,
        sortBy: String
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToMediaViewerActivity(
                productId,
                vendorItemId,
                sdpVisitKey,
                theme,
                cateCode2,
                dashboardCid,
                dashboardLogContainer,
                rank,
                sortBy
            )
        )

    /**
     * tab is the only required value. The dialog info and the two text values are optional and
     * forwarded unchanged.
     */
    override fun mapMoveToMyCoupangReviewActivity(
        tab: ReviewConstants.MyCoupangReviewTab,
        imageDialogInfo: ReviewImageDialogVO?,
        gainedScoreText: String?,
        salesCount: String?
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToMyCoupangReviewActivity(
                tab,
                imageDialogInfo,
                gainedScoreText,
                salesCount
            )
        )

    /**
     * Wraps an object case, so no tab is chosen. The overload below passes an explicit
     * selectedTab.
     */
    override fun mapMoveToMyReviewerActivity(): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToMyReviewerActivity)

    /**
     * selectedTab is forwarded without any range check.
     */
    override fun mapMoveToMyReviewerActivityWithTab(selectedTab: Int): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToMyReviewerActivityWithTab(selectedTab))

    /**
     * This route takes ids as Longs, while the ByProductId and WithId routes below take Strings.
     */
    override fun mapMoveToProductDetailActivityByDivisionType(
        divisionType: String?,
        productId: Long,
        vendorItemId: Long
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToProductDetailActivityByDivisionType(
                divisionType,
                productId,
                vendorItemId
            )
        )

    override fun mapMoveToProductDetailActivityByProductId(productId: String): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToProductDetailActivityByProductId(productId))

    /**
     * The whole selected ReviewContentVO is forwarded rather than ids taken from it.
     */
    override fun mapMoveToProductDetailActivityBySelectedReviewItem(
        divisionType: String?,
        selectedReviewItem: ReviewContentVO
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToProductDetailActivityBySelectedReviewItem(
                divisionType,
                selectedReviewItem
            )
        )

    /**
     * reviewContent may be null and is forwarded as null.
     */
    override fun mapMoveToProductDetailActivityWithContent(reviewContent: ReviewContentVO?): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToProductDetailActivityWithContent(reviewContent))

    override fun mapMoveToProductDetailActivityWithId(
        productId: String,
        itemId: String?,
        vendorItemId: String?
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToProductDetailActivityWithId(productId, itemId, vendorItemId))

    /**
     * params is an untyped list. reviewerId is an Int? here, while other routes use String ids.
     */
    override fun mapMoveToReportActivity(
        params: List<*>,
        reviewerId: Int?
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReportActivity(params, reviewerId))

    override fun mapMoveToReviewDetailWithAlarm(alarmHistoryVO: AlarmHistoryVO): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReviewDetailWithAlarm(alarmHistoryVO))

    /**
     * Two theme values travel together: theme as a String and thema as a Theme. Both may be null
     * and reach the event unchanged.
     */
    override fun mapMoveToReviewImageGalleryActivity(
        productId: String?,
        vendorItemId: String?,
        sdpVisitKey: String?,
        location: String?,
        theme: String?,
        srl: String?,
        categoryId: String?,
        thema: Theme?
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToReviewImageGalleryActivity(
                productId,
                vendorItemId,
                sdpVisitKey,
                location,
                theme,
                srl,
                categoryId,
                thema
            )
        )

    /**
     * isMyReview and isFromAlarm are required flags. The ids and referral may be null.
     */
    override fun mapMoveToReviewModifyActivity(
        productId: String?,
        vendorItemId: String?,
        isMyReview: Boolean,
        referral: String?,
        isFromAlarm: Boolean
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToReviewModifyActivity(
                productId,
                vendorItemId,
                isMyReview,
                referral,
                isFromAlarm
            )
        )

    override fun mapMoveToReviewModifyActivityWithProduct(product: ReviewProductVO?): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReviewModifyActivityWithProduct(product))

    /**
     * This is the only parsing step. productId.toLong() throws NumberFormatException for empty or
     * non-numeric text such as "12a", so the call fails before any event is built. For example,
     * "123" becomes 123L.
     */
    override fun mapMoveToReviewProductActivity(productId: String): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReviewProductActivity(productId.toLong()))

    /**
     * title and url are required here, and toolName is an optional untyped list.
     */
    override fun mapMoveToReviewWebViewActivity(
        title: String,
        url: String,
        toolName: List<*>?
    ): Event<ReviewRouterEvent> = Event(ReviewRouterEvent.MoveToReviewWebViewActivity(title, url, toolName))

    /**
     * Here url comes before title and both may be null, the reverse order of
     * mapMoveToReviewWebViewActivity above. Callers passing positional arguments must not mix the
     * two up.
     */
    override fun mapMoveToReviewWebViewActivityWithRequestCode(
        url: String?,
        title: String?,
        requestCode: Int
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReviewWebViewActivityWithRequestCode(url, title, requestCode))

    override fun mapMoveToReviewWriteActivityWithImageUrl(
        productId: String?,
        vendorItemId: String?,
        imageUrl: String?
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReviewWriteActivityWithImageUrl(productId, vendorItemId, imageUrl))

    /**
     * product and page are required. needRefresh is forwarded as given.
     */
    override fun mapMoveToReviewWriteActivityWithPage(
        product: ReviewProductVO,
        page: String,
        needRefresh: Boolean
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReviewWriteActivityWithPage(product, page, needRefresh))

    /**
     * debug and ellId may be null. product must not be.
     */
    override fun mapMoveToReviewWriteActivityWithProduct(
        product: ReviewProductVO,
        debug: String?,
        ellId: String?
    ): Event<ReviewRouterEvent> = Event(ReviewRouterEvent.MoveToReviewWriteActivityWithProduct(product, debug, ellId))

    /**
     * Both name values may be null and are forwarded unchanged.
     */
    override fun mapMoveToReviewerPageActivity(
        reviewerName: String?,
        reviewerShortenName: String?
    ): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToReviewerPageActivity(reviewerName, reviewerShortenName))

    /**
     * Only four of the event's six arguments come from the caller. The last two are always null
     * here, so this mapper cannot set them.
     */
    override fun mapMoveToReviewerPageActivityV2(
        identification: String?,
        isEllContents: Boolean?,
        totalCount: Long?,
        vendorItemId: Long?
    ): Event<ReviewRouterEvent> =
        Event(
            ReviewRouterEvent.MoveToReviewerPageActivityV2(
                identification,
                isEllContents,
                totalCount,
                vendorItemId,
                null,
                null
            )
        )

    /**
     * The url is forwarded without any parsing or validation.
     */
    override fun mapMoveToScheme(url: String): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToScheme(url))

    override fun mapMoveToSellerReportPage(sellerReviewReportUrl: String): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToSellerReportPage(sellerReviewReportUrl))

    /**
     * productId stays a String here, unlike mapMoveToReviewProductActivity, which converts it to a
     * Long.
     */
    override fun mapMoveToVendorItemSelectionActivity(productId: String, page: String): Event<ReviewRouterEvent> =
        Event(ReviewRouterEvent.MoveToVendorItemSelectionActivity(productId, page))
}
