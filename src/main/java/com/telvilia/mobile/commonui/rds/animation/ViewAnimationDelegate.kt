package com.telvilia.mobile.commonui.rds.animation

import android.graphics.Canvas
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.rds.animation.OnDemandAnimationConfig

/**
 * [ViewAnimationVO]를 [View]에 적용하기 위한 인터페이스
 */
interface ViewAnimationDelegate {
    /**
     * [ViewAnimationVO]를 적용한다.
     *
     * @param animations [ViewAnimationVO] 리스트
     * @param config 애니메이션 설정 옵션
     */
    fun bindAnimation(animations: List<ViewAnimationVO<*>>?, config: OnDemandAnimationConfig?)

    /**
     * 정의된 애니메이션을 중단한다.
     */
    fun cancelAnimations()

    /**
     * [View]의 onDraw 콜백이 호출될 때 실행한다.
     */
    fun doOnDraw(canvas: Canvas) {}

    companion object {
        /**
         * Every call builds a new AnimationDelegateImpl bound to the given view. Nothing is shared
         * between views.
         */
        fun createDelegate(view: View): ViewAnimationDelegate = AnimationDelegateImpl(view)
    }
}
