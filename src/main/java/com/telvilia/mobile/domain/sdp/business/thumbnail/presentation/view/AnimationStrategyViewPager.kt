package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailPagerStrategyVO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 제품 이미지 썸네일 ViewPager 클래스
 * "Peek" 전략 적용 시, ValueAnimator 활용하여 FakeDrag
 */
class AnimationStrategyViewPager @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet) {
    private var strategyVo: ProductThumbnailPagerStrategyVO? = null
    private var animator: ValueAnimator? = null
    private var peekEnabled = false

    /**
     * Creates a fresh CompositeDisposable on demand, because reset() disposes the old one and a
     * disposed CompositeDisposable immediately disposes anything added to it later.
     */
    private val compositeDisposable: CompositeDisposable
        get() = disposables ?: CompositeDisposable().apply {
            disposables = this
        }

    private var disposables: CompositeDisposable? = null
    /**
     * Set by any touch and never cleared in this class, so once the user touches the pager, no
     * strategy step passes isPositionValid again.
     */
    private val userTouched = AtomicBoolean(false)
    /**
     * Set after a MOVE finishes or a peek ends or is cancelled, and never cleared here, so each
     * strategy takes effect at most once.
     */
    private val moveDone = AtomicBoolean(false)
    /**
     * True while a delayed step is pending; isPositionValid rejects new scheduling until the step
     * runs or reset() clears it.
     */
    private val scheduled = AtomicBoolean(false)

    // Peek 애니메이션(FakeDrag) 동안 Touch 미사용 처리
    private var touchEnabled = true

    /**
     * 뷰페이저의 아이템 개수를 계산
     * @return 아이템 개수
     */
    private val size: Int
        get() = when (adapter) {
            is InfinitePagerAdapter -> (adapter as? InfinitePagerAdapter)?.getRealCount() ?: 0
            else -> adapter?.count ?: 0
        }

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            // START-triggered strategies begin only when the pager lands on position.start;
            // CURRENT-triggered ones are applied from setStrategy instead.
            override fun onPageSelected(position: Int) {
                strategyVo
                    ?.takeIf {
                        it.trigger == ProductThumbnailPagerStrategyVO.Trigger.START && it.position?.start == position
                    }
                    ?.let { applyStrategy(it) }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 애니메이션 관련 리소스를 리셋하는 함수
     */
    private fun reset() {
        compositeDisposable.dispose()
        disposables = null
        animator?.cancel()
        animator = null
        scheduled.set(false)
    }

    /**
     * 슬라이딩 가능한 position 범위(start, end)가 현재 상태에서 유효한지 여부를 검사
     * 범위를 벗어났거나 이미 사용자의 터치나 애니메이션 실행 중일 경우에는 false 리턴
     *
     * @param position 이동이나 루프 대상이 되는 위치 정보 객체
     * @return 유효한 경우 true, 아니면 false
     */
    private fun isPositionValid(position: ProductThumbnailPagerStrategyVO.Position): Boolean {
        // The range is checked against size, which is the real count for InfinitePagerAdapter and
        // 0 with no adapter, so an empty pager never animates.
        return position.start in 0 until size
                && position.end in 0 until size
                && moveDone.get().not()
                && userTouched.get().not()
                && scheduled.get().not()
    }

    /**
     * 유효한 position일 경우, 설정된 전략을 뷰페이저에 적용
     *
     * @param strategyVO 적용할 애니메이션 전략 정보
     */
    private fun applyStrategy(strategyVO: ProductThumbnailPagerStrategyVO) {
        // Failing the check also cancels any pending delay or animator.
        if (isPositionValid(strategyVO.position).not()) {
            reset()
            return
        }

        // Touch blocking in the touch handlers applies only under PEEK.
        this.peekEnabled = strategyVO.strategy == ProductThumbnailPagerStrategyVO.Strategy.PEEK
        when (strategyVO.strategy) {
            ProductThumbnailPagerStrategyVO.Strategy.LOOP -> startLoop(strategyVO)
            ProductThumbnailPagerStrategyVO.Strategy.PEEK -> startPeekLoop(strategyVO)
            ProductThumbnailPagerStrategyVO.Strategy.MOVE -> startMove(strategyVO)
            ProductThumbnailPagerStrategyVO.Strategy.NONE -> {}
        }
    }

    /**
     * 설정된 애니메이션 전략을 세팅
     * trigger가 CURRENT일 경우 바로 적용하며, start/end position이 뷰페이저의 범위 내에 있어야 함
     * 이미 스크롤 애니메이션이 예약되었거나 이동이 끝난 경우 무시
     * 조건을 충족하지 못 할 경우, 애니메이션 및 리소스 정리
     *
     * @param strategy 전략 정보
     */
    fun setStrategy(strategy: ProductThumbnailPagerStrategyVO?) {
        // Once a strategy is pending or finished, later calls are ignored, including calls with
        // null, so rebinding never restarts it.
        if (strategyVo != null && (scheduled.get() || moveDone.get())) {
            return
        }

        strategyVo = strategy

        // A null strategy resets. Other triggers are stored and wait for onPageSelected.
        strategy
            ?.takeIf { it.trigger == ProductThumbnailPagerStrategyVO.Trigger.CURRENT }
            ?.run(::applyStrategy)
            ?:reset()
    }


    /**
     * 일정 주기마다 다음 item으로 이동하고, end index에서는 start index로 이동
     */
    private fun startLoop(strategyVO: ProductThumbnailPagerStrategyVO) {
        scheduled.set(true)
        compositeDisposable.add(
            Completable.complete()
                .delay(strategyVO.duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    // This must be cleared before isPositionValid, which rejects any state where
                    // scheduled is true.
                    scheduled.set(false)

                    if (isPositionValid(strategyVO.position)) {
                        // Wraps to position.start once the current page is position.end. For
                        // example, with start 0 and end 2, the pages go 0, 1, 2, 0.
                        setCurrentItem(
                            if (currentItem == strategyVO.position.end) {
                                strategyVO.position.start
                            } else {
                                currentItem + 1
                            },
                            true
                        )

                        // Schedules the next step, so the loop keeps going until a touch, a reset
                        // or an invalid position stops it.
                        applyStrategy(strategyVO)
                    }
                }
        )
    }

    /**
     * 일정 주기 이후, item이 end index로 이동
     */
    private fun startMove(strategyVO: ProductThumbnailPagerStrategyVO) {
        scheduled.set(true)
        compositeDisposable.add(
            Completable.complete()
                .delay(strategyVO.duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    scheduled.set(false)

                    if (isPositionValid(strategyVO.position)) {
                        setCurrentItem(strategyVO.position.end, true)
                        // Stops any later strategy from running after a single move.
                        moveDone.set(true)
                    }
                }) { it.printStackTrace() }
        )
    }

    /**
     * 설정한 일정 주기 이후, peek 애니메이션 재생
     */
    private fun startPeekLoop(strategyVO: ProductThumbnailPagerStrategyVO) {
        scheduled.set(true)
        compositeDisposable.add(
            Completable.complete()
                .delay(strategyVO.duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    scheduled.set(false)

                    if (isPositionValid(strategyVO.position)) {
                        startPeek()
                    }
                }) { it.printStackTrace() }
        )
    }

    /**
     * ViewPager를 좌측으로 '살짝 밀어내는 듯한(peek)' 애니메이션을 실행
     * 애니메이션은 한 번만 재생되며, Fake Drag를 사용하여 사용자의 터치 없이 좌측으로 이동하는 모션을 구현
     */
    private fun startPeek() {
        // Cancels any earlier peek first, so only one animator drives the fake drag.
        cancelAnimator()

        // The peek distance is a third of the screen width. For example, a 1080 px screen gives
        // 360 px.
        animator = ValueAnimator.ofInt(
            0,
            DeviceInfoUtil.getScreenWidth(context) / 3
        ).apply {
            // ref holds the last animated value, so each frame drags only the difference. For
            // example, values 0, 120, 250 drag by -120, then -130.
            var ref = 0
            addUpdateListener {
                if (isFakeDragging) {
                    val value = it.animatedValue as Int
                    val dif = value - ref

                    // If the pager refuses the fake drag, the animation is cancelled, and
                    // onAnimationCancel then marks moveDone.
                    if (beginFakeDrag()) {
                        fakeDragBy(-dif.toFloat())
                        ref = value
                    } else {
                        cancelAnimator()
                    }
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (isFakeDragging.not()) {
                        if (beginFakeDrag()) {
                            // Blocks user input for the length of the peek. onAnimationEnd turns
                            // it back on.
                            touchEnabled = false
                        } else {
                            cancelAnimator()
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isFakeDragging) {
                        // endFakeDrag releases the drag, and ViewPager then settles on a page.
                        endFakeDrag()
                        touchEnabled = true
                        moveDone.set(true)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Cancelling also counts as done, so an interrupted peek is not retried.
                    moveDone.set(true)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

            // The peek lasts 800 ms.
            duration = 800
        }
        animator?.start()
    }

    private fun cancelAnimator() {
        animator?.cancel()
        animator = null
        scheduled.set(false)
    }

    /**
     * 첫번째 아이템으로 이동
     */
    fun moveToFirst() {
        setCurrentItem(0, true)
    }

    /**
     * 마지막 아이템으로 이동
     * @param isSmoothScroll true일 경우 스크롤과 함께 이동, false일 경우 화면 전환 모션 화면 전환
     */
    fun moveToLast(isSmoothScroll: Boolean = true) {
        setCurrentItem(size - 1, isSmoothScroll)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending delays and the animator, so no callback acts on a detached pager.
        reset()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch ends automatic strategies for good and cancels a pending step or a running
        // peek.
        userTouched.set(true)
        reset()

        // While a peek has touch disabled, events are neither intercepted nor handled.
        return if (peekEnabled) {
            if (touchEnabled) {
                super.onInterceptTouchEvent(ev)
            } else {
                false
            }
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        userTouched.set(true)
        reset()

        return if (peekEnabled) {
            if (touchEnabled) {
                super.onTouchEvent(ev)
            } else {
                false
            }
        } else {
            super.onTouchEvent(ev)
        }
    }
}
