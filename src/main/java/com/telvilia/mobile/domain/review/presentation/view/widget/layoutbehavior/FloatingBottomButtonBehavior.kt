package com.telvilia.mobile.domain.review.presentation.view.widget.layoutbehavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.rds.units.MessageBox
import com.google.android.material.snackbar.Snackbar

// 이 클래스는 CoordinatorLayout의 하위 View(예: 하단 버튼)가
// 의존성 View(예: Snackbar, MessageBox)의 변화에 따라 위치를 조정하도록 만들어주는 Behavior입니다.
class FloatingBottomButtonBehavior(
	context: Context?,
	attrs: AttributeSet?
) : CoordinatorLayout.Behavior<View>(context, attrs) {

	// Translation 값을 캐싱하는 맵입니다.
	// 키는 의존 View의 클래스 이름(simple name),
	// 값은 해당 View가 점유하는 높이(Translation Y 값)입니다.
	//
	// 여러 의존성 View가 동시에 존재할 경우,
	// 맵의 마지막 값을 기준으로 하단 버튼의 위치를 결정합니다.
	private val translations: MutableMap<String, Float> = mutableMapOf()

	// 의존성 View(dependency)의 변화에 따라 현재 View(child)의 Translation을 적용하는 함수입니다.
	private fun applyDependencyTranslation(child: View, dependency: View): Boolean {
		// MessageBox나 Snackbar 등 특정 타입인지 확인
		// Behavior가 해당 뷰와 연관된 경우에만 반응합니다.
		if (dependency !is Snackbar.SnackbarLayout && dependency !is MessageBox) {
			// Only these two types go on, which keeps the ViewGroup cast below from meeting any
			// other view.
			return false
		}

		// 현재 child View의 translationY (child가 이전에 이동된 적이 있다면 그 값)를 저장합니다.
		// 이후 값이 변경된 경우에만 실제 시각적 변화를 적용합니다.
		val currentTranslationY = child.translationY

		// 의존 View의 translationY − height 로 child가 올라가야 할 만큼의 offset을 구합니다.
		// 이 값이 0보다 커지는 경우에는 0으로 보정합니다.
		val dependencyHeight = (dependency.translationY - (dependency as ViewGroup).height)
			.coerceAtMost(0f)

		// dependency가 보여주는 높이를 캐싱합니다.
		// key는 의존 view의 클래스 명(simple name)으로,
		// 동시에 여러 개의 dependency가 존재해도 구분할 수 있습니다.
		translations[dependency::class.simpleName.orEmpty()] = dependencyHeight

		// translations에 저장된 값들 중 마지막 값을 사용합니다.
		val targetTranslationY = translations.values.lastOrNull() ?: 0f

		// 현재 translationY와 목표 translationY가 다르면 값을 갱신 (불필요한 레이아웃 변경 방지)
		if (currentTranslationY != targetTranslationY) {
			// mutableMapOf keeps insertion order, and putting an existing key again does not move
			// it. So "last" means the type seen for the first time most recently, not the one
			// updated most recently. Example: a dependency 120px tall at translationY 0 gives
			// -120, lifting the child 120px. Sliding it down to translationY 120 brings the value
			// back to 0.
			child.translationY = targetTranslationY
		}

		// 현재 Translation 값이 변경되었으면 true (실제 반응이 있었음을 보고)
		// onDependentViewChanged의 반환값은 '이 변화가 child View에 영향을 주었는가'를 의미합니다.
		return currentTranslationY != targetTranslationY
	}

	// CoordinatorLayout의 Child View가 특정 dependency View에 반응할 것인지 여부를 결정합니다.
	// 여기서는 Snackbar 혹은 MessageBox 타입인 경우에만 반응하겠다는 의미입니다.
	override fun layoutDependsOn(
		parent: CoordinatorLayout,
		child: View,
		dependency: View
	): Boolean {
		// dependency가 Snackbar이거나 MessageBox 타입일 경우 true 반환 → 이 View를 의존 View로 인식
		return dependency is Snackbar.SnackbarLayout || dependency is MessageBox
	}

	// dependency View(Snackbar, MessageBox 등)의 변화가 감지되면 호출되는 콜백입니다.
	// 실제 Translation 조정 로직은 applyDependencyTranslation에서 처리합니다.
	override fun onDependentViewChanged(
		parent: CoordinatorLayout,
		child: View,
		dependency: View
	): Boolean {
		// Returning true tells CoordinatorLayout that the child's position changed for this
		// dependency update.
		return applyDependencyTranslation(child, dependency)
	}

	// dependency View가 사라졌을 때 처리합니다.
	// 해당 View의 캐싱된 translation 값을 0으로 초기화합니다.
	override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
		// dependency가 더 이상 존재하지 않으므로 해당 View의 translation 값을 0f로 설정
		translations[dependency::class.simpleName.orEmpty()] = 0f
	}
}
