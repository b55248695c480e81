/*
 * Builds one page of the review media viewer by asking the repository for reviews and reshaping
 * the response into a Result. invoke passes the request parameters to loadMediaViewerList, with
 * some values sent only on the first load, and inside map picks between AI-score image infos
 * regrouped by mergeReviewsById and the plain review list. On a first load that names a starting
 * item, findImageAttachmentIndices locates that item in the regrouped list, with
 * findAttachmentPosition as a fallback, giving a review index and a pager index. Pager indices
 * count video attachments before images, except when reviewId is ATTACH_SUMMARY_IMAGE.
 */
package com.telvilia.mobile.domain.review.domain.usecase.mediaviewer

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO
import com.telvilia.mobile.domain.review.data.repository.MediaViewerListRepository
import io.reactivex.rxjava3.core.Single

class LoadMediaViewerListUseCaseImpl(
    private val mediaViewerRepository: MediaViewerListRepository,
    private val autoTranslateReviewRepository: AutoTranslateReviewRepository,
) : LoadMediaViewerListUseCase {

    /**
     * Returns (review index in merged, pager index) for the image whose id equals reviewItemId, or
     * null when any lookup step fails. The image's review is found through its AI-score info, not
     * by searching merged directly.
     */
    private fun findImageAttachmentIndices(
        aiScoreAttachedImageInfos: List<ReviewImageAttachmentInfoVO>?,
        merged: List<ReviewContentVO>,
        reviewItemId: Int,
        reviewId: String?,
    ): Pair<Int, Int>? {
        if (aiScoreAttachedImageInfos.isNullOrEmpty() || merged.isEmpty()) return null
        val imageInfo = aiScoreAttachedImageInfos.find { it.id == reviewItemId } ?: return null
        val targetReviewId = imageInfo.productReview?.reviewId ?: return null
        val reviewGroupIndex = merged.indexOfFirst { it.reviewId == targetReviewId }
        if (reviewGroupIndex == -1) return null
        val reviewGroup = merged[reviewGroupIndex]
        val allImages = reviewGroup.attachments
        // Null entries are skipped here, so a null slot still counts toward the index.
        val imageIndex = allImages.indexOfFirst { it != null && it.id.toInt() == reviewItemId }
        if (imageIndex == -1) return null
        // Example: 2 videos with the image at index 1 gives pager index 3, while
        // ATTACH_SUMMARY_IMAGE gives 1.
        val videoOffset = if (reviewId == "ATTACH_SUMMARY_IMAGE") 0 else {
            val videoCount = reviewGroup.videoAttachments?.size ?: 0
            videoCount
        }
        return Pair(reviewGroupIndex, imageIndex + videoOffset)
    }

    /**
     * Fallback lookup by review id. Images are searched before videos, so if an image and a video
     * share targetAttachmentId, the image position wins.
     */
    private fun findAttachmentPosition(
        reviews: List<ReviewContentVO>,
        targetReviewId: String,
        targetAttachmentId: Int,
        reviewId: String?,
    ): Pair<Int, Int>? {
        // targetReviewId must parse as a Long, otherwise toLong throws and the surrounding Single
        // fails. A missing review gives index -1, which getOrNull turns into null.
        val reviewIndex = reviews.indexOfFirst { it.reviewId == targetReviewId.toLong() }
        val review = reviews.getOrNull(reviewIndex) ?: return null
        review.attachments.forEachIndexed { i, attachment ->
            if (attachment.id.toInt() == targetAttachmentId) {
                val videoOffset = if (reviewId == "ATTACH_SUMMARY_IMAGE") 0 else (review.videoAttachments?.size ?: 0)
                return Pair(reviewIndex, i + videoOffset)
            }
        }
        // Video positions are returned without an offset because videos occupy the start of the
        // pager.
        review.videoAttachments?.forEachIndexed { j, video ->
            if (video.id.toInt() == targetAttachmentId) {
                return Pair(reviewIndex, j)
            }
        }
        return null
    }

    /**
     * Groups AI-score image infos by review id, keeping each review object from its first
     * appearance and mutating its attachment lists. mutableMapOf keeps insertion order, so reviews
     * come out in the order they first appear. Example: infos (1, review 10), (2, review 20), (3,
     * review 10) give [review 10 with images 1 and 3, review 20 with image 2].
     */
    private fun mergeReviewsById(aiScoreAttachedImageInfos: List<ReviewImageAttachmentInfoVO>): List<ReviewContentVO> {
        val reviewMap = mutableMapOf<Long, ReviewContentVO>()
        aiScoreAttachedImageInfos.forEach { item ->
            val productReview = item.productReview ?: return@forEach
            val reviewId = productReview.reviewId
            val itemId = item.id
            if (!reviewMap.containsKey(reviewId)) {
                // The list is copied before clear, so the matching image can still be found after
                // the original list is emptied.
                val allImages = productReview.attachments.toMutableList()
                productReview.attachments.clear()
                allImages.find { it != null && it.id.toInt() == itemId }?.let {
                    productReview.attachments.add(it)
                }
                productReview.let { reviewMap[reviewId] = it }
            } else {
                // Later infos for the same review add only their own matching image, with no
                // duplicate check. The first appearance's video list is kept whole and extended.
                reviewMap[reviewId]?.let {
                    val attachment =
                        productReview.attachments.firstOrNull { image -> image != null && image.id.toInt() == itemId }
                    attachment?.let { image -> it.attachments.add(image) }

                    //videoAttachments set 시키기
                    productReview.videoAttachments?.forEach { video ->
                        video?.let { videoAttachment ->
                            // 이미 존재하는 ID인지 확인
                            val existingIds =
                                it.videoAttachments?.map { videoAttachment -> videoAttachment?.id }
                                    ?: emptyList()

                            // existingIds is rebuilt for each video, so duplicates within the same
                            // incoming list are also rejected. If the kept review has no video
                            // list, nothing is added.
                            if (videoAttachment.id !in existingIds) {
                                // 존재하지 않는 경우에만 추가
                                it.videoAttachments?.add(videoAttachment)
                            }
                        }
                    }
                }
            }
        }

        return reviewMap.values.toList()
    }

    /**
     * The auto-translate flag is read when invoke is called, not when the Single is subscribed.
     */
    override fun invoke(params: LoadMediaViewerListUseCase.Params): Single<LoadMediaViewerListUseCase.Result> {
        // The first load sends attachmentOffset and viewerFrom, and later pages send nextPageKey
        // instead. Each value is null whenever it does not apply.
        val nextPageKey = if (params.isFirstLoad) null else params.nextPageKey
        val attachmentOffset = if (params.isFirstLoad) params.attachmentOffset else null
        val viewerFrom = if (params.isFirstLoad) params.viewerFrom else null
        val isAutoTranslateReview = autoTranslateReviewRepository.isAutoTranslateReviewEnabled()

        return mediaViewerRepository
            .loadMediaViewerList(
                pageIndex = params.pageIndex,
                nextPageKey = nextPageKey,
                productId = params.productId,
                vendorItemId = params.vendorItemId,
                viewerFrom = viewerFrom,
                reviewId = params.reviewId,
                attachmentOffset = attachmentOffset,
                lastAttachmentOffset = params.lastAttachmentOffset,
                viewerExtraParam = params.viewerExtraParam,
                sortBy = params.sortBy,
                sourceType = params.sourceType,
                theme = params.theme,
                isAutoTranslateReview = isAutoTranslateReview,
                reviewExtraParams = params.reviewExtraParams,
                vendorItemIds = params.vendorItemIds,
                interceptors = params.interceptors ?: emptyList()
            )
            .map { response ->
                val result = response.productReviewList
                // -1 marks a response with no offset.
                val lastAttachmentOffset =
                    result?.extraParams?.lastAttachmentOffset?.toInt() ?: -1

                // reviewId가 ATTACH_SUMMARY_IMAGE인 경우 무조건 첫 번쨰 이미지가 표시 되는 형태
                val isImageFirst = params.reviewId == "ATTACH_SUMMARY_IMAGE"

                val nextPageToken: String?
                val hasNextPage: Boolean
                // In LIST mode the caller's viewerExtraParam is echoed back and paging stops. In
                // every other mode, paging continues while the server returns nextPageParam.
                when (params.reviewId) {
                    "LIST" -> {
                        nextPageToken = params.viewerExtraParam
                        hasNextPage = false
                    }
                    else -> {
                        nextPageToken = result?.extraParams?.nextPageParam
                        hasNextPage = result?.extraParams?.nextPageParam != null
                    }
                }

                val aiScoreAttachedImageInfos = result?.aiScoreAttachedImageInfos
                val mergedReviewsFromAiScore = if (!aiScoreAttachedImageInfos.isNullOrEmpty()) {
                        mergeReviewsById(aiScoreAttachedImageInfos)
                    } else {
                        emptyList()
                    }

                // The AI-score grouping takes precedence, and the plain review content is used
                // only when that grouping is empty.
                val mediaViewerList = if (mergedReviewsFromAiScore.isNotEmpty()) {
                        mergedReviewsFromAiScore
                    } else {
                        result?.reviews?.content ?: emptyList()
                    }

                if (isImageFirst) {
                    mediaViewerList.forEach {
                        it.setIsImageFirst(true)
                    }
                }

                val filterOptionsSDUI = response.filterOptionsSDUI
                // The date sorter is tied to the AI-score list being used.
                val shouldShowReviewDateSorter = mergedReviewsFromAiScore.isNotEmpty()
                // This shadows the request-side nextPageKey above, so Result carries the key from
                // the response.
                val nextPageKey = response.nextPageKey
                val metaData = result?.reviews?.metadata
                val bottomButtonList = response.bottomButtonList ?: emptyList()

                val reviewCateCode2 = result?.extraParams?.cateCode2
                // Scroll targets are computed only on a first load that names both a review
                // (viewerFrom) and an item. Each index stays -1 when neither lookup finds the
                // item.
                if (params.isFirstLoad && !params.viewerFrom.isNullOrEmpty()
                    && params.reviewItemId != 0
                ) {
                    var reviewListScrollIndex = -1
                    var imagePagerScrollIndex = -1

                    // mergedReviewsFromAiScore 기반으로 정확한 인덱스 찾기
                    val preciseIndices = if (mergedReviewsFromAiScore.isNotEmpty()) {
                        findImageAttachmentIndices(
                            aiScoreAttachedImageInfos,
                            mergedReviewsFromAiScore,
                            params.reviewItemId,
                            params.reviewId
                        )
                    } else null

                    // When the AI-score list is in use, the fallback searches that same list,
                    // using viewerFrom as the review id.
                    preciseIndices?.let { indices ->
                        reviewListScrollIndex = indices.first
                        imagePagerScrollIndex = indices.second
                    } ?: run {
                        // fallback
                        findAttachmentPosition(
                            mediaViewerList,
                            params.viewerFrom,
                            params.reviewItemId,
                            params.reviewId
                        )?.let {
                            reviewListScrollIndex = it.first
                            imagePagerScrollIndex = it.second
                        }
                    }

                    LoadMediaViewerListUseCase.Result(
                        mediaViewerList = mediaViewerList,
                        nextPageKey = nextPageKey,
                        metaData = metaData,
                        reviewListScrollIndex = reviewListScrollIndex,
                        imagePagerScrollIndex = imagePagerScrollIndex,
                        lastAttachmentOffset = lastAttachmentOffset,
                        nextPageToken = nextPageToken,
                        hasNextPage = hasNextPage,
                        bottomButtonList = bottomButtonList,
                        filterOptionsSDUI = filterOptionsSDUI,
                        shouldShowReviewDateSorter = shouldShowReviewDateSorter,
                        reviewCateCode2 = reviewCateCode2,
                    )
                } else {
                    // This branch omits the scroll indices, so Result's own defaults apply.
                    LoadMediaViewerListUseCase.Result(
                        mediaViewerList = mediaViewerList,
                        nextPageKey = nextPageKey,
                        metaData = metaData,
                        lastAttachmentOffset = lastAttachmentOffset,
                        nextPageToken = nextPageToken,
                        hasNextPage = hasNextPage,
                        bottomButtonList = bottomButtonList,
                        filterOptionsSDUI = filterOptionsSDUI,
                        shouldShowReviewDateSorter = shouldShowReviewDateSorter,
                        reviewCateCode2 = reviewCateCode2,
                    )
                }
            }
    }
}
