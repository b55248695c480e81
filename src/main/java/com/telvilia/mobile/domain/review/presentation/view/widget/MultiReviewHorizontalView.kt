/*
 * Shows a card whose product items scroll horizontally and snap one page at a time, while the
 * title, delivery date and CTA button sit outside the list and follow the page that is currently
 * snapped. setData stores the entity, fills the adapter and refreshes the delivery date, CTA and
 * impression log for selectedIndex. The scroll listener moves selectedIndex and repeats those
 * three refreshes each time scrolling settles. Star selections come back from the adapter into
 * applyRating, which replaces reviewData with an updated entity, sends a click log and passes the
 * new data to the proxy.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity.ReviewItemVO
import com.telvilia.mobile.domain.review.common.scopedmodule.MultiReviewNudgeProxy
import com.telvilia.mobile.domain.review.databinding.ViewHorizontalMultiReviewBinding
import com.telvilia.mobile.rds.extension.util.setStyledText
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

import kotlin.Lazy

/**
 * 다중 상품 리뷰 넛지 카드 View
 * 카드 내 가로 스크롤로 여러 상품의 리뷰를 한 화면에서 평가하는 상품평 영역
 *
 * [다중 상품평 UX]
 * - 상품 아이템 영역만 가로 스크롤 (배송일/리뷰 등록 CTA 는 항상 현재 페이지 기준)
 * - 아이템 사이 12dp 간격, 페이지 단위 스냅
 * - 리뷰 등록 CTA: 하나라도 리뷰가 등록된 경우에만 노출
 */
class MultiReviewHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's views join this LinearLayout when it
     * is constructed, before init runs.
     */
    private val binding = ViewHorizontalMultiReviewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Both dependencies are set from outside and read through .value only when a log or handler
     * call happens; while multiReviewNudgeProxy is null, proxy calls are skipped.
     */
    var trackingLogger: Lazy<TrackingLogger>? = null

    var multiReviewNudgeProxy: Lazy<MultiReviewNudgeProxy>? = null

    /**
     * Every star change the user makes in an item goes through applyRating.
     */
    private val adapter = MultiReviewItemAdapter { review, rating ->
        applyRating(review, rating)
    }

    /**
     * Latest entity, replaced on each rating change; the page-bound parts read the current item
     * from it by index.
     */
    private var reviewData: MultiReviewNudgeEntity? = null
    /**
     * Page that is currently snapped. It starts at 0 and setData never resets it, so a later
     * setData keeps the page that was last shown.
     */
    private var selectedIndex = 0

    private val snapHelper = PagerSnapHelper()

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        setupRecyclerView()
    }

    /**
     * UI 모델로 화면 갱신
     */
    fun setData(data: MultiReviewNudgeEntity?) {
        // A null entity leaves whatever is already shown unchanged.
        data ?: return
        reviewData = data

        binding.textTitle.setStyledText(data.title)

        // toList passes the adapter a separate list instance, since ListAdapter ignores a list it
        // already holds.
        adapter.submitList(data.reviews.toList())

        // 배송일 표시 (현재 위치 기준)
        updateDeliveryDate(selectedIndex)

        // CTA 표시 (현재 위치 기준)
        updateCtaButton(selectedIndex)

        // 현재 아이템 impression 로그
        logItemImpression(selectedIndex)

        // 초기 포커스: 중간 평가 상태면 첫 미평가 아이템으로 자동 이동
        if (!data.isAllReviewsRated() && data.reviews.any { it.rating > 0f }) {
            // Runs only when rating is partly done, e.g. ratings 4,0,0 scroll while 0,0,0 do not;
            // post waits until the new items have had a chance to lay out.
            binding.recyclerView.post {
                scrollToNextUnrated()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerView.adapter = adapter

        // 아이템 간격
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Converted from dp on each call, so the gap follows the device density.
                val spacing = context.dpToPx(ITEM_SPACING_DP)
                val position = parent.getChildAdapterPosition(view)
                // Only items after the first get a left offset, so there is a 12dp gap between
                // neighbours and none before the first; a view with no adapter position (-1) also
                // gets none.
                if (position > 0) {
                    outRect.left = spacing
                }
            }
        })

        // 페이지 단위 스냅
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager ?: return
                    // With no visible child there is no snap view, and the current page stays as
                    // it was.
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    val position = layoutManager.getPosition(snapView)
                    if (position != RecyclerView.NO_POSITION) {
                        // This runs every time scrolling settles, even back on the same page, so
                        // the impression log can be sent again for that page.
                        selectedIndex = position
                        updateDeliveryDate(position)
                        updateCtaButton(position)
                        logItemImpression(position)
                    }
                }
            }
        })
    }

    /**
     * 별점 변경 시: 데이터 갱신 → 로깅 → proxy 핸들러 호출
     */
    private fun applyRating(review: ReviewItemVO, rating: Float) {
        // Ratings made before any data is set are dropped.
        val current = reviewData ?: return
        val updatedReview = review.copy(rating = rating)
        // The adapter list is not resubmitted here; only reviewData and the proxy receive the new
        // rating.
        val updatedData = current.withUpdatedReview(review, updatedReview)
        reviewData = updatedData

        // 다중 별점 선택 로깅
        ViewEventLogHelper.sendClickLog(
            trackingLogger = trackingLogger?.value,
            host = this,
            loggingVO = updatedReview.logging?.transformLogging { mandatory ->
                mandatory["rating"] = rating.toInt()
                // rating is logged as a whole number (3.5f becomes 3), and isNew is 1 only when
                // the item has no submitted review.
                mandatory["isNew"] = if (!updatedReview.hasSubmittedReview()) 1 else 0
            },
        )

        // proxy 핸들러 호출
        multiReviewNudgeProxy?.value?.handleRatingChanged(this, updatedData, updatedReview)
    }

    /**
     * 다음 미평가 아이템으로 자동 스크롤
     */
    private fun scrollToNextUnrated() {
        val data = reviewData ?: return
        // A null index means no page is chosen, so the list stays where it is.
        val nextIndex = data.findNextUnratedIndex(selectedIndex) ?: return
        binding.recyclerView.smoothScrollToPosition(nextIndex)
    }

    /**
     * CTA 버튼 업데이트 (항상 현재 위치 기준)
     * ReviewItemVO.button 을 ButtonVO 로 변환하여 RDS ButtonUtil 로 스타일링 + 클릭 처리
     */
    private fun updateCtaButton(pageIndex: Int) {
        val data = reviewData ?: return
        val review = data.reviews.getOrNull(pageIndex)
        val ctaModel = review?.button?.toButtonVO()

        // The button is hidden when the page has no item or its button cannot be turned into a
        // ButtonVO.
        if (review == null || ctaModel == null) {
            binding.ctaButton.hide()
            return
        }

        // RDS ButtonUtil 로 렌더링 및 클릭 처리
        ButtonUtil.bindButton(
            view = binding.ctaButton,
            buttonVO = ctaModel,
            mandatoryPrams = null,
            clickListener = { _, _ -> onCtaClicked(ctaModel, data, review) },
        )

        // 어느 하나라도 리뷰 있으면 등록 CTA 노출
        if (data.reviews.any { it.hasSubmittedReview() }) {
            // Visibility depends on the whole list: once any item has a submitted review, every
            // page whose item has a button shows it.
            binding.ctaButton.show()
        } else {
            binding.ctaButton.hide()
        }
    }

    /**
     * CTA 클릭 처리
     * 1. reviewId 를 mandatoryParams 에 포함하여 로깅
     * 2. Proxy 핸들러 호출
     */
    private fun onCtaClicked(ctaModel: ButtonVO, data: MultiReviewNudgeEntity, review: ReviewItemVO): Boolean {
        // If the button's logging is not a LoggingVO, no logging object is built; reviewId is
        // added to each schema only when it is non-null.
        val loggingVO = (ctaModel.logging as? LoggingVO)?.transformLogging { mandatory ->
            review.reviewId?.let { id -> mandatory["reviewId"] = id }
        }
        ViewEventLogHelper.sendClickLog(
            trackingLogger = trackingLogger?.value,
            host = this,
            loggingVO = loggingVO,
        )
        multiReviewNudgeProxy?.value?.handleWriteAction(this, data, review)
        return true
    }

    private fun updateDeliveryDate(pageIndex: Int) {
        val review = reviewData?.reviews?.getOrNull(pageIndex)
        val deliveryDate = review?.deliveryDate
        // A null or empty date hides the text instead of leaving the previous page's date.
        if (!deliveryDate.isNullOrEmpty()) {
            binding.textDeliveryDate.show()
            binding.textDeliveryDate.setStyledText(deliveryDate)
        } else {
            binding.textDeliveryDate.hide()
        }
    }

    /**
     * 아이템 impression 로그 전송
     */
    private fun logItemImpression(pageIndex: Int) {
        val data = reviewData ?: return
        val review = data.reviews.getOrNull(pageIndex) ?: return
        // Items without logging send no impression.
        val logging = review.logging ?: return

        ViewEventLogHelper.sendImpressionLog(
            trackingLogger = trackingLogger?.value,
            host = this,
            item = logging,
        )
    }

    companion object {
        private const val ITEM_SPACING_DP = 12
    }
}
