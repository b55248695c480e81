package com.telvilia.mobile.domain.review.presentation.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO
import kotlin.math.min

/**
 *
 * 사용자 퀘스트 진행률을 원형 프로그레스바로 표시하는 커스텀 View
 *
 * 주요 기능:
 * - 퀘스트 달성률을 원형으로 시각화
 * - 애니메이션 전환 지원 (bindQuest에서 지연 후 호출)
 * - 리소스 관리: onDetachedFromWindow에서 애니메이션/Runnable 정리
 *
 */
class ReviewerProfileQuestCircularProgressView : View {

    private var progress: Float = 0f
    private var strokeWidth: Float = 0f
    private var animator: ValueAnimator? = null
    private var pendingRunnable: Runnable? = null

    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.rds_bluegray_200)
        }
    private val progressPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.rds_blue_600) // 원하는 진행색
            strokeCap = Paint.Cap.ROUND
        }

    /**
     * This stays empty until onSizeChanged sets it, so nothing visible is drawn before the first
     * layout.
     */
    private val arcBounds = RectF()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)


    /**
     *
     * 원형 프로그레스를 현재 progress에서 targetProgress까지 애니메이션으로 이동
     *
     * 처리 순서:
     * 1. 진행 중인 애니메이션이 있다면 취소
     * 2. ValueAnimator 생성 및 설정 (duration: 500ms, 감속형)
     * 3. 애니메이션 업데이트 리스너 등록 (각 프레임에서 progress 갱신)
     * 4. animation 시작 후 저장
     *
     * @param targetProgress 목표 진행률 (0.0f ~ 1.0f, 각각 0%~100%)
     */
    private fun animateProgressTo(targetProgress: Float) {
        // The new animator starts from progress, which is wherever a cancelled animation stopped,
        // so a retarget does not jump.
        animator?.cancel()

        animator =
            ValueAnimator.ofFloat(progress, targetProgress).apply {
                duration = ANIMATION_DURATION
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
    }

    /**
     *
     * 원형 프로그레스의 진행률을 설정
     *
     * 처리 순서:
     * 1. progress 값을 0.0f~1.0f 범위로 제한 (coerceIn)
     * 2. 애니메이션이 필요한 경우 animateProgressTo() 호출
     * 3. 애니메이션이 필요 없는 경우 즉시 progress 설정 및 invalidate() 요청
     *
     * @param value 진행 중 목표 값 (0.0f ~ 1.0f)
     * @param shouldAnimate 애니메이션 적용 여부 (true면 부드러운 전환, false면 즉시 변경)
     */
    private fun setProgress(
        value: Float,
        shouldAnimate: Boolean = false,
    ) {
        val clampedValue = value.coerceIn(0f, 1f)

        if (shouldAnimate) {
            animateProgressTo(clampedValue)
        } else {
            progress = clampedValue
            invalidate()
        }
    }

    /**
     *
     * ReviewProfileQuestVO 데이터를 바인딩하여 원형 프로그레스를 업데이트
     *
     * 처리 순서:
     * 1. 이전/현재 리뷰 카운트 및 목표 리뷰 수 추출
     * 2. 진행 중인 애니메이션 취소 및 Runnable 정리
     * 3. 목표 리뷰 수가 0 이하이면 즉시 0으로 설정
     * 4. 애니메이션 지연 처리:
     *    - 이전값이 있다면: 이전 진행률 즉시 설정 → duration 지연 후 현재값으로 애니메이션
     *    - 이전값이 없다면: 현재값으로 즉시 설정
     * 5. 지연 실행 시 Runnable을 pendingRunnable에 저장하여 나중에 removeCallbacks로 정리 가능
     *
     * @param questVO 사용자 리뷰 퀘스트 정보 (이전/현재/목표 리뷰 카운트 포함)
     * @param duration 애니메이션 지연 시간 (밀리초, 0이면 즉시 실행, 기본값: 0)
     */
    fun bindQuest(
        questVO: ReviewProfileQuestVO,
        duration: Long = 0,
    ) {
        val previousCount = questVO.previousTodayReviewCount
        val currentCount = questVO.todayReviewCount ?: 0
        val totalCount = questVO.questCompleteReviewCount ?: 0


        animator?.cancel()
        animator = null
        // Drop any delayed animation left by an earlier bind. Otherwise an old runnable could fire
        // after this call and move the ring back to a stale value.
        pendingRunnable?.let { removeCallbacks(it) }
        pendingRunnable = null
        
        // Guards the division in calc. With total 0, 0f / 0f is NaN, and coerceIn returns NaN
        // unchanged, so the sweep angle would be invalid.
        if (totalCount <= 0) {
            setProgress(0f)
            return
        }

        // Ratio clamped to 0..1. For example, 2 of 3 gives 0.667, and 5 of 3 gives 1.0.
        fun calc(count: Int) =
            (count.toFloat() / totalCount.toFloat()).coerceIn(0f, 1f)

        if (previousCount != null) {
            // Set the start value before scheduling. animateProgressTo begins from the current
            // progress, so the ring shows the previous count during the delay and then grows from
            // it. calc already clamps, so setProgress is not needed here.
            progress = calc(previousCount)
            invalidate()
            val finalProgress = calc(currentCount)
            val runnable = Runnable { animateProgressTo(finalProgress) }

            if (duration > 0) {
                // Only the delayed case is stored, because removeCallbacks in bindQuest and
                // onDetachedFromWindow needs a reference to remove it.
                pendingRunnable = runnable
                postDelayed(runnable, duration)
            } else {
                // A duration of 0 or less starts the animation immediately, in this call.
                runnable.run()
            }
        } else {
            setProgress(calc(currentCount))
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

    /**
     * 
     * View의 실제 드로잉을 수행하는 콜백 메서드
     * 
     * 처리 순서:
     * 1. 배경 원호 그리기:
     *    - arcBounds 영역에 0°~360° 전체 원형 그리기
     *    - backgroundPaint로 회색/배경색 타원 그리기
     * 2. 진행 중 원호 그리기 (progress > 0일 때만):
     *    - START_ANGLE (-90°, 12시 방향)에서 시작
     *    - MAX_ANGLE * progress 도만큼 시계방향으로 호 그리기
     *    - 예: progress=0.5f면 180°(12시~6시 방향) 그리기
     *    - progressPaint로 컬러 호 그리기
     * 
     * 진행률 예시:
     * - progress=0.25f: 90°(12시~3시 방향) 그려짐
     * - progress=0.75f: 270°(12시~9시 방향) 그려짐
     * - progress=1.0f: 360°(전체 원) 그려짐
     * 
     * @param canvas 그리기 작업을 수행할 Canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 배경 원
        canvas.drawArc(arcBounds, 0f, 360f, false, backgroundPaint)

        // 진행 원호
        if (progress > 0f) {
            // The sweep is proportional to progress. For example, 0.333 × 360 is about 120°, drawn
            // clockwise from START_ANGLE.
            val sweepAngle = MAX_ANGLE * progress
            canvas.drawArc(arcBounds, START_ANGLE, sweepAngle, false, progressPaint)
        }
    }

    /**
     * 
     * View 크기가 변경될 때 호출되는 콜백 메서드
     * 
     * 처리 순서:
     * 1. 부모 클래스의 onSizeChanged() 먼저 호출 (프레임워크 처리)
     * 2. 정사각형 크기 계산 (가로/세로 중 작은값 선택):
     *    - size = min(w, h) 계산
     *    - 원형을 표시하기 위해 정사각형 필요
     * 3. 획 너비 계산: strokeWidth = size * DEFAULT_STROKE_WIDTH_RATIO (30%)
     * 4. Paint에 strokeWidth 설정:
     *    - backgroundPaint.strokeWidth 설정
     *    - progressPaint.strokeWidth 설정
     * 5. 원 경계 계산 (중앙 정렬):
     *    - offset = (w - size) / 2f: 가로 여백 계산
     *    - 좌측/우측 각각 offset + strokeOffset의 여백 포함
     *    - 상측/하측도 동일하게 적용
     *    - arcBounds.set()으로 RectF 설정
     * 
     * 계산 예 (w=400, h=200):
     * - size=200, strokeWidth=60(30%), offset=(400-200)/2=100
     * - arcBounds=RectF(100+30, 0+30, 300-30, 200-30) = RectF(130, 30, 270, 170)
     * 
     * @param w 변경된 View의 가로 크기 (픽셀)
     * @param h 변경된 View의 세로 크기 (픽셀)
     * @param oldw 이전 View의 가로 크기
     * @param oldh 이전 View의 세로 크기
     */
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The smaller side sets both the diameter and the stroke width, and the circle is centred
        // along the longer side.
        val size = min(w, h).toFloat()
        strokeWidth = size * DEFAULT_STROKE_WIDTH_RATIO
        backgroundPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth

        // drawArc strokes centred on the oval's edge, so insetting by half the stroke keeps the
        // full stroke inside the square. For example, size 200 with stroke 60 gives an inset of
        // 30, and the outer edge spans 0..200.
        val strokeOffset = strokeWidth / 2f
        val offset = (w - size) / 2f
        arcBounds.set(
            offset + strokeOffset,
            (h - size) / 2f + strokeOffset,
            offset + size - strokeOffset,
            (h - size) / 2f + size - strokeOffset,
        )
    }

    private companion object {
        /**
        기본 원형 획 너비 비율 (30%)
         */
        const val DEFAULT_STROKE_WIDTH_RATIO = 0.3f

        /**
        애니메이션 기본 시간 (500ms)
         */
        const val ANIMATION_DURATION = 500L

        /**
        원형 진행 시작 각도 (12시 방향, -90°)
         */
        const val START_ANGLE = -90f

        /**
        최대 진행 각도 (360° 전체 원)
         */
        const val MAX_ANGLE = 360f
    }
}
