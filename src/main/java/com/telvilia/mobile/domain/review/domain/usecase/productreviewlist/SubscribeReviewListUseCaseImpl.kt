/*
 * Maps each review list emitted by the repository into a Response for the screen. Each emission is
 * first changed in place: the request flags and the sort type are set on its summary, and the
 * viewer extra parameter is copied into every review it holds. The same object then goes into
 * Response together with an ad template built from rlpLanding and an ordered list of wrapped
 * header items. The position of each item in that list follows the layout and flag checks in
 * buildHeaderItems.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.isV3OrV4
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewListUseCaseImpl(
    private val repository: ProductReviewListRepository
) : SubscribeReviewListUseCase {

    override fun invoke(params: Params): Observable<Response> =
        repository.subscribeReviewList()
            .map { result ->
                result.apply {
                    productReviewList?.apply {
                        setSurveyAvailable(params.isSurveyAvailable)
                        setOnlyRatingAvailable(params.isOnlyRatingAvailableByCategory)
                        setSortType(params.initSortType)
                        // The value is read from the same summary being changed, so reviews, image
                        // reviews and video reviews all get the same value, including null.
                        val extraParam = result.productReviewList?.extraParams?.viewerExtraParam
                        reviews?.content?.forEach { it.setViewerExtraParam(extraParam) }
                        attachedImageSummary?.attachedImageInfos
                            ?.forEach { it.productReview?.setViewerExtraParam(extraParam) }
                        attachedVideoSummary?.attachedVideoInfos
                            ?.forEach { it.productReview?.setViewerExtraParam(extraParam) }
                    }
                }
                Response(
                    result = result,
                    dynamicTemplateEntity = result.rlpLanding?.let {
                        DynamicTemplateEntity(
                            rank = it.rank,
                            adRequest = it.adRequest
                        )
                    },
                    headerDataList = buildHeaderItems(result.productReviewList),
                    bottomButtonList = result.bottomButtonList
                )
            }

    /**
     * Returns null when there is no summary. Otherwise REVIEW_SUMMARY is always first and
     * REVIEW_SORT_FILTER is always added, and the optional items are placed around them by the
     * checks below.
     */
    private fun buildHeaderItems(vo: ReviewSummaryVO?): List<Any>? =
        vo?.let {
            ArrayList<Any>().apply {
                add(ReviewHeaderViewType.REVIEW_SUMMARY.wrapper(it))

                // A null isLLMSummaryTopLocation counts as not top, so the smart summary is then
                // still listed right after the review summary.
                it.llmSmartSummary
                    ?.takeIf { vo?.extraParams?.isLLMSummaryTopLocation != true }
                    ?.let { add(ReviewHeaderViewType.getLLMSmartSummaryViewType(it.layoutType).wrapper(it)) }

                // The keyword item goes either before or after the sort filter, never both. For
                // example, when isV3OrV4 is true for its layoutType, it is added after
                // REVIEW_SORT_FILTER.
                it.llmKeyword
                    ?.takeIf { !isV3OrV4(it.layoutType) }
                    ?.let { add(ReviewHeaderViewType.getLLMKeywordViewType(it.layoutType).wrapper(it)) }

                add(ReviewHeaderViewType.REVIEW_SORT_FILTER.wrapper(it))

                it.llmKeyword
                    ?.takeIf { isV3OrV4(it.layoutType) }
                    ?.let { add(ReviewHeaderViewType.getLLMKeywordViewType(it.layoutType).wrapper(it)) }

                it.noticeMessage?.let { add(ReviewHeaderViewType.REVIEW_TEXT_BANNER.wrapper(it)) }

                it.translationToggle?.let { add(ReviewHeaderViewType.REVIEW_TRANSLATION_TOGGLE.wrapper(it)) }

                // This applies only when layoutType is exactly "V3" and both feedback fields are
                // set, so a "V4" keyword never adds this item.
                it.llmKeyword
                    ?.takeIf { it.layoutType == "V3" }
                    ?.takeIf(::hasLlmFeedbackSummary)
                    ?.let { add(ReviewHeaderViewType.REVIEW_LLM_SUMMARY_ITEM.wrapper(it)) }

                it.emptyInfo?.let { add(ReviewHeaderViewType.REVIEW_EMPTY_VIEW.wrapper(it)) }
            }
        }

    /**
     * Both the summary text and the feedback area must be non-null, and a null vo yields false.
     */
    private fun hasLlmFeedbackSummary(vo: LLMKeywordVO?): Boolean =
        vo?.llmFeedbackItemSummaryText != null && vo.feedbackArea != null
}
