package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindAction

/**
 * 할인율 컴포넌트가 위임하는 기관.
 *
 * @param stub 이 Delegate 를 사용하고 있는 View 클래스
 */
internal class DiscountRateComponentDelegate(stub: DiscountRateComponentView) : ComponentDelegate<DiscountRateState>(stub) {

    /**
     * 캐시된 View 가 재사용 가능하다면 재사용하고,
     * 불가능하다면 새로 만들어서 반환한다.
     * 내용물을 채우는 작업은 일절 안한다.
     */
    override fun onInflate(view: View?, diff: Diff<DiscountRateState>): View {
        return reuseOrCreateView(view)
    }

    /**
     * A null view or a view of another type gets a new DiscountRateView, so onInflate only ever
     * returns that type.
     */
    private fun reuseOrCreateView(view: View?): View {
        // DiscountRateView 가 아니면 새로 만든다.
        return view as? DiscountRateView ?: DiscountRateView(componentView.context)
    }

    /**
     * 이 함수는 [onInflate] 함수가 반환한 View 의 내용물을 채운다.
     */
    override fun onRender(view: View, diff: Diff<DiscountRateState>) {
        // This unchecked cast relies on onInflate returning a DiscountRateView.
        view as DiscountRateView
        view.bind(diff, componentView.density)
    }

    override val actionTypes: Set<ActionType> get() {
        // Click is the only action type offered. setupAction and teardownAction handle just that
        // one and leave other types alone.
        return setOf(ViewAction.Click.INSTANCE)
    }

    override fun setupAction(view: View?, actionType: ActionType) {
        when (actionType) {
            ViewAction.Click.INSTANCE -> {
                bindAction(view, actionType)
            }
            // ActionType 이 추가되면 여기에 분기 추가가 필요하다.
        }
    }

    override fun teardownAction(view: View?, actionType: ActionType) {
        when (actionType) {
            ViewAction.Click.INSTANCE -> {
                unbindAction(view, actionType)
            }
            // ActionType 이 추가되면 여기에 분기 추가가 필요하다.
        }
    }

}
