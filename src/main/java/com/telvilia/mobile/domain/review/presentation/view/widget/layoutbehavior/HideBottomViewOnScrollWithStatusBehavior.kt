package com.telvilia.mobile.domain.review.presentation.view.widget.layoutbehavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

// 하단 View를 CoordinatorLayout의 NestedScroll 이벤트와 연계하여
// 스크롤에 따라 자동으로 숨기거나(hide) 보이게(show)하는 Behavior 클래스입니다.
//
// 스크롤 방향에 따라 하단 View가 슬라이드 애니메이션으로 사라지거나 나타나도록 구현합니다.
class HideBottomViewOnScrollWithStatusBehavior<V : View> @JvmOverloads constructor(
	context: Context? = null,
	attrs: AttributeSet? = null,
	private var visibilityState: Int = VISIBILITY_STATE_HIDDEN
) : CoordinatorLayout.Behavior<V>(context, attrs) {

	// Child View의 height (margin 포함)를 저장합니다.
	// 슬라이드 다운 시 얼마나 이동해야 하는지 계산할 때 사용합니다.
	private var measuredHeight = 0

	// Child View가 추가적으로 이동해야 하는 보정 offset 값입니다.
	private var extraOffset = 0

	// 애니메이션 객체입니다. 한 번에 하나의 애니메이션만 수행하도록 관리합니다.
	private var animator: ViewPropertyAnimator? = null

	// 스크롤에 따라 하단 View를 숨기고 보여줄 수 있도록 허용할지 여부를 저장합니다.
	private var hideEnabled = false

	// 초기화 시 지정된 visibilityState 값에 따라 처음부터 숨김 상태로 할지 여부를 결정합니다.
	private var initiallyHidden: Boolean = visibilityState == VISIBILITY_STATE_HIDDEN

	// 지정한 View의 translationY 값을 가변적으로 조절하여 슬라이드 애니메이션을 수행합니다.
	//
	// 매개변수:
	// - child: 애니메이션을 수행할 대상 View
	// - targetY: 이동시킬 최종 Y 좌표
	// - duration: 애니메이션 지속 시간(ms)
	// - interpolator: 애니메이션에 적용될 보간기 (가속/감속 조절)
	private fun animateChildTo(child: View, targetY: Int, duration: Long, interpolator: TimeInterpolator) {
		// child.animate() starts on its own. The reference is kept only so slideDown, slideUp and
		// showChild can cancel a running slide before starting the opposite one.
		animator = child.animate()
			.translationY(targetY.toFloat()) // translationY를 targetY로 설정
			.setInterpolator(interpolator) // 지정된 보간기를 사용
			.setDuration(duration) // 애니메이션 지속 시간 설정
			// 이거 다 끝나면 animator를 null로 관리하여 다음 애니메이션에 혼동 없도록 함
			.setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					animator = null
				}
			})
	}

	// 하단 View를 슬라이드 다운하여 숨기는 작업입니다.
	//
	// 기존 애니메이션을 취소하고 필요한 경우 즉시 작업을 수행합니다.
	private fun slideDown(child: View) {
		// 이미 숨겨진 상태라면 실행 필요 없음
		if (visibilityState == VISIBILITY_STATE_HIDDEN) return

		// 진행 중인 애니메이션이 있다면 취소하고 레이아웃을 강제로 지웁니다.
		animator?.apply {
			// Cancelling leaves translationY wherever the slide stopped, so the next slide starts
			// from that midway position rather than from an end.
			cancel()
			child.clearAnimation()
		}

		// 상태를 숨김으로 전이
		visibilityState = VISIBILITY_STATE_HIDDEN

		// 슬라이드 애니메이션 수행 (duration 175ms, FastOutLinearInInterpolator 사용)
		animateChildTo(
			child,
			measuredHeight + extraOffset,
			175L,
			FastOutLinearInInterpolator()
		)
	}

	// 하단 View를 슬라이드 업하여 다시 보이게 하는 작업입니다.
	//
	// 기존 애니메이션을 취소하고 필요한 경우 즉시 작업을 수행합니다.
	private fun slideUp(child: View) {
		// 이미 보이는 상태라면 실행 필요 없음
		if (visibilityState == VISIBILITY_STATE_VISIBLE) return

		// 진행 중인 애니메이션이 있다면 취소하고 레이아웃을 강제로 지웁니다.
		animator?.apply {
			cancel()
			child.clearAnimation()
		}

		// 상태를 보이는 상태로 전이
		visibilityState = VISIBILITY_STATE_VISIBLE

		// 슬라이드 업 애니메이션 수행
		// (translationY를 0으로 복귀시킴, duration 225ms)
		animateChildTo(
			child,
			0,
			225L,
			LinearOutSlowInInterpolator()
		)
	}

	// 외부에서 강제로 하단 View를 보이게 할 수 있도록 지원합니다.
	//
	// 호출 시 NestedScroll 기반 hide/show 상태로 전환 가능하게 hideEnabled를 true로 설정합니다.
	fun showChild(child: View) {
		// 강제 표시 요청이 들어오면 자동으로 hide/show 상태 관리를 활성화
		hideEnabled = true

		// 실행 중 애니메이션이 있다면 취소
		animator?.apply {
			// Unlike slideUp, there is no VISIBLE check, so the slide to 0 runs again even when
			// the state is already VISIBLE. This is also the only place hideEnabled turns on, so
			// scrolling never hides the child before the first call.
			cancel()
			child.clearAnimation()
		}

		// 하단 View를 슬라이드 업하여 보여줍니다.
		visibilityState = VISIBILITY_STATE_VISIBLE
		animateChildTo(
			child,
			0,
			225L,
			LinearOutSlowInInterpolator()
		)
	}

	// 레이아웃이 그려질 때 호출되는 콜백입니다.
	// 하단 View의 높이를 저장함으로써,
	// 이후 슬라이드 다운 애니메이션에 사용될 측정값을 기록합니다.
	override fun onLayoutChild(
		parent: CoordinatorLayout,
		child: V,
		layoutDirection: Int
	): Boolean {
		// Child View의 marginLayoutParams에서 bottomMargin 값을 포함하여 최종 높이를 계산
		val lp = child.layoutParams as ViewGroup.MarginLayoutParams
		// Example: a child measured at 56px with bottomMargin 16 gives 72. slideDown then moves it
		// to 72 + extraOffset, just below its laid-out bottom edge.
		measuredHeight = child.measuredHeight + lp.bottomMargin

		// 최초 레이아웃 시, 화면 밖으로 이동시켜 미리 숨김 상태로 배치
		// (한 번만 수행되도록 하기 위해 initiallyHidden 플래그로 제한)
		if (initiallyHidden && measuredHeight > 0) {
			// This is set directly without animation, so the first drawn frame already has the
			// child off screen. If the sum is still 0, the flag stays set and the next layout pass
			// tries again.
			child.translationY = (measuredHeight + extraOffset).toFloat()
			initiallyHidden = false
		}

		// The default returns false, so CoordinatorLayout still positions the child normally, and
		// the translation applies on top of that.
		return super.onLayoutChild(parent, child, layoutDirection)
	}

	// 스크롤 중인 RecyclerView나 NestedScrollView 등이 스크롤될 때 호출되는 콜백입니다.
	// 세로 스크롤 방향에 따라 하단 View를 숨기거나 보여주며,
	// hideEnabled 플래그가 true일 때만 동작하도록 제어합니다.
	override fun onNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		dxConsumed: Int,
		dyConsumed: Int,
		dxUnconsumed: Int,
		dyUnconsumed: Int,
		type: Int,
		consumed: IntArray
	) {
		// HideBottom...OnScroll 기능이 비활성화된 경우 즉시 return
		if (!hideEnabled) return

		// 하단 스크롤 (dyConsumed > 0) 시 → View를 숨긴다.
		// 상단 스크롤 (dyConsumed < 0) 시 → View를 보인다.
		if (dyConsumed > 0) {
			// Only consumed scroll counts. Overscroll at either end of the list, reported in
			// dyUnconsumed, never toggles the child.
			slideDown(child)
		} else if (dyConsumed < 0) {
			slideUp(child)
		}
	}

	// 스크롤 동작이 시작될 수 있는 상황인지 판단하는 콜백입니다.
	//
	// 여기서는 세로 스크롤(ViewCompat.SCROLL_AXIS_VERTICAL) 발생 시에만
	// HideBottomViewOnScroll Behavior가 동작하도록 필터링합니다.
	override fun onStartNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		directTargetChild: View,
		target: View,
		axes: Int,
		type: Int
	): Boolean {
		// This is an exact match, so a gesture reporting both axes is rejected. That gesture's
		// onNestedScroll calls are then never delivered.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL
	}

	// View의 가시성 상태를 나타내는 상수 정의입니다.
	companion object {
		// 화면에 보이는 상태
		private const val VISIBILITY_STATE_VISIBLE: Int = 2

		// 화면에서 숨겨진 상태
		private const val VISIBILITY_STATE_HIDDEN: Int = 1
	}
}
