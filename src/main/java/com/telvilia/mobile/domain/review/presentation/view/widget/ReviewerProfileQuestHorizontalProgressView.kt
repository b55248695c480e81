package com.telvilia.mobile.domain.review.presentation.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.ReviewerProfileQuestHorizontalProgressViewBinding
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO

class ReviewerProfileQuestHorizontalProgressView : ConstraintLayout {

    /**
     * Inflated on first access, and the constructor never touches it. The child layout is only
     * added when bindQuest is first called.
     */
    private val binding by lazy {
        ReviewerProfileQuestHorizontalProgressViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    private var animator: ValueAnimator? = null
    private var pendingRunnable: Runnable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    /**
     * 오늘 작성한 리뷰 수에 따라 프로그레스 아이콘(체크 표시) 업데이트
     *
     * 처리 순서:
     * 1. 1차 체크포인트: count >= 1일 때 check drawable, 아니면 uncheck drawable
     * 2. 2차 체크포인트: count >= 2일 때 check drawable, 아니면 uncheck drawable
     * 3. 3차 체크포인트: count >= 3일 때 check drawable, 아니면 uncheck drawable
     *
     * @param count 오늘 작성한 리뷰 수
     */
    private fun updateCheckmarks(count: Int) {
        // There are three fixed checkpoints, independent of questCompleteReviewCount. Any count of
        // 3 or more checks all of them, and 0 or less checks none.
        binding.checkpoint1.setBackgroundResource(
            if (count >= 1) R.drawable.bg_quest_progress_check else R.drawable.bg_quest_progress_uncheck
        )
        binding.checkpoint2.setBackgroundResource(
            if (count >= 2) R.drawable.bg_quest_progress_check else R.drawable.bg_quest_progress_uncheck
        )
        binding.checkpoint3.setBackgroundResource(
            if (count >= 3) R.drawable.bg_quest_progress_check else R.drawable.bg_quest_progress_uncheck
        )
    }

    /**
     * 프로그레스 바의 가이드라인 위치를 업데이트
     *
     * 처리 순서:
     * 1. ConstraintSet 생성 및 현재 레이아웃으로 초기화
     * 2. setGuidelinePercent()로 프로그레스 가이드라인의 위치 설정
     * 3. applyTo()로 새로운 제약을 레이아웃에 적용
     *
     * 결과적으로 프로그레스 바의 너비가 변경되어 시각적으로 진행 상태가 표시됨.
     * 예: percent=0.5면 프로그레스 바가 50% 채워진 것처럼 보임.
     *
     * @param percent 가이드라인의 위치 비율 (0.0f ~ 1.0f, 0%~100%)
     */
    private fun applyGuidelinePercent(percent: Float) {
        // Cloning reads the layout's current constraints, so only the guideline percent changes.
        // This runs on every animation frame.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.setGuidelinePercent(binding.progressGuideline.id, percent)
        constraintSet.applyTo(binding.root)
    }

    /**
     *
     * ReviewProfileQuestVO 데이터를 바인딩하여 UI를 업데이트
     *
     * 처리 순서:
     * 1. 이전/현재 리뷰 카운트 및 목표 리뷰 수 추출
     * 2. 현재 리뷰 수에 따라 체크 아이콘 업데이트 (1차/2차/3차 상태 반영)
     * 3. 진행 중인 애니메이션 및 Runnable 정리 (리소스 해제)
     * 4. 목표 리뷰 수가 0 이하이면 Guideline을 0으로 설정
     * 5. 애니메이션 필요 여부에 따른 분기 처리:
     *    - 이전값이 있다면: 이전 진행률로 즉시 설정 → duration 지연 후 현재 진행률로 애니메이션
     *    - 이전값이 없다면: 현재 진행률로 즉시 설정 (애니메이션 없음)
     * 6. 애니메이션 실행 시 지연 시간 설정:
     *    - duration > 0면 postDelayed()로 지연 실행
     *    - duration = 0면 즉시 실행
     *
     * 진행률 계산: (count.toFloat() / questCompleteCount.toFloat())
     * 예: count=1, questCompleteCount=3 → (1/3) = 0.333 (33% 진행)
     *
     * @param questVO 사용자 리뷰 퀘스트 정보 (이전/현재/목표 리뷰 카운트 포함)
     * @param duration 애니메이션 지연 시간 (밀리초, 0이면 즉시 실행, 기본값: 0)
     */
    fun bindQuest(questVO: ReviewProfileQuestVO, duration: Long = 0) {
        val previousCount = questVO.previousTodayReviewCount
        val currentCount = questVO.todayReviewCount ?: 0
        val questCompleteCount = questVO.questCompleteReviewCount ?: 0

        // 체크 아이콘 업데이트
        updateCheckmarks(currentCount)

        // 이전 애니메이션과 지연 실행 중인 작업 모두 취소
        animator?.cancel()
        animator = null
        pendingRunnable?.let { removeCallbacks(it) }
        pendingRunnable = null

        // Avoids 0 / 0 in calcProgress. The checkmarks above are still updated before returning.
        if (questCompleteCount <= 0) {
            applyGuidelinePercent(0f)
            return
        }

        fun calcProgress(count: Int): Float =
            (count.toFloat() / questCompleteCount.toFloat()).coerceIn(0f, 1f)

        if (previousCount != null) {
            // 이전 값이 있으면 이전 progress로 설정 후 애니메이션
            val startProgress = calcProgress(previousCount)
            val endProgress = calcProgress(currentCount)
            // Applied at once so the bar shows the previous state during the delay. startAnimation
            // then starts from this same value.
            applyGuidelinePercent(startProgress)
            val runnable = Runnable { startAnimation(startProgress, endProgress) }

            if (duration > 0) {
                pendingRunnable = runnable
                postDelayed(runnable, duration)
            } else {
                runnable.run()
            }
        } else {
            applyGuidelinePercent(calcProgress(currentCount))
        }
    }

    /**
     *
     * progress 값 변화 시 실제로 Guideline 위치를 업데이트하는 함수
     *
     * 처리 순서:
     * 1. 진행 중인 기존 ValueAnimator 취소 (animator?.cancel())
     * 2. ValueAnimator.ofFloat(start, end) 생성 및 설정:
     *    - from: 시작 진행률, to: 목표 진행률
     *    - duration: 300ms
     *    - interpolator: DecelerateInterpolator (감속형)
     * 3. 애니메이션 업데이트 리스너 등록:
     *    - 각 프레임마다 현재 animatedValue로 applyGuidelinePercent() 호출
     *    - 부드러운 진행 바 움직임 구현
     * 4. 애니메이션 시작 및 저장
     *
     * 결과: 300ms 동안 진행 바가 부드럽게 애니메이션됨 (즉시 변경되지 않음)
     *
     * @param start 시작 진행률 (0.0f ~ 1.0f)
     * @param end 목표 진행률 (0.0f ~ 1.0f)
     */
    private fun startAnimation(start: Float, end: Float) {
        // The new animator starts from the given start, not from where a cancelled one stopped.
        // bindQuest cancels first, so its start value is the one just applied.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(start, end).apply {
            // 300 ms, shorter than the circular view's ANIMATION_DURATION of 500 ms.
            duration = 300
            interpolator = DecelerateInterpolator()
            // Each frame applies a new ConstraintSet, which moves the guideline and requests a
            // layout pass.
            addUpdateListener { applyGuidelinePercent(it.animatedValue as Float) }
            start()
        }
    }

    /**
     *
     * View가 화면에서 제거될 때 호출되는 콜백 메서드
     *
     * 처리 순서:
     * 1. 부모 클래스의 onDetachedFromWindow() 호출 (프레임워크 정리)
     * 2. 진행 중인 애니메이션 취소:
     *    - animator?.cancel()로 ValueAnimator 중단
     *    - animator = null로 참조 해제
     * 3. 대기 중인 Runnable 제거:
     *    - pendingRunnable?.let { removeCallbacks(it) }로 콜백큐에서 제거
     *    - pendingRunnable = null로 참조 해제
     *
     * 이를 통해 View 제거 후 애니메이션이 계속 실행되거나 메모리 누수 문제를 방지합니다.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        pendingRunnable?.let { removeCallbacks(it) }
        pendingRunnable = null
    }
}
