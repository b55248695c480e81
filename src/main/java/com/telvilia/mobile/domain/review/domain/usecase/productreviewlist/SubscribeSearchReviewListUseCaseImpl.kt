/*
 * Turns each search-review-list emission from the repository into a Response that carries the
 * emitted summary plus an ordered list of header items. Before wrapping, the emitted object is
 * changed in place. The survey and rating flags are copied from the caller's Params. The one
 * viewer extra param is pushed down into every review, attached image review and attached video
 * review it contains.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType

import io.reactivex.rxjava3.core.Observable

class SubscribeSearchReviewListUseCaseImpl(
    private val repository: ProductReviewListRepository
) : SubscribeSearchReviewListUseCase {

    /**
     * Header rows come out in a fixed order. The summary and sort filter rows are always added,
     * and the other four only when their field is non-null, so the list holds two to six entries.
     * For example, with only noticeMessage set, the result is summary, sort filter, text banner.
     */
    private fun createHeaderItems(reviewSummaryVO: ReviewSummaryVO): List<Any> {
        return mutableListOf<Any>().apply {
            add(ReviewHeaderViewType.REVIEW_SUMMARY.wrapper(reviewSummaryVO))
            reviewSummaryVO.llmSmartSummary?.let {
                add(ReviewHeaderViewType.getLLMSmartSummaryViewType(it.layoutType)
                    .wrapper(it))
            }
            reviewSummaryVO.llmKeyword?.let {
                add(ReviewHeaderViewType.getLLMKeywordViewType(it.layoutType)
                    .wrapper(it))
            }
            add(ReviewHeaderViewType.REVIEW_SORT_FILTER.wrapper(reviewSummaryVO))
            reviewSummaryVO.noticeMessage?.let {
                add(ReviewHeaderViewType.REVIEW_TEXT_BANNER.wrapper(it))
            }
            reviewSummaryVO.translationToggle?.let {
                add(ReviewHeaderViewType.REVIEW_TRANSLATION_TOGGLE.wrapper(it))
            }
        }
    }

    override fun invoke(params: Params): Observable<Response> {
        return repository.subscribeSearchReviewList().map {
            it.apply {
                isSurveyAvailable = params.isSurveyAvailable
                isOnlyRatingAvailable = params.isOnlyRatingAvailableByCategory
                // When extraParams is null this value is null, and that null is still written into
                // every nested review below.
                val viewerExtraParam = extraParams?.viewerExtraParam

                reviews?.content?.forEach { contentVO ->
                    contentVO.viewerExtraParam = viewerExtraParam
                }

                attachedImageSummary?.attachedImageInfos?.forEach { imageInfos ->
                    imageInfos.productReview?.viewerExtraParam = viewerExtraParam
                }

                attachedVideoSummary?.attachedVideoInfos?.forEach { videoInfos ->
                    videoInfos.productReview?.viewerExtraParam = viewerExtraParam
                }
            }

            Response(
                reviewSummaryVO = it,
                items = createHeaderItems(it)
            )
        }
    }
}
