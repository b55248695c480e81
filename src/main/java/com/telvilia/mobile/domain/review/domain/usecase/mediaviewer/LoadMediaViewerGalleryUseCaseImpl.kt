/*
 * Builds the item list and start position for a review media viewer. On the first load it uses the
 * contents passed in and works out which review (listIndex) and which attachment inside it
 * (subIndex) the viewer opens on. On later loads it fetches the next image or video page from
 * ReviewGalleryRepository, passing the auto-translate setting, and maps it into a Result. Image
 * pages with AI-scored entries are folded into the existing contents by mergeContents, which
 * changes those existing objects in place.
 */
package com.telvilia.mobile.domain.review.domain.usecase.mediaviewer

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.toReviewContentList
import com.telvilia.mobile.domain.review.data.repository.ReviewGalleryRepository
import io.reactivex.rxjava3.core.Single

/**
 * Holds no state of its own; the two repositories are only used in the paging branch of invoke.
 */
class LoadMediaViewerGalleryUseCaseImpl(
    private val reviewGalleryRepository: ReviewGalleryRepository,
    private val autoTranslateReviewRepository: AutoTranslateReviewRepository,
) : LoadMediaViewerGalleryUseCase {

    /**
     * Folds one page of AI-scored image entries into the contents already shown, giving one
     * ReviewContentVO per reviewId. Each 追加 entry contributes only the single image whose id
     * matches its own id.
     */
    private fun mergeContents(
        原本: List<ReviewContentVO>,
        追加: List<ReviewImageAttachmentInfoVO>,
    ): List<ReviewContentVO> {
        // Insertion order is kept, so reviews from 原本 stay first and new reviews follow in page
        // order; a repeated reviewId in 原本 replaces the value but keeps its first slot.
        val reviewIdToContent = LinkedHashMap<Long, ReviewContentVO>()

        // 先把原本放入 (reviewId 作為 key)
        原本.forEach { content ->
            reviewIdToContent[content.reviewId] = content
        }

        // 處理追加的資料
        追加.forEach { image在境 ->
            val newContent = image在境.productReview ?: return@forEach
            val reviewId = newContent.reviewId
            val attachmentId = image在境.id.toInt()

            val oldContent = reviewIdToContent[reviewId]

            // A known reviewId mutates the stored content. The matching image is appended only if
            // no attachment with that id is already there, so repeating a page adds no duplicates.
            if (oldContent != null) {
                // --- 已經有同 reviewId 的內容 ---

                // 處理圖片附件
                newContent.attachments
                    .find { it?.id?.toInt() == attachmentId }
                    ?.let { newImgAtm ->
                        oldContent.attachments
                            .takeIf { list -> list.none { it?.id == newImgAtm.id } }
                            ?.add(newImgAtm)
                    }

                // 處理影片附件
                newContent.videoAttachments?.forEach { newVideoAtm ->
                    if (newVideoAtm == null) return@forEach
                    // When the stored content has a null video list, exists is false and the add
                    // below does nothing, so videos are only merged into an existing list.
                    val exists = oldContent.videoAttachments?.any { it?.id == newVideoAtm.id } ?: false
                    if (!exists) {
                        oldContent.videoAttachments?.add(newVideoAtm)
                    }
                }
            } else {
                // --- 第一次遇到這個 reviewId ---
                val oldImgAtmList = newContent.attachments.toMutableList() // 因為下方要清空 attachments 所以要先暫存起來
                // Clears the incoming content so it keeps at most the one image this entry points
                // at. Later entries with the same reviewId take the branch above and add their own
                // image. Example: entries b then c of review 9, each carrying [b,c,d], end as
                // review 9 with [b,c].
                newContent.attachments.clear()
                val imgAtm = oldImgAtmList.find { it?.id?.toInt() == attachmentId }
                if (imgAtm != null)
                    newContent.attachments.add(imgAtm) // 只保留其中一個 圖
                reviewIdToContent[reviewId] = newContent
            }
        }

        // Returns the merged reviews in map order, old reviews first.
        return reviewIdToContent.values.toList()
    }

    /**
     * On the first load it resolves the opening position from params. Otherwise it pages, or
     * returns an empty Result when there is nothing more to load.
     */
    override fun invoke(params: Params): Single<Result> {
        // 依 reviewId 分組
        val reviewIdToAttachments = mutableMapOf<Long, MutableList<ReviewContentVO>>()
        // Groups entries by reviewId in order of first appearance, so after flattening, entries of
        // the same review are adjacent.
        params.contents.forEach {
            reviewIdToAttachments.getOrPut(it.reviewId) { mutableListOf() }.add(it)
        }

        // 展平為一個 List<ReviewContentVO>
        val mergedContents = reviewIdToAttachments.values.flatten()

        // Is a var because the image paging branch may replace it with the layout returned by the
        // server.
        var filterUdl: UDynamicLayoutVO? = params.filterOptionsSDUI

        return if (params.isFirstLoad) {
            var listIndex = -1
            var subIndex = -1
            when {
                // The AI-ranked path looks up the image attachment by its id in the ungrouped
                // params.contents.
                params.isAiRankedContent && params.reviewItemId != 0 -> {
                    // The loop never stops early, so if several entries match, the last one sets
                    // the indices.
                    params.contents.forEachIndexed { idx, content ->
                        val foundIdx =
                            content.attachments.indexOfFirst { it?.id?.toInt() == params.reviewItemId }

                        if (foundIdx != -1) {
                            // In the image gallery the image position is used as it is. In any
                            // other gallery, the review's videos come first, so their count is
                            // added; 2 videos and image position 1 give subIndex 3.
                            subIndex = if (params.pageFrom == "galleryImage") {
                                foundIdx
                            } else {
                                val videoCount = content.videoAttachments?.size ?: 0
                                videoCount + foundIdx
                            }
                            listIndex = idx
                        }
                    }
                }

                else -> {
                    // index0 is the offset of this entry's attachments within its review,
                    // sameReviewCount counts repeated entries of a review so far, and
                    // currentReviewId is the review last scanned.
                    var index0 = -1
                    var sameReviewCount = 0
                    var currentReviewId = -1L

                    mergedContents.forEachIndexed { idx, content ->
                        if (currentReviewId == content.reviewId) {
                            // Never reset, so idx minus this count gives the position among
                            // distinct reviews; for reviews [5,5,8], a match at idx 2 gives
                            // listIndex 1.
                            sameReviewCount++
                        } else {
                            index0 = 0
                        }

                        // 搜尋圖片附件, 回傳是否已找到目標 (找到後就不再搜尋影片附件)
                        val findIdxAndSubIdx: () -> Boolean = l@{
                            // Returns before currentReviewId is updated, so an entry with no
                            // images only moves it on if its videos are scanned.
                            if (content.attachments.isEmpty()) return@l false
                            content.attachments.forEachIndexed { _index, it ->
                                if (it == null) return@forEachIndexed
                                // An image matches when both its reviewId and its original image
                                // URL equal the requested ones.
                                if (it.reviewId == params.reviewId?.toLong() && it.imgSrcOrigin == params.contentUrl) {
                                    listIndex = idx - sameReviewCount
                                    if (currentReviewId == content.reviewId) {
                                        subIndex = _index + index0
                                    } else {
                                        subIndex = _index
                                    }
                                    // The video gallery lists videos before images, so an image
                                    // position is shifted by the video count.
                                    if (params.pageFrom == "galleryVideo") {
                                        subIndex += content.videoAttachments?.size ?: 0
                                    }
                                } else if (currentReviewId == content.reviewId) {
                                    index0++
                                }
                            }
                            currentReviewId = content.reviewId
                            // Once any match set subIndex, this returns true for every later
                            // entry, which skips their video scan.
                            subIndex != -1
                        }

                        // Videos are searched only when no image matched and the entry has videos.
                        if (!findIdxAndSubIdx() && !content.videoAttachments.isNullOrEmpty()) {
                            content.videoAttachments?.forEachIndexed { _index, it ->
                                if (it == null) return@forEachIndexed
                                if (it.reviewId == params.reviewId?.toLong() && it.videoUrl == params.contentUrl) {
                                    listIndex = idx - sameReviewCount
                                    if (currentReviewId == content.reviewId) {
                                        subIndex = _index + index0
                                    } else {
                                        subIndex = _index
                                    }
                                } else if (currentReviewId == content.reviewId) {
                                    index0++
                                }
                            }
                            currentReviewId = content.reviewId
                        }
                    }
                }
            }

            // These are the same objects as in params.contents, so the flag is visible on the
            // returned list.
            if (params.pageFrom == "galleryImage") {
                mergedContents.forEach {
                    it.isImageFirst = true
                }
            }

            // Returns params.contents in their original order; listIndex and subIndex stay -1 when
            // nothing matched.
            Single.just(
                Result(
                    params.contents,
                    null,
                    listIndex,
                    subIndex,
                    params.nextPageParam,
                    params.bottomButtonList,
                    filterUdl,
                    params.cateCode2
                )
            )
        } else {
            // No next-page token and no filter change means paging has ended, so an empty list is
            // returned without a request.
            if (params.nextPageParam == null && !params.isFromFilterOption) {
                Single.just(Result(emptyList(), null, 0, 0, null, null, null, params.cateCode2))
            } else {
                // The setting is read once, here, and passed as the request's translate flag.
                val autoTranslateReview = autoTranslateReviewRepository.isAutoTranslateReviewEnabled()
                if (params.pageFrom == "galleryImage") {
                    reviewGalleryRepository.loadReviewAttachedImageList(
                        productId = params.productId,
                        vendorItemId = params.vendorItemId,
                        sortCond = params.pageIndex,
                        isImgSort = null,
                        filter = null,
                        theme = params.theme,
                        displayTranslatedReview = autoTranslateReview,
                        nextPageParam = params.nextPageParam,
                        reviewExtraParams = params.reviewExtraParams,
                        null,
                        interceptors = params.interceptors ?: emptyList(),
                        vendorItemIds = params.vendorItemIds,
                    ).map {
                        // AI-scored pages return the whole merged list, old contents included;
                        // otherwise only this page's contents are returned.
                        val contentList =
                            if (!it.reviewImageListModule?.aiScoreAttachedImageInfos.isNullOrEmpty()) {
                                mergeContents(
                                    原本 = params.contents,
                                    追加 = it.reviewImageListModule?.aiScoreAttachedImageInfos ?: emptyList(),
                                )
                            } else {

                                it.reviewImageListModule?.attachmentsGroup?.toReviewContentList() ?: emptyList()
                            }

                        // Marks every item of the result as image-first, matching the first-load
                        // image gallery.
                        contentList?.forEach { item -> item.isImageFirst = true }

                        // Keeps the previous filter layout unless the response brings a viewer
                        // layout.
                        val viewerSDUI = it.filterOptionsSDUI?.viewerSDUI
                        if (viewerSDUI != null)
                            filterUdl = viewerSDUI

                        Result(
                            contentList,
                            null,
                            0,
                            0,
                            it.reviewImageListModule?.nextPageParam,
                            it.bottomButtonList ?: emptyList(),
                            filterUdl,
                            it.reviewImageListModule?.extraParams?.cateCode2
                                ?: params.cateCode2
                        )
                    }
                } else {
                    // The video request passes neither the extra positional null nor
                    // vendorItemIds.
                    reviewGalleryRepository.loadReviewAttachedVideoList(
                        productId = params.productId,
                        vendorItemId = params.vendorItemId,
                        sortCond = params.pageIndex,
                        isImgSort = null,
                        filter = null,
                        theme = params.theme,
                        displayTranslatedReview = autoTranslateReview,
                        nextPageParam = params.nextPageParam,
                        reviewExtraParams = params.reviewExtraParams,
                        interceptors = params.interceptors ?: emptyList()
                    ).map {
                        // Video pages are not merged and get no filter layout; cateCode2 always
                        // comes from params.
                        val contentList =
                            it.reviewVideoListModule?.attachmentsGroup?.toReviewContentList() ?: emptyList()

                        Result(
                            contentList,
                            null,
                            0,
                            0,
                            it.reviewVideoListModule?.nextPageParam,
                            it.bottomButtonList ?: emptyList(),
                            null,
                            params.cateCode2
                        )
                    }
                }
            }
        }
    }
}
